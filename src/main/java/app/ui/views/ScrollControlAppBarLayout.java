/*
 * AppBarLayout that can claim touches it would otherwise pass on. Every touch is logged and then
 * handled by the base class. While the flag is off, the result is forced to true.
 */
package app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollControlAppBarLayout extends AppBarLayout {

    /**
     * Off by default, so touches are consumed until setShouldScrollChild(true) is called.
     */
    private boolean shouldScrollChild = false;

    private int touchCount = 0;

    public ScrollControlAppBarLayout(@NonNull Context context) {
        super(context);
    }

    public ScrollControlAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollControlAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("======", String.format("onTouchEvent: %s", event.getAction()));
        // Returning true consumes the event even when the base class declined it, so it does not
        // fall through to views beneath; with the flag on, the base class's answer is returned as
        // is.
        if (!shouldScrollChild) {
            super.onTouchEvent(event);
            return true;
        } else
            return super.onTouchEvent(event);
    }

    public void setShouldScrollChild(boolean shouldScrollChild) {
        this.shouldScrollChild = shouldScrollChild;
    }

}
