/*
 * Drives a paged list of recent posts for followed subjects, filtered by a keyword, for
 * SubjectNewPostActivity. reload resets the page counter and both lists, then loadPage advances
 * pageIndex and sends one request. Its PostListCallback turns each returned post into an
 * ActionButtonsModel row and tells the activity when to stop refreshing, show the empty view or
 * show the no-more footer. Row taps reach one of three click listeners, which open a post, a
 * subject page or a profile from the int id they receive. pageIndex is shared with the callback,
 * which rolls it back when a request fails.
 */
package com.bravobex.person.view.community.view.subject;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.comm2_2.SubjectListReq;
import com.bravobex.data.response.comm2_2.SubjectPostRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.EditorActionCallback;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.security.BaseDataViewModel;
import app.community.model.ActionButtonsModel;
import app.subject.action.NewPostEditorActionListener;
import app.community.detail.PostNavigator;

import java.util.ArrayList;
import java.util.List;

public class SubjectNewPostActVM extends MyBaseViewModel {
    public ObservableField<String> keyword = new ObservableField<>();
    /**
     * Created in a field initializer, so it receives this before the constructor body has set
     * activity and adapter.
     */
    public EditorActionCallback presenter = new NewPostEditorActionListener(this);
    public ListAdapter adapter;
    public SubjectNewPostActivity activity;
    public List<ActionButtonsModel> items;
    public List<SubjectPostRes> posts;

    /**
     * Each of these listeners receives an int id as o, and the handlers below read only that id.
     */
    private ItemClickedListener profileClickListener = (view, o, model) -> openProfile(view, o, model);

    private ItemClickedListener subjectClickListener = (view, o, model) -> openSubjectPage(view, o, model);

    private ItemClickedListener postClickListener = (view, o, model) -> openPost(view, o, model);

    @Override
    public void initData() {
        super.initData();
        reload();
    }

    /**
     * Number of the last page requested, counting from 1; 0 means nothing has been requested since
     * reload.
     */
    private int pageIndex = 0;

    /**
     * Starts at -1 and is overwritten from the callback's state on each successful page.
     */
    private int totalCount = -1;

    public SubjectNewPostActVM(SubjectNewPostActivity activity) {
        super(activity);
        this.activity = activity;
        adapter = new ListAdapter(activity, R.layout.item_subject_dynamic);
        items = new ArrayList<>();
        posts = new ArrayList<>();
    }

    private void resetFromView(TextView view) {
        reload();
    }

    /**
     * Only o is read, and it becomes the "id" extra.
     */
    private void openProfile(View v, int o, Object model) {
        startActivity(new Intent(activity, NewProfileActivity.class)
                .putExtra("id", o));
    }

    private void openSubjectPage(View v, int o, Object model) {
        startActivity(new Intent(activity, SubjectMainPageActivity.class)
                .putExtra("id", o));
    }

    /**
     * Builds a GetPostRes whose only field set here is the post id, then hands it to
     * PostNavigator.
     */
    private void openPost(View v, int o, Object model) {
        GetPostRes res = new GetPostRes();
        res.postId = o;
        PostNavigator.jumpToPost(activity, res);
    }

    /**
     * Empties the keyword first, so the reload sends an empty subjectName.
     */
    public void clearSearch(View view) {
        keyword.set("");
        reload();
    }

    /**
     * Returns to the state before the first page: pageIndex is 0, both lists are empty and the
     * adapter is refreshed so old rows vanish at once. loadPage then asks for page 1.
     */
    public void reload() {
        pageIndex = 0;
        posts.clear();
        items.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }

    /**
     * pageIndex is incremented before the request is built. After reload the first call asks for
     * page 1, then 2, 3 and so on, 20 posts each.
     */
    public void loadPage() {
        pageIndex++;
        SubjectListReq request = new SubjectListReq();
        request.pageNum = pageIndex;
        request.pageSize = 20;
        request.subjectName = keyword.get();

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectFollowDynamicPostPath, request, new PostListCallback());
        // Every page load, including load-more, also sends a request with no body to the clear
        // path. Its reply goes to a plain BaseDataViewModel, and nothing here reads it.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectFollowDynamicClearPath, null, new BaseDataViewModel<>());
    }

    public class PostListCallback extends BaseObserver<List<SubjectPostRes>> {

        private PostListCallback() {
            super();
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            // Undoes the increment from loadPage so the same page is asked for again. If page 3
            // fails, pageIndex returns to 2 and the next load-more requests page 3.
            pageIndex--;
            activity.finishRefresh();
        }

        @Override
        public void fillDataFromRows(BaseModel<List<SubjectPostRes>> rows) {
            super.fillDataFromRows(rows);
            activity.finishRefresh();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // Only an empty first page clears the rows and shows the empty view. An empty later
            // page keeps the rows already shown and just ends the refresh.
            if (pageIndex == 1) {
                items.clear();
                adapter.notifyDataSetChanged();
                activity.showEmptyView();
            }
            activity.finishRefresh();
        }

        @Override
        public void onSuccess(List<SubjectPostRes> data) {
            super.onSuccess(data);
            // posts holds only the latest page, while items keeps gathering rows across pages
            // until reload.
            posts = data;
            activity.finishRefresh();
            activity.hideNoMore();
            // state from the base observer serves as the total number of posts, and totalCount
            // keeps a copy.
            totalCount = state;
            for (SubjectPostRes post : data) {
                ActionButtonsModel model = new ActionButtonsModel();
                model.firstActionListener = postClickListener;
                model.thirdActionListener = profileClickListener;
                model.secondActionListener = subjectClickListener;
                model.type = post.subjectId;
                model.title = post.subjectName;
                model.timeText = post.createTime;
                model.name = post.employeeNick;
                model.avatarUrl = post.avatar;
                model.contentText = post.postTitle;
                model.thirdId = post.accountId;
                model.firstId = post.postId;
                // selected is true only when employeeType equals 2.
                model.selected = post.employeeType == 2;
                model.secondId = post.virtualTypeId;
                items.add(model);
                adapter.setDataList(items);
                adapter.notifyDataSetChanged();
                // Checked after each added row. With state 45, the no-more footer appears when the
                // 45th row is added, which is the fifth row of page 3 at 20 per page.
                if (items.size() >= state) {
                    activity.showNoMore();
                }
            }
        }
    }

    public void onSearch(TextView v) {
        resetFromView(v);
    }
}
