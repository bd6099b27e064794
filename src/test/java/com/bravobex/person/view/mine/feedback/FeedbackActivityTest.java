/*
 * Walks the feedback screen with the stub server: submitting without a kind gives a toast, blank
 * text gives an error on the box, and a picture is attached before a valid submit closes the
 * screen. The records screen then lists that single entry as unhandled, and tapping it opens the
 * detail screen with the text, the kind and the picture.
 */
package com.bravobex.person.view.mine.feedback;

import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.StubServer;

/** Feedback through the screen's kind, box, picture tile and submit button: refused without a kind or text, submitted with a picture, listed in the records and opened in its detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void submittedFeedbackIsListedAndOpens() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Zhao").token;

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Submitting with no kind picked is refused with a toast before the text is checked.
        shown(screen, "提交").performClick();
        assertTrue(ShadowToast.showedToast("请选择问题类型"));
        ((View) shown(screen, "反馈内容").getParent()).performClick();
        EditText box = find(screen, EditText.class);
        // Whitespace-only text counts as empty and puts an error on the box.
        box.setText("  ");
        shown(screen, "提交").performClick();
        await(() -> box.getError() != null);
        assertEquals("请描述您遇到的问题", box.getError().toString());
        box.setText("The list scrolls slowly");
        RecyclerView pictures = find(screen, RecyclerView.class);
        ((ViewGroup) pictures.getChildAt(0)).getChildAt(0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("shot", ".jpg", activity.getCacheDir());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // One picture added takes the list from one child to two.
        await(() -> pictures.getChildCount() == 2);
        shown(screen, "提交").performClick();
        // A successful submit closes the screen.
        await(activity::isFinishing);

        FeedbackRecordsActivity records = Robolectric.buildActivity(FeedbackRecordsActivity.class).setup().get();
        shown(records.getWindow().getDecorView(), "未回复");
        ListView list = records.findViewById(R.id.lv_feedback_issue);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shown(list, "The list scrolls slowly");
        shown(list, "未处理");
        // Tapping the row starts the detail screen; its intent is reused to build that screen.
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(records).getNextStartedActivity();

        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, open).setup().get();
        shown(detail.getWindow().getDecorView(), "The list scrolls slowly");
        shown(detail.getWindow().getDecorView(), "反馈内容");
        View photo = detail.findViewById(R.id.ivPicture1);
        // The picture counts as shown only once it is visible and laid out with a height.
        await(() -> photo.isShown() && photo.getHeight() > 0);
    }
}
