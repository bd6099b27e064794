package com.bravobex.person.view.community.view.search;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravobex.person.view.community.view.article.ArticalDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.community.item.MainListItem;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import stubserver.Community;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** One topic's posts, as a post's topic tag opens them: all, the essence ones, then the hot ones first, shown with their authors and likes; a tapped row opens its post. */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicResActivityTest {

    @Test
    public void listsTheTopicsPostsAllAndHot() throws Exception {
        StubServer server = StubServer.shared();
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account me = server.store.signIn("Kayaker");
        ApiClient.TOKEN = me.token;
        Community.of(server).topics.put(401, new Object[]{1, "Kayak"});
        Posts.Post liked = server.posts.add(me, "article", "Liked paddle", "");
        liked.topicIds.add(401);
        liked.likers.add(7);
        liked.essence = 1;
        server.posts.add(me, "article", "New paddle", "").topicIds.add(401);
        server.posts.add(me, "article", "No topic", "");

        SearchTopicResActivity activity = Robolectric.buildActivity(SearchTopicResActivity.class,
                new Intent().putExtra("text", "Kayak").putExtra("id", "401")).setup().get();
        SearchTopicResActVM vm = activity.viewModel;
        await(() -> titles(vm).size() == 2);
        assertEquals(List.of("New paddle", "Liked paddle"), titles(vm));
        activity.binding.tabLayout.getTabAt(1).select(); // 精华: the essence posts alone (the rows bind no text yet: their layout's issue)
        await(() -> titles(vm).equals(List.of("Liked paddle")));
        activity.binding.tabLayout.getTabAt(2).select();
        await(() -> titles(vm).equals(List.of("Liked paddle", "New paddle")));

        // the rows show each post's title, author and likes; a tap on a row opens its post
        View root = activity.getWindow().getDecorView();
        shown(root, "Kayaker");
        shown(root, "点赞 1");
        ((View) shown(root, "Liked paddle").getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(liked.postId, ((GetPostRes) next.getSerializableExtra("res")).postId);
    }

    private static List<String> titles(SearchTopicResActVM vm) {
        List<?> rows = vm.adapter.getDataList();
        return rows == null ? List.of() : rows.stream().map(r -> ((MainListItem) r).res.postTitle).collect(Collectors.toList());
    }
}
