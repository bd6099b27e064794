/*
 * Shows a medal's avatar moving from a source view's window position to a centre point while
 * growing to 1.5 times its size. The background fades in with it, and the level, name and reason
 * text fade in 600 ms later. initView finds the views and computes the centre, and
 * setImagePosition and setMedal read those results, so they must run after it. Tapping the
 * background plays the same frame math backwards over 500 ms and fades the background out. It then
 * dismisses, which makes the source view visible again.
 */
package honor.medal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravobex.data.response.honor.HonorMedal;
import com.bravobex.person.R;

import app.binding.BindingAdapters;
import app.model.base.HtmlUtils;
import app.ui.views.BaseToastView;

public class MedalDetailDialog extends BaseToastView {

    public ImageView avatarView;

    public TextView nameView;

    public TextView levelView;

    public TextView reasonView;

    public View backgroundView;

    public HonorMedal medal;

    /**
     * Start and centre are the avatar's top-left margins inside its FrameLayout parent.
     */
    public int startX;

    public int startY;

    public int centerX;

    public int centerY;

    /**
     * Centre minus start, set by setImagePosition; a frame at progress v puts the avatar at start
     * + v * delta.
     */
    public int deltaX;

    public int deltaY;

    public View sourceView;

    /**
     * Set once the exit begins, so repeated background taps neither restart the exit nor schedule
     * another dismiss.
     */
    public boolean animating = false;

    public MedalDetailDialog(@NonNull Context context) {
        super(context);
    }

    private void animateOut() {
        if (animating) return; // 已经在动画中，不再重复执行
        animating = true;

        // Progress runs from 1 down to 0, so updateOutFrame retraces the entry: scale goes from
        // 1.5 back to 1.0 and the margins return to start.
        ValueAnimator out = ValueAnimator.ofFloat(1f, 0f).setDuration(500);
        out.addUpdateListener(this::updateOutFrame);
        out.start();

        Animation bgAlpha = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        bgAlpha.setDuration(500);
        backgroundView.startAnimation(bgAlpha);

        // 延迟执行 dismiss
        postDelayed(this::dismiss, 500);
    }

    private void updateOutFrame(ValueAnimator animator) {
        final float v = (float) animator.getAnimatedValue();
        // Same formulas as updateInFrame, driven by a falling value.
        final float scale = (float) (1.0 + v * 0.5);

        // ★ 直接动头像（与 in 阶段一致）
        avatarView.setScaleX(scale);
        avatarView.setScaleY(scale);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
        lp.leftMargin = (int) (startX + v * deltaX);
        lp.topMargin = (int) (startY + v * deltaY);
        // Reassigning the params is what makes the edited margins take effect in layout.
        avatarView.setLayoutParams(lp);
    }

    private void onBackgroundClick(View view) {
        animateOut();
    }

    private void updateInFrame(ValueAnimator animator) {
        final float v = (float) animator.getAnimatedValue();
        // At v = 0 the avatar is at normal size on the start point, and at v = 1 it is 1.5 times
        // larger at the centre. For example, v = 0.5 gives scale 1.25, and with startX 100 and
        // deltaX 200 it gives leftMargin 200.
        final float scale = (float) (1.0 + v * 0.5);

        // ★ 直接把缩放加到头像本身
        avatarView.setScaleX(scale);
        avatarView.setScaleY(scale);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
        lp.leftMargin = (int) (startX + deltaX * v);
        lp.topMargin = (int) (startY + deltaY * v);
        avatarView.setLayoutParams(lp);
    }


    private void startContentFadeIn() {
        // The same 400 ms animation instance is started on all three text views, each made visible
        // first.
        final Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        in.setDuration(400);
        levelView.setVisibility(VISIBLE);
        nameView.setVisibility(VISIBLE);
        reasonView.setVisibility(VISIBLE);
        levelView.startAnimation(in);
        nameView.startAnimation(in);
        reasonView.startAnimation(in);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Restores the source avatar after the base dismiss; with no source view stored, this step
        // is skipped.
        if(sourceView != null) sourceView.setVisibility(VISIBLE);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_honor_medal_detail, this);
        avatarView = (ImageView) findViewById(R.id.iv);
        levelView = (TextView) findViewById(R.id.tv1);
        nameView = (TextView) findViewById(R.id.tv2);
        reasonView = (TextView) findViewById(R.id.tv3);
        backgroundView = findViewById(R.id.bg);
        // 中心点
        centerX = HtmlUtils.maxWidth / 2 - getContext().getResources().getDimensionPixelOffset(com.bravobex.data.R.dimen.dp_40);
        centerY = HtmlUtils.maxHeight / 2 - getContext().getResources().getDimensionPixelOffset(R.dimen.dp_112);

        backgroundView.setOnClickListener(this::onBackgroundClick);
    }

    @Override
    public void onShown() {
        super.onShown();
        // Fresh params fix the avatar's size and place it at start before the first frame, since
        // updateInFrame only edits the margins of the params it finds.
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.width = getResources().getDimensionPixelSize(R.dimen.dp_80);
        imgParams.height = getResources().getDimensionPixelSize(R.dimen.dp_80);
        imgParams.leftMargin = startX;
        imgParams.topMargin = startY;
        avatarView.setLayoutParams(imgParams);

        // 入场动画：位移+放大
        final ValueAnimator in = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
        in.addUpdateListener(this::updateInFrame);
        in.start();

        // 背景淡入
        Animation bgIn = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        backgroundView.startAnimation(bgIn);

        // 内容淡入，延迟 600ms
        postDelayed(this::startContentFadeIn, 600);
    }



    public void setImagePosition(View iv) {
        if (iv != null) {
            sourceView = iv;
            int[] xy = new int[2];
            // The source view's window position becomes the avatar's starting margins.
            iv.getLocationInWindow(xy);
            // 头像在窗口中的坐标
            startX = xy[0];
            startY = xy[1];
            // 到中心点的位移
            deltaX = centerX - startX;
            deltaY = centerY - startY;
        } else {
            // Without a source view the avatar starts at the centre, so both deltas are 0 and only
            // the scale animates.
            startX = centerX;
            startY = centerY;
            deltaX = centerX - startX;
            deltaY = centerY - startY;
        }
    }

    public void setMedal(HonorMedal medal) {
        // Needs initView to have run, since its views are filled here, and a non-null medal.
        this.medal = medal;

        levelView.setText(medal.honorLevelName);
        nameView.setText(medal.honorName);
        // Puts the honour time on the first line and the labelled reason on the second.
        reasonView.setText(String.format("%s获得\n获得理由：%s", medal.honorTime, medal.honorReason));
        BindingAdapters.bindImageUrl(avatarView, medal.honorAvatar, R.drawable.background_transparent, 0, 0.0F);
    }
}
