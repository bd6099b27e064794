/*
 * Shows a red packet that the user opens in two stages. Callers pass the packet with setRes and a
 * close listener with setOnClickListener before showing. onShown sizes the centre area, fills the
 * texts and loads the top, bottom and open-button images. Tapping the background or the lower
 * image calls openPacket, which sends one open request. When it returns empty or completes,
 * RedPacketCloseTask plays animateOut; after that the unopened layer is gone, and a tap on the
 * opened area or the background closes the dialog.
 */
package app.person.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.data.response.main.RedPacketRes;
import com.bravobex.person.R;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.model.base.HtmlUtils;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.ui.views.BaseToastView;

/**
 * 开红包的对话框
 */
public class RedPacketDialog extends BaseToastView {
    /**
     * 红包下半部分的图片
     */
    public ImageView downImage;

    /**
     * 背景
     */
    private View bgView;

    /**
     * fl1，指所有未拆开状态下的元素
     */
    private View closeLayout;

    /**
     * 未拆开状态顶部的图像布局
     */
    private View upperLayout;

    /**
     * fl2，指拆开后的元素
     */
    private View openLayout;

    /**
     * 中心的FrameLayout
     */
    private FrameLayout centerLayout;

    /**
     * 红包对象
     */
    private RedPacketRes packet;

    /**
     * 是否已发起拆红包请求
     */
    private boolean openRequested;

    /**
     * 显示数字的页面元素
     */
    public TextView coinText;

    /**
     * 显示祝福语的页面元素
     */
    public TextView blessText;

    /**
     * 显示单位和祝福的页面元素
     */
    public TextView depText;

    /**
     * 关闭时的点击监听器
     */
    public View.OnClickListener clickListener;

