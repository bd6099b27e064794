/*
 * Shows a sideways-sliding carousel built from three reused FrameLayout containers placed side by
 * side, each two thirds of the screen wide less a gap. setViews stores the pages and clears the
 * containers. startFlipping then either slides in a lone page or fills the three containers with
 * the first three pages and starts a timer that posts itself again. Each tick slides all three
 * containers one step left over 300 ms, then rotates the left, center and right references so that
 * the container that left the screen becomes the right one and receives the next page.
 */
package com.bravobex.person.view.community.view.subject;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravobex.person.R;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import app.model.base.HtmlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 推荐话题轮播视图
 */
public class CommRecomSubjectBannerView extends FrameLayout {

    //@formatter:off
    private                                  boolean           autoPlaying   = false;
    /**
     * Pixel gap subtracted from each container's width so neighbouring pages do not touch.
     */
    private                  static final    int               LEFT_SPACING  = 30;
    /**
     * Milliseconds between slides, also used as the delay before the first one.
     */
    private                                  int               flipInterval  = 3000;
    /**
     * Index into viewPages of the page last placed in the right container; showCurrentPage
     * advances it before use.
     */
    public                                   int               currentIndex  = 0;
    // 三部分容器
    private                                  FrameLayout       bgView, page1Container, page2Container, page3Container;
    // 左右中三个容器的位置
    private                                  ViewGroup         leftContainer, centerContainer, rightContainer, spareContainer;
    // 各个容器要停的位置
    private                                  int               leftOffset, centerOffset, rightOffset, slideWidth;
    // 轮播的子view
    private                                  List<View>        viewPages;
    //@formatter:on

    public CommRecomSubjectBannerView(Context context) {
        super(context);
        initViews();
    }

    public CommRecomSubjectBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    //旋转容器
    private void rotateContainers() {
        // The old left container, already slid off screen, becomes the right one; spareContainer
        // only holds it during the swap.
        spareContainer = leftContainer;
        leftContainer = centerContainer;
        centerContainer = rightContainer;
        rightContainer = spareContainer;
        showCurrentPage();
    }

    //显示container里的当前页面
    private void showCurrentPage() {
        // Pre-increment, then wrap: with 4 pages and currentIndex 3, the next page is index 0.
        if (++currentIndex >= viewPages.size()) currentIndex = 0;
        View view = viewPages.get(currentIndex);
        // 因为容器是复用的，所以每次加入到容器之前，需要先把view从原来的父容器中移除
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        rightContainer.removeAllViews();
        rightContainer.addView(view);
    }

