/*
 * Drives one tab of a user's profile post list. It builds paged post requests, turns each answer
 * into MainListItem rows in a footer-capable adapter, and exposes loading, paging and filter state
 * as observables for data binding. refresh runs on every resume and on each filter change: it
 * bumps a generation counter, clears the rows and asks for page 1, and loadPosts fetches each
 * following page. The owner's own profile is answered by PostListCallback as a flat list, another
 * user's by ProfilePostCallback as date groups that get year/month headers. Both callbacks drop
 * empty or successful answers whose captured generation no longer matches, so a stale page cannot
 * land in a refreshed list.
 */
package com.bravobex.person.view.community.view.profile.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.community.PostListReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.data.response.community.ProfilePostListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.view.search.SearchTopicResActivity;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;

import app.network.api.ApiManager;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.community.profile.fragments.ProfileArticalFrag;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragVM extends MyBaseViewModel {

    /**
     * 0 before any answer, 1 once a page has produced rows, 2 when the first page comes back
     * empty.
     */
    public ObservableInt loadState;

    /**
     * Stays true while the loaded row count is below the total the callback reports in state, and
     * is cleared when a later page comes back empty.
     */
    public ObservableBoolean hasMore;

    public ObservableBoolean refreshing;

    /**
     * Whether the viewed user is the logged-in account; it decides the request fields, the
     * callback type and whether the filter can show.
     */
    public ObservableBoolean isSelf;

    public ObservableBoolean showFilter;

    /**
     * Sent as essence only on the owner's own profile; changing it through setFilterIndex reloads
     * from page 1.
     */
    public ObservableInt filterIndex;

    public ObservableField<String> emptyText;

    public ObservableInt emptyIcon;

    /**
     * Created only by setItemLayout, so that call must come before refresh, loadPosts or onResume,
     * which all use the adapter.
     */
    public FooterQuickAdapter<MainListItem> items;

    /**
     * Endpoint handed to the request helper; it must be set before the first load.
     */
    public String url;

    /**
     * Sent as currentVideoSearch or otherVideoSearch depending on isSelf; values below 2 let the
     * filter show on the owner's profile.
     */
    private int tabIndex;

    /**
     * Last page requested; 0 means none yet, so the first loadPosts asks for page 1.
     */
    private int pageNum;

    private int pageSize;

    /**
     * Incremented by each refresh; callbacks capture it when created and ignore answers from an
     * older generation.
     */
    private int requestGeneration;

    private int userId;

    /**
     * Inflated without a parent so it can be attached to the adapter and detached again later.
     */
    private View footerView;

    private ProfileArticalFrag fragment;

    public ProfileFragVM(ProfileArticalFrag fragment) {
        super(fragment);
        loadState = new ObservableInt(0);
        hasMore = new ObservableBoolean(true);
        // Every finishing callback flips the flag rather than setting it, so each answer is a
        // change that makes the bound refresh layout stop loading.
        refreshing = new ObservableBoolean(true);
        isSelf = new ObservableBoolean(false);
        showFilter = new ObservableBoolean(false);
        filterIndex = new ObservableInt(0);
        emptyText = new ObservableField<>("");
        emptyIcon = new ObservableInt(R.drawable.icon_comm_artical_comment_empty_3_0);
        pageNum = 0;
        pageSize = 10;
        this.fragment = fragment;

        footerView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_list_footer_no_more, null);
    }

    /**
     * Replaces the adapter, together with any rows it held.
     */
    public void setItemLayout(int layoutId) {
        items = new FooterQuickAdapter<>(layoutId);
    }

    public void setTabIndex(int index) {
        tabIndex = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Must run before the first load, because isSelf, computed here from the session account,
     * picks the request fields and the callback.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        isSelf.set(UserSession.getUserInfo().accountId == userId);
    }

    /**
     * Turns paging back on and detaches the footer only while it is attached, so repeated calls
     * change nothing more.
     */
    private void hideFooter() {
        hasMore.set(true);
        if (footerView.getParent() != null)
            items.removeFooterView(footerView);
    }

    public void refresh() {
        // The filter shows only on the owner's own profile and only for tabs 0 and 1, or any index
        // below 2.
        showFilter.set(isSelf.get() && tabIndex < 2);
        pageNum = 0;
        // Bumped before the reload, so answers to requests already in flight are recognised as
        // stale.
        requestGeneration++;
        // Rows are cleared first because item indexes and the date header check both read the
        // current list size.
        items.setNewData(new ArrayList<MainListItem>());
        loadPosts();
    }

    private void toggleRefreshing() {
        refreshing.set(!refreshing.get());
    }

    public void loadPosts() {
        hasMore.set(true);
        // Advances before the request is built: after refresh, 0 becomes 1.
        pageNum++;
        PostListReq req = new PostListReq();
        req.pageNum = pageNum;
        // The account id is sent with a trailing comma, e.g. 42 becomes "42,".
        req.accountId = userId + ",";
        req.pageSize = "" + pageSize;
        if (isSelf.get()) {
            req.currentVideoSearch = "" + tabIndex;
            req.essence = "" + filterIndex.get();
        } else {
            req.otherVideoSearch = "" + tabIndex;
        }
        // The own profile gets a flat list; other profiles get date-grouped results through
        // setNeedGroup(true). Each callback captures requestGeneration here, when it is
        // constructed.
        app.network.api.HttpListener ob = isSelf.get() ? new PostListCallback() : new ProfilePostCallback().setNeedGroup(true);
        ApiManager.getInstance().getRequestHelper().request(url, req, ob);

    }

    public void setFilterIndex(int index) {
        filterIndex.set(index);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, dropping the rows already shown.
        refresh();
    }

    public class PostListCallback extends BaseObserver<List<GetPostRes>> {

        /**
         * Initialised when loadPosts creates the callback, so it records the generation that the
         * request belongs to.
         */
        private final int callbackGeneration = requestGeneration;

        private PostListCallback() {
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            finishRefreshing(ProfileFragVM.this);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            if (callbackGeneration != requestGeneration) return;
            finishRefreshing(ProfileFragVM.this);
            // Reads the page number at answer time: an empty first page switches to the empty
            // state, while an empty later page only ends paging.
            if(getPageNum(ProfileFragVM.this) == 1){
                loadState.set(2);
            }else {
                hasMore.set(false);
            }
        }

        @Override
        public void onSuccess(List<GetPostRes> result) {
            super.onSuccess(result);
            if (callbackGeneration != requestGeneration) return;
            finishRefreshing(ProfileFragVM.this);
            loadState.set(1);
            for (int i = 0; i < result.size(); i++) {
                GetPostRes res = result.get(i);
                MainListItem item = new MainListItem();
                item.setActivity(getFragment(ProfileFragVM.this).getActivity());
                item.setRes(res);
                // Set before addData, so index equals the row's position in the adapter and
                // continues across pages (10 for the first row of page 2).
                item.index = items.getData().size();
                item.bShowCollBtn.set(false);
                item.setTopics(res.topicNames);
                if (res.postType == 0) {
                    // The text budget is three times textCountPerLine, e.g. 20 characters per line
                    // gives 60; posts of type 0 use postDetails.
                    item.handleSelectedSubject(activity, getDetailTextCount(ProfileFragVM.this) * 3, res.postDetails, res.subjectNames);
                } else {
                    // Other post types prefer postSynopsis and fall back to postDetails when it is
                    // null or empty.
                    if (TextUtils.isEmpty(res.postSynopsis)) {
                        item.handleSelectedSubject(activity, getEmptySynopsisTextCount(ProfileFragVM.this) * 3, res.postDetails, res.subjectNames);
                    } else {
                        item.handleSelectedSubject(activity, getSynopsisTextCount(ProfileFragVM.this) * 3, res.postSynopsis, res.subjectNames);
                    }
                }
                item.onSubjectClickedListener = (View v, int pos, Object obj1) -> onSubjectClicked(v, pos, obj1);
                item.onItemClickedListener = itemClickListener;
                item.onTopicClickedListener = getTopicClickListener(ProfileFragVM.this);
                items.addData(item);
            }
            // Treats state as the total count: with 25 and pages of 10, paging stays on after 10
            // and 20 rows and stops at 25.
            hasMore.set(items.getData().size() < state ? true : false);
        }

        private void onSubjectClicked(View v, int pos, Object obj) {
            // The subject id arrives as the click payload and is unboxed to int before it becomes
            // the "id" extra.
            int id = (int) obj;
            startSubjectPage(ProfileFragVM.this, new Intent(activity, SubjectMainPageActivity.class).putExtra("id", id));
        }
    }

    public class ProfilePostCallback extends BaseObserver<List<ProfilePostListRes>> {

        private final int callbackGeneration = requestGeneration;

        private ProfilePostCallback() {
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            finishRefreshing(ProfileFragVM.this);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            if (callbackGeneration != requestGeneration) return;
            finishRefreshing(ProfileFragVM.this);
            if(getPageNum(ProfileFragVM.this) == 1){
                loadState.set(2);
            }else {
                hasMore.set(false);
            }
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            if (callbackGeneration != requestGeneration) return;
            finishRefreshing(ProfileFragVM.this);
            loadState.set(1);
            // Passes state to the fragment's notifyCountChanged before any rows are built.
            getFragment(ProfileFragVM.this).notifyCountChanged(state);
            // data holds this answer's date groups in order, and the rows of each group are
            // appended one by one.
            for (ProfilePostListRes profilePostListRes : data) {
                for (int i = 0; i < profilePostListRes.rows.size(); i++) {
                    GetPostRes res = profilePostListRes.rows.get(i);
                    MainListItem item = new MainListItem();
                    // Stored on every row, so the next group or the next page can compare its date
                    // with the last row.
                    item.dateBackup = profilePostListRes.date;
                    // the first row of a date group that differs from the last item gets the year/month header
                    if (i == 0 && (items.getData().size() == 0 || !profilePostListRes.date.equals(items.getData().get(items.getData().size() - 1).dateBackup))) {
                        // The header text is split on the year character 年: the part before it
                        // becomes year and the part after it becomes month.
                        String[] array = profilePostListRes.date.split("年");
                        item.year = array[0];
                        item.month = array[1];
                    }
                    item.setActivity(getFragment(ProfileFragVM.this).getActivity());
                    item.setRes(res);
                    item.index = items.getData().size();
                    item.timeStr = res.createTime;
                    item.bShowCollBtn.set(false);
                    // Counts above 1000 are shortened with integer division: 1500 shows as 1k and
                    // 2999 as 2k, while exactly 1000 shows in full.
                    if(res.likeNumber > 1000){
                        item.likeCountStr.set(res.likeNumber / 1000 + "k");
                    }else {
                        item.likeCountStr.set("" + res.likeNumber);
                    }
                    item.setTopics(res.topicNames);
                    // Vote-comment posts get voteType 3 before the title and text are set up.
                    if (res.voteComment == 1) {
                        res.voteType = 3;
                    }
                    item.setVoteTitle(res.postTitle);
                    if (res.postType == 0) {
                        item.handleSelectedSubject(activity, getDetailTextCountForProfile(ProfileFragVM.this) * 3, res.postDetails, res.subjectNames);
                    } else {
                        if (TextUtils.isEmpty(res.postSynopsis)) {
                            item.handleSelectedSubject(activity, getEmptySynopsisTextCountForProfile(ProfileFragVM.this) * 3, res.postDetails, res.subjectNames);
                        } else {
                            item.handleSelectedSubject(activity, getSynopsisTextCountForProfile(ProfileFragVM.this) * 3, res.postSynopsis, res.subjectNames);
                        }
                    }
                    item.onSubjectClickedListener = (View v, int pos, Object obj1) -> onSubjectClicked(v, pos, obj1);
                    item.onItemClickedListener = itemClickListener;
                    item.onTopicClickedListener = getTopicClickListener(ProfileFragVM.this);
                    items.addData(item);
                }
                // Recomputed after each date group, so the value left after the last group is the
                // one that counts.
                hasMore.set(items.getData().size() < state ? true : false);
            }

        }

        private void onSubjectClicked(View v, int pos, Object obj) {
            int id = (int) obj;
            startSubjectPageFromProfile(ProfileFragVM.this, new Intent(activity, SubjectMainPageActivity.class).putExtra("id", id));
        }
    }

    /**
     * The topic payload is cast to GetTopicRes; its name goes as "text" and its id, as a string,
     * as "id".
     */
    private void onTopicClicked(View v, int pos, Object obj) {
        GetTopicRes res = (GetTopicRes) obj;
        startActivity(new Intent(activity, SearchTopicResActivity.class).putExtra("text", res.topicName).putExtra("id", "" + res.topicId));
    }

    /**
     * Static forwarders like this one let the inner callbacks reach the view model's members.
     */
    public static void startSubjectPage(ProfileFragVM vm, Intent it) {
        vm.startActivity(it);
    }

    public static void finishRefreshing(ProfileFragVM vm) {
        vm.toggleRefreshing();
    }

    /**
     * All six text-count getters return textCountPerLine unchanged.
     */
    public static int getDetailTextCount(ProfileFragVM vm) {
        return vm.textCountPerLine;
    }

    public static int getEmptySynopsisTextCount(ProfileFragVM vm) {
        return vm.textCountPerLine;
    }

    public static int getSynopsisTextCount(ProfileFragVM vm) {
        return vm.textCountPerLine;
    }

    /**
     * One listener shared by every row's topic clicks; it opens the topic search page.
     */
    private ItemClickedListener topicClickListener = (v, pos, obj) -> onTopicClicked(v, pos, obj);

    public static ItemClickedListener getTopicClickListener(ProfileFragVM vm) {
        return vm.topicClickListener;
    }

    public static int getPageNum(ProfileFragVM vm) {
        return vm.pageNum;
    }

    public static ProfileArticalFrag getFragment(ProfileFragVM vm) {
        return vm.fragment;
    }

    public static int getDetailTextCountForProfile(ProfileFragVM vm) {
        return vm.textCountPerLine;
    }

    public static int getEmptySynopsisTextCountForProfile(ProfileFragVM vm) {
        return vm.textCountPerLine;
    }

    public static int getSynopsisTextCountForProfile(ProfileFragVM vm) {
        return vm.textCountPerLine;
    }

    public static void startSubjectPageFromProfile(ProfileFragVM vm, Intent it) {
        vm.startActivity(it);
    }

    private void onItemClicked(AdapterView adapterView, View view, int position, long id) {
        // Guards only against an empty list; the clicked position indexes the rows directly to get
        // the post handed to PostNavigator.
        if (items.getData().size() > 0)
            PostNavigator.jumpToPostFromFragment(fragment, items.getData().get(position).res);
    }

    public AdapterView.OnItemClickListener itemClickListener = (adapterView, view, position, id) -> {
        onItemClicked(adapterView, view, position, id);
    };

    /**
     * Turns paging off and attaches the footer once, only while it is not already attached.
     */
    private void showFooter() {
        hasMore.set(false);
        if (footerView.getParent() == null) {
            items.addFooterView(footerView);


        }
    }

}
