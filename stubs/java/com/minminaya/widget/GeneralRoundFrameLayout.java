// Stand-in for GeneralRoundLayout's GeneralRoundFrameLayout (library not served by Maven Central); the app uses it only as a layout container.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeneralRoundFrameLayout extends FrameLayout {
    public GeneralRoundFrameLayout(Context context) {
        super(context);
    }

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
