/*
 * Detects the soft keyboard opening and closing by watching the height of an activity's visible
 * window frame on every global layout pass. The first pass records a baseline height, and later
 * passes compare against it. A change of more than 200 pixels reports shown or hidden through the
 * listener and becomes the new baseline.
 */
package app.model.base.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 键盘的那些事
 */
public class KeyboardHeightObserver {
    private View rootView;
    public int previousHeight;
    private KeyboardListener listener;

    public KeyboardHeightObserver(Activity context) {
        rootView = context.getWindow().getDecorView();
        // The layout listener is never removed, so it keeps firing for as long as the decor view
        // lives.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboard());
    }

    private void checkKeyboard() {
        Rect r = new Rect();
        //获取当前界面可视部分
        rootView.getWindowVisibleDisplayFrame(r);
        //可视部分的高度
        int screenHeight = r.height();
        System.out.println(screenHeight + "");
        // Zero means no baseline yet, so the first measurement is only stored.
        if (previousHeight == 0) {
            previousHeight = screenHeight;
            return;
        }
        if (previousHeight == screenHeight) {
            return;
        }
        // For example, a baseline of 1800 and a new height of 1000 differ by 800, so
        // onKeyboardShown(800) is called and the baseline becomes 1000.
        if (previousHeight - screenHeight > 200) {
            if (listener != null) {
                listener.onKeyboardShown(previousHeight - screenHeight);
            }
            previousHeight = screenHeight;
            return;
        }
        // Changes of 200 pixels or less in either direction leave the baseline unchanged, so later
        // passes still compare against the older height.
        if (screenHeight - previousHeight > 200) {
            if (listener != null) {
                listener.onKeyboardHidden(screenHeight - previousHeight);
            }
            previousHeight = screenHeight;
        }
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        // The observer is not returned; only the layout listener registered in the constructor
        // keeps it reachable.
        new KeyboardHeightObserver(activity).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
