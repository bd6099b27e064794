// Part of the stand-in for the app's server (see StubServer): the paths of the main screen's pages.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Posts.Post;

/**
 * The main screen's pages: the community page's welcome words, pinned event, banner posts, hot
 * subjects, suggested users and the news of followed subjects (posts added since the user last
 * looked); the life page's park notices and service grid, and the log of taps on a service; A test adds
 * notices and apps through the public lists.
 */
public class MainPages {
    /** The welcome words over the community page (the server's admin side sets them). */
    public String welcomeWords;
    /** Park notices, in the fields of LifeNoticeRes.LifeNoticeItemRes. */
    public final List<Map<String, Object>> notices = new ArrayList<>();
    /** The park's services, in the fields of SmartParkAppListRes. */
    public final List<Map<String, Object>> apps = new ArrayList<>();
    /** Each tap on a service the app logs: who (accountId), which (appId), when. */
    public final List<Map<String, Object>> appLogs = new ArrayList<>();

    public static MainPages register(StubServer server) {
        MainPages m = new MainPages();
        Store store = server.store;
        Posts posts = server.posts;
        Community c = server.community;
        server.route("GET", "community/getWelcomeInfo", call -> {
            Accounts.signedIn(store, call);
            if (m.welcomeWords == null) return null;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("welcomeWords", m.welcomeWords);
            return v;
        });
        // events, newest first
        server.route("GET", "community/activity/top", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            List<Object> rows = new ArrayList<>();
            for (Post p : newestFirst(posts)) if (p.viewType == 3) rows.add(posts.view(p, me));
            return rows;
        });
        // the banner: the newest recommended posts
        server.route("GET", "community/recommendTopPost", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            List<Object> rows = new ArrayList<>();
            for (Post p : newestFirst(posts)) if (p.recommendTop == 1 && rows.size() < 5) rows.add(posts.view(p, me));
            return rows;
        });
        // subjects: random=1 a shuffled set of the hot ones, else all by posts
        server.route("GET", "community/subject/rec", call -> {
            Accounts.signedIn(store, call);
            List<Community.Subject> rows = new ArrayList<>(c.subjects.values());
            rows.sort((a, b) -> b.postNumber - a.postNumber);
            if ("1".equals(call.query.get("random"))) Collections.shuffle(rows);
            return rows;
        });
        server.route("GET", "community/followList", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : posts.follows.getOrDefault(me.accountId, Set.of())) {
                for (Store.Account a : store.accountsByToken.values()) if (a.accountId == id) rows.add(Community.user(a, true));
            }
            return rows;
        });
        // users the signed-in user does not follow yet
        server.route("GET", "community/recommendFollow", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            Set<Integer> mine = posts.follows.getOrDefault(me.accountId, Set.of());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Account a : store.accountsByToken.values()) {
                if (a != me && !mine.contains(a.accountId)) rows.add(Community.user(a, false));
            }
            return rows;
        });
        server.route("POST", "community/subject/follow/dynamic/list", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Community.Subject s : c.subjects.values()) {
                if (!s.followers.contains(me.accountId)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("subjectId", s.subjectId);
                row.put("subjectName", s.subjectName);
                row.put("dynamicNumber", m.news(c, me, s));
                rows.add(row);
            }
            return rows;
        });
        server.route("GET", "api/stadium/entertain/queryNotice", call -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("table", m.notices);
            return v;
        });
        server.route("GET", "appstore/list", call -> {
            Accounts.signedIn(store, call);
            return m.apps;
        });
        server.route("GET", "appstore/log", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            m.appLogs.add(new LinkedHashMap<>(Map.of("accountId", me.accountId, "appId", String.valueOf(call.query.get("appId")), "time", Messages.now())));
            return null;
        });
        return m;
    }

    /** The posts of a followed subject the user has not seen yet. */
    private int news(Community c, Store.Account me, Community.Subject s) {
        int seen = c.seenUpTo.getOrDefault(me.accountId, 0);
        int n = 0;
        for (Post p : c.posts.posts.values()) if (p.postId > seen && p.subjectIds.contains(s.subjectId)) n++;
        return n;
    }

    private static List<Post> newestFirst(Posts posts) {
        List<Post> rows = new ArrayList<>(posts.posts.values());
        Collections.reverse(rows);
        return rows;
    }
}
