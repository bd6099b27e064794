/*
 * Each test has the shared stub server publish one news item or party, opens the matching list
 * activity and taps the row showing its title. openRow then checks that DetailH5Activity was
 * started and cuts the item's path out of its URL. Expected paths are built from the id the server
 * gave the item, so a wrong id or wrong detail route fails the comparison.
 */
package com.bravobex.person.view.news;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.view.main.h5.DetailH5Activity;
import com.bravobex.person.view.main.party.PartyActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

/** News and parties: each list shows the server's items, and a tap on a row opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account me = server.store.signIn("Feng");
        ApiClient.TOKEN = me.token;
        // Copies the signed-in account into the session through a Gson round trip, so fields whose
        // JSON names match carry over into UserInfo.
        UserSession.setUserInfo(new Gson().fromJson(new Gson().toJson(me), UserInfo.class));
    }

    @Test
    public void newsRowOpensItsDetail() {
        server.contents.addNews("Canteen opens");
        // The first stored item is the one just added, assuming the list started empty for this
        // test.
        Map<String, Object> news = server.contents.news.get(0);
        NewsActivity screen = Robolectric.buildActivity(NewsActivity.class).setup().get();
        assertEquals("/news/" + news.get("newsId") + "?", openRow(screen, "Canteen opens"));
    }

    @Test
    public void partyRowOpensItsDetail() {
        server.contents.addParty("Spring outing");
        Map<String, Object> party = server.contents.parties.get(0);
        PartyActivity screen = Robolectric.buildActivity(PartyActivity.class).setup().get();
        assertEquals("/activity/" + party.get("activityId") + "?", openRow(screen, "Spring outing"));
    }

    /** Taps the list's row that shows the title and returns the detail URL's path part it opens. */
    private static String openRow(Activity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View row = shown(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailH5Activity.class.getName(), open.getComponent().getClassName());
        String url = open.getStringExtra("url");
        // Drops the shareH5PageUrl prefix and keeps up to and including the first '?'. For
        // example, shareH5PageUrl + "/news/7?x=1" gives "/news/7?". A URL without '?' gives an end
        // index of 0, and substring throws.
        return url.substring(UrlConfig.shareH5PageUrl.length(), url.indexOf('?') + 1);
    }
}
