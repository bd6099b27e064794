/*
 * A bottom action sheet for a post that offers a delete entry. onShown fades the background in and
 * slides the list up. The overridden dismiss plays the reverse animations and removes the view 300
 * ms later, so the delete entry, a background tap and any outside caller all close it the same
 * animated way.
 */
package app.article.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.person.R;

import app.ui.views.BaseToastView;

public class PostDetailDialog extends BaseToastView {

    private void dismissSuper() {
        super.dismiss();
    }

    /**
     * The delete listener runs before the close starts, and the sheet still closes when no
     * listener is set.
     */
    private void onDeleteClicked(View v) {
        if (null != deleteListener) {
            deleteListener.onClick(v);
        }
        dismiss();
    }

    private void onBgClicked(View v) {
        dismiss();
    }

    public PostDetailDialog(@NonNull Context context) {
        super(context);
    }

    public PostDetailDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs initView to have run, since it animates bgView and listLayout without null checks.
     */
    @Override
    public void dismiss() {
        bgView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0));
        listLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom));
        postDelayed(() -> dismissSuper(), 300);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_post_detail, this);
        listLayout = findViewById(R.id.ll);
        findViewById(R.id.delete).setOnClickListener(view -> onDeleteClicked(view));
        bgView = findViewById(R.id.bg);
        bgView.setOnClickListener(view -> onBgClicked(view));
    }

    @Override
    public void onShown() {
        bgView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        listLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
    }

    /**
     * A plain click listener; the clicked delete view is passed straight through to it.
     */
    public void setOnDeleteListener(OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public OnClickListener deleteListener;
    public View bgView;
    public View listLayout;
}