    public RedPacketDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_red_packet, this);

        centerLayout = (FrameLayout)findViewById(R.id.centerFL);
        closeLayout = findViewById(R.id.fl1);
        upperLayout = findViewById(R.id.ll1up);
        downImage = (ImageView)findViewById(R.id.iv1down);
        openLayout = findViewById(R.id.fl2);
        coinText = (TextView)findViewById(R.id.tvBean);
        depText = (TextView)findViewById(R.id.tvDep);
        blessText = (TextView)findViewById(R.id.tvBless);

        bgView = findViewById(R.id.bg);
        bgView.setOnClickListener(view -> onBgClick(view));
        downImage.setOnClickListener(view -> onDownClick(view));
        openLayout.setOnClickListener(view -> onOpenClick(view));
    }

    /**
     * 点击背景的行为
     */
    private void onBgClick(View view) {
        // closeLayout stays VISIBLE until animateOut hides it, so its visibility acts as the
        // unopened/opened switch: unopened starts the open request, opened closes the dialog.
        if(closeLayout.getVisibility() == View.VISIBLE) {
            openPacket();
        } else {
            dismiss();
        }
    }

    /**
     * 点击下半部分图片的行为
     */
    private void onDownClick(View view) {
        openPacket();
    }

    /**
     * 点击拆开后区域的行为
     */
    private void onOpenClick(View view) {
        // The stored close listener receives null rather than the clicked view, so listeners must
        // not rely on their view argument.
        if(clickListener != null) {
            clickListener.onClick(null);
        }

        dismiss();
    }

    /**
     * 显示时设置中心区域的尺寸并加载文字和图片
     */
    @Override
    public void onShown() {
        super.onShown();

        // Sizes the centre area from HtmlUtils.maxHeight with a fixed 280:478 width-to-height
        // ratio; for example, a maxHeight of 1800 gives a height of 1000 and a width of (int)(1000
        // / 478 * 280) = 585.
        float minHeight = (HtmlUtils.maxHeight) / 1.8f;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = (int)(minHeight / 478 * 280);
        params.height = (int)minHeight;
        params.gravity = Gravity.CENTER;

        centerLayout.setLayoutParams(params);

        // packet must already be set through setRes, since every field read here dereferences it.
        blessText.setText(packet.coinSlogan);
        depText.setText(packet.coinSloganUnit + "祝您");

        // The coin amount is written one second after showing, and the top image request starts
        // after 100 ms; both are posted to this view's message queue.
        postDelayed(() -> showCoin(), 1000);
        postDelayed(() -> loadTopImage(), 100);

        // skipMemoryCache(true) makes Glide fetch the image again on each show instead of reusing
        // an in-memory copy.
        com.bumptech.glide.Glide.with(getContext()).asDrawable().load(packet.typeBottomImg).skipMemoryCache(true).into(new ViewTarget<View, Drawable>(downImage) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                downImage.setImageDrawable(resource);
            }
        });
        //加载按钮
        com.bumptech.glide.Glide.with(getContext()).asDrawable().load(packet.typeOpenImg).skipMemoryCache(true).into(new ViewTarget<View, Drawable>(openLayout) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The open image becomes the background of openLayout rather than an ImageView
                // source, so it is drawn to the area's bounds.
                getOpenView(RedPacketDialog.this).setBackgroundDrawable(resource);
            }
        });
    }

    private void showCoin() {
        coinText.setText("" + packet.coin);
    }

    private void loadTopImage() {
        com.bumptech.glide.Glide.with(getContext()).asDrawable().load(packet.typeTopImg).skipMemoryCache(true).into(new ViewTarget<View, Drawable>(upperLayout) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getUpperView(RedPacketDialog.this).setBackgroundDrawable(resource);
            }
        });
    }

    private void hideCloseLayout() {
        closeLayout.setVisibility(View.GONE);
    }

    /**
     * 按动画收展开
     */
    private void animateOut() {
        // The top part fades and slides up while the lower image fades and slides down; fillAfter
        // holds both at their end state so they do not snap back when the animations finish.
        Animation translateAnimationAnswer = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_top);
        Animation alphaAnimationAnswer = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        AnimationSet askAnimationSet = new AnimationSet(true);
        askAnimationSet.addAnimation(alphaAnimationAnswer);
        askAnimationSet.addAnimation(translateAnimationAnswer);
        askAnimationSet.setFillAfter(true);
        upperLayout.startAnimation(askAnimationSet);

        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        AnimationSet ansAnimationSet = new AnimationSet(true);
        ansAnimationSet.addAnimation(alphaAnimation);
        ansAnimationSet.addAnimation(translateAnimation);
        ansAnimationSet.setFillAfter(true);
        downImage.startAnimation(ansAnimationSet);

        //隐藏未拆开状态下的元素
        upperLayout.postDelayed(() -> hideCloseLayout(), 300);
    }

    /**
     * 拆开红包
     * @return 未拆开且无请求在途时发起拆红包请求并返回true，否则返回false
     */
    public boolean openPacket() {
        // The flag blocks a second request while one is in flight; the visibility check blocks
        // requests once the packet is open.
        if(closeLayout.getVisibility() == View.VISIBLE && !openRequested) {
            openRequested = true;
            // The request path ends with the packet's dynamicId, and a new RedPacketCloseTask
            // receives the outcome.
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.dynamicBlessingOpenUrl + packet.dynamicId, null, new RedPacketCloseTask());
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置点击拆开后区域时调用的监听器
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // The listener is stored for the opened area instead of being registered on this view, so
        // taps on the dialog view as a whole do not trigger it.
        this.clickListener = listener;
    }

    /**
     * 设置红包信息
     */
    public void setRes(RedPacketRes res) {
        this.packet = res;
    }

    /**
     * 拆红包请求的回调
     */
    public class RedPacketCloseTask extends BaseDataViewModel {

        private RedPacketCloseTask() {}

        @Override
        public void onEmpty() {
            super.onEmpty();

            // An empty response counts as success and plays the opening animation.
            animateOut();
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            // A completed request takes the same path as an empty one, so both end in animateOut.
            onEmpty();
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            // A failed open may be tried again.
            openRequested = false;
        }
    }


    /**
     * These static accessors expose the private layouts; the Glide targets above use them to set
     * backgrounds.
     */
    public static View getOpenView(RedPacketDialog dialog) {
        return dialog.openLayout;
    }

    public static void dismissWithAnimation(RedPacketDialog dialog) {
        // Runs only the opening animation and the delayed hiding of the unopened layer; it does
        // not call dismiss.
        dialog.animateOut();
    }

    public static View getUpperView(RedPacketDialog dialog) {
        return dialog.upperLayout;
    }
}
