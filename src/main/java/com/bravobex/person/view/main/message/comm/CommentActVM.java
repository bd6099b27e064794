/*
 * Pages through comment replies by requesting messageCommentListUrl, turning each CommentListRes
 * into a LetterMentionItem shown by a ListAdapter on CommentActivity. refresh restarts at page 1
 * and runs on every onResume, and loadPage moves to the next page. Each item's avatar, name and
 * content callbacks lead to openProfile, openPost and previewMedia, which look up the raw response
 * in comments by the item's position. ListCallback keeps comments and items aligned, and it tells
 * the activity to stop spinners and show the list, the empty view or the no-more footer.
 */
package com.bravobex.person.view.main.message.comm;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.community.detail.PostNavigator;
import app.feature.data.message.model.letter.LetterMentionItem;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentActVM extends MyBaseViewModel {
    public int currentPage=0;
    public int pageSize=10;
    /**
     * Aligned by index with items: both are cleared on page 1 and appended in the same order.
     */
    public List<CommentListRes> comments=new ArrayList<>();
    private ItemClickedListener profileListener = (v, position, e) -> {
        openProfile(v, position, e);
    };
    private ItemClickedListener postListener = (v, pos, e) -> {
        openPost(v,pos,e);
    };
    private ItemClickedListener mediaListener = (v, pos, e) -> {
        previewMedia(v,pos,e);
    };
    public CommentActivity commentActivity;
    public List<LetterMentionItem> items;
    public ListAdapter adapter;


    public CommentActVM(CommentActivity activity) {
        super(activity);
        this.commentActivity=activity;
        items=new ArrayList<>();
        adapter=new ListAdapter(activity,R.layout.item_comm_msg_comment);
    }

    private void openProfile(View v,int position,Object e){
        // position indexes comments, so it has to be the value ListCallback stored in
        // item.position.
        startActivity(new Intent(commentActivity, NewProfileActivity.class)
                .putExtra("id",comments.get(position).accountId));
    }

    private void openPost(View v,int pos,Object e){
        GetPostRes postRes = new GetPostRes();
        postRes.postId=comments.get(pos).postId;
        PostNavigator.jumpToPost(commentActivity,postRes);
    }

    /**
     * o is the clicked media URL; a URL ending in mp4 opens the video previewer with the same URL
     * as its preview image, and anything else opens the image previewer on a one-item list.
     */
    private void previewMedia(View v,int position, Object o){
        String previewMediaUrl = o.toString();
        if(previewMediaUrl.endsWith("mp4")){//视频
            startActivity(new Intent(commentActivity, VideoPreviewActivity.class)
                    .putExtra("showDeleteBtn",false).putExtra("url",previewMediaUrl).putExtra("previewImgUrl",previewMediaUrl));
        }else{
            ArrayList<String> imgUrls =new ArrayList<>();
            imgUrls.add(o.toString());
            // Creates the exampleapp/img directory under external storage before that path is
            // given to the image previewer.
            File file=new File(Environment.getExternalStorageDirectory()+"/exampleapp/img");
            if(!file.exists()){
                file.mkdirs();
            }
            ImagePreviewer.show(commentActivity,Environment.getExternalStorageDirectory()+"/exampleapp/img",imgUrls,0);
        }
    }

    public void refresh(){
        currentPage=0;
        loadPage();
    }

    /**
     * Requests the next page each time it is called; further loads stop only because showNoMore on
     * CommentActivity turns off load-more.
     */
    public void loadPage(){

        currentPage++;
        CommentListReq req=new CommentListReq();
        req.pageSize=pageSize;
        req.pageNum=currentPage;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageCommentListUrl, req, new ListCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public class ListCallback extends BaseObserver<List<CommentListRes>> {
        private ListCallback() {
            super();
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            commentActivity.finishRefreshing();
            commentActivity.showList();
            if(currentPage==1){
                comments.clear();
                items.clear();
            }
            comments.addAll(data);
            for(int i=0;i<data.size();i++){
                CommentListRes messageObject= data.get(i);
                LetterMentionItem item=new LetterMentionItem();
                item.userName=messageObject.getName();
                item.avatarUrl=messageObject.avatar;
                item.time=messageObject.createTime+" "+messageObject.message;
                item.subject=messageObject.picture;
                // Read before the add, so it equals the new item's index in items and in comments:
                // after a 10-row page 1, the first row of page 2 gets position 10.
                item.position=items.size();
                // subtitle holds the picture only when it is non-empty and contains mp4;
                // previewMedia checks endsWith on the clicked URL instead.
                if(!TextUtils.isEmpty(messageObject.picture)&&messageObject.picture.contains("mp4")){
                    item.subtitle=messageObject.picture;
                }
                item.expanded=messageObject.employeeType==2;
                // -1 when authType is positive, otherwise virtualTypeId; expanded marks
                // employeeType 2.
                item.viewType=messageObject.authType>0?-1:messageObject.virtualTypeId;
                item.setQuestion(messageObject.targetContent);
                item.setPrivate(messageObject.isPrivate==1);
                item.setAtContent(messageObject.targetEmpNick,messageObject.commentDetails);
                // The avatar opens the profile, the name opens the post, and the content opens the
                // media preview.
                item.avatarClickListener=profileListener;
                item.nameClickListener=postListener;
                item.contentClickListener=mediaListener;
                items.add(item);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
            // Compares all accumulated rows with state: with state 25 and pageSize 10, page 3
            // brings the count to 30>=25 and shows the footer.
            if(adapter.getCount()>=state){
                commentActivity.showNoMore();
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            commentActivity.finishRefreshing();
            // An empty later page only stops the spinner and keeps the rows; only an empty first
            // page swaps in the empty view.
            if(currentPage==1){
                commentActivity.showEmpty();
            }
        }
    }

}
