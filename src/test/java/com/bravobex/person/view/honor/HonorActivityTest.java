/*
 * Plays the honour journey screen from start to end page and opens one medal's detail on the way.
 * The honours are put on the stub server under an employee number made from the account id. A loop
 * then advances Robolectric's main looper, looks at the page on top of the root frame and moves it
 * on with a tap or its button once it stops animating. The second test opens the medal wall for a
 * user with two medals, checks its title and medals, and checks that back finishes it.
 */
package com.bravobex.person.view.honor;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravobex.person.R;
import com.bravobex.person.view.community.medal.NewMedalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import app.honor.page.HonorEndPage;
import app.honor.page.HonorMedalListPage;
import app.honor.page.HonorMedalListPage2;
import app.honor.page.HonorPageBase;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import honor.medal.MedalDetailDialog;
import stubserver.Store;
import stubserver.StubServer;

/** The honour journey, started and turned with its shown buttons, plays its pages from the server's honours to the end page (the growth page names the year of the most honours), a medal opens its detail; the medal wall shows a user's medals under its title, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class HonorActivityTest {
    @Test
    public void journeyPlaysToTheEndAndAMedalOpensItsDetail() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account me = server.store.signIn("Wu");
        // The employee number comes from the account id, so this account's honours stay apart from
        // other tests' data on the shared server.
        me.employeeNo = "E" + me.accountId;
        me.registerTime = "2020-03-01";
        ApiClient.TOKEN = me.token;
        // Honours fall in 2021, 2022 and twice in 2024, so 2024 is the year with the most. Its
        // names joined in order are "Mentor、Safety first、", which the growth page check expects.
        server.honors.award(me.employeeNo, "Newcomer", "Silver", 2, "2021-03", "A good start");
        server.honors.award(me.employeeNo, "Star of the year", "Gold", 1, "2022-06", "A great year");
        server.honors.award(me.employeeNo, "Mentor", "Gold", 1, "2024-02", "Taught many");
        server.honors.award(me.employeeNo, "Safety first", "Silver", 2, "2024-09", "No accident");

        HonorActivity screen = Robolectric.buildActivity(HonorActivity.class).setup().get();
        FrameLayout root = screen.findViewById(R.id.honor_root1);
        // The start button is pressed only after the journey data has arrived.
        await(() -> screen.getJourneyRes() != null);
        shown(root, "开启旅程").performClick();

        Set<Class<?>> seen = new LinkedHashSet<>();
        MedalDetailDialog detail = null;
        boolean[] grewIn2024 = new boolean[1];
        // At most 300 steps of 500 ms of looper time each, about 150 s simulated. This bounds the
        // loop if the end page never shows.
        for (int step = 0; step < 300 && !(top(root) instanceof HonorEndPage); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View top = top(root);
            seen.add(top.getClass());
            // the growth page: the year with the most honours after the first, and its honours (its text has no height yet: the page layout's issue)
            if (top instanceof HonorMedalListPage2) grewIn2024[0] |= ((HonorMedalListPage2) top).titleText.getText().toString().contains("2024年")
                    && ((HonorMedalListPage2) top).namesText.equals("Mentor、Safety first、");
            // On the first medal list page with drawn rows, the first medal is clicked once. The
            // detail dialog is the last child added to the content frame and must show "Newcomer",
            // the earliest honour. The step then ends without advancing the page.
            if (top instanceof HonorMedalListPage && detail == null) {
                HonorMedalListPage list = (HonorMedalListPage) top;
                // The adapter or its rows may not exist yet while the page builds, so the step is
                // retried on the next looper slice.
                if (list.medalAdapter == null || list.medalRecycler.getChildCount() == 0) continue;
                list.medalAdapter.getData().get(0).dispatchClick(list.medalRecycler.getChildAt(0));
                ViewGroup content = screen.findViewById(android.R.id.content);
                detail = (MedalDetailDialog) content.getChildAt(content.getChildCount() - 1);
                shown(detail, "Newcomer");
                continue;
            }
            // Pages are advanced only when they are journey pages and have finished their
            // animation, so a tap is never lost mid-transition.
            if (!(top instanceof HonorPageBase) || ((HonorPageBase) top).animating) continue;
            // List pages move on with their shown next button; every other page is moved on with a
            // touch.
            if (top instanceof HonorMedalListPage) shown(top, "下一页").performClick();
            else tap(top);
        }
        assertTrue("pages seen: " + seen, top(root) instanceof HonorEndPage);
        assertTrue("pages seen: " + seen, seen.contains(app.honor.page.HonorJourneyPage2.class) && seen.contains(app.honor.page.HonorMedalListPage2.class));
        assertTrue(grewIn2024[0]);
    }

    @Test
    public void medalWallListsTheUsersMedals() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account me = server.store.signIn("Zheng");
        ApiClient.TOKEN = me.token;
        // Two medals are given to this account so the wall has more than one to show.
        server.honors.awardMedal(me, "Helper");
        server.honors.awardMedal(me, "Speaker");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMedalActivity.class).putExtra("userId", me.accountId);
        NewMedalActivity screen = Robolectric.buildActivity(NewMedalActivity.class, open).setup().get();
        shown(screen.getWindow().getDecorView(), "Helper");
        shown(screen.getWindow().getDecorView(), "Speaker");
        shown(screen.getWindow().getDecorView(), "勋章墙");
        ((View) shown(screen.getWindow().getDecorView(), "返回").getParent()).performClick();
        // The back control's parent takes the click, and it must finish the activity.
        assertTrue(screen.isFinishing());
    }

    /**
     * The page shown on screen is the last child of the root frame, since it is drawn over the
     * ones added before it.
     */
    private static View top(FrameLayout root) {
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** A tap on the page as the user gives it. */
    private static void tap(View page) {
        // A down and an up event at (10,10), 50 ms apart and with the same down time, form one
        // tap.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
