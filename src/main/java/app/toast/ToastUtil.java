/*
 * Thin helpers over Toast. makeText passes its arguments straight through, show uses the short
 * duration, and showDialog displays an arbitrary view.
 */
package app.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {
    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows view as a toast for duration (a Toast.LENGTH_* value). */
    public static void showDialog(Context context, View view, int duration) {
        // Toast's constructor creates a toast with no text, so the given view is all it shows.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
