package app.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravobex.person.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Alert dialog set up through public fields or Builder. All fields are read once in onCreateView,
 * so changes made after the view exists do not reach the shown dialog.
 */
public class AlertDialogFragment extends DialogFragment {

    public TextView titleView;
    public TextView messageView;
    public TextView commitView;
    public TextView cancelView;

    public String title;
    public String message;

    public String cancelText;

    public String commitText;

    public int commitVisible = View.GONE;

    public int cancelVisible = View.GONE;

    public View.OnClickListener cancelListener;

    public View.OnClickListener commitListener;

    public boolean dismissOnCancel = true;

    public boolean dismissOnCommit = true;

    public boolean cancelHighlighted = false;

    /**
     * The listener runs first, and then the dialog dismisses only when dismissOnCommit is set. A
     * null listener still lets it dismiss.
     */
    private void onCommitClick(View view) {
        if (commitListener != null) {
            commitListener.onClick(view);
        }
        if (dismissOnCommit) {
            dismiss();
        }
    }

    /**
     * Same order as commit: listener first, then dismiss, controlled by dismissOnCancel.
     */
    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        if (dismissOnCancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_alert, null);

        titleView = root.findViewById(R.id.tvTitle);
        messageView = root.findViewById(R.id.tvMessage);
        commitView = root.findViewById(R.id.tvCommit);
        cancelView = root.findViewById(R.id.tvCancel);

        // A null or empty title hides the title view. The message below follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // Text and the click handler are wired only for VISIBLE; any other value leaves the button
        // with no handler. The default is GONE, so the button stays hidden unless its visibility
        // is set.
        if (commitVisible == View.VISIBLE) {
            commitView.setText(commitText);
            commitView.setOnClickListener(v->{
                onCommitClick(v);
            });
        }
        commitView.setVisibility(commitVisible);

        if (cancelVisible == View.VISIBLE) {
            cancelView.setText(cancelText);
            cancelView.setOnClickListener(v->{
                onCancelClick(v);
            });
            // The highlight background applies only when cancel is visible.
            if(cancelHighlighted){
                cancelView.setBackgroundResource(R.drawable.background_bg_orange_10);
            }
        }
        cancelView.setVisibility(cancelVisible);

        return root;
    }

    public void setDismissOnCancel(boolean dismissOnCancel) {
        this.dismissOnCancel = dismissOnCancel;
    }

    /**
     * This also makes the commit button visible, so it has to be called before the view is
     * created.
     */
    public void setCommit(String commit, View.OnClickListener listener) {
        this.commitText = commit;

        this.commitListener = listener;

        this.commitVisible = View.VISIBLE;
    }

    public static class Builder {

        /**
         * build returns this same instance every time, so one builder configures exactly one
         * dialog.
         */
        public AlertDialogFragment dialog = new AlertDialogFragment();

        public AlertDialogFragment build() {
            return this.dialog;
        }

        /**
         * Setting VISIBLE here without setCancel shows a button with no text whose click only
         * dismisses, depending on dismissOnCancel.
         */
        public Builder setCancelVisibility(int visibility) {
            this.dialog.cancelVisible = visibility;
            return this;
        }

        public Builder setDismissOnCancelFlag(boolean flag) {
            this.dialog.dismissOnCancel = flag;
            return this;
        }
        public Builder setCancelable(boolean cancelable) {
            this.dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCommitVisibility(int visibility) {
            this.dialog.commitVisible = visibility;
            return this;
        }

        public Builder setDismissOnCommitFlag(boolean flag) {
            this.dialog.dismissOnCommit = flag;
            return this;
        }

        public Builder setMessage(String message) {
            this.dialog.message = message;
            return this;
        }

        public Builder setCancel(String cancel, View.OnClickListener listener) {
            this.dialog.cancelText = cancel;
            this.dialog.cancelListener = listener;
            this.dialog.cancelVisible = View.VISIBLE;
            return this;
        }

        /**
         * Same as setCancel, and also turns on the orange highlight background.
         */
        public Builder setCancelHighlighted(String cancel, View.OnClickListener listener) {
            this.dialog.cancelText = cancel;
            this.dialog.cancelListener = listener;
            this.dialog.cancelVisible = View.VISIBLE;
            this.dialog.cancelHighlighted=true;
            return this;
        }

        public Builder setCommit(String commit, View.OnClickListener listener) {
            this.dialog.commitText = commit;
            this.dialog.commitListener = listener;
            this.dialog.commitVisible = View.VISIBLE;
            return this;
        }

        public Builder setTitle(String title) {
            this.dialog.title = title;
            return this;
        }


        public void show(FragmentManager fm, String tag){
            this.dialog.show(fm, tag);
        }

    }


}
