/*
 * Link movement for TextViews that passes a tap on text without a link to the parent ViewGroup as
 * a click, so a row containing the text still responds.
 */
package app.model.base.view;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class LinkClickMovement extends LinkMovementMethod {

    private static LinkClickMovement instance;

    /**
     * A single shared instance is created on first call and reused afterwards.
     */
    public static LinkClickMovement getInstance() {
        if (instance == null) {
            instance = new LinkClickMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // The superclass returns true when the touch is handled, for example when it lands on a
        // link span.
        boolean ret = super.onTouchEvent(widget, buffer, event);

        // Only a finger lift that was not handled is forwarded, so a tap on a link does not also
        // click the parent.
        if (!ret && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent vg = widget.getParent();

            if (vg instanceof ViewGroup) {
                ((ViewGroup) vg).performClick();
            }
        }

        return ret;
    }

}
