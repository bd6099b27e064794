/*
 * Extends the JzvdStd video player so that its clarity view works as a voice button, and adds
 * helpers to hide parts of the controls plus a hook that can block going full screen. In both full
 * screen and normal layouts, the clarity view is shown with its text emptied and wired to the
 * listener set through setOnVoiceClickedListener. showVoiceOn and showVoiceSilence only swap its
 * icon.
 */
package com.bravobex.person.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bravobex.person.R;

public class MJZVDStd extends JzvdStd {
    /**
     * Both screen modes share this listener. It may be null, and then clicks on the clarity view
     * do nothing.
     */
    private View.OnClickListener voiceClickListener;
    private FullscreenInterceptor fullscreenInterceptor;

    public MJZVDStd(Context context) {
        super(context);
    }

    public MJZVDStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideFullscreenButton() {
        fullscreenButton.setVisibility(INVISIBLE);
    }

    public void hideBottomContainer() {
        bottomContainer.setVisibility(GONE);
    }

    public void showVoiceOn() {
        clarity.setBackgroundResource(R.mipmap.icon_voice_normal);
    }

    public void showVoiceSilence() {
        clarity.setBackgroundResource(R.mipmap.icon_voice_silence);
    }

    /**
     * A tap on the start button is simulated first, and any exception is logged and ignored. After
     * that, Jzvd.releaseAllVideos runs in every case.
     */
    public void stopPlayback() {
        try {
            startButton.performClick();
        } catch (Exception e) {
            Log.e("======", String.format("stopPlay: %s", Log.getStackTraceString(e)));
        }

        Jzvd.releaseAllVideos();
    }

    private void onVoiceClickFullscreen(View v) {
        if (this.voiceClickListener != null) {
            this.voiceClickListener.onClick(v);
        }
    }

    private void onVoiceClickNormal(View v) {
        if (this.voiceClickListener != null) {
            this.voiceClickListener.onClick(v);
        }
    }

    @Override
    public void clickFullscreen() {
        // Full screen goes ahead when no interceptor is set or when intercept() returns true;
        // false cancels it.
        if (fullscreenInterceptor != null && !fullscreenInterceptor.intercept()) {
            return;
        }

        super.clickFullscreen();
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // The text is cleared after the base toggle, so the clarity view holds no text once the
        // controls change.
        clarity.setText("");
    }

    public void setOnFullScreenClickListener(FullscreenInterceptor fullScreenClickListener) {
        this.fullscreenInterceptor = fullScreenClickListener;
    }

    public void setOnVoiceClickedListener(View.OnClickListener voiceClickedListener) {
        this.voiceClickListener = voiceClickedListener;
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        Log.e("======", String.format("setScreenFullscreen: %s", "set"));
        clarity.setVisibility(VISIBLE);
        clarity.setOnClickListener(v -> onVoiceClickFullscreen(v));
        clarity.setText("");
        bottomContainer.setVisibility(VISIBLE);
        // The padding is in pixels: 30 px to the right of the total time label.
        totalTimeTextView.setPadding(0, 0, 30, 0);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        clarity.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        totalTimeTextView.setPadding(0, 0, 30, 0);
        clarity.setOnClickListener(v -> onVoiceClickNormal(v));
        clarity.setText("");
        // The normal layout also resets the icon to the voice-on image, while full screen keeps
        // whatever icon was set.
        clarity.setBackgroundResource(R.mipmap.icon_voice_normal);
    }

    /**
     * Return true to allow full screen and false to block it.
     */
    public interface FullscreenInterceptor {
        boolean intercept();
    }
}
