/*
 * Shows a topic's detail page: a collapsing header over a two-page ViewPager2 of
 * SubjectMainFragment lists ("最新" and "最热"), plus a panel that expands to show the topic's HTML in
 * a WebView. initViewModel reads pixel dimensions and the subject id from the Intent and creates
 * SubjectMainPageVM. initView relies on that subjectId when it wires the app bar listener, the
 * pager and both tab strips. The view model later calls loadHtmlContent, whose stored HTML decides
 * whether the panel may open. App bar scrolling drives onOffsetChanged, which moves the title,
 * background and follow button and toggles the floating tab copy. Expand and collapse animate the
 * panel height and the tab top margin with one shared 0..1 factor.
 */
package com.bravobex.person.view.community.view.subject;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;

import androidx.annotation.NonNull;

import app.base.AnalyticsViewModelFragment;
import app.base.BaseViewModelActivity;
import app.databinding.SubjectMainActBinding;
import app.model.base.HtmlUtils;
import app.network.api.UrlConfig;
import app.session.UserSession;
import app.subject.fragment.SubjectMainFragment;

import java.util.ArrayList;

/**
 * 功能：话题主页
 */
public class SubjectMainPageActivity extends BaseViewModelActivity<SubjectMainActBinding, SubjectMainPageVM> {
    /**
     * Starts at 0, but initViewModel overwrites it with the "id" extra, or with -1 when that extra
     * is absent.
     */
    public int subjectId = 0;

    /**
     * Only the subject id travels in the Intent, under the "id" key that initViewModel reads back.
     */
    public static void start(Activity activity, View iconIV, View titleTV, View countLL, int subjectId) {
        activity.startActivity(new Intent(activity, SubjectMainPageActivity.class)
                .putExtra("id", subjectId));
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_main;
    }

    @Override
    public String getPageName() {
        return "话题-话题详情";
    }

    /**
     * Set only by loadHtmlContent; while it is null or empty, onExpandClicked returns at once, so
     * the panel cannot open before content arrives.
     */
    private String htmlContent;

    /*适配器*/
    private FragmentStateAdapter pagerAdapter;
    //fragment 容器
    private ArrayList<AnalyticsViewModelFragment> fragmentList;

    public int titleLeftStart;// 初始标题距左的距离
    public int titleLeftEnd;  // 最终标题据左的距离
    public int titleLeftRange;// 标题距左的距离变化范围

    public int titleTopStart; // 初始标题距顶的距离
    public int titleTopEnd;   // 最终标题距顶的距离
    public int titleTopRange; // 标题距顶的距离变化范围

    public int btnTopStart;   // 初始按钮距顶的距离
    public int btnTopEnd;     // 最终按钮距顶的距离
    public int btnTopRange;   // 按钮距顶的距离变化范围

    public int tabTop;        // tab距顶端的距离 单位：像素

    @Override
    public SubjectMainPageVM initViewModel() {
        // Dimension resources resolve to whole pixels here, so the scroll handlers can add them
        // directly to the pixel offset that AppBarLayout reports.
        titleLeftStart = getResources().getDimensionPixelSize(R.dimen.subject_main_title_left_start);
        titleLeftEnd = getResources().getDimensionPixelSize(R.dimen.subject_main_title_left_end);
        titleLeftRange = titleLeftEnd - titleLeftStart;

        titleTopStart = getResources().getDimensionPixelSize(R.dimen.subject_main_title_top_start);
        titleTopEnd = getResources().getDimensionPixelSize(R.dimen.subject_main_title_top_end);
        titleTopRange = titleTopStart - titleTopEnd;

        btnTopStart = getResources().getDimensionPixelSize(R.dimen.subject_main_btn_top_start);
        btnTopEnd = getResources().getDimensionPixelSize(R.dimen.subject_main_btn_top_end);
        btnTopRange = btnTopStart - btnTopEnd;

        tabTop = getResources().getDimensionPixelSize(R.dimen.subject_main_tab_top);

        // A missing extra gives -1, and that value is still passed on to tracking and to the view
        // model.
        subjectId = getIntent().getIntExtra("id", -1);

        // 打点
        TrackingTools.trackTopicDetailEnter(TrackingTools.PageEventAction.Enter, subjectId);

        // The view model gets this activity so it can reach binding and call loadHtmlContent.
        return new SubjectMainPageVM(this, subjectId);
    }

