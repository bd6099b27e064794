// Part of the stand-in for the app's server (see StubServer): news, activities (parties) and ads.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * News and activities, listed and searched by keyword in the title; ads listed ten to a page
 * (optionally by creator), searched by name, the top list, the advertisers and a browse that
 * counts one view; an ad's like (the community like path, type 2) counts once per account.
 */
public class Contents {
    public final List<Map<String, Object>> news = new ArrayList<>();
    public final List<Map<String, Object>> parties = new ArrayList<>();
    public final List<Map<String, Object>> ads = new ArrayList<>();

    public Map<String, Object> addNews(String title) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("newsId", String.valueOf(news.size() + 1));
        n.put("newsTitle", title);
        n.put("newsCover", "");
        n.put("createGroupName", "");
        n.put("ruleDate", "");
        n.put("views", "0");
        news.add(n);
        return n;
    }

    public Map<String, Object> addParty(String name) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("activityId", String.valueOf(parties.size() + 1));
        p.put("activityName", name);
        p.put("activityCover", "");
        p.put("createGroupName", "");
        p.put("views", "0");
        parties.add(p);
        return p;
    }

    /** An ad of the account; type 0 picture, 1 video. */
    public Map<String, Object> addAd(Store.Account by, String name, int type) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("advId", ads.size() + 1);
        a.put("advType", type);
        a.put("advName", name);
        a.put("advSynopsis", "");
        a.put("advContent", "");
        a.put("advCover", "");
        a.put("accountId", by.accountId);
        a.put("employeeNick", by.employeeNick);
        a.put("avatar", by.avatar);
        a.put("authType", by.authType);
        a.put("browseNumber", 0);
        a.put("likeNumber", 0);
        a.put("createTime", Messages.now());
        ads.add(a);
        return a;
    }

    /** Likes (operationType 1) or unlikes (2) an ad once per account; its likeNumber follows. */
    Object like(int advId, int accountId, int operationType) throws StubServer.ApiError {
        for (Map<String, Object> a : ads) {
            if (!a.get("advId").equals(advId)) continue;
            java.util.Set<Integer> likers = adLikers.computeIfAbsent(advId, k -> new java.util.HashSet<>());
            if (operationType == 1) likers.add(accountId);
            else likers.remove(accountId);
            a.put("likeNumber", likers.size());
            return null;
        }
        throw new StubServer.ApiError(404, "广告不存在");
    }

    private final Map<Integer, java.util.Set<Integer>> adLikers = new java.util.HashMap<>();

    static Contents register(StubServer server) {
        Contents c = new Contents();
        Store store = server.store;
        server.route("GET", "home/news/list", call -> c.news);
        server.route("GET", "home/news/search", call -> matching(c.news, "newsTitle", call.query.get("keyword")));
        server.route("GET", "system/activity/list", call -> c.parties);
        server.route("GET", "system/activity/search", call -> matching(c.parties, "activityName", call.query.get("keyword")));
        server.route("POST", "community/adv/list", call -> c.adPage(call, false));
        server.route("POST", "community/adv/search", call -> c.adPage(call, true));
        server.route("POST", "community/adv/home", call -> c.adPage(call, false));
        server.route("GET", "community/adv/top", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : c.ads) {
                if (call.query.get("createId") == null || call.query.get("createId").equals(String.valueOf(a.get("accountId")))) rows.add(a);
                if (rows.size() == 3) break;
            }
            return rows;
        });
        server.route("POST", "community/adv/account/list", call -> {
            List<Object> seen = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : c.ads) {
                if (seen.contains(a.get("accountId"))) continue;
                seen.add(a.get("accountId"));
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("accountId", a.get("accountId"));
                u.put("employeeNick", a.get("employeeNick"));
                u.put("avatar", a.get("avatar"));
                u.put("authType", a.get("authType"));
                rows.add(u);
            }
            return rows;
        });
        server.route("GET", "community/adv/browse", call -> {
            Accounts.signedIn(store, call);
            for (Map<String, Object> a : c.ads) {
                if (String.valueOf(a.get("advId")).equals(call.query.get("advId"))) {
                    a.put("browseNumber", (Integer) a.get("browseNumber") + 1);
                    return String.valueOf(a.get("browseNumber"));
                }
            }
            throw new StubServer.ApiError(404, "广告不存在");
        });
        return c;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> adPage(StubServer.Call call, boolean search) {
        String by = call.body.has("createId") ? call.body.get("createId").getAsString() : null;
        String name = search && call.body.has("advName") ? call.body.get("advName").getAsString() : null;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : ads) {
            if (by != null && !by.equals(String.valueOf(a.get("accountId")))) continue;
            if (name != null && !String.valueOf(a.get("advName")).contains(name)) continue;
            all.add(a);
        }
        return (List<Map<String, Object>>) StubServer.Page.of(call, all, 10).rows;
    }

    private static List<Map<String, Object>> matching(List<Map<String, Object>> items, String field, String keyword) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : items) {
            if (keyword != null && String.valueOf(m.get(field)).contains(keyword)) rows.add(m);
        }
        return rows;
    }
}
