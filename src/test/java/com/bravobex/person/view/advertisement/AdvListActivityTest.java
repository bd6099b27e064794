/*
 * Tests the ad screens on the shared stub server. setUp signs in a reader, whose token the API
 * client sends, and two shops that each post an ad. The tests find views by their shown text and
 * click them. They then read the stub's ad maps and follow sets to see the server side change.
 */
package com.bravobex.person.view.advertisement;

import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.person.R;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.advertisement.detail.AdvDetailActivity;
import com.bravobex.person.view.advertisement.list.AdvListActivity;
import com.bravobex.person.view.community.view.search.SearchActivity;
import com.bravobex.person.view.community.view.search.SearchResActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.model.base.HtmlUtils;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Store;
import stubserver.StubServer;

/** Ads: the list on screen, its user filter picked in the dialog, the search bar's results, and an ad's detail (browse, like and follow through its buttons). */
@RunWith(RobolectricTestRunner.class)
public class AdvListActivityTest {
    private StubServer server;
    private Store.Account me;
    private Store.Account first;
    private Store.Account second;
    private Map<String, Object> firstAd;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // The API is pointed at the app URL before any screen makes a call.
        ApiManager.init(UrlConfig.apiAppUrl);
        me = server.store.signIn("Reader");
        // Requests go out as the reader. The shops' sign-ins only create the accounts that own the
        // ads.
        ApiClient.TOKEN = me.token;
        first = server.store.signIn("Shop One");
        second = server.store.signIn("Shop Two");
        firstAd = server.contents.addAd(first, "Lunch offer", 0);
        server.contents.addAd(second, "Gym card", 0);
    }

    @Test
    public void listsAdsAndFiltersByTheUserPicked() {
        AdvListActivity screen = Robolectric.buildActivity(AdvListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        View list = screen.getFragment().getView();
        // Waiting for the first stored ad's nick ensures the list has loaded before filtering.
        shown(list, (String) server.contents.ads.get(0).get("employeeNick"));

        // the panel's height is a third of the screen height, which the main screen records
        HtmlUtils.maxHeight = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        // The user picker is added as the content frame's last child, so the next line looks under
        // that child.
        screen.findViewById(R.id.ivSelectUser).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        shown(content.getChildAt(content.getChildCount() - 1), "Shop Two").performClick();
        shown(list, "Shop Two");
        // Shop One's absence is awaited rather than asserted at once, so the list's reload has
        // time to replace its rows.
        MsgTestSupport.await(() -> !(MsgTestSupport.find(list, "Shop One") != null));
    }

    @Test
    public void searchBarListsTheMatchingAdFirst() {
        // A third shop whose ad matches "Rowing", which neither ad from setUp does.
        server.contents.addAd(server.store.signIn("Shop Oar"), "Rowing month card", 0);
        AdvListActivity screen = Robolectric.buildActivity(AdvListActivity.class).setup().get();
        ((View) shown(screen.getWindow().getDecorView(), "搜索广告").getParent()).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText box = shown(MsgTestSupport.find(search.getWindow().getDecorView(), EditText.class));
        box.setText("Rowing");
        // Runs the search the way the keyboard's search key does, and that starts the results
        // screen read next.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResActivity results = Robolectric.buildActivity(SearchResActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        shown(results.getWindow().getDecorView(), "Shop Oar"); // the ad's row (its name is drawn by a web view)
    }

    @Test
    public void detailCountsTheBrowseAndTakesLikeAndFollow() {
        Map<String, Object> ad = firstAd;
        AdvRes res = new Gson().fromJson(new Gson().toJson(ad), AdvRes.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvDetailActivity.class).putExtra("res", res);
        AdvDetailActivity screen = Robolectric.buildActivity(AdvDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        shown(root, "Lunch offer");
        shown(root, "Shop One");
        // ad is the map the stub holds, so each check sees the server's count, which must rise by
        // one from the value the screen was given.
        MsgTestSupport.await(() -> (Integer) ad.get("browseNumber") == res.browseNumber + 1);

        // The like bar is the page's last child. One click takes its count from 0 to 1, and the
        // stub's map records 1.
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.binding.getRoot()).getChildAt(0);
        View likeBar = page.getChildAt(page.getChildCount() - 1);
        shown(likeBar, "0");
        likeBar.performClick();
        shown(likeBar, "1");
        assertEquals(1, ad.get("likeNumber"));

        // Following switches the button's label, and the reader's follow set on the stub gains the
        // first shop's id.
        shown(root, "关注").performClick();
        shown(root, "已关注");
        assertTrue(server.posts.follows.get(me.accountId).contains(first.accountId));
    }
}
