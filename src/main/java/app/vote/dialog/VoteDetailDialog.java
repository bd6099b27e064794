/*
 * Shows a vote item's HTML description in a WebView inside a bottom sheet, together with its total
 * supporters and a support button. The caller fills the sheet through setWebText, setTotalCount
 * and setAlreadyCount. setAlreadyCount also wires the support button, which closes the sheet and
 * then notifies the vote listener. Showing fades in the bg layer and slides the ll panel up from
 * the bottom; dismissing reverses both and removes the dialog only after the slide ends.
 */
package app.vote.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.bravobex.person.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;

import app.model.base.ItemClickedListener;
import app.ui.views.BaseToastView;

public class VoteDetailDialog extends BaseToastView {

    public WebView webView;
    private ItemClickedListener voteListener;

    public VoteDetailDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onBackgroundClicked(View v) {
        dismiss();
    }

    private void onSupportClicked(View v) {
        dismiss();
        if (voteListener != null) {
            // Both position and data are 1; the listener gets no count from this dialog.
            voteListener.onItemClicked(v, 1, 1);
        }
    }

    @Override
    public void dismiss() {
        // The fade and the slide run together, but the base dismiss waits only for the slide's end
        // callback.
        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0));
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                VoteDetailDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        findViewById(R.id.ll).startAnimation(animation);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_vote_more, this);
        findViewById(R.id.iv).setOnClickListener(v -> onCloseClicked(v));
        setOnClickListener(v -> onBackgroundClicked(v));
        webView = findViewById(R.id.wv);
        // JavaScript, the wide viewport and automatic image loading are on, and zoom is off, so
        // the description keeps the page width set by setWebText's viewport tag.
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportZoom(false);
        webSetting.setDisplayZoomControls(false);//隐藏原生的缩放控件
        // Cached copies are used when present, even if stale, and the network is used only
        // otherwise.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void onShown() {
        super.onShown();
        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        findViewById(R.id.ll).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
    }

    public void setAlreadyCount(int count) {
        Button button = findViewById(R.id.supportBtn);
        // A positive count shows an orange outlined button with the user's count, e.g. 2 gives
        // 已支持2票; 0 or less shows the plain white-text 支持 button.
        if (count > 0) {
            button.setBackgroundResource(R.drawable.background_light_orange_with_orange_stroke);
            button.setTextColor(getResources().getColor(R.color.orange));
            button.setText(String.format("已支持%s票", count));
        } else {
            button.setBackgroundResource(R.drawable.background_concern_3_0);
            button.setTextColor(Color.WHITE);
            button.setText("支持");
        }
        // The support click is attached here in both branches, so the button does nothing until
        // this method has been called.
        button.setOnClickListener(view -> onSupportClicked(view));
    }

    public void setOnVoteClickedListener(ItemClickedListener onVoteClickedListener) {
        this.voteListener = onVoteClickedListener;
    }

    public void setTotalCount(int count) {
        TextView tv = findViewById(R.id.alreadyTV);
        tv.setText(String.format("已有%s票支持", count));
    }

    public void setWebText(String content) {
        // The content gets a head whose viewport sets the page to device width, and whose styles
        // set a 150% line height and cap images and iframes at the screen width.
        String html = "<head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style type=\"text/css\"> body { line-height:150%} </style>\n" +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>\n" +
                "<style>iframe {display: block;max-width:100%;margin-top:10px; margin-bottom:10px;}</style>\n" +
                "<style type=\"text/css\"></style>" +
                "</head>" + content;
        // The wrapped HTML is loaded directly as a UTF-8 string rather than from a URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
