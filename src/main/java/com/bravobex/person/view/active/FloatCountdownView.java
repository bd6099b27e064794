/*
 * Shows a floating badge with a countdown to an event start and a title, and can slide partly off
 * the right edge. The countdown runs through an anonymous VoteCountdownItem, which the
 * bindFloatCountdownTime adapter registers with VoteCountdownManager. Its calculateTimeLeft
 * redraws timeTV from the remaining time on each call. hide and show animate the right margin
 * between 0 and -collapsedWidth, and getStatus and isExpanded classify the current margin against
 * the midpoint. The margin work uses LinearLayout.LayoutParams cached on first use, so the view
 * must sit in a LinearLayout.
 */
package com.bravobex.person.view.active;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.view.community.item.VoteCountdownItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import app.vote.VoteCountdownManager;

import java.text.ParseException;

public class FloatCountdownView extends FrameLayout {

    /**
     * Created only in the two-argument constructor, as are timeTV and bgTV; with the one-argument
     * constructor all three stay null.
     */
    public VoteCountdownItem countdownItem;

    public TextView timeTV, bgTV;
    public LinearLayout.LayoutParams layoutParams;

    /**
     * Distance in pixels the view slides right when hidden, read from a dimension resource.
     */
    public int collapsedWidth = 0;
    public ValueAnimator animator;
    /**
     * Values returned by getStatus.
     */
    public static int expandedStatus = 0, collapsedStatus = 1, animatingStatus = 2;

    public int offset;

    public FloatCountdownView(@NonNull Context context) {
        super(context);
    }

    public FloatCountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        collapsedWidth = getResources().getDimensionPixelOffset(R.dimen.dp_70);
        LayoutInflater.from(context).inflate(R.layout.view_float_active_notice, this);
        timeTV = findViewById(R.id.timeTV);
        bgTV = findViewById(R.id.bgTV);

        countdownItem = new VoteCountdownItem() {
            @Override
            public void calculateTimeLeft(long universalTime) {
                // endTime 0 is what bindCountdownTime stores when the time string fails to parse.
                if (voteFinished || endTime == 0) {
                    timeTV.setText("00:00");
                    return;
                }

                long millisLeft = endTime - universalTime;
                if (millisLeft > 0) {
                    // Example: with 90,061,000 ms left, minutes is 1501 % 60 = 1, hours is 25 % 24
                    // = 1 and days is 1, shown as 1天 with 1:01 on a second line.
                    long minutes = (millisLeft / (1000 * 60) % 60);
                    long hours = (millisLeft / (1000 * 60 * 60) % 24);
                    long days = (millisLeft / (1000 * 60 * 60 * 24));

                    // The separator blinks every other second
                    if (days == 0) {
                        if (universalTime / 1000 % 2 == 0) {
                            timeTV.setText(String.format("%s:%02d", hours, minutes));
                        } else {
                            timeTV.setText(String.format("%s %02d", hours, minutes));
                        }
                    } else if (days < 99) {
                        if (universalTime / 1000 % 2 == 0) {
                            timeTV.setText(String.format("%s天\n%s:%02d", days, hours, minutes));
                        } else {
                            timeTV.setText(String.format("%s天\n%s %02d", days, hours, minutes));
                        }
                    } else {
                        // From 99 whole days on, only a fixed label is shown.
                        timeTV.setText(">99天");
                    }
                } else {
                    // Once time runs out the item is marked finished, so later calls return early
                    // at the top with 00:00.
                    voteFinished = true;
                    activeFinished.set(true);
                    timeTV.setText("00:00");
                }
            }
        };
    }

    @BindingAdapter("bindFloatCountdownTime")
    public static void bindCountdownTime(FloatCountdownView view, String time) {
        // An empty time hides the view and registers nothing.
        if (TextUtils.isEmpty(time)) {
            view.setVisibility(GONE);
        } else {
            try {
                view.countdownItem.endTime = DateHelper.DATE_TIME_FORMAT.parse(time).getTime();
            } catch (ParseException e) {
                view.countdownItem.endTime = 0;
            }
            // The item is registered with the endTime parsed just above.
            VoteCountdownManager.register(view.countdownItem);
        }
    }

    @BindingAdapter("bindFloatCountdownTitle")
    public static void bindCountdownTitle(FloatCountdownView view, String title) {
        if (TextUtils.isEmpty(title)) {
            view.setVisibility(GONE);
        } else {
            view.setTitle(title);
        }
    }

    // Slides the view out to the right by animating its right margin
    public void hide() {
        // The parameters are cached on first use, and the cast requires the parent to be a
        // LinearLayout.
        if (layoutParams == null) {
            layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        }

        // A margin past the midpoint counts as already hidden: with collapsedWidth 140, any margin
        // below -70 returns early.
        if (layoutParams.rightMargin < -collapsedWidth / 2) {
            return;
        }

        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // The animation starts from 0 rather than the current margin, so hiding part-way through a
        // show jumps back to fully shown first.
        animator = ValueAnimator.ofInt(0, -collapsedWidth);
        animator.addUpdateListener(this::onCollapseUpdate);
        animator.start();
    }

    public int getStatus() {
        if (layoutParams == null) {
            layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        }

        // A null layoutParams, meaning no layout params have been set yet, is reported as
        // animating.
        if (layoutParams == null || (animator != null && animator.isRunning())) {
            return animatingStatus;
        } else {
            // With collapsedWidth 140, a margin of -70 already counts as collapsed, because the
            // test is strictly greater.
            if (layoutParams.rightMargin > -collapsedWidth / 2) {
                return expandedStatus;
            } else {
                return collapsedStatus;
            }
        }
    }

    private void onCollapseUpdate(ValueAnimator animator) {
        int offset = (int) animator.getAnimatedValue();

        layoutParams.rightMargin = offset;
        setLayoutParams(layoutParams);

        // Cancelling once the end value is reached ends the run, so isRunning turns false.
        if (offset == -collapsedWidth) {
            this.animator.cancel();
        }
    }

    public void show() {
        if (layoutParams == null) {
            layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        }

        // A margin above the midpoint counts as already shown, so show does nothing.
        if (layoutParams.rightMargin > -collapsedWidth / 2) {
            return;
        }

        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // The animation starts from -collapsedWidth whatever the current margin is.
        animator = ValueAnimator.ofInt(-collapsedWidth, 0);
        animator.addUpdateListener(this::onExpandUpdate);
        animator.start();
    }

    private void onExpandUpdate(ValueAnimator animator) {
        int offset = (int) animator.getAnimatedValue();
        layoutParams.rightMargin = offset;
        setLayoutParams(layoutParams);

        if (offset == 0) {
            this.animator.cancel();
        }
    }

    public boolean isExpanded() {
        // Returns false until hide, show or getStatus has cached the layout params, even if the
        // view is on screen.
        return layoutParams != null && layoutParams.rightMargin > -collapsedWidth / 2;
    }

    public void setTitle(String title) {
        bgTV.setText(title);
    }
}
