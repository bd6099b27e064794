package com.bravobex.person.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Lists bound to the refresh layout: a pull calls the view model, a loading change ends it. */
@RunWith(RobolectricTestRunner.class)
public class MySmartRefreshLayoutTest {
    @Test
    public void refreshCallsTheBoundListenerAndStopLoadEndsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MySmartRefreshLayout layout = new MySmartRefreshLayout(activity);
        layout.addView(new View(activity));
        activity.setContentView(layout);
        int[] calls = new int[2];
        MySmartRefreshLayout.bindListener(layout, new MySmartRefreshLayout.RefreshLoadListener() {
            public void onRefresh() { calls[0]++; }
            public void onLoadMore() { calls[1]++; }
        });

        layout.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, calls[0]);
        assertTrue(layout.getState() == RefreshState.Refreshing);

        MySmartRefreshLayout.stopLoad(layout, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(layout.getState().isOpening);
    }
}