    //初始化三部分容器--设置布局参数
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_comm_recom_subject_banner, this);
        bgView = findViewById(R.id.bgView);
        page1Container = findViewById(R.id.fl1);
        page2Container = findViewById(R.id.fl2);
        page3Container = findViewById(R.id.fl3);
        //初始化哪个状态下哪个容器容器在左中右
        leftContainer = page1Container;
        centerContainer = page2Container;
        rightContainer = page3Container;
        //设置三页的偏移量
        spareContainer = rightContainer;//过渡
        // With maxWidth 1080, slideWidth is 1080 / 3 * 2 = 720, so the slide targets are -720, 0
        // and 720, the right start is 1440, and each container is 690 wide.
        int screenWidth = HtmlUtils.maxWidth;
        leftOffset = -screenWidth / 3 * 2;//左侧偏移
        centerOffset = 0;//中部偏移
        slideWidth = screenWidth / 3 * 2;   //步进距离，就是从右到中的距离、中到左的距离
        rightOffset = slideWidth * 2;//右侧偏移

        //设置三个子容器的布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = slideWidth - LEFT_SPACING;
        //让views的宽度设置为三分之二屏幕宽减去间距
        page1Container.setLayoutParams(params);

        params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The three containers start at x 0, slideWidth and 2 * slideWidth, which are the start
        // positions the first slide animates from.
        params.leftMargin = slideWidth;
        params.width = slideWidth - LEFT_SPACING;
        page2Container.setLayoutParams(params);

        params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = slideWidth * 2;
        params.width = slideWidth - LEFT_SPACING;
        page3Container.setLayoutParams(params);
    }

    //开始自动翻页
    private void startAutoFlip() {

        autoPlaying = true;
        // currentIndex 2 marks the third page as already placed, so the first rotation loads index
        // 3, or 0 when there are exactly three pages.
        currentIndex = 2;
        page1Container.addView(viewPages.get(0));
        page2Container.addView(viewPages.get(1));
        page3Container.addView(viewPages.get(2));
        this.leftContainer = page1Container;
        this.centerContainer = page2Container;
        this.rightContainer = page3Container;
        // Removing any pending tick first stops repeated starts from running two timers.
        removeCallbacks(autoFlipRunnable);
        postDelayed(autoFlipRunnable, flipInterval);
    }

    //只有一个子View的时候就不用滑动了
    private void showSingleView() {
        autoPlaying = false;
        page1Container.addView(viewPages.get(0));
        page2Container.removeAllViews();
        page3Container.removeAllViews();
        this.leftContainer = page1Container;
        // The lone page slides in from slideWidth to 0.
        createSlideAnimator(slideWidth, centerOffset, leftContainer).start();
    }

    private final Runnable autoFlipRunnable = new Runnable() {
        @Override
        public void run() {
            // After stopFlipping clears the flag, a tick that is already queued does nothing and
            // does not post again.
            if (!autoPlaying) return;
            slideForward();
            postDelayed(autoFlipRunnable, flipInterval);//间隔后继续
        }
    };


    //滑动
    private void slideForward() {
        animateSlides();
    }

    private void animateSlides() {
        // 调整层级，把中间和右侧容器放到最上层
        bgView.removeView(centerContainer);
        bgView.addView(centerContainer);
        bgView.removeView(rightContainer);
        bgView.addView(rightContainer);

        createSlideAnimator(centerOffset, leftOffset, leftContainer).start();
        createSlideAnimator(slideWidth, centerOffset, centerContainer).start();
        // All three move left by slideWidth. The rotation is posted 300 ms later, matching the
        // animator duration, so the references swap only after the containers reach their new
        // places.
        createSlideAnimator(rightOffset, slideWidth, rightContainer).start();


        // 等动画完成后，移动左侧页面到容器最后，并刷新当前显示
        postDelayed(() -> rotateContainers(), 300);//滑动完才能重新显示刷新后的子view。
    }

    //滑动动画--创建一个valueAnimator
    private ValueAnimator createSlideAnimator(int start, int end, View v) {
        // setX is driven directly with the animated int, so the start value is applied on the
        // first frame; that is how a rotated container jumps to rightOffset before sliding in.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(300);
        //每次动画更新都会调用addUpdateListener的方法。
        animator.addUpdateListener(animation -> v.setX((Integer) animation.getAnimatedValue()));
        return animator;
    }

    /***************************************   对 外 方 法   ***************************************/

    //开始翻页
    public void startFlipping() {
        // Nothing happens without pages, one page skips the timer, and two or more go to
        // startAutoFlip.
        if (viewPages == null || viewPages.size() == 0) return;
        if (viewPages.size() == 1) {
            showSingleView();
            return;
        }
        startAutoFlip();
    }

    //停止轮播
    public void stopFlipping() {
        autoPlaying = false;
        removeCallbacks(autoFlipRunnable);
    }

    //设置翻页间隔
    public void setFlipInterval(@IntRange(from = 0) int interval) {
        // Takes effect at the next tick, since each tick reads flipInterval again when it posts.
        this.flipInterval = interval;
    }

    //批量设置轮播图内容
    public void setViews(List<View> pages) {
        // Only stores the list and empties the containers; startFlipping must be called afterwards
        // to show anything, and a running timer is not stopped here.
        this.viewPages = pages;
        page1Container.removeAllViews();
        page2Container.removeAllViews();
        page3Container.removeAllViews();
    }

    //设置单个轮播图内容
    public void setViews(View page) {
        List<View> pages = new ArrayList<>();
        pages.add(page);
        setViews(pages);
    }

    //设置多个轮播图内容
    public void setViews(View... pages) {
        // Arrays.asList gives a fixed-size list backed by the array, which this class only reads.
        setViews(Arrays.asList(pages));
    }

}
