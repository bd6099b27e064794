/*
 * Loading placeholder whose only work is inflating layout_loadingview into itself; both
 * constructors end there, so it reads no custom attributes.
 */
package com.bravobex.person.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.person.R;

public class LoadingView extends FrameLayout {
    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.layout_loadingview, this);
    }
}
