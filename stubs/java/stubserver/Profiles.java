// Part of the stand-in for the app's server (see StubServer): a user's community home page.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A user's home page (another's, or the signed-in user's own) in the fields of GetProfileRes: follows, fans, the viewer's follow and the posts per tab. */
class Profiles {
    static void register(StubServer server) {
        server.route("GET", "community/userHomePage", call ->
                home(server, Accounts.signedIn(server.store, call), Integer.parseInt(call.query.get("accountId"))));
        server.route("GET", "community/currentUserHomePage", call -> {
            Store.Account me = Accounts.signedIn(server.store, call);
            return home(server, me, me.accountId);
        });
        // a user's events: published (isEnroll 0) or enrolled in (1), newest first
        server.route("POST", "community/activity/list", call -> {
            Store.Account me = Accounts.signedIn(server.store, call);
            int id = Integer.parseInt(call.body.get("accountId").getAsString());
            boolean enrolled = call.body.has("isEnroll") && call.body.get("isEnroll").getAsInt() == 1;
            List<Object> rows = new ArrayList<>();
            for (Posts.Post p : server.posts.posts.values()) {
                if (tab(p) == 3 && (enrolled ? p.enrolled.contains(id) : p.accountId == id)) rows.add(0, server.posts.view(p, me));
            }
            return StubServer.Page.of(call, rows, 10);
        });
        // the votes a user cast, newest first, grouped by month ("yyyy年MM月"); paged by vote
        server.route("POST", "community/vote/dynamic/list", call -> {
            Accounts.signedIn(server.store, call);
            int id = Integer.parseInt(call.body.get("accountId").getAsString());
            List<Map<String, Object>> votes = new ArrayList<>();
            for (Map<String, Object> v : server.posts.votesCast) {
                if (!Integer.valueOf(id).equals(v.get("accountId"))) continue;
                Posts.Post post = server.posts.posts.get((Integer) v.get("postId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("postId", post.postId);
                row.put("postTitle", post.postTitle);
                row.put("avatar", post.avatar);
                row.put("employeeNick", post.employeeNick);
                row.put("authType", server.store.authTypeOf(post.accountId));
                row.put("commentDetails", v.get("option"));
                row.put("voteNum", v.get("voteNum"));
                row.put("voteAccountId", id);
                row.put("voteTime", v.get("time"));
                row.put("createTime", v.get("time"));
                votes.add(0, row);
            }
            return byMonth(StubServer.Page.of(call, votes, 0));
        });
        // a user's ads, newest first, grouped by month ("yyyy年MM月"); paged by ad
        server.route("POST", "community/adv/account/dynamics", call -> {
            Accounts.signedIn(server.store, call);
            int id = Integer.parseInt(call.body.get("accountId").getAsString());
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> a : server.contents.ads) if (Integer.valueOf(id).equals(a.get("accountId"))) ads.add(0, a);
            return byMonth(StubServer.Page.of(call, ads, 0));
        });
    }

    /** A page's rows (newest first, each with its createTime) in groups by month: date "yyyy年MM月" and rows; the total stays. */
    @SuppressWarnings("unchecked")
    static StubServer.Page byMonth(StubServer.Page page) {
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        for (Object row : page.rows) {
            String t = StubServer.GSON.toJsonTree(row).getAsJsonObject().get("createTime").getAsString();
            Map<String, Object> group = months.computeIfAbsent(t.substring(0, 7), k -> new LinkedHashMap<>(Map.of(
                    "date", t.substring(0, 4) + "年" + t.substring(5, 7) + "月", "rows", new ArrayList<>())));
            ((List<Object>) group.get("rows")).add(row);
        }
        return new StubServer.Page(new ArrayList<>(months.values()), page.total);
    }

    /** The tab a post is listed under on a home page: 0 photo and text, 1 video, 2 vote, 3 event. */
    static int tab(Posts.Post p) {
        return p.postType == 3 || p.viewType == 3 ? 3 : p.voteType > 0 ? 2 : p.postType == 1 ? 1 : 0;
    }

    private static Map<String, Object> home(StubServer server, Store.Account me, int id) throws StubServer.ApiError {
        for (Store.Account a : server.store.accountsByToken.values()) {
            if (a.accountId != id) continue;
            int fans = 0;
            for (Set<Integer> s : server.posts.follows.values()) if (s.contains(id)) fans++;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("accountId", a.accountId);
            v.put("avatar", a.avatar);
            v.put("employeeNick", a.employeeNick);
            v.put("personalizedSignature", a.personalizedSignature);
            v.put("sex", a.sex);
            v.put("authType", a.authType);
            v.put("followNumber", String.valueOf(server.posts.follows.getOrDefault(id, Set.of()).size()));
            v.put("fansNumber", String.valueOf(fans));
            v.put("follow", server.posts.follows.getOrDefault(me.accountId, Set.of()).contains(id));
            int[] counts = new int[4];
            int likes = 0, collected = 0;
            for (Posts.Post p : server.posts.posts.values()) {
                if (p.accountId == id) counts[tab(p)]++;
                if (p.accountId == id) likes += p.likers.size();
                if (p.collectors.contains(id)) collected++;
            }
            v.put("likeNumber", String.valueOf(likes));
            v.put("userCollectionCount", collected);
            v.put("photoPostCount", counts[0]);
            v.put("videoPostCount", counts[1]);
            v.put("votePostCount", counts[2]);
            v.put("activityCount", counts[3]);
            int votes = 0;
            for (Map<String, Object> cast : server.posts.votesCast) if (Integer.valueOf(id).equals(cast.get("accountId"))) votes++;
            v.put("voteCommentCount", votes);
            int ads = 0;
            for (Map<String, Object> ad : server.contents.ads) if (Integer.valueOf(id).equals(ad.get("accountId"))) ads++;
            v.put("advCount", ads);
            return v;
        }
        throw new StubServer.ApiError(500, "用户不存在");
    }
}
