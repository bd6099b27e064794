/*
 * Pages through collection messages by requesting messageCollectionListPath with currentPage and
 * pageSize, and renders them through a ListAdapter on CollectionActivity. refresh restarts at page
 * 1 and runs on every onResume, while loadPage refuses to go past totalCount. ListCallback keeps
 * the raw responses in messages, builds ClickableItems in items, and tells the owning activity to
 * stop its spinners, show the list and, once items reaches the state count, show the no-more
 * footer.
 */
package com.bravobex.person.view.main.message.comm;

import android.content.Intent;
import android.view.View;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.MsgCollectionRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.community.detail.PostNavigator;
import app.feature.data.message.model.letter.ClickableItem;

import java.util.ArrayList;
import java.util.List;

public class CollectionActVM extends MyBaseViewModel {

    public int currentPage=0;
    /**
     * Set from the callback's state on each successful page and read by the page guard in
     * loadPage.
     */
    public int totalCount=0;
    public int pageSize=10;
    public List<MsgCollectionRes> messages=new ArrayList<>();
    private ItemClickedListener profileListener = (v, position, e) -> {
        openProfile(v, position, e);
    };
    private ItemClickedListener postListener = (v, pos, e) -> {
        openPost(v,pos,e);
    };
    public CollectionActivity ownerActivity;
    public ListAdapter adapter;
    public List<ClickableItem> items;

    public CollectionActVM(CollectionActivity activity) {
        super(activity);
        this.ownerActivity=activity;
        this.adapter=new ListAdapter(activity,R.layout.item_comm_msg_like);
        items=new ArrayList<>();
    }

    private void openProfile(View v,int position,Object e){
        startActivity(new Intent(ownerActivity, NewProfileActivity.class).putExtra("id",position));
    }

    private void openPost(View v,int pos,Object e){
        PostNavigator.loadPostAndJump(ownerActivity,pos);
    }

    public void refresh(){
        currentPage=0;
        loadPage();
    }

    public void loadPage(){
        // Example: pageSize 10, totalCount 15 and currentPage 2 give 20>15, so a toast is shown
        // and no request goes out. currentPage 0 always passes.
        if(currentPage>0&&pageSize*currentPage>totalCount){
            toast("已经是最后一页");
            return;
        }
        currentPage++;
        CommentListReq req=new CommentListReq();
        req.pageSize=pageSize;
        req.pageNum=currentPage;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageCollectionListPath, req, new ListCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, replacing earlier pages.
        refresh();
    }

    public class ListCallback extends BaseObserver<List<MsgCollectionRes>>{
        private ListCallback() {
            super();
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            ownerActivity.finishRefreshing();
            ownerActivity.showList();
            totalCount=state;
            if(currentPage==1){
                // Page 1 adopts the response list itself as messages and clears items; later pages
                // append to both, so they grow in the same order.
                messages= data;
                items.clear();
            }else{
                messages.addAll(data);
            }
            for(MsgCollectionRes messageObject:data){
                ClickableItem item=new ClickableItem();
                item.tag=messageObject.createTime+" "+messageObject.message;
                item.subText = messageObject.employeeNick;
                item.text = messageObject.avatar;
                item.hint = messageObject.postTitle;
                item.itemId=messageObject.accountId;
                item.position=messageObject.postId;
                item.selected=messageObject.employeeType==2;
                // type is -1 whenever authType is positive, otherwise virtualTypeId; selected
                // marks employeeType 2.
                item.type=messageObject.authType>0?-1:messageObject.virtualTypeId;
                item.onLongClickCallback=profileListener;
                item.onClickCallback=postListener;
                items.add(item);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
            // state also became totalCount above; reaching it disables load-more and adds the
            // footer through the activity.
            if(items.size()>=state){
                ownerActivity.showNoMore();
            }
        }
    }
}
