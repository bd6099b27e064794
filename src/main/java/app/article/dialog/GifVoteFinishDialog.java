/*
 * A short celebration overlay that plays a vote GIF once and then fades itself out. onShown loads
 * the GIF and schedules dismiss 1000 ms later. The overridden dismiss runs a fade-out first and
 * calls the base dismiss only when that animation ends, so every close path fades.
 */
package app.article.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.bravobex.person.R;
import com.bravobex.person.widgets.MJZVDStd;

import app.ui.views.BaseToastView;

import pl.droidsonroids.gif.GifDrawable;

import pl.droidsonroids.gif.GifImageView;

public class GifVoteFinishDialog extends BaseToastView {

    public GifVoteFinishDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Goes through the overridden dismiss, so the timed close also fades out.
     */
    private void dismissAfterDelay() {
        dismiss();
    }

    /**
     * Removal waits for onAnimationEnd, so its timing follows the anim resource's length rather
     * than a fixed delay.
     */
    @Override
    public void dismiss() {
        Animation alphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                GifVoteFinishDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(alphaAnim);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_comm_list_vote_finish_gif, this);
        gifView = (GifImageView) findViewById(R.id.gifIV);
        gifView.setVisibility(VISIBLE);
        // Background taps only log, so the overlay cannot be tapped away before its timer fires.
        findViewById(R.id.bg).setOnClickListener(view -> {
            Log.e("======", String.format("onCreateView: %s", 123));
        });
    }

    /**
     * The drawable is rebuilt on each show, and dismiss is posted 1000 ms later, whether or not the
     * drawable could be built (an exception building it is ignored).
     */
    @Override
    public void onShown() {
        gifView.postDelayed(() -> dismissAfterDelay(), 1000);
        try {
            GifDrawable drawable = new GifDrawable(getResources(), R.drawable.gif_list_vote_selected);
            // A loop count of 1 plays the GIF a single time.
            drawable.setLoopCount(1);
            gifView.setImageDrawable(drawable);
        } catch (Exception e) {
        }
    }

    public GifImageView gifView;
    public MJZVDStd videoPlayer;
}
