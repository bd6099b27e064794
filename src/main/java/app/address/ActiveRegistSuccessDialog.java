/*
 * A bottom-sheet style toast view with two buttons, each of which slides the sheet out and removes
 * it. The remind button first passes its click to the listener set through
 * setOnSetCalendarClickedListener. onShown fades the background in and slides the panel up, and
 * dismissWithAnimation plays the reverse before the real dismiss.
 */
package app.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bravobex.person.R;

import androidx.annotation.NonNull;

import app.ui.views.BaseToastView;

public class ActiveRegistSuccessDialog extends BaseToastView {

    public ActiveRegistSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_active_regist_success, this);
        findViewById(R.id.commitTV).setOnClickListener(this::onCommitClick);
        findViewById(R.id.remindTV).setOnClickListener(this::onRemindClick);
    }

    @Override
    public void onShown() {
        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        findViewById(R.id.dialog).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
    }

    public void dismissWithAnimation() {
        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0));
        findViewById(R.id.dialog).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom));
        // The out animations run on their own, and the actual removal waits 300 ms so they can
        // play before the view is dismissed.
        postDelayed(this::dismissInternal, 300);
    }

    public void setOnSetCalendarClickedListener(View.OnClickListener onSetCalendarClickedListener) {
        clickListener = onSetCalendarClickedListener;
    }

    private void dismissInternal() {
        super.dismiss();
    }

    private void onCommitClick(View view) {
        dismissWithAnimation();
    }

    private View.OnClickListener clickListener;

    /**
     * The caller's listener runs before the dismiss starts, and a null listener just dismisses.
     */
    private void onRemindClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismissWithAnimation();
    }

}
