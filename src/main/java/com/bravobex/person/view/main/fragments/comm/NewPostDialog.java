/*
 * A full-screen overlay that lets the user pick a kind of new post, with animated entry and exit.
 * show() sets the showing flag, makes the view visible and runs three 500 ms entrance animations
 * together: the panel and background, the two option buttons, and the close view. hideDialog()
 * plays the matching exit animations, and only the end of the button slide-out sets the whole view
 * GONE. Tapping close or the background dismisses it; tapping any of the three options first calls
 * its listener, if one is set, and then hides. The showing flag makes a repeated show or hide do
 * nothing until the opposite call.
 */
package com.bravobex.person.view.main.fragments.comm;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewPostDialog extends FrameLayout {
    /**
     * Flipped as soon as show or hide starts, not when the animations finish, so a second call
     * during an animation returns early.
     */
    private boolean showing = false;

    public View panelView, backgroundView;
    public View closeView;
    public View imgAndTextView, videoView;
    public OnClickListener imgAndTextClickListener, videoClickListener, activeClickListener;

    public NewPostDialog(@NonNull Context context) {
        super(context);
        // The container and saved-state arguments are passed as null; initViews never reads them.
        initViews(LayoutInflater.from(context), null, null);

    }

    public NewPostDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(LayoutInflater.from(context), null, null);
    }

    /**
     * The three exit animations start at the same moment; the view stays VISIBLE and clickable
     * until the button slide-out ends.
     */
    private void hideDialog() {
        if (!showing)
            return;
        showing = false;
        slideOutPanels();
        slideOutButtons();
        spinOutClose();
    }

    private void slideOutPanels() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        anim.setDuration(500);
        panelView.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        anim.setDuration(500);
        backgroundView.startAnimation(anim);
    }

    private void slideOutButtons() {
        // X stays at an absolute 1 px at both ends, and Y moves from the button's own position (0)
        // down by one full parent height. For example, with a 1920 px parent each button ends 1920
        // px below where it started.
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE,
                1, TranslateAnimation.ABSOLUTE, 1,
                TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_PARENT, 1
        );
        // This listener is the only code that hides the whole overlay, so dismissing takes effect
        // only once this animation ends.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                NewPostDialog.this.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Fill-after keeps the buttons at their final offset so they don't snap back into view
        // before the view becomes GONE.
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        anim.setDuration(500);
        imgAndTextView.startAnimation(anim);
        videoView.startAnimation(anim);
    }

    private void spinOutClose() {
        // Turns from 540 degrees back to 0, which is one and a half turns, about its own centre
        // while fading from opaque to clear. The duration set on the set applies to both children.
        RotateAnimation rotateAnimation = new RotateAnimation(360 * 1.5f, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        animationSet.setDuration(500);
        closeView.startAnimation(animationSet);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onBackgroundClicked(View view) {
        dismiss();
    }

    /**
     * The listener runs before the exit animations start, so the caller's reaction and the closing
     * happen together.
     */
    private void onImgAndTextClicked(View view) {
        if (imgAndTextClickListener != null) {
            imgAndTextClickListener.onClick(view);
        }
        hideDialog();
    }

    private void onVideoClicked(View view) {
        if (videoClickListener != null) {
            videoClickListener.onClick(view);
        }
        hideDialog();
    }

    private void onActiveClicked(View view) {
        if (activeClickListener != null) {
            activeClickListener.onClick(view);
        }
        hideDialog();
    }

    private void slideInPanels() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
        anim.setDuration(500);
        panelView.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        anim.setDuration(500);
        backgroundView.startAnimation(anim);
    }

    private void slideInButtons() {
        // The reverse of the slide-out: Y starts one parent height below and ends at the button's
        // own position, while X stays at 1 px.
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE,
                1, TranslateAnimation.ABSOLUTE, 1,
                TranslateAnimation.RELATIVE_TO_PARENT, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0
        );
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        anim.setDuration(500);
        imgAndTextView.startAnimation(anim);
        videoView.startAnimation(anim);
    }

    private void spinInClose() {
        // Mirrors spinOutClose: 0 to 540 degrees with a fade from 0 to 1, so the close view spins
        // in as it appears.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 1.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        animationSet.setDuration(500);
        closeView.startAnimation(animationSet);
    }

    public void dismiss() {
        hideDialog();
    }

    public void initViews(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        // Inflating with this view as the root attaches the layout's views as children, so the
        // findViewById calls below search them.
        View view = inflater.inflate(R.layout.dialog_new_post, this);

        panelView = findViewById(R.id.bgV);
        backgroundView = findViewById(R.id.bg);
        closeView = findViewById(R.id.closeV);
        imgAndTextView = findViewById(R.id.btn1);
        videoView = findViewById(R.id.btn2);

        closeView.setOnClickListener(this::onCloseClicked);
        backgroundView.setOnClickListener(this::onBackgroundClicked);
        imgAndTextView.setOnClickListener(this::onImgAndTextClicked);
        videoView.setOnClickListener(this::onVideoClicked);
        // The third button is not kept in a field; it is found and wired here only.
        view.findViewById(R.id.btn3).setOnClickListener(this::onActiveClicked);
    }

    /**
     * Neither reads nor sets showing, and ignores both arguments; show() is the entry point that
     * applies the guard.
     */
    public void showAnimated(View anchorView,
                             Bundle savedInstanceState) {
        setVisibility(View.VISIBLE);
        slideInPanels();
        slideInButtons();
        spinInClose();
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        showAnimated(null, null);
    }

    /**
     * The listener fields are read at click time, so a setter called after initViews still takes
     * effect on the next tap.
     */
    public void setOnActiveClickListener(OnClickListener onActiveClickListener) {
        this.activeClickListener = onActiveClickListener;
    }

    public void setOnImgAndTextClickedListener(OnClickListener onImgAndTextClickedListener) {
        this.imgAndTextClickListener = onImgAndTextClickedListener;
    }

    public void setOnVideoClickedListener(OnClickListener onVideoClickedListener) {
        this.videoClickListener = onVideoClickedListener;
    }
}
