/*
 * A full-screen download progress overlay with a determinate bar and a percent label. The
 * background takes every tap and nothing in it closes the view, so the caller removes it when the
 * download ends and feeds it values through setProgress.
 */
package app.article.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.person.R;

import app.ui.views.BaseToastView;

public class DownloadProgressDialog extends BaseToastView {

    public DownloadProgressDialog(@NonNull Context context) {
        super(context);
    }

    public DownloadProgressDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_downloading_progress, this);
        progressBar = (ProgressBar)findViewById(R.id.pb);
        progressText = (TextView)findViewById(R.id.tv);
        // The empty listener makes the background clickable, so taps stop here instead of reaching
        // the views underneath.
        findViewById(R.id.bg).setOnClickListener(view -> {
        });
        progressBar.setIndeterminate(false);
    }

    @Override
    public void onShown() {
    }

    /**
     * The null checks let this run before initView has set the views. The value is used as given
     * with no clamping: 42 shows as 42%.
     */
    public void setProgress(int downloadProgress) {
        if(null != progressBar){
            progressBar.setProgress(downloadProgress);
        }
        if(null != progressText){
            progressText.setText(downloadProgress + "%");
        }
    }

    public ProgressBar progressBar;
    public TextView progressText;
}
