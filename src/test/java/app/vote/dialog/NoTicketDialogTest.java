package app.vote.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bravobex.person.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The no-ticket notice inflates its layout over the screen and its confirm button closes it. */
@RunWith(RobolectricTestRunner.class)
public class NoTicketDialogTest {
    @Test
    public void confirmButtonClosesTheNotice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoTicketDialog dialog = new NoTicketDialog(activity);
        dialog.show(activity);
        assertTrue(dialog.isAttached());
        assertNotNull(dialog.findViewById(R.id.bg).getAnimation());

        dialog.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAttached());
    }
}
