/*
 * Text view that draws with the iconfont.ttf typeface from assets.
 */
package com.bravobex.vm.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public class TTFTextView extends AppCompatTextView {
    public TTFTextView(@NonNull @NotNull Context context) {
        super(context);
    }

    public TTFTextView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Only this attribute constructor loads the font, so a view built in code with just a
        // context keeps the default typeface, and each instance reads the asset again.
        setTypeface(Typeface.createFromAsset(context.getAssets(),
                "iconfont.ttf"));
    }
}
