/*
 * Runs the live list against the stub server. A coming live's row is booked and unbooked with its
 * button, and tapping the row shows a toast with the start time. An ended live's row opens the
 * replay screen, whose player is given a surface by hand and must reach prepared and playing. A
 * list longer than one page is loaded with pull-up until the last live shows. A second test checks
 * the hours shown in a countdown for a live starting tomorrow at 12:30. The row helper turns a
 * live id into a list position, loading more pages and scrolling as needed.
 */
package com.bravobex.person.view.live.activity;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.widget.ListView;

import com.bravobex.person.R;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.widgets.MJZVDStd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import stubserver.Lives;
import stubserver.Store;
import stubserver.StubServer;

/** The live list: a coming live's row is booked and unbooked with its button and tells its start time when tapped; an ended live's row opens its replay, which plays; past a page, the rest loads below. */
@RunWith(RobolectricTestRunner.class)
public class LiveListActivityTest {
    @Test
    public void booksAComingLiveAndPlaysAnEndedOnesReplay() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account me = server.store.signIn("Li");
        ApiClient.TOKEN = me.token;
        // The replay is a temporary file in the app's cache dir, and its file URI is the replay
        // URL given to the server.
        File replay = File.createTempFile("replay", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        Lives.Live coming = server.lives.add("Year review", 1, "2030-01-01 09:00:00", "", "");
        // The ended live gets status 3, a past start and the replay URI, while the coming one gets
        // status 1 and no replay.
        Lives.Live ended = server.lives.add("Kick-off", 3, "2026-01-01 09:00:00", "", replay.toURI().toString());

        LiveListActivity screen = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // The row index is liveId - 1, which holds when the list shows lives in the server's id
        // order starting at 1.
        View comingRow = row(list, coming.liveId - 1, "Year review");
        shown(comingRow, "预约直播").performClick();
        shown(comingRow, "已预约");
        assertTrue(coming.subscribers.contains(me.accountId));
        shown(comingRow, "已预约").performClick();
        shown(comingRow, "预约直播");
        assertFalse(coming.subscribers.contains(me.accountId));

        // Tapping the coming row itself, not its button, must show a toast containing the start
        // time.
        comingRow.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2030-01-01 09:00:00"));

        row(list, ended.liveId - 1, "Kick-off").performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // Robolectric's media player shadow needs media info for this data source, here 10 000 ms,
        // before it can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(replay.toURI().toString()), null),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        ReplayActivity replayScreen = Robolectric.buildActivity(ReplayActivity.class, open).setup().get();
        MJZVDStd player = replayScreen.findViewById(R.id.player);
        // Waits until the replay screen has handed the replay URL to the player.
        await(() -> player.jzDataSource != null && replay.toURI().toString().equals(player.jzDataSource.getCurrentUrl().toString()));
        player.startButton.performClick();
        // the display hands the player's texture view its surface, on which the player prepares
        ((JZMediaSystem) player.mediaInterface).onSurfaceTextureAvailable(new SurfaceTexture(false), 100, 100);
        await(() -> player.state == Jzvd.STATE_PREPARED && player.mediaInterface.isPlaying());

        // past a page, the list pulled up at its end loads the rest below (row pulls it up)
        Lives.Live last = null;
        // Ten more lives push the list past one page. Reaching the last one means the row helper
        // must trigger load-more at least once.
        for (int i = 0; i < 10; i++) last = server.lives.add("Weekly talk " + i, 1, "2030-01-01 09:00:00", "", "");
        LiveListActivity longer = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        ListView longList = longer.findViewById(R.id.listView);
        row(longList, last.liveId - 1, "Weekly talk 9");
    }

    @Test
    public void aComingLiveCountsDownToItsStartAtNoon() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Lu").token;
        // The start is tomorrow at 12:30 local time. hoursLeft is whole hours by integer division.
        // For example, at 15:10 today 21 h 20 m remain, so it is 21.
        String start = LocalDate.now().plusDays(1) + " 12:30:00";
        Lives.Live live = server.lives.add("Lunch talk", 1, start, "", "");
        long hoursLeft = (LocalDateTime.parse(start.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis()) / 3_600_000;

        LiveListActivity screen = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        View row = row(screen.findViewById(R.id.listView), live.liveId - 1, "Lunch talk");
        // The label is matched as two digits and a colon. The hour before is also accepted,
        // because time passes between computing hoursLeft and the row drawing it.
        await(() -> MsgTestSupport.shows(row, String.format("倒计时：%02d:", hoursLeft)) || MsgTestSupport.shows(row, String.format("倒计时：%02d:", hoursLeft - 1)));
    }

    /** The list's row at index, pulled up at its end until loaded, scrolled to and shown with its title. */
    private static View row(ListView list, int index, String title) {
        // Waits for the first page. While the index is past the loaded rows, it asks the refresh
        // layout around the list to load more and waits for the count to grow.
        await(() -> list.getCount() > 0);
        while (list.getCount() <= index) {
            int loaded = list.getCount();
            await(() -> ((SmartRefreshLayout) list.getParent()).autoLoadMore(0));
            await(() -> list.getCount() > loaded);
        }
        // Scrolls the index into view so its row exists. The found title is then walked up to the
        // row that is the list's direct child.
        list.setSelection(index);
        View row = shown(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }
}
