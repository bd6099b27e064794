package com.bravobex.person.view.community.view.profile;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bravobex.person.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import app.common.AppPreferences;
import app.network.api.ApiClient;
import stubserver.Store;
import stubserver.StubServer;

/** Another user's home, opened as the fans list opens it (extra "id"): the name shows, its follow button follows, and swiping up shrinks the header on the screen. */
@RunWith(RobolectricTestRunner.class)
public class NewProfileActivityTest {

    @Test
    public void showsTheUsersNameAndFollowsThem() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Li");
        AppPreferences.getInstance().saveToken(me.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(me));
        ApiClient.TOKEN = me.token; // as MainActivity sets it for a stored sign-in
        Store.Account other = server.store.signIn("Chen");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProfileActivity.class)
                .putExtra("id", other.accountId);
        NewProfileActivity activity = Robolectric.buildActivity(NewProfileActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        shown(screen, "Chen");
        shown(activity.findViewById(R.id.concernButton)).performClick(); // the button, not the 关注 count label
        shown(screen, "已关注");
        assertTrue(server.posts.follows.getOrDefault(me.accountId, Set.of()).contains(other.accountId));

        // swiped up: the header shrinks (0.5 to 1) and the name stays on the screen
        ((AppBarLayout) activity.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        float scale = activity.findViewById(R.id.avatarView).getScaleX();
        assertTrue(String.valueOf(scale), scale >= 0.5f && scale <= 1f);
        int[] at = new int[2];
        shown(screen, "Chen").getLocationOnScreen(at);
        assertTrue(String.valueOf(at[0]), at[0] >= 0);
    }
}
