/*
 * Loads the activity-message list page by page into a FooterQuickAdapter. initData and onRefresh
 * both go through onLoadMore, which increments pageNum before requesting activityMsgListPath, so
 * the first request after either is page 1. ListCallback maps each ActiveRes to a ClickableItem
 * whose click opens the post and long click opens a profile. The observable flags hasMore, loading
 * and loadFailed carry load state to the bound layout, and one shared "no more" footer is attached
 * once the adapter count reaches the observer's state value.
 */
package com.bravobex.person.view.main.message.comm;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.ActiveRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.base.BaseViewModelActivity;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.feature.data.message.model.letter.ClickableItem;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.ui.views.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class ActiveActVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshLoadListener {
    public ObservableBoolean hasMore=new ObservableBoolean(true);

    public ObservableBoolean loading=new ObservableBoolean(false);
    public ObservableBoolean loadFailed=new ObservableBoolean(false);
    /**
     * Number of the page last requested; 0 means none yet, and onLoadMore turns it into 1 before
     * the first call.
     */
    public int pageNum=0;
    public int pageSize=30;
    private ItemClickedListener profileListener = (v, position, e) -> {
        openProfile(v, position, e);
    };
    private ItemClickedListener postListener = (v, pos, e) -> {
        openPost(v,pos,e);
    };
    public FooterQuickAdapter<ClickableItem> adapter;
    /**
     * Inflated once in the constructor and reused; the footer-count check in ListCallback keeps it
     * from being added twice.
     */
    public View footerView;

    public ActiveActVM(BaseViewModelActivity activity) {
        super(activity);
        adapter=new FooterQuickAdapter<>(R.layout.item_comm_msg_active);
        footerView= LayoutInflater.from(activity).inflate(R.layout.view_list_footer_no_more,null);
    }

    private void openProfile(View v,int position, Object o){
        // The int delivered by the item's long-click callback is sent as the profile id extra.
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id",position));
    }

    private void openPost(View v,int pos,Object o){
        // Builds a minimal GetPostRes carrying only the post id and view type 3, and lets
        // PostNavigator.jumpToPost open it.
        GetPostRes postRes = new GetPostRes();
        postRes.postId=pos;
        postRes.viewType=3;

        PostNavigator.jumpToPost(activity,postRes);
    }


    @Override
    public void onRefresh() {
        RefreshHelper.addListener(this);
        // Resetting to 0 makes onLoadMore request page 1 again, which makes ListCallback replace
        // the list instead of appending.
        pageNum=0;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {

        // The increment comes before the request, so pageNum names the page in flight when
        // ListCallback runs.
        pageNum++;
        CommentListReq req=new CommentListReq();
        req.pageSize=pageSize;
        req.pageNum=pageNum;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.activityMsgListPath, req, new ListCallback());
    }

    @Override
    public void initData() {
        super.initData();
        setTitleText("活动消息");
        // First load when the screen starts: pageNum goes from 0 to 1.
        onLoadMore();
    }

    public class ListCallback extends BaseObserver<List<ActiveRes>>{
        private ListCallback() {
            super();
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            loading.set(!loading.get());
            loadFailed.set(false);
            // On page 1 the adapter gets a fresh empty list, so rows from before a refresh are
            // dropped before the new page is added.
            if(pageNum==1){
                adapter.setNewData(new ArrayList<>());
            }
            hasMore.set(true);
            for (ActiveRes res:data){
                ClickableItem item=new ClickableItem();
                item.tag=res.createTime+" "+res.msgTitle;
                item.subText=res.fromEmployeeNick;
                item.hint = res.postTitle;
                item.text=res.fromAvatar;
                item.itemId=res.fromAccountId;
                item.position=res.postId;
                // selected is true only for fromEmployeeType 2; the click callback opens the post
                // and the long-click callback opens the sender's profile.
                item.selected=res.fromEmployeeType==2;
                item.type=res.fromVirtualTypeId;
                item.onLongClickCallback=profileListener;
                item.onClickCallback=postListener;
                adapter.addData(item);
            }
            // Example: state 45, page 1 brings 30 rows (30<45, no footer), page 2 brings 15 more
            // (45>=45), so the footer is added and hasMore turns false.
            if(adapter.getItemCount()>=state&&adapter.getFooterLayoutCount()==0){
                adapter.addFooterView(footerView);
                hasMore.set(false);
            }

        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            loading.set(!loading.get());
            // An empty later page leaves rows and flags as they are; only an empty first page
            // clears the list, sets hasMore false and sets loadFailed true.
            if(pageNum==1){
                adapter.setNewData(new ArrayList<>());
                hasMore.set(false);
                loadFailed.set(true);
            }
        }
    }

}
