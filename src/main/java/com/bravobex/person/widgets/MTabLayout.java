/*
 * TabLayout subclass whose every constructor, after the base one, sets the TabLayout field named U
 * on this instance to 0 through reflection.
 */
package com.bravobex.person.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class MTabLayout extends TabLayout {
    private void resetIndicator() {
        // If the field is missing or cannot be set, the exception is swallowed and U keeps
        // whatever value the base constructor gave it.
        try {
            Field filed = TabLayout.class.getDeclaredField("U");
            filed.setAccessible(true);
            filed.set(this, 0);
        } catch (Exception e) {
        }
    }

    public MTabLayout(@NonNull Context context) {
        super(context);
        resetIndicator();
    }

    public MTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resetIndicator();
    }

    public MTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetIndicator();
    }
}
