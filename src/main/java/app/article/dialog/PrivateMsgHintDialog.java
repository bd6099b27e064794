/*
 * A plain hint overlay with no animation. Both the confirm button and a tap on the background just
 * dismiss it, and onShown does nothing.
 */
package app.article.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravobex.person.R;

import app.ui.views.BaseToastView;

public class PrivateMsgHintDialog extends BaseToastView {

    private void onConfirmClicked(View v) {
        dismiss();
    }

    private void onBgClicked(View v) {
        dismiss();
    }

    public PrivateMsgHintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_private_msg_hint, this);
        findViewById(R.id.btn).setOnClickListener(view -> onConfirmClicked(view));
        findViewById(R.id.bg).setOnClickListener(view -> onBgClicked(view));
    }

    @Override
    public void onShown() {

    }
}
