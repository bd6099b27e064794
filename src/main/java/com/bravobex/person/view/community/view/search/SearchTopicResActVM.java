/*
 * Drives a paged list of posts for one topic. refresh resets to page 1, and loadPosts sends a
 * search request with the topic id, page number and sort filter. The callback turns each post into
 * a list item and feeds the shared adapter. The posts and items lists are kept in the same order,
 * so one click position indexes both. Changing the sort through filterBy restarts from page 1, and
 * the confirm and cancel handlers close the activity with a result code.
 */
package com.bravobex.person.view.community.view.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.community.SearchPostReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.community.detail.PostNavigator;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchTopicResActVM extends MyBaseViewModel {

    public SearchTopicResActivity activity;
    public ObservableField<String> searchText = new ObservableField<>("");
    public ObservableInt sortType = new ObservableInt(0);
    /**
     * Raw responses in display order; null until a page arrives, which onTopicPostClicked checks
     * before indexing.
     */
    private List<GetPostRes> posts;
    private List<MainListItem> items;
    public ListAdapter adapter;

    public AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) ->
            onTopicPostClicked(parent, view, position, id);

    private ItemClickedListener photoClickListener = (view, position, o) -> onPhotoClicked(view, position, o);

    private ItemClickedListener userClickListener = (view, position, o) -> openProfile(view, position, o);


    /**
     * Number of the last page requested, where 0 means none yet; the callbacks compare it with 1
     * to tell the first page from later ones.
     */
    private int pageIndex = 0;
    public String topicId;

    public SearchTopicResActVM(SearchTopicResActivity activity, String searchText, String topicId) {
        super(activity);
        this.activity = activity;
        this.topicId = topicId;
        this.searchText.set(searchText);
        // The adapter and items list must exist before refresh runs, since refresh clears and
        // notifies them.
        adapter = new ListAdapter(activity, R.layout.item_comm_main_list_3_0);
        items = new ArrayList<>();
        refresh();
    }

    private void onTopicPostClicked(AdapterView<?> parent, View view, int position, long id) {
        if (posts != null) {
            // The position maps straight into posts because items are appended in the same order
            // as posts.
            PostNavigator.jumpToPost(activity, posts.get(position));
        }
    }

    private void openProfile(View view, int position, Object o) {
            startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", position));
    }

    private void onPhotoClicked(View view, int position, Object o) {
        ArrayList<GetPostRes.PhotoUrls> photoUrls = (ArrayList<GetPostRes.PhotoUrls>) o;
        ArrayList<String> urls = new ArrayList<>();
        for (GetPostRes.PhotoUrls url : photoUrls) {
            urls.add(url.photoUrl);
        }
        // Makes sure the folder passed to the image previewer exists before it opens; the
        // previewer gets the full url list and starts at the tapped position.
        File file = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!file.exists()) {
            file.mkdirs();
        }
        // 调用图片浏览器
        ImagePreviewer.show(activity,
                Environment.getExternalStorageDirectory() + "/aGWM/img",
                urls, position);
    }

    public void refresh() {
        // Resetting to 0 lets loadPosts bump it to 1, so the response counts as page 1 and
        // replaces the list; the cleared list shows at once while the request is pending.
        pageIndex = 0;
        items.clear();
        adapter.notifyDataSetChanged();
        loadPosts();
    }

    public void loadPosts() {
        pageIndex++;

        SearchPostReq req = new SearchPostReq();
        // Sort 0 sends neither flag, 1 asks for essence posts and 2 for hot posts; a set flag is
        // sent as "1".
        switch (sortType.get()) {
            case 0:
                req.essence = null;
                req.hot = null;
                break;
            case 1:
                req.essence = "1";
                req.hot = null;
                break;
            case 2:
                req.essence = null;
                req.hot = "1";
                break;
        }
        req.topicId = topicId;

        // Page numbers start at 1 and are sent as text, e.g. the third loadPosts after a refresh
        // sends "3".
        req.pageNum = pageIndex + "";
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.searchPostUrl, req, new SearchTopicCallback());
    }

    public class SearchTopicCallback extends BaseObserver<List<GetPostRes>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            activity.finishRefreshing();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activity.finishRefreshing();
            // An empty first page shows the empty view; an empty later page only ends the refresh.
            if (pageIndex == 1) {
                activity.showEmpty();
            }
        }

        @Override
        public void onSuccess(List<GetPostRes> res) {
            super.onSuccess(res);
            activity.finishRefreshing();
            activity.showList();
            // Page 1 replaces the list and later pages append. Appending starts a new list when
            // page 1 set none.
            if (pageIndex == 1) {
                posts = res;
                items.clear();
            } else {
                if (posts == null) {
                    posts = new ArrayList<>();
                }
                posts.addAll(res);
            }
            for (GetPostRes post : res) {
                MainListItem item = new MainListItem();
                // The index is the item's position in the whole list, counted before the item is
                // added.
                item.index = items.size();
                item.setActivity(activity);
                item.setRes(post);
                item.setImgUrls(post.photoUrls);
                // Counts over 1000 are shown in thousands with integer division, e.g. 1500 gives
                // "1k" and 2999 gives "2k"; exactly 1000 shows as "1000".
                if (post.likeNumber > 1000) {
                    item.likeCountStr.set(post.likeNumber / 1000 + "k");
                } else {
                    item.likeCountStr.set(post.likeNumber + "");
                }
                if (post.collectionNumber > 1000) {
                    item.collCountStr.set(post.collectionNumber / 1000 + "k");
                } else {
                    item.collCountStr.set(post.collectionNumber + "");
                }
                if (post.postType == 0) {//普通--详情
                    // The text is given a limit of three lines' worth of characters, using
                    // textCountPerLine from the base view model.
                    item.handleSelectedSubject(activity, textCountPerLine * 3, post.postDetails, post.subjectNames);
                } else {//文章
                    if (TextUtils.isEmpty(post.postSynopsis)) {//有标题没摘要（显示详情）
                        item.handleSelectedSubject(activity, textCountPerLine * 3, post.postDetails, post.subjectNames);
                    } else {//有摘要
                        item.handleSelectedSubject(activity, textCountPerLine * 3, post.postSynopsis, post.subjectNames);
                    }
                }
                // The payload is cast to int and sent as the subject id.
                item.onSubjectClickedListener = (view, pos, o) -> {
                    SearchTopicResActVM.this.startActivity(new Intent(activity, SubjectMainPageActivity.class).putExtra("id", (int) o));
                };
                item.onItemClickedListener = SearchTopicResActVM.this.itemClickListener;
                item.onPhotoClickedListener = photoClickListener;
                item.onUserClickedListener = userClickListener;
                items.add(item);
            }
            // updateFooter runs once the item count reaches the state value.
            if (items.size() >= state) {
                activity.updateFooter();
            }
            // The same items list is handed over each time, so page 1 replaces the rows and later
            // pages append to them.
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
        }
    }

    public void onConfirmClick(View view) {
        // Both buttons end the activity, telling the caller whether the search was confirmed.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public void onCancelClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public void filterBy(int roleType) {
        // Picking the current sort again does nothing; a new one reloads from page 1.
        if (sortType.get() != roleType) {
            sortType.set(roleType);
            refresh();
        }
    }
}
