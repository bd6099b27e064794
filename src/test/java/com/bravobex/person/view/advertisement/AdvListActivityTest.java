package com.bravobex.person.view.advertisement;

import static com.bravobex.person.service.MsgTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.detail.AdvDetailActivity;
import com.bravobex.person.view.advertisement.list.AdListFragVM;
import com.bravobex.person.view.advertisement.list.AdvListActivity;
import com.bravobex.person.view.community.view.search.SearchActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.advertisement.AdUserSelectDialog;
import app.advertisement.AdvItemViewModel;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Store;
import stubserver.StubServer;

/** Ads: the list, its user filter picked in the dialog, the search entry, and an ad's detail (browse, like, follow). */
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
        ApiManager.init(UrlConfig.apiAppUrl);
        me = server.store.signIn("Reader");
        ApiClient.TOKEN = me.token;
        first = server.store.signIn("Shop One");
        second = server.store.signIn("Shop Two");
        firstAd = server.contents.addAd(first, "Lunch offer", 0);
        server.contents.addAd(second, "Gym card", 0);
    }

    @Test
    public void listsAdsAndFiltersByTheUserPicked() {
        AdvListActivity screen = Robolectric.buildActivity(AdvListActivity.class).setup().get();
        AdListFragVM list = screen.getFragment().viewModel;
        await(() -> list.singleLineAdapter.getData().size() == server.contents.ads.size());

        screen.findViewById(R.id.ivSelectUser).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        AdUserSelectDialog dialog = (AdUserSelectDialog) content.getChildAt(content.getChildCount() - 1);
        await(() -> dialog.userGrid.getAdapter() != null);
        int index = 0;
        while (dialog.users.get(index).accountId != second.accountId) index++;
        dialog.adapterItems.get(index).onClicked(dialog.userGrid);

        await(() -> list.singleLineAdapter.getData().size() == 1);
        AdvItemViewModel item = list.singleLineAdapter.getData().get(0);
        assertEquals("Gym card", item.advertisement.advName);
        assertEquals(second.accountId, screen.viewModel.selectedAccountId.get());

        screen.viewModel.onSearchClicked(null);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(3, search.getIntExtra("defaultPage", 0));
    }

    @Test
    public void detailCountsTheBrowseAndTakesLikeAndFollow() {
        Map<String, Object> ad = firstAd;
        AdvRes res = new Gson().fromJson(new Gson().toJson(ad), AdvRes.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvDetailActivity.class).putExtra("res", res);
        AdvDetailActivity screen = Robolectric.buildActivity(AdvDetailActivity.class, intent).setup().get();
        await(() -> (Integer) ad.get("browseNumber") == res.browseNumber + 1);

        ViewGroup page = (ViewGroup) ((ViewGroup) screen.binding.getRoot()).getChildAt(0);
        page.getChildAt(10).performClick();
        await(() -> screen.viewModel.liked.get());
        assertEquals(1, screen.viewModel.likeCount.get());
        assertEquals(1, ad.get("likeNumber"));

        page.getChildAt(3).performClick();
        await(() -> screen.viewModel.followed.get());
        assertTrue(server.posts.follows.get(me.accountId).contains(first.accountId));
    }
}
