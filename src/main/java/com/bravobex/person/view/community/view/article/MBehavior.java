/*
 * An AppBarLayout behavior that keeps all of the base class's dependency and nested-scroll
 * handling and adds only a log line with the app bar's Y position whenever a view it depends on
 * changes.
 */
package com.bravobex.person.view.community.view.article;

import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

/**
 * Takes effect only when attached to an AppBarLayout inside a CoordinatorLayout, for example
 * through the layout's behavior attribute.
 */
public class MBehavior extends AppBarLayout.Behavior {
    @Override
    public boolean layoutDependsOn(@NonNull @NotNull CoordinatorLayout parent, @NonNull @NotNull AppBarLayout child, @NonNull @NotNull View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull @NotNull CoordinatorLayout parent, @NonNull @NotNull AppBarLayout child, @NonNull @NotNull View dependency) {
        // Logs before delegating, so the return value and the layout result are exactly the base
        // class's.
        Log.e("======", String.format("onDependentViewChanged: %s", child.getY()));
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull @NotNull AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull @NotNull CoordinatorLayout parent, @NonNull @NotNull AppBarLayout child, @NonNull @NotNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
