package com.bravobex.person.view.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.CommFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.comm.page.CommRecommendFragment;
import app.common.AppPreferences;
import app.life.page.LifeNoticeFragment;
import app.main.h5.H5WebFragment;
import app.person.mine.MineFragment;
import stubserver.Store;
import stubserver.StubServer;

/** The main screen a bound user reaches from the launcher: its four tabs and their pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirPagesAndTheRecommendedPosts() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account account = server.store.signIn("Feng");
        account.employeeNo = "E-Feng";
        AppPreferences.getInstance().saveToken(account.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(account));
        server.posts.add(account, "article", "Picked", "A recommended post").recommendTop = 1;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        int[] tabs = {R.id.tabBtn1, R.id.tabBtn2, R.id.tabBtn4, R.id.tabBtn5};
        Class<?>[] pages = {CommFragment.class, LifeNoticeFragment.class, H5WebFragment.class, MineFragment.class};
        assertEquals(4, main.viewPager.getAdapter().getCount());
        for (int i = tabs.length - 1; i >= 0; i--) {
            View tab = main.findViewById(tabs[i]);
            assertEquals(View.VISIBLE, tab.getVisibility());
            tab.performClick();
            idle();
            assertEquals(i, main.viewPager.getCurrentItem());
            Fragment page = main.fragments[i];
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.isResumed());
            assertNotNull(page.getView());
        }

        CommRecommendFragment recommended = null;
        for (Fragment f : main.fragments[0].getChildFragmentManager().getFragments()) {
            if (f instanceof CommRecommendFragment) recommended = (CommRecommendFragment) f;
        }
        assertNotNull(recommended);
        CommRecommendFragment feed = recommended;
        await(() -> feed.viewModel.adapter.getData().stream().anyMatch(item -> item.res != null && "Picked".equals(item.res.postTitle)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("not in time", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }
}
