/*
 * A bottom share sheet with two share targets. Each target button calls its optional listener and
 * then animates the sheet out, while the background and the close icon only animate it out.
 * Closing plays the fade-out and slide-out together and removes the view through the base dismiss
 * 300 ms later.
 */
package app.article.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.bravobex.person.R;

import app.ui.views.BaseToastView;

public class ShareDialog extends BaseToastView {

    /**
     * Both listeners stay null until their setters are called; the buttons still close the sheet
     * when they are null.
     */
    private View.OnClickListener ddClickListener;
    private View.OnClickListener letterClickListener;

    private void superDismiss() {
        super.dismiss();
    }

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener runs before the exit animation starts, while the sheet is still attached.
     */
    private void onDDClicked(View v) {
        if (null != ddClickListener) {
            ddClickListener.onClick(v);
        }
        dismissWithAnimation(v);
    }

    private void onLetterClicked(View v) {
        if (null != letterClickListener) {
            letterClickListener.onClick(v);
        }
        dismissWithAnimation(v);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_artical_detail_share, this);
        bgView = findViewById(R.id.bg);
        bottomLayout = findViewById(R.id.bottomLL);
        shareBtn1 = findViewById(R.id.btn1);
        shareBtn2 = findViewById(R.id.btn2);
        closeView = findViewById(R.id.closeIV);

        bgView.setOnClickListener(this::dismissWithAnimation);
        closeView.setOnClickListener(this::dismissWithAnimation);
        shareBtn1.setOnClickListener(view -> {
            onDDClicked(view);
        });
        shareBtn2.setOnClickListener(view -> {
            onLetterClicked(view);
        });
    }

    @Override
    public void onShown() {
        super.onShown();
        bgView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        bottomLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
    }

    /**
     * dismiss is not overridden in this class, so a caller that wants the exit animation must use
     * this method; the view argument is only there so it fits OnClickListener.
     */
    public void dismissWithAnimation(View view) {
        Animation alphaAnimOut = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        Animation inAnimOut = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        bgView.startAnimation(alphaAnimOut);
        bottomLayout.startAnimation(inAnimOut);

        // The delay lets the exit animations run before removal; their lengths are set in the anim
        // resources.
        postDelayed(() -> superDismiss(), 300);
    }

    public void setOnDDClickListener(View.OnClickListener ddClickListener) {
        this.ddClickListener = ddClickListener;
    }

    public void setOnLetterClickListener(View.OnClickListener letterClickListener) {
        this.letterClickListener = letterClickListener;
    }

    public View bgView;
    public View shareBtn1;
    public View shareBtn2;
    public View closeView;
    public View bottomLayout;
}
