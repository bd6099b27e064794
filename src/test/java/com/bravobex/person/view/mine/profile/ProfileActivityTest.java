/*
 * Edits the signed-in account's profile against the stub server. Picking a photo from the avatar
 * row leads to a crop request, and the cropped file, not the picked one, is uploaded and becomes
 * the avatar. Then a new nickname is typed into its box and saved, which closes the screen and
 * updates both the server account and the local session.
 */
package com.bravobex.person.view.mine.profile;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import app.session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

/** Profile edit: the fields shown; the avatar row opens the picker, and a picked photo is cropped, uploaded and saved as the avatar; a nickname typed in its box is saved with Save and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Test
    public void savesAPickedAvatarAndTheNickname() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = MsgTestSupport.signIn("Qin");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        View root = activity.getWindow().getDecorView();
        shown(root, "个人资料");
        shown(root, "女");

        ((View) shown(root, "头像").getParent()).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the pick the screen starts a crop, with the output file named in EXTRA_OUTPUT.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the cropped bytes where the cropper was told to, then answers with an empty
        // intent because the result is in that file.
        Files.write(new File(out.getPath()).toPath(), new byte[] {4, 5});
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        MsgTestSupport.await(() -> !me.avatar.isEmpty());
        // The upload holds the cropped bytes {4, 5}, not the picked {1, 2, 3}.
        assertArrayEquals(new byte[] {4, 5}, server.mine.files.get(me.avatar.substring(me.avatar.lastIndexOf('/') + 1)));
        MsgTestSupport.await(() -> me.avatar.equals(activity.viewModel.avatarUrl.get()));

        ((EditText) shown(root, "Qin")).setText("Qin Yi");
        shown(root, "保存").performClick();
        MsgTestSupport.await(activity::isFinishing);
        assertEquals("Qin Yi", me.employeeNick);
        // Save updates both the server account and the locally saved user info.
        assertEquals("Qin Yi", UserSession.getUserInfo().employeeNick);
    }
}
