/*
 * Opens the video preview with the extras the post editor sends and checks that the player took
 * the url. It then clicks the view beside the player and expects the activity to finish with
 * RESULT_OK.
 */
package com.bravobex.person.view.community.view.post.new1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video preview, opened as the post editor opens it, drops the video through its delete button. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {
    @Test
    public void deleteReturnsOkToTheEditor() {
        String url = "http://127.0.0.1/v.mp4";
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("url", url).putExtra("previewImgUrl", url)).setup().get();
        assertEquals(url, activity.player.jzDataSource.getCurrentUrl().toString());
        ViewGroup root = (ViewGroup) activity.player.getParent();
        // The delete button is taken to be the player's sibling at index 1 in their shared parent,
        // so a change in child order breaks this lookup.
        View delete = root.getChildAt(1);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
