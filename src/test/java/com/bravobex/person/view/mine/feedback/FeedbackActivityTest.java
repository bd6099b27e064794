package com.bravobex.person.view.mine.feedback;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravobex.person.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.StubServer;

/** Feedback with a picture uploaded is submitted, then listed in the records with its status, then opened in its detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void submittedFeedbackIsListedAndOpens() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        ApiClient.TOKEN = server.store.signIn("Zhao").token;

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FeedbackActVM vm = activity.viewModel;
        vm.setComplaintType(1);
        vm.complaintContent.set("  ");
        vm.submitFeedback();
        assertFalse(vm.questionText.get().isEmpty());
        vm.complaintContent.set("The list scrolls slowly");
        vm.imageAdapter.getData().get(vm.imageAdapter.getData().size() - 1).clickRight(null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("shot", ".jpg", activity.getCacheDir());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> vm.pictureUrls.size() == 1);
        vm.submitFeedback();
        await(activity::isFinishing);

        FeedbackRecordsActivity records = Robolectric.buildActivity(FeedbackRecordsActivity.class).setup().get();
        ListView list = records.findViewById(R.id.lv_feedback_issue);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shown(list, "The list scrolls slowly");
        shown(list, "未处理");
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(records).getNextStartedActivity();

        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.tvQuestionContent);
        await(() -> "The list scrolls slowly".contentEquals(content.getText()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivPicture1).getVisibility());
    }
}
