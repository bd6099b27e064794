package com.bravobex.person.view.community.view.profile;

import static com.bravobex.person.service.MsgTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** Another user's profile, opened as the fans list opens it (extra "id"), and a follow from it. */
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
        NewProfileActVM vm = activity.viewModel;
        await(() -> "Chen".equals(vm.nickName.get()));
        assertEquals("Chen", vm.nickName.get());

        vm.onFollowClick(null);
        await(vm.concerned::get);
        assertTrue(server.posts.follows.getOrDefault(me.accountId, Set.of()).contains(other.accountId));
    }
}
