/*
 * Spawns a burst of small heart icons on the activity's decor view, each flying outward from a
 * shared start point in a random direction while fading out. showHeartAnimation picks how many
 * hearts to make, adds each ImageView to the root and starts the animator from
 * createFloatAnimator. It also posts a removal of each heart after the same duration. Every frame
 * reads startX, startY and radius, so the start point should be set with setStartPoint or
 * setStartLocation before showing; both start at 0.
 */
package app.community.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravobex.person.R;

import java.util.Random;

public class LikeAnimator {

    private float startX;
    private float startY;

    /**
     * Distance in pixels a heart has travelled when the animated value reaches 1.
     */
    private float radius = 600;

    private int iconSize;

    /**
     * Milliseconds shared by the animator and the delayed removal in showHeartAnimation, so each
     * heart is removed as its fade ends.
     */
    private long duration = 400;

    public Random random = new Random();


    private Animator createFloatAnimator(View heartView) {
        // Whole degrees from 0 to 359, fixed once per heart, so each heart keeps one straight
        // direction for its whole flight.
        int angel = random.nextInt(360);
        ValueAnimator valueAnimatorX = ValueAnimator.ofFloat(0f, 1f);
        valueAnimatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorX.addUpdateListener(valueAnimator -> updateHeartPosition(heartView, angel, valueAnimator));
        ValueAnimator valueAnimatorAlpha = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorAlpha.addUpdateListener(valueAnimator -> heartView.setAlpha((Float) valueAnimator.getAnimatedValue()));
        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha and position run as one set, and the set's duration and interpolator apply to
        // both.
        animatorSet.playTogether(valueAnimatorAlpha);
        animatorSet.playTogether(valueAnimatorX);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(duration);

        animatorSet.setTarget(heartView);

        return animatorSet;
    }

    private void updateHeartPosition(View view, int angel, ValueAnimator animator) {
        float animatedValue = (Float) animator.getAnimatedValue();
        // At value 0 the heart keeps its current position rather than being placed on the start
        // point.
        if (animatedValue == 0) {
            return;
        }
        // Example: angle 90 and value 0.5 give offsetX about 0 and offsetY = 1 * 600 * 0.5 = 300,
        // so the heart sits 300 px below the start, since screen y grows downward.
        float offsetX = (float) Math.cos(Math.toRadians(angel)) * radius * animatedValue;
        float offsetY = (float) Math.sin(Math.toRadians(angel)) * radius * animatedValue;
        view.setX(startX + offsetX);
        view.setY(startY + offsetY);
    }

    public void setStartPoint(int x, int y) {
        startX = x;
        startY = y;
    }

    /**
     * The first element is x and the second is y; null or empty input leaves both unchanged, and a
     * single element updates only x.
     */
    public void setStartLocation(int... location) {
        if (location == null || location.length == 0) {
            return;
        }
        if (location.length > 1) {
            startY = location[1];
        }
        startX = location[0];
    }

    public void showHeartAnimation(Activity activity) {
        iconSize = activity.getResources().getDimensionPixelSize(R.dimen.dp_24);
        // nextInt(10) gives 0 to 9, so each burst has 3 to 12 hearts.
        int number = random.nextInt(10) + 3;
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < number; i++) {
            ImageView heartView = new ImageView(activity);
            heartView.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize));
            // Cycles through three drawables, so hearts 0, 3, 6 and so on all use the first image.
            switch (i % 3) {
                case 0:
                    heartView.setImageResource(R.drawable.icon_comm_like_anim_1_3_0);
                    break;
                case 1:
                    heartView.setImageResource(R.drawable.icon_comm_like_anim_2_3_0);
                    break;
                case 2:
                    heartView.setImageResource(R.drawable.icon_comm_like_anim_3_3_0);
                    break;
            }
            rootView.addView(heartView);
            createFloatAnimator(heartView).start();
            // Runs after the animation's duration; the parent check removes the view only while it
            // is still attached.
            rootView.postDelayed(() -> {
                heartView.setVisibility(View.GONE);
                heartView.setImageDrawable(null);
                if (heartView.getParent() != null) {
                    rootView.removeView(heartView);
                }
            }, duration);
        }
    }
}
