/*
 * RelativeLayout subclass that adds no behaviour; its attribute-set constructor lets XML layouts
 * inflate it.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PlayerOverlayLayout extends RelativeLayout {

    public PlayerOverlayLayout(Context context) {
        super(context);
    }

    public PlayerOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
