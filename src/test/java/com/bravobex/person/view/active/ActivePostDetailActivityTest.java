/*
 * Exercises the event post screens against the shared stub server. setUp signs a runner in and
 * adds an event owned by another account, with a start in 2099, an enrolment deadline before it
 * and room for ten. Each test opens a screen and acts through views found by their shown text. It
 * then awaits the view model or the stub's state while the main looper runs. The reminder test
 * also fills in for the calendar provider with a one-row cursor and reads back its inserts.
 */
package com.bravobex.person.view.active;

import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static com.bravobex.person.view.community.view.article.ArticalDetailActivityTest.settle;
import static com.bravobex.person.view.community.view.article.ArticalDetailActivityTest.signIn;
import static com.bravobex.person.view.community.view.article.ArticalDetailActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.item.ReplyItem;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import java.time.Duration;

import app.address.ActiveRegistSuccessDialog;
import app.address.ActiveTakePartDialog;
import app.common.dialog.AlertDialogFragment;
import app.community.detail.PostNavigator;
import stubserver.Posts;
import stubserver.StubServer;

/** An event post opened from a list: enrolment with its success dialog and participants, the reminder rows (added, removed, a time picked), cancelling. */
@RunWith(RobolectricTestRunner.class)
public class ActivePostDetailActivityTest {
    private StubServer server;
    private Posts.Post post;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        app.vote.VoteCountdownManager.stop(); // as in a fresh process: no countdown ticking yet
        signIn(server, "runner");
        // The organiser is a separate account, so the runner enrols in someone else's event.
        post = server.posts.add(server.store.signIn("organiser"), "event", "Team run", "Saturday morning");
        // Dates far ahead keep enrolment open and the start ahead of any reminder time on whatever
        // day the tests run. The deadline falls a day before the start.
        post.startTime = "2099-01-02 08:00:00";
        post.deadline = "2099-01-01 00:00:00";
        // The participant count then reads as n/10 on the screen.
        post.activityNumberLimit = 10;
    }

    @Test
    public void enrolsListsTheParticipantAndCancels() {
        ActivePostDetailActivity screen = open();
        ActivePostDetailActVM vm = screen.viewModel;
        View root = screen.getWindow().getDecorView();
        shown(root, "Team run");
        shown(root, "2099-01-02 08:00:00");
        // The button is pressed only after the view model marks enrolment open, since the detail
        // arrives from the server while the looper runs.
        await(() -> vm.enrollOpen);
        shown(root, "我要报名").performClick();
        await(() -> vm.enrolled.get());
        // One enrolled out of the limit of 10 set in setUp.
        shown(root, "1/10");
        // The success dialog is a view inside the screen's own hierarchy, so it is found by type
        // under the decor view.
        ActiveRegistSuccessDialog success = find(root, ActiveRegistSuccessDialog.class);
        shown(success, "报名成功");
        shown(success, "添加日程提醒").performClick();
        // The next started activity is read straight after the click, so the calendar screen must
        // be started by the click itself.
        Intent calendar = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActiveRegistSetCalendarActivity.class.getName(), calendar.getComponent().getClassName());

        // The count opens the participants dialog, which loads its list before the runner's nick
        // can appear.
        shown(root, "1/10").performClick();
        ActiveTakePartDialog members = find(root, ActiveTakePartDialog.class);
        await(() -> texts(members).contains("runner"));
        shown(members, "runner");

        // The enrolled button asks for confirmation first. Idling the looper lets the dialog
        // fragment attach before its confirm view is clicked.
        shown(root, "已报名").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Object f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment) ((AlertDialogFragment) f).commitView.performClick();
        }
        await(() -> !vm.enrolled.get());
        // Cancelling brings the count back to 0 of 10.
        assertEquals("0/10", vm.activityCount.get());
    }

    @Test
    public void reminderTimeIsPickedBeforeTheStart() throws Exception {
        // The post goes through JSON into GetPostRes, the type the screen takes, so the extra
        // carries the fields the stub holds.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActiveRegistSetCalendarActivity.class)
                .putExtra("res", new Gson().fromJson(new Gson().toJson(post), GetPostRes.class));
        ActiveRegistSetCalendarActivity calendar = Robolectric.buildActivity(ActiveRegistSetCalendarActivity.class, intent).setup().get();
        ActiveRegistSetCalendarActVM vm = calendar.viewModel;
        View root = calendar.getWindow().getDecorView();
        // The list starts with two items and the add button makes three. One delete returns it to
        // two, one of which is the add row (see the insert check below).
        shown(root, "＋ 添加提醒").performClick();
        assertEquals(3, vm.getItems().size());
        shown(root, "删除").performClick();
        assertEquals(2, vm.getItems().size());
        // A second of looper time lets the list's changes settle before the time row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) shown(root, "提醒时间").getParent()).getChildAt(1).performClick();
        // The picker is started for a result. It is built by hand from that intent, and its answer
        // is fed back with receiveResult below.
        Intent pick = shadowOf(calendar).getNextStartedActivityForResult().intent;
        ActiveSelectTimeActivity times = Robolectric.buildActivity(ActiveSelectTimeActivity.class, pick).setup().get();
        shown(times.getWindow().getDecorView(), "开始前1小时").performClick();
        Intent chosen = shadowOf(times).getResultIntent();
        // Worked: 2099-01-02 08:00:00 minus 3 600 000 ms is 07:00 the same morning, the time the
        // one-hour-before choice must return.
        long start = com.bravobex.person.tools.DateHelper.DATE_TIME_FORMAT.parse(post.startTime).getTime();
        assertEquals(start - 60 * 60 * 1000, chosen.getLongExtra("time", 0));
        shadowOf(calendar).receiveResult(pick, Activity.RESULT_OK, chosen);
        shown(root, "开始前1小时");
        assertFalse(vm.getItems().get(0).validateRemindTime());
        // Both calendar permissions are granted so saving goes on to the calendar provider.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR);
        // The cursor claims one row and answers 1 for every column, so the save finds a calendar
        // with id 1 to write into.
        shadowOf(calendar.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public long getLong(int column) { return 1; }
            @Override public void close() { }
        });
        shown(calendar.getWindow().getDecorView(), "确定").performClick();
        assertEquals("设置提醒成功！记得及时参加活动哦", ShadowToast.getTextOfLatestToast());
        // one event, at the chosen time: the "add" row is no reminder
        List<Long> starts = new ArrayList<>();
        // Only inserts into the Events table count, so other tables' inserts, such as reminders,
        // are left out.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(calendar.getContentResolver()).getInsertStatements()) {
            if (insert.getUri().equals(CalendarContract.Events.CONTENT_URI)) starts.add(insert.getContentValues().getAsLong(CalendarContract.Events.DTSTART));
        }
        assertEquals(List.of(start - 60 * 60 * 1000), starts);
    }

    @Test
    public void commentAndReplyAreSentFromTheEvent() {
        ActivePostDetailActivity screen = open();
        // The write-comment hint opens the reply dialog that send then fills.
        shown(screen.getWindow().getDecorView(), "写评论").performClick();
        send(screen, "Count me in");
        // The comment list fills from the server, and its first child must be a ReplyItem before
        // it is clicked.
        await(() -> screen.commentList.getChildCount() > 0 && screen.commentList.getChildAt(0) instanceof ReplyItem);
        ReplyItem comment = (ReplyItem) screen.commentList.getChildAt(0);
        // Clicking the comment opens the reply dialog again for that comment, so the second send
        // must come back as its one reply.
        shown(comment, "Count me in").performClick();
        send(screen, "Me too");
        await(() -> comment.replies != null && comment.replies.size() == 1);
        // The stub's stored comments prove the reply reached the server under this post's id.
        assertTrue(server.posts.comments.values().stream().anyMatch(c -> "Me too".equals(c.commentDetails) && c.postId == post.postId));
    }

    /** Writes the text in the screen's reply box and presses send. */
    private static void send(ActivePostDetailActivity screen, String text) {
        // Relies on the dialog's fixed layout: child 0 is the text box, and child 2 is a row whose
        // third child is the send button. Changing that layout breaks this helper.
        assertTrue(screen.getReplyDialog().isShowing());
        ((EditText) screen.getReplyDialog().getChildAt(0)).setText(text);
        ((LinearLayout) screen.getReplyDialog().getChildAt(2)).getChildAt(2).performClick();
    }

    /** The event screen, started as PostNavigator starts it for the post a feed lists. */
    private ActivePostDetailActivity open() {
        // A bare activity stands in for the feed, so PostNavigator's start can be captured as that
        // activity's next started intent.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PostNavigator.jumpToPost(feed, new Gson().fromJson(new Gson().toJson(post), GetPostRes.class));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        // The screen is built from exactly the intent PostNavigator produced, extras included.
        ActivePostDetailActivity screen = Robolectric.buildActivity(ActivePostDetailActivity.class, intent).setup().get();
        settle();
        return screen;
    }
}
