/*
 * Signs in a stub-server account, opens SignActivity and types into its text box, checking the
 * character counter before and after. It then saves and waits for the activity to finish before
 * checking the three places the text must reach: the server's account record, the session's user
 * info and the result intent.
 */
package com.bravobex.person.view.mine.sign;

import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.bravobex.person.service.MsgTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import stubserver.Store;

/** A signature typed in the box and saved with the bar's Save is stored by the server and handed back to the screen that opened the page. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    @Test
    public void savedSignatureIsReturnedToTheCaller() throws Exception {
        Store.Account me = MsgTestSupport.signIn("Sun");
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        shown(screen, "0/20");
        find(screen, EditText.class).setText("Hello all");
        // "Hello all" has 9 characters, so the counter reads 9 of the 20 allowed.
        shown(screen, "9/20");
        shown(screen, "保存").performClick();
        MsgTestSupport.await(activity::isFinishing);

        assertEquals("Hello all", me.personalizedSignature);
        assertEquals("Hello all", UserSession.getUserInfo().personalizedSignature);
        // Result code 1000 comes with the signature under the "data" extra.
        assertEquals(1000, shadowOf((Activity) activity).getResultCode());
        assertEquals("Hello all", shadowOf((Activity) activity).getResultIntent().getStringExtra("data"));
    }
}
