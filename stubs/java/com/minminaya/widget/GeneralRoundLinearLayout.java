// Stand-in for GeneralRoundLayout's GeneralRoundLinearLayout (library not served by Maven Central); the app uses it only as a layout container.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GeneralRoundLinearLayout extends LinearLayout {
    public GeneralRoundLinearLayout(Context context) {
        super(context);
    }

    public GeneralRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
