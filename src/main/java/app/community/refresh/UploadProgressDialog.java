/*
 * Overlay shown while a post uploads: it inflates a layout with a GIF view, starts the uploading
 * animation once shown, and closes itself after a minute if still attached; a dismiss call first
 * notifies the optional listener.
 */
package app.community.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.PopupMenu;

import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.views.BaseToastView;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class UploadProgressDialog extends BaseToastView {
    public PopupMenu.OnDismissListener dismissListener;
    public GifImageView gifView;

    public UploadProgressDialog(@NonNull Context context) {
        super(context);
    }

    public UploadProgressDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dismiss() {
        // The listener type comes from PopupMenu, whose callback expects a menu, so null is
        // passed.
        if (dismissListener != null) dismissListener.onDismiss(null);
        super.dismiss();
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_post_posting, this);
        this.gifView = findViewById(R.id.gifIV);
        // A click listener makes the background clickable, so taps on it are taken here instead of
        // reaching views underneath; it only logs.
        findViewById(R.id.bg).setOnClickListener(v -> Log.e("======", String.format("on progress dialog bg clicked: %s", "nothing clicked")));
    }

    @Override
    public void onShown() {
        try {
            pl.droidsonroids.gif.GifDrawable gifFromResource = new pl.droidsonroids.gif.GifDrawable(getResources(), R.drawable.gif_uploading_3_0);
            gifView.setBackgroundDrawable(gifFromResource);

            // 60 * 1000 milliseconds is one minute; the close is scheduled only when the GIF
            // drawable loads without an IOException.
            postDelayed(() -> UploadProgressDialog.this.dismissIfShown(), 60 * 1000);
        } catch (IOException e) {
            e.printStackTrace();
            // The fallback sets the same resource as a plain background and schedules no timed
            // close.
            gifView.setBackgroundResource(R.drawable.gif_uploading_3_0);
        }
    }

    // Timeout close: bypasses the dismiss listener
    private void dismissIfShown() {
        try {
            if (isAttached()) super.dismiss();
        } catch (Exception e) {
        }
    }

    public void setOnDismissListener(PopupMenu.OnDismissListener whenFail) {
        this.dismissListener = whenFail;
    }
}
