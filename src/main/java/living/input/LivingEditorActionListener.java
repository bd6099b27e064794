/*
 * Hands each editor action, with this object as the callback, to EditorActionHelper. The done
 * action is forwarded with the held activity to LivingActivity.onEditorDone.
 */
package living.input;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bravobex.person.view.live.activity.LivingActivity;

import app.model.base.EditorActionCallback;
import app.model.base.EditorActionHelper;

public final class LivingEditorActionListener implements EditorActionCallback {
    public final LivingActivity activity;

    public LivingEditorActionListener(LivingActivity activity) { this.activity = activity; }

    /**
     * The result of EditorActionHelper is returned unchanged as this listener's handled flag.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return EditorActionHelper.onEditorAction(this, v, actionId, event);
    }

    @Override public final void onDoneAction(TextView v) {
        LivingActivity.onEditorDone(activity, v);
    }
}
