/*
 * Walks the event-post editor end to end against the stub server. It fills the title, moves the
 * start date two years ahead and the deadline one year ahead, drags the province wheel in the
 * address picker, and types the street and the limit. It answers the image picker with a temporary
 * file, then runs the details screen as its own activity and passes its result back. After
 * publishing, it finds the stored post by the id in the finishing activity's result and checks
 * each field. The helpers search the view tree by type and optional button text and move a date
 * dialog's year wheel.
 */
package com.bravobex.person.view.community.view.post.active;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.NumberPicker;

import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.widgets.CCircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.address.AddressPickerDialog;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.Posts;
import stubserver.StubServer;

/** An event post from the new-post menu: time, place, limit, a title image and details; published. */
@RunWith(RobolectricTestRunner.class)
public class NewActivePostActivityTest {

    @Test
    public void eventWithTimePlaceAndDetailsIsPublished() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Sun").token;
        Community.of(server).boards.put(91, "活动");
        Community.of(server).topics.put(92, new Object[]{91, "徒步"});

        // Built only after the token and seed data are in place, so whatever the editor loads
        // comes from them.
        NewActivePostActivity activity = Robolectric.buildActivity(NewActivePostActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        shown(screen, "活动标题").setText("Hill walk");
        shown(screen, "活动开始时间").performClick();
        // The start lands two years ahead and the deadline one year ahead, which is why the start
        // must compare after the deadline below.
        chooseYearsAhead(2);
        shown(screen, "报名截止时间").performClick();
        chooseYearsAhead(1);
        ((View) shown(screen, "活动地点").getParent()).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The address picker is added as the last child of the content view instead of opening in
        // its own dialog window.
        AddressPickerDialog place = (AddressPickerDialog) content.getChildAt(content.getChildCount() - 1);
        View province = place.findViewById(R.id.wv1); // the user turns the province wheel one row on
        // Sends down at y 100, then move and up at y 70, all at time 0, so the wheel sees a
        // 30-pixel upward drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            province.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 100 : 70, 0));
        // Confirming copies the chosen region into the place field; the expected address is the
        // region names joined by "-", then a space and the street.
        place.findViewById(R.id.btn).performClick();
        shown(screen, "详细地址").setText("North gate");
        shown(screen, "人数上限").setText("20");

        // A two-byte temporary .jpg is the file the picker returns; the final check only needs its
        // upload URL to contain "/files/".
        File picture = File.createTempFile("hill", ".jpg");
        Files.write(picture.toPath(), new byte[]{4, 5});
        // With a null text, find returns the first CCircleImageView in depth-first order.
        shown(find(screen, CCircleImageView.class, null)).performClick(); // the title image
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the started picker with RESULT_OK and the file's Uri as data, matched to that
        // exact request through its intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        shown(screen, "活动详情").performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The details screen is built from the intent the editor started, so it receives whatever
        // extras the editor put on it.
        NewPostActiveDetailActivity detail = Robolectric.buildActivity(NewPostActiveDetailActivity.class, detailIntent).setup().get();
        GetTopicRes topic = new GetTopicRes();
        topic.topicId = 92;
        topic.topicName = "徒步";
        ArrayList<GetTopicRes> topics = new ArrayList<>();
        topics.add(topic);
        // Delivers what the board picker returns, using the same extra keys that SelectBoardTest
        // reads from the picker: id, module and selectedTopic.
        detail.onActivityResult(1003, Activity.RESULT_OK, new Intent()
                .putExtra("id", 91).putExtra("module", "活动").putExtra("selectedTopic", topics));
        shown(detail.getWindow().getDecorView(), "活动详情").setText("Bring water");
        shown(detail.getWindow().getDecorView(), "保存").performClick();
        // The details result goes back to the editor under the original intent, so the editor
        // matches it to its pending request.
        shadowOf(activity).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());

        shown(screen, "发布活动").performClick();
        // Publishing is asynchronous; the editor finishes only once the server has answered.
        MsgTestSupport.await(activity::isFinishing);
        // If the result lacks "id", the default -1 matches no post, and the assertions that follow
        // fail with a null post.
        Posts.Post post = server.posts.posts.get(shadowOf(activity).getResultIntent().getIntExtra("id", -1));
        assertEquals(3, post.viewType);
        assertEquals("Bring water", post.postDetails);
        assertEquals("天津市-天津市- North gate", post.address);
        assertEquals(20, post.activityNumberLimit);
        assertTrue(post.startTime.compareTo(post.deadline) > 0);
        assertTrue(post.photoUrls.toString().contains("/files/"));
    }

    /** Turns the shown date dialog's year wheel ahead and chooses. */
    private static void chooseYearsAhead(int years) {
        // The dialog opened by the click just before this helper was called.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first NumberPicker in depth-first order as the year wheel.
        NumberPicker year = find(dialog.getWindow().getDecorView(), NumberPicker.class, null);
        // NumberPicker's private setValueInternal with notify true fires the value-change listener
        // as a user scroll would; the public setValue passes false and would leave the dialog's
        // date unchanged.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, year.getValue() + years), ClassParameter.from(boolean.class, true));
        find(dialog.getWindow().getDecorView(), Button.class, "确定").performClick();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type and, when text
     * is not null, the given label. A non-null text works only for Button types, because of the
     * cast.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((Button) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // Nothing in this subtree matched.
        return null;
    }
}
