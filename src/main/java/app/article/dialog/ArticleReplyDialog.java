/*
 * Shows a full-screen dialog with a delete button and an optional reply button over a background,
 * with a bottom panel and a close control. The views are animated in when the view is created and
 * animated out before the dialog closes. onCreateView inflates the layout and stores the views in
 * public fields, and onViewCreated then starts the entry animations, so those fields must be
 * filled first. Taps on the background, the close control or either button all go through
 * animateOutAndDismiss. It attaches dismissWhenDone to the bottom panel's exit animation, so the
 * framework dismissal happens only when that animation ends.
 */
package app.article.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ArticleReplyDialog extends DialogFragment {

    /**
     * These view fields are assigned in onCreateView and stay null until then, so every animation
     * method needs the view to exist before it runs.
     */
    public View backgroundView;
    public View closeView;
    public View bottomView;

    public View firstButton;
    public View secondButton;

    public View.OnClickListener deleteClickListener;
    public View.OnClickListener replyClickListener;
    /**
     * Read only in onCreateView, so setShowReplyButton must be called before the view is created
     * to have any effect; by default the reply button is shown.
     */
    private boolean showReplyButton = true;

    /**
     * Calls the caller's delete listener, if one is set, before starting the exit animation; the
     * dialog stays open until that animation ends.
     */
    private void onDeleteClicked(View view) {
        if (deleteClickListener != null) {
            deleteClickListener.onClick(view);
        }
        animateOutAndDismiss();
    }

    /**
     * Same order as the delete path: the caller's reply listener runs first, and the exit
     * animation and dismissal follow.
     */
    private void onReplyClicked(View view) {
        if (replyClickListener != null) {
            replyClickListener.onClick(view);
        }
        animateOutAndDismiss();
    }

    private void fadeInBackground() {
        // Fill before and after, with fill enabled, holds the view at alpha 0 before the start and
        // at alpha 1 after the 500 ms run, so it does not snap back to its unanimated state.
        Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeInAnimation.setFillBefore(true);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setFillEnabled(true);
        fadeInAnimation.setDuration(500);
        backgroundView.startAnimation(fadeInAnimation);
    }

    private void slideInBottom() {
        // X goes from 1 absolute pixel to 1, so there is no horizontal move; Y starts one full
        // parent height lower and ends at the view's own position, so a 2000 px tall parent means
        // a start 2000 px down.
        Animation translationAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 1,
                Animation.ABSOLUTE, 1,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_SELF, 0);
        translationAnimation.setFillBefore(true);
        translationAnimation.setFillAfter(true);
        translationAnimation.setFillEnabled(true);
        translationAnimation.setDuration(500);
        bottomView.startAnimation(translationAnimation);
    }

    private void rotateAndFadeInClose() {
        // Turns the close view twice (720 degrees) around its own centre while fading it in;
        // AnimationSet(true) shares one interpolator, and the set's 500 ms duration applies to
        // both children.
        Animation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(fadeInAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        animationSet.setDuration(500);
        closeView.startAnimation(animationSet);
    }

    /**
     * Run by the overridden dismiss(); the real dismissal comes from dismissWhenDone, which
     * slideOutButtons attaches.
     */
    private void playExitAnimations() {
        fadeOutBackground();
        slideOutButtons();
        rotateAndFadeOutClose();
    }

    private void fadeOutBackground() {
        Animation fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setFillBefore(true);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setFillEnabled(true);
        fadeOutAnimation.setDuration(500);
        backgroundView.startAnimation(fadeOutAnimation);
    }

    /**
     * Shared by slideOutButtons and animateOutAndDismiss; it calls super.dismiss() because this
     * class's own dismiss() would play the exit animations again instead of closing.
     */
    private final Animation.AnimationListener dismissWhenDone = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Actually dismiss once the exit animation has finished
            ArticleReplyDialog.super.dismiss();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private void slideOutButtons() {
        // The reverse of the slide-in: Y moves from the view's own position to one parent height
        // below, and X stays at 1 pixel. The one animation object, with its listener, is started
        // on both buttons.
        Animation translationOutAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 1,
                Animation.ABSOLUTE, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        translationOutAnimation.setAnimationListener(dismissWhenDone);
        translationOutAnimation.setFillBefore(true);
        translationOutAnimation.setFillAfter(true);
        translationOutAnimation.setFillEnabled(true);
        translationOutAnimation.setDuration(500);

        firstButton.startAnimation(translationOutAnimation);
        secondButton.startAnimation(translationOutAnimation);
    }

    private void rotateAndFadeOutClose() {
        // Mirrors rotateAndFadeInClose: the view unwinds from 720 degrees to 0 around its centre
        // while fading out.
        Animation rotateAnimation = new RotateAnimation(720, 0, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        Animation fadeOutAnimation = new AlphaAnimation(1f, 0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(fadeOutAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        animationSet.setDuration(500);
        closeView.startAnimation(animationSet);
    }

    /**
     * A tap on the background behaves like the close control: both animate out and then dismiss.
     */
    private void onBackgroundClicked(View view) {
        animateOutAndDismiss();
    }

    private void onCloseClicked(View view) {
        animateOutAndDismiss();
    }

    public void setDeleteClickListener(View.OnClickListener onDeleteClicked) {
        this.deleteClickListener = onDeleteClicked;
    }

    public void setReplyClickListener(View.OnClickListener onReplyClicked) {
        this.replyClickListener = onReplyClicked;
    }

    public void setShowReplyButton(boolean showReplyButton) {
        this.showReplyButton = showReplyButton;
    }

    // Plays the exit animations; the dialog is dismissed when they end
    @Override
    public void dismiss() {
        playExitAnimations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen dialog style; this must run in onCreate so it takes effect
        // before the dialog window is built.
        setStyle(1, R.style.DialogFullScreen);
    }

    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so no layout params from a container are applied to the
        // root view.
        View view = inflater.inflate(R.layout.dialog_artical_detail_reply_long_clicked, null);
        backgroundView = view.findViewById(R.id.bgV);
        firstButton = view.findViewById(R.id.btn1);
        secondButton = view.findViewById(R.id.btn2);
        closeView = view.findViewById(R.id.closeV);
        bottomView = view.findViewById(R.id.bottomV);
        // GONE removes the reply button from layout entirely, not just from sight, when
        // showReplyButton is false.
        secondButton.setVisibility(this.showReplyButton ? View.VISIBLE : View.GONE);

        backgroundView.setOnClickListener(this::onBackgroundClicked);
        closeView.setOnClickListener(this::onCloseClicked);
        // Giving the bottom panel its own listener makes it clickable, so taps on it are consumed
        // here and do not reach the views beneath it; the listener only logs.
        bottomView.setOnClickListener(v -> Log.e("======", String.format("onCreateView: %s", "on nothing clicked")));

        firstButton.setOnClickListener(this::onDeleteClicked);
        secondButton.setOnClickListener(this::onReplyClicked);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim amount of zero removes the window's own dimming, so the only backdrop effect is
        // backgroundView's fade.
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Safe to animate here because onCreateView has already filled the view fields.
        fadeInBackground();
        slideInBottom();
        rotateAndFadeInClose();
    }

    /**
     * Loads the exit animations from resources: the background fades out and the bottom panel
     * slides out. The panel's animation carries dismissWhenDone, so the dialog closes when that
     * slide ends.
     */
    public void animateOutAndDismiss() {
        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        backgroundView.startAnimation(alphaAnimation);
        Animation translateOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        translateOutAnimation.setAnimationListener(dismissWhenDone);
        bottomView.startAnimation(translateOutAnimation);
    }
}
