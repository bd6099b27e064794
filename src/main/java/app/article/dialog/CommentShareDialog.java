/*
 * A bottom sheet for picking a user to send something to, from three tabs: fans, followed users
 * and a user search. reload starts a fresh listing and requestPage fetches one page at a time into
 * the adapter. Each request gets its own ResponseCallback, which remembers the requestGeneration
 * current when it was created and ignores its reply if reload has run since. The refresh layout
 * drives the paging: pull-to-refresh calls reload and load-more calls requestPage. Tapping a row
 * hands the row's accountId and FollowItem to sendListener and closes the sheet.
 */
package app.article.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.person.R;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.security.BaseDataViewModel;
import app.feature.data.message.model.letter.FollowItem;
import app.ui.views.BaseToastView;

import java.util.ArrayList;
import java.util.List;

public class CommentShareDialog extends BaseToastView {
    /**
     * Receives the chosen user's accountId in the position argument, not the row index.
     */
    public ItemClickedListener sendListener;

    /**
     * Called by SearchEditorListener when the search field fires its done action; it starts a new
     * listing with the typed text.
     */
    public void onSearchAction(TextView tv) {
        onSearchSubmitted(tv);

    }

    /**
     * The generation field is initialised when the callback is constructed in requestPage.
     * Example: a tab switch moves requestGeneration from 1 to 2, so a late reply to a generation-1
     * request returns early and cannot append old rows or change pageNum.
     */
    public class ResponseCallback extends BaseDataViewModel<List<ConcernListRes>> {
        private final int generation = requestGeneration;

        private ResponseCallback() {
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            if (generation != requestGeneration) {
                return;
            }
            finishRefreshing();
            for (int i = 0; i < data.size(); i++) {
                ConcernListRes res = data.get(i);
                FollowItem followItem = new FollowItem();
                // loading is true only when employeeType is 2; followed state goes through
                // followedField.set rather than a plain field.
                followItem.loading = res.employeeType == 2;
                followItem.count = res.virtualTypeId;
                followItem.subject = res.personalizedSignature;
                followItem.userName = res.employeeNick;
                followItem.avatarUrl = res.avatar;
                followItem.followClickListener = itemClickListener;
                followItem.followedField.set(res.follow);
                followItem.accountId = res.accountId;
                // Taken before addData, so positions run on across pages: with 10 rows already
                // listed, the next item gets position 10.
                followItem.position = adapter.getItemCount();
                FollowItem item = followItem;
                adapter.addData(item);
            }
            // The adapter is attached on the first successful reply; later pages only append to
            // it.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (generation != requestGeneration) {
                return;
            }
            // Undoes the increment made in requestPage, so the next load-more asks for the same
            // page again. Example: a failed page 3 leaves pageNum at 2, and load-more then
            // requests 3.
            pageNum -= 1;
            finishRefreshing();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            if (generation != requestGeneration) {
                return;
            }
            finishRefreshing();
            finishLoadMore();
        }
    }

    /**
     * requestGeneration is bumped first, so replies already in flight become stale. pageNum is
     * reset to 0 so requestPage makes it 1 and clears the list. Tab 0 uses the fans path and tab 1
     * the follow path; any other tab appends the typed text to the search URL, and that text is
     * also sent as employeeNick. Load-more is switched back on last because onEmpty may have
     * turned it off.
     */
    private void reload() {
        requestGeneration += 1;
        pageNum = 0;
        request.employeeNick = searchInput.getText().toString();
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                requestUrl = UrlConfig.currentFsListPath;
                break;
            case 1:
                requestUrl = UrlConfig.followListPath;
                break;
            default:
                requestUrl = UrlConfig.searchEmpUserUrl + searchInput.getText().toString();
                break;
        }
        requestPage();
        startLoadMore();
    }

    /**
     * pageNum is raised before the request is built. Page 1 empties the adapter at once, so old
     * rows disappear before the reply arrives.
     */
    private void requestPage() {
        pageNum += 1;
        request.pageNum = pageNum;
        if (pageNum == 1) {
            adapter.setList(new ArrayList<>());
        }
        ApiManager.getInstance().getRequestHelper()
                .request(requestUrl, request, new ResponseCallback());
    }

    /**
     * Despite its name, it disables load-more until the next reload turns it back on.
     */
    private void finishLoadMore() {
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever of the two is running.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void startLoadMore() {
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * One shared listener, handed to every FollowItem as its followClickListener.
     */
    private ItemClickedListener itemClickListener = (v, position, obj) -> {
        onItemClicked(v, position, obj);
    };
    public int pageNum;
    /**
     * Counts reload calls; ResponseCallback compares against it to spot stale replies.
     */
    private int requestGeneration;

    /**
     * Looks the row up in the adapter by position. dismiss runs even when no sendListener is set,
     * and it runs without the exit animation that dismissWithAnimation plays.
     */
    private void onItemClicked(View v, int position, Object obj) { //点击发送
        FollowItem followItem = adapter.getItem(position);
        if (null != sendListener) {
            sendListener.onItemClicked(v, followItem.accountId, followItem);
        }
        dismiss();
    }

    /**
     * Runs the base dismiss from the delayed lambda in dismissWithAnimation.
     */
    private void dismissSuper() {
        super.dismiss();
    }

    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        requestPage();
    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        reload();
    }

    private void onSearchSubmitted(TextView tv) {
        reload();
    }

    public CommentListReq request = new CommentListReq();
    public String requestUrl;

    public CommentShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Starts the fade-out and slide-out together, then removes the view 300 ms later through the
     * base dismiss.
     */
    public void dismissWithAnimation(View view) {
        Animation alphaAnimOut = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        Animation inAnimOut = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        bgView.startAnimation(alphaAnimOut);
        bottomLayout.startAnimation(inAnimOut);

        postDelayed(() -> dismissSuper(), 300);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_to_letter, this);
        bgView = findViewById(R.id.bg);
        bottomLayout = findViewById(R.id.bottomLL);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        tabLayout = (TabLayout) findViewById(R.id.tl);
        closeView = findViewById(R.id.closeIV);
        refreshLayout = (MySmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(layout -> {
            onLoadMore(layout);
        });
        refreshLayout.setOnRefreshListener(layout -> {
            onRefresh(layout);
        });

        searchInput = (EditText) findViewById(R.id.et);
        // Background taps only log, so tapping outside the sheet does not close it.
        bgView.setOnClickListener(view -> Log.e("======", String.format("onCreateView: %s", "nothing clicked 12345")));
        closeView.setOnClickListener(this::dismissWithAnimation);
        searchInput.setOnEditorActionListener(new SearchEditorListener(this));
        // Tab order must match the switch in reload: 0 fans, 1 following, 2 search.
        tabLayout.addTab(tabLayout.newTab().setText("我的粉丝"));
        tabLayout.addTab(tabLayout.newTab().setText("我的关注"));
        tabLayout.addTab(tabLayout.newTab().setText("搜索用户"));
        // Only onTabSelected reloads; the other two do nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each show plays the entry animations and starts a fresh listing; reload then picks the URL
     * from the selected tab.
     */
    @Override
    public void onShown() {
        super.onShown();
        bgView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        bottomLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
        requestUrl = UrlConfig.currentFsListPath;
        reload();
    }

    public void setOnSendClickedListener(ItemClickedListener listener) {
        this.sendListener = listener;
    }

    public View bgView;
    public View bottomLayout;
    public View closeView;
    public FooterQuickAdapter<FollowItem> adapter = new FooterQuickAdapter<>(R.layout.item_comm_share_user);
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public MySmartRefreshLayout refreshLayout;
    public EditText searchInput;
}
