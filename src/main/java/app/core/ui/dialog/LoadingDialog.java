/*
 * A DialogFragment holding only a spinner, with a flag that show sets and both dismissal paths
 * clear, so callers can test isShowing before showing or dismissing it.
 */
package app.core.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * The view models' loading indicator: a spinner in a dialog. Showing from show() until dismissed.
 */
public class LoadingDialog extends DialogFragment {
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before the fragment transaction runs, so isShowing is true at once.
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        showing = false;
        // Plain dismiss would throw after state is saved; this variant allows the state loss.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Covers closing by the back button, which does not go through dismiss.
        showing = false;
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(new ProgressBar(getActivity()));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
