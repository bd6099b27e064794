/*
 * Opens the about screen, checks its version line, and taps the privacy policy row to check that
 * it starts the in-app web page with its title and a URL ending in /appAgreement.
 */
package com.bravobex.person.view.mine;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About: the version line, and the privacy policy opens in the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsTheVersionAndOpensThePrivacyPolicy() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shown(activity.getWindow().getDecorView(), "星河社区v3.3.1");

        shown(activity.getWindow().getDecorView(), "隐私政策").performClick();
        // The web page is expected to receive the title and url as extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("隐私政策", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("url").endsWith("/appAgreement"));
    }
}
