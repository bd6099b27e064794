/*
 * Collects a vote count: the plus and minus buttons and a text field edit voteCount, and commit
 * passes the count to a listener and closes with a fade. The field and voteCount stay in step in
 * both directions. The buttons change voteCount and then rewrite the field, and the field's
 * watcher parses any edit back into voteCount. setSurplusCount and refreshCountText touch views
 * that initView assigns, so they need initView to have run first.
 */
package app.vote.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bravobex.person.R;

import androidx.annotation.NonNull;

import app.model.base.ItemClickedListener;
import app.ui.views.BaseToastView;

public class VoteCommitDialog extends BaseToastView {

    /**
     * voteCount starts at 1; surplusCount is the cap the plus button respects; accumulatedCount
     * and surplusCount feed the tip text.
     */
    public int accumulatedCount = 0, surplusCount = 0, voteCount = 1;
    public EditText countInput;
    public TextView tipText;
    private ItemClickedListener commitListener;

    public VoteCommitDialog(@NonNull Context context) {
        super(context);
    }

    private void onAddClicked(View v) {
        // The buttons keep the count between 1 and surplusCount, e.g. with 3 left the count stops
        // at 3, and with 0 left it stays at 1.
        if (voteCount < surplusCount) {
            voteCount++;
        }
        refreshCountText();
    }

    private void onBackgroundClicked(View v) {
        dismiss();
    }

    private void onMinusClicked(View v) {
        if (voteCount > 1) {
            voteCount--;
        }
        refreshCountText();
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                VoteCommitDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    public void commit(View v) {
        // The watcher also stores 0 for an empty or non-numeric field, so such input is rejected
        // here with an error on the field.
        if (voteCount == 0) {
            countInput.setError("投票数量需大于0票");
            return;
        }
        // Without a listener nothing happens: the dialog stays open and the keyboard stays up.
        if (this.commitListener != null) {
            // The chosen count goes in the position slot, and the dialog itself goes in as data.
            commitListener.onItemClicked(v, voteCount, this);
            // The keyboard is hidden before dismissing, so it does not stay over the screen once
            // the dialog is gone.
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean active = inputMethodManager.isActive();
            if (active) {
                inputMethodManager.hideSoftInputFromWindow(countInput.getApplicationWindowToken(), 0);
            }
            dismiss();
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_artical_detail_vote, this);
        findViewById(R.id.bg).setOnClickListener(view -> onBackgroundClicked(view));
        findViewById(R.id.addBtn).setOnClickListener(view -> onAddClicked(view));
        findViewById(R.id.minBtn).setOnClickListener(view -> onMinusClicked(view));
        findViewById(R.id.cancelBtn).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.commitBtn).setOnClickListener(this::commit);
        // Taps on the card image and body are consumed here, so they do not fall through to bg,
        // whose click dismisses.
        findViewById(R.id.iv).setOnClickListener(view -> {
            Log.e("======", "nothing clicked");
        });
        findViewById(R.id.centerBG).setOnClickListener(view -> {
            Log.e("======", "nothing clicked");
        });
        countInput = findViewById(R.id.et);
        countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Any edit is reparsed, including one made by refreshCountText; a parse
                    // failure, such as an empty field or overflow, sets 0.
                    voteCount = Integer.parseInt(s.toString());
                } catch (Exception ignore) {
                    voteCount = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tipText = findViewById(R.id.tv);
        tipText.setText(String.format("累计投票%s票，今日投票总能量剩余%s票", accumulatedCount, surplusCount));
    }

    @Override
    public void onShown() {
        super.onShown();
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        refreshCountText();
    }

    public void onCancelClicked(View v) {
        dismiss();
    }

    public void setOnCommitClickListener(ItemClickedListener onCommitClickListener) {
        this.commitListener = onCommitClickListener;
    }

    public void setSurplusCount(int count) {
        this.surplusCount = count;
        tipText.setText(String.format("累计投票%s票，今日投票总能量剩余%s票", accumulatedCount, count));
    }

    public void refreshCountText() {
        // Setting the text triggers the watcher, which parses the same number back into voteCount.
        countInput.setText(voteCount + "");
    }
}