    public void loadHtmlContent(String html) {
        htmlContent = html;
        // Loads with a null base URL as UTF-8 HTML into the same WebView, replacing whatever page
        // setupWebView loaded there.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void initView() {
        super.initView();

        // The offset listener runs onOffsetChanged on every app bar scroll step.
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        // This callback keeps viewModel.selectedTab in step with swipes, and the second callback
        // below syncs the two tab strips.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.selectedTab.set(position);
            }
        });
        // setupWebView runs here, long before the panel is shown, and starts loading its URL
        // immediately.
        setupWebView();

        //向容器添加fragment
        fragmentList = new ArrayList<>();
        // Pages 0 and 1 line up with the two tabs added below, so the tab index, the pager index
        // and selectedTab share one numbering.
        fragmentList.add(new SubjectMainFragment(0, subjectId));
        fragmentList.add(new SubjectMainFragment(1, subjectId));
        //配置适配器
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands out the instances already held in fragmentList instead of building new
                // ones on each call.
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a tab here also fires tabSelectedListener, which goes through
                // viewModel.selectTab back to setCurrentItem with the same position.
                binding.tab.selectTab(binding.tab.getTabAt(position));
                binding.tabShown.selectTab(binding.tabShown.getTabAt(position));
            }
        });

        // Tapping the open panel's backdrop closes it.
        binding.expandFrameLayout.setOnClickListener(v -> {
            // 收起展开内容
            collapsePanel();
        });

        // Both strips get identical tabs in the same order; tabShown is the copy that
        // updateTabVisibility shows once tab scrolls above tabTop.
        binding.tab.addTab(binding.tab.newTab().setText("最新"));
        binding.tab.addTab(binding.tab.newTab().setText("最热"));
        binding.tabShown.addTab(binding.tabShown.newTab().setText("最新"));
        binding.tabShown.addTab(binding.tabShown.newTab().setText("最热"));

        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first added tab does not reach viewModel.selectTab. The same instance serves both
        // strips.
        binding.tab.addOnTabSelectedListener(tabSelectedListener);
        binding.tabShown.addOnTabSelectedListener(tabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewModel.selectTab(tab.getPosition());
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onBackPressed() {
        // Back closes the expanded panel first, and only leaves the page when the panel is not
        // visible.
        if (binding.expandFrameLayout.getVisibility() == View.VISIBLE) {
            collapsePanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 打点
        TrackingTools.trackTopicDetailEnter(TrackingTools.PageEventAction.Exit, subjectId);
    }

    /**
     * Runs 1 to 0 over animDuration, reusing expandTopMargin and expandDistance from the last
     * expandPanel call (both 0 if the panel was never expanded).
     */
    private void collapsePanel() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator.setDuration(animDuration);
        valueAnimator.addUpdateListener(animation -> onCollapseAnimationUpdate(animation));
        valueAnimator.start();
    }

    /**
     * Ignores clicks until loadHtmlContent has stored non-empty HTML; after that it expands when
     * the panel is GONE and collapses in every other state.
     */
    public void onExpandClicked(View view) {
        if (TextUtils.isEmpty(htmlContent)) {
            return;
        }
        if (binding.expandFrameLayout.getVisibility() == View.GONE) {
            // 展开内容
            expandPanel();
        } else {
            // 收起展开内容
            collapsePanel();
        }
    }

    private int expandTopMargin = 0; // 展开面板距离屏幕顶端的距离
    private int expandDistance = 0; // 展开面板移动的位置
    private int animDuration = 1000; // 展开面板动画时长 单位：毫秒

    private void expandPanel() {
        // The panel and WebView are made visible first, so every animation frame draws on shown
        // views.
        binding.expandFrameLayout.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.VISIBLE);

        // 获取展开文本的位置
        int[] loc = new int[2];
        // expandTopMargin is the screen y of the text's bottom edge, and expandDistance is what
        // remains up to HtmlUtils.maxHeight; e.g. text at y 400 with height 120 gives 520, and
        // maxHeight 1800 gives a distance of 1280.
        binding.expandableTextView.getLocationOnScreen(loc);
        expandTopMargin = loc[1] + binding.expandableTextView.getHeight();
        expandDistance = HtmlUtils.maxHeight - expandTopMargin;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.webView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Places the WebView inside the frame just below the expandable text.
        lp.topMargin = expandTopMargin;
        binding.webView.setLayoutParams(lp);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(animDuration);
        valueAnimator.addUpdateListener(animation -> onExpandAnimationUpdate(animation));
        valueAnimator.start();
    }

    private void onCollapseAnimationUpdate(ValueAnimator animation) {
        // 当前值
        float value = (float) animation.getAnimatedValue();

        // The expand button turns from 90° when fully open to 0° when closed.
        binding.expandBtn.setRotation(90.0f * value);

        // ofFloat(1, 0) ends on exactly 0.0f, so the views are hidden on the final frame.
        if (value == 0.0f) {
            binding.expandFrameLayout.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
        }

        // 设置高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.expandFrameLayout.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Height shrinks from expandTopMargin + expandDistance back to expandTopMargin; with the
        // numbers above, 520 + 1280 × 0.5 = 1160 halfway through.
        lp.height = (int) (expandTopMargin + expandDistance * value);
        binding.expandFrameLayout.setLayoutParams(lp);

        AppBarLayout.LayoutParams lp2 = (AppBarLayout.LayoutParams) binding.tab.getLayoutParams();
        if (lp2 == null) {
            lp2 = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The tabs are pushed down by the same amount the panel grew past expandTopMargin, so they
        // return to margin 0 when closed.
        lp2.topMargin = (int) (expandDistance * value);
        binding.tab.setLayoutParams(lp2);
    }

    private void onExpandAnimationUpdate(ValueAnimator animation) {
        // 当前值
        float value = (float) animation.getAnimatedValue();

        binding.expandBtn.setRotation(90.0f * value);
        // 设置高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.expandFrameLayout.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // At value 1 the height equals expandTopMargin + expandDistance, which is
        // HtmlUtils.maxHeight.
        lp.height = (int) (expandTopMargin + expandDistance * value);
        binding.expandFrameLayout.setLayoutParams(lp);

        AppBarLayout.LayoutParams lp2 = (AppBarLayout.LayoutParams) binding.tab.getLayoutParams();
        if (lp2 == null) {
            lp2 = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp2.topMargin = (int) (expandDistance * value);
        binding.tab.setLayoutParams(lp2);
    }

    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = (appBarLayout, verticalOffset) -> {
        onOffsetChanged(appBarLayout, verticalOffset);
    };

    /**
     * AppBarLayout reports verticalOffset as 0 when fully expanded and as a negative number as it
     * collapses; each handler below turns that value into positions.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        applyTopBackgroundScroll(verticalOffset);

        updateTabVisibility();

        applyTitleLeftScroll(verticalOffset);

        applyTitleTopScroll(verticalOffset);

        applyConcernBtnScroll(verticalOffset);
    }

    /**
     * 根据滚动距离修改按钮位置
     *
     * @param verticalOffset 纵向滚动距离
     */
    private void applyConcernBtnScroll(int verticalOffset) {
        // 按钮距顶的距离
        int topMargin = btnTopStart + verticalOffset;
        if (topMargin < btnTopEnd) {
            // 按钮不要超出限定的距离
            topMargin = btnTopEnd;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.concernBtn.getLayoutParams();
        lp.topMargin = topMargin;
        binding.concernBtn.setLayoutParams(lp);

        if (verticalOffset == 0) {
            return;
        }

        // 按钮的缩放比率，但不会影响位置
        float scaleRatio = 1.0f - Math.abs((float) (verticalOffset + 0.001) / btnTopStart);
        // 按钮最小缩放比率
        if (scaleRatio < 0.7) {
            scaleRatio = 0.7f;
        }
        binding.concernBtn.setScaleX(scaleRatio);
        binding.concernBtn.setScaleY(scaleRatio);
    }

    /**
     * 根据tab的位置控制悬浮的tab显隐
     */
    private void updateTabVisibility() {
        int[] loc = new int[2];
        binding.tab.getLocationOnScreen(loc);
        // tabTop is a screen y in pixels; once the in-list tab's top rises above it, the floating
        // copy is shown in its place.
        if (loc[1] < tabTop) {
            binding.tabShown.setVisibility(View.VISIBLE);
        } else {
            binding.tabShown.setVisibility(View.GONE);
        }
    }

    /**
     * 根据滚动距离修改标题左间距
     *
     * @param verticalOffset 纵向滚动距离
     */
    private void applyTitleLeftScroll(int verticalOffset) {
        // 标题距左的间距
        int paddingLeft = Math.abs(-titleLeftStart + verticalOffset);
        if (paddingLeft > titleLeftEnd) {
            // 标题不要超出限定的间距
            paddingLeft = titleLeftEnd;
        }
        binding.titleLayout.setPadding(paddingLeft, 0, 0, 0);
    }

    /**
     * 根据滚动距离修改标题顶间距
     *
     * @param verticalOffset 纵向滚动距离
     */
    private void applyTitleTopScroll(int verticalOffset) {
        // 标题距顶的间距
        int topMargin = titleTopStart + verticalOffset;
        if (topMargin < titleTopEnd) {
            // 标题不要超出限定的间距
            topMargin = titleTopEnd;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.titleLayout.getLayoutParams();
        lp.topMargin = topMargin;
        binding.titleLayout.setLayoutParams(lp);
    }

    /**
     * 根据滚动距离控制标题背景窗口
     *
     * @param verticalOffset 纵向滚动距离
     */
    private void applyTopBackgroundScroll(int verticalOffset) {
        // 修改标题背景窗口距顶的边距
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.topBackgroundView.getLayoutParams();
        if (lp == null) {
            return;
        }
        // The background's top margin equals the offset, so it slides up exactly as far as the app
        // bar scrolls.
        lp.topMargin = verticalOffset;
        binding.topBackgroundView.setLayoutParams(lp);
        // 根据背景窗口的位置确定标题显示的透明度
        if (binding.topBackgroundView.getHeight() > 0) {
            float alpha = (float) (-verticalOffset) / ((float) binding.topBackgroundView.getHeight() / 2.0f);
            if (alpha > 1.0f) {
                alpha = 1.0f;
            }
            binding.titleView.setAlpha(alpha);
        }
    }

    private void setupWebView() {
        WebView webView = binding.webView;

        // Clears the cache, history, find matches, SSL choices and form data before configuring,
        // so each opening of the page starts from empty WebView state.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.clearFormData();

        //禁止长按事件
        webView.setLongClickable(true);
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        //获得设置对象
        WebSettings settings = webView.getSettings();
        //设置可以使用Javascript脚本
        settings.setJavaScriptEnabled(true);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //支持图片适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        //支持手势缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Uses cached resources even when stale and goes to the network only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //禁止访问文件数据
        settings.setAllowFileAccess(false);
        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");

        // Every navigation is loaded back into this same WebView rather than handed to another
        // app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重定向url
                webView.loadUrl(url);
                return true;
            }
        });

        // Fills mallHomeUrl with the session token and the user's openId, in that order; it
        // dereferences getUserInfo(), so a user must be logged in.
        webView.loadUrl(String.format(UrlConfig.mallHomeUrl, UserSession.getToken(), UserSession.getUserInfo().openId));
    }

}
