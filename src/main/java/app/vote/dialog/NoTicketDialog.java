/*
 * Shows a toast-style overlay telling the user they have no votes left; its confirm button and any
 * tap on the overlay itself both dismiss it.
 */
package app.vote.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bravobex.person.R;

import androidx.annotation.NonNull;

import app.ui.views.BaseToastView;

public class NoTicketDialog extends BaseToastView {

    public NoTicketDialog(@NonNull Context context) {
        super(context);
    }

    private void onConfirmClicked(View v) {
        dismiss();
    }

    private void onBackgroundClicked(View v) {
        dismiss();
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_vote_no_ticket, this);
        findViewById(R.id.btn).setOnClickListener(v -> onConfirmClicked(v));
        // Taps that land on the overlay outside the button dismiss it as well.
        setOnClickListener(v -> onBackgroundClicked(v));
    }

    @Override
    public void onShown() {
        super.onShown();
        // Only the bg view fades in, from alpha 0 to 1, when the dialog appears.
        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
    }
}
