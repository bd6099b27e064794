// Part of the stand-in for the app's server (see StubServer): the community paths of the feeds,
// the editors, subjects, search and follows.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Posts.Post;

/**
 * Posts live in {@link Posts} (the one store, with the follows between users and the sensitive
 * words): a post that is added here is listed, searched and counted, and read, liked and commented
 * there; here are boards and their topics, subjects and their follows, drafts per user and post type.
 */
public class Community {
    /** One subject, in the fields of SubjectRes. */
    public static class Subject {
        public int subjectId;
        public String subjectName;
        public String subjectContent;
        public int followNumber;
        public int postNumber;
        public boolean isFollow;
        public int pv;
        public transient Set<Integer> followers = new LinkedHashSet<>();
    }

    public final Posts posts;
    public final Map<Integer, String> boards = new LinkedHashMap<>();
    /** Topic id → {sectionId, name}. */
    public final Map<Integer, Object[]> topics = new LinkedHashMap<>();
    public final Map<Integer, Subject> subjects = new LinkedHashMap<>();
    public final Map<String, JsonObject> drafts = new LinkedHashMap<>();
    /** accountId -> the last post id seen in the followed subjects' new posts. */
    final Map<Integer, Integer> seenUpTo = new LinkedHashMap<>();
    private final Store store;

    Community(Posts posts, Store store) {
        this.posts = posts;
        this.store = store;
    }

    public static Community of(StubServer server) {
        return server.community;
    }

    static Community register(StubServer server) {
        Store store = server.store;
        Community c = new Community(server.posts, store);
        // a published post replaces the author's draft of its type
        server.route("POST", "community/addPost", call -> {
            Object postId = c.addPost(Accounts.signedIn(store, call), call.body);
            c.drafts.remove(Accounts.signedIn(store, call).accountId + "/" + intOf(call.body, "postType"));
            return postId;
        });
        server.route("POST", "community/addDraft", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            c.drafts.put(me.accountId + "/" + intOf(call.body, "postType"), call.body);
            return null;
        });
        server.route("GET", "community/getDraft", call ->
                c.drafts.get(Accounts.signedIn(store, call).accountId + "/" + call.query.getOrDefault("postType", "0")));
        server.route("POST", "community/checkPost", call -> {
            List<String> found = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
                for (String word : c.posts.sensitiveWords) {
                    if (e.getValue().getAsString().contains(word) && !found.contains(word)) found.add(word);
                }
            }
            return found.isEmpty() ? null : found;
        });
        // feeds: a board's or topic's posts, the latest, the recommended, one user's
        StubServer.Route list = call -> c.page(call, c.filter(Accounts.signedIn(store, call), call.body, null));
        server.route("POST", "community/postList", list);
        server.route("POST", "community/lastPostList", list);
        // a user's home (otherVideoSearch names its tab) reads them grouped by month
        server.route("POST", "community/otherPostList", call -> {
            StubServer.Page page = (StubServer.Page) list.handle(call);
            return strOf(call.body, "otherVideoSearch") == null ? page : Profiles.byMonth(page);
        });
        server.route("POST", "community/currentPostList", call -> {
            call.body.addProperty("accountId", String.valueOf(Accounts.signedIn(store, call).accountId));
            return c.page(call, c.filter(Accounts.signedIn(store, call), call.body, null));
        });
        server.route("POST", "community/recommendPost", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            List<Post> rows = new ArrayList<>();
            for (Post p : c.filter(me, call.body, null)) if (p.recommendTop == 1) rows.add(p);
            return c.page(call, rows);
        });
        server.route("POST", "community/searchPost", call -> {
            String keyword = strOf(call.body, "keyword");
            List<Post> rows = c.filter(Accounts.signedIn(store, call), call.body, keyword);
            // the result pages: 0 articles, 1 videos, 2 votes; activity 1 events
            String kind = strOf(call.body, "currentVideoSearch");
            rows.removeIf(p -> "0".equals(kind) && (p.postType != 0 || p.voteType > 0 || p.viewType == 3)
                    || "1".equals(kind) && p.postType != 1 || "2".equals(kind) && p.voteType == 0
                    || intOf(call.body, "activity") == 1 && p.viewType != 3);
            if ("1".equals(strOf(call.body, "hot"))) rows.sort((a, b) -> b.likers.size() - a.likers.size());
            return c.page(call, rows);
        });
        // users by nickname with the caller's follow of each (the search page gets, the share-as-letter dialog posts)
        StubServer.Route searchEmpUser = call -> {
            String keyword = call.query.getOrDefault("keyword", "");
            Set<Integer> mine = c.posts.follows.getOrDefault(Accounts.signedIn(store, call).accountId, Set.of());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Account a : store.accountsByToken.values()) {
                if (a.employeeNick != null && a.employeeNick.contains(keyword)) rows.add(user(a, mine.contains(a.accountId)));
            }
            return rows;
        };
        server.route("GET", "community/searchEmpUser", searchEmpUser);
        server.route("POST", "community/searchEmpUser", searchEmpUser);
        server.route("GET", "community/searchTopic", call -> {
            String keyword = call.query.getOrDefault("keyword", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, Object[]> t : c.topics.entrySet()) {
                if (((String) t.getValue()[1]).contains(keyword)) rows.add(topic(t.getKey(), t.getValue()));
            }
            return rows;
        });
        // boards and their topics
        server.route("GET", "community/sectionList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, String> b : c.boards.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sectionId", b.getKey());
                row.put("sectionName", b.getValue());
                row.put("addPost", true);
                rows.add(row);
            }
            return rows;
        });
        server.route("GET", "community/sectionTopicBySection", call -> {
            int sectionId = Integer.parseInt(call.query.getOrDefault("sectionId", "0"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, Object[]> t : c.topics.entrySet()) {
                if ((Integer) t.getValue()[0] == sectionId) rows.add(topic(t.getKey(), t.getValue()));
            }
            return rows;
        });
        // follows between users: operationType 1 follows, 2 undoes
        server.route("POST", "community/follow", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            Set<Integer> mine = c.posts.follows.computeIfAbsent(me.accountId, k -> new LinkedHashSet<>());
            if (intOf(call.body, "operationType") == 1 && !mine.contains(intOf(call.body, "followAccountId"))) server.messages.followed(me, intOf(call.body, "followAccountId"));
            if (intOf(call.body, "operationType") == 1) mine.add(intOf(call.body, "followAccountId"));
            else mine.remove(intOf(call.body, "followAccountId"));
            return null;
        });
        server.route("POST", "community/followList", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            List<Map<String, Object>> rows = new ArrayList<>();
            String nick = strOf(call.body, "employeeNick");
            for (int id : c.posts.follows.getOrDefault(me.accountId, new LinkedHashSet<>())) {
                for (Store.Account a : store.accountsByToken.values()) if (a.accountId == id && (nick == null || contains(a.employeeNick, nick))) rows.add(user(a, true));
            }
            for (Map<String, Object> row : rows) row.put("followTime", server.messages.followTime(me.accountId, (Integer) row.get("accountId")));
            return new StubServer.Page(rows, rows.size());
        });
        // subjects: a follow counts, a subject lists the posts that name it
        server.route("POST", "community/subject/list", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            String name = strOf(call.body, "subjectName");
            List<Subject> rows = new ArrayList<>();
            for (Subject s : c.subjects.values()) {
                if (name == null || s.subjectName.contains(name)) rows.add(c.seen(s, me));
            }
            // sort 1: the hottest (most posts) first, as the hot subjects are
            if (intOf(call.body, "sort") == 1) rows.sort((a, b) -> b.postNumber - a.postNumber);
            return c.page(call, rows);
        });
        server.route("GET", "community/subject/detail", call ->
                c.seen(c.subject(call.query.get("subjectId")), Accounts.signedIn(store, call)));
        server.route("GET", "community/subject/browse", call -> {
            c.subject(call.query.get("subjectId")).pv++;
            return null;
        });
        server.route("POST", "community/subject/follow", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            Subject s = c.subject(String.valueOf(intOf(call.body, "followSubjectId")));
            if (intOf(call.body, "operationType") == 1) s.followers.add(me.accountId);
            else s.followers.remove(me.accountId);
            s.followNumber = s.followers.size();
            return null;
        });
        server.route("POST", "community/subject/follow/mine", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            String name = strOf(call.body, "subjectName");
            List<Subject> rows = new ArrayList<>();
            for (Subject s : c.subjects.values()) {
                if (s.followers.contains(me.accountId) && (name == null || s.subjectName.contains(name))) rows.add(c.seen(s, me));
            }
            return c.page(call, rows);
        });
        // posts in the subjects one follows; the count of those not yet seen, cleared on reading
        server.route("POST", "community/subject/follow/dynamic/post", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            String name = strOf(call.body, "subjectName");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post p : c.filter(me, new JsonObject(), null)) {
                for (int id : p.subjectIds) {
                    Subject s = c.subjects.get(id);
                    if (!s.followers.contains(me.accountId) || (name != null && !s.subjectName.contains(name))) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("postId", p.postId);
                    row.put("postTitle", p.postTitle);
                    row.put("subjectId", s.subjectId);
                    row.put("subjectName", s.subjectName);
                    row.put("accountId", p.accountId);
                    row.put("employeeNick", p.employeeNick);
                    row.put("avatar", p.avatar);
                    row.put("createTime", p.createTime);
                    rows.add(row);
                }
            }
            return c.page(call, rows);
        });
        server.route("GET", "community/subject/follow/dynamic/total", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            int seen = c.seenUpTo.getOrDefault(me.accountId, 0), total = 0;
            for (Post p : c.posts.posts.values()) {
                for (int id : p.subjectIds) if (p.postId > seen && c.subjects.get(id).followers.contains(me.accountId)) total++;
            }
            return Map.of("total", total);
        });
        server.route("GET", "community/subject/follow/dynamic/clear", call -> {
            c.seenUpTo.put(Accounts.signedIn(store, call).accountId, c.posts.posts.keySet().stream().max(Integer::compare).orElse(0));
            return null;
        });
        server.route("POST", "community/subject/post", call -> {
            List<Post> rows = new ArrayList<>();
            for (Post p : c.filter(Accounts.signedIn(store, call), call.body, null)) {
                if (p.subjectIds.contains(intOf(call.body, "subjectId"))) rows.add(p);
            }
            // sort 0: newest first; 1: hottest (most liked) first
            if (intOf(call.body, "sort") == 1) rows.sort((a, b) -> b.likers.size() - a.likers.size());
            return c.page(call, rows);
        });
        return c;
    }

    private Object addPost(Store.Account me, JsonObject body) throws StubServer.ApiError {
        String title = strOf(body, "postTitle");
        String details = strOf(body, "postDetails");
        if ((title == null || title.isEmpty()) && (details == null || details.isEmpty())) {
            throw new StubServer.ApiError(500, "内容不能为空");
        }
        Post p = posts.add(me, null, title, details);
        p.avatar = me.avatar;
        p.postSynopsis = details;
        p.postType = intOf(body, "postType");
        p.sectionId = intOf(body, "sectionId");
        p.photoUrls = body.has("photoUrls") ? body.get("photoUrls") : new JsonArray();
        if (p.postType == 3) { // an event: its time, place and limit
            p.viewType = 3;
            p.startTime = strOf(body, "startTime");
            p.deadline = strOf(body, "deadline");
            p.address = strOf(body, "address") + " " + strOf(body, "detailAddress");
            p.activityNumberLimit = intOf(body, "activityNumberLimit");
        }
        if (body.has("topicIds")) for (JsonElement e : body.getAsJsonArray("topicIds")) {
            p.topicIds.add(e.getAsInt());
            Object[] t = topics.get(e.getAsInt());
            if (t != null) p.topicNames.add((String) t[1]);
        }
        if (body.has("subjectIds")) for (JsonElement e : body.getAsJsonArray("subjectIds")) {
            Subject s = subjects.get(e.getAsInt());
            if (s == null) continue;
            p.subjectIds.add(s.subjectId);
            s.postNumber++;
            Map<String, Object> named = new LinkedHashMap<>();
            named.put("subjectId", s.subjectId);
            named.put("subjectName", s.subjectName);
            p.subjectNames.add(named);
        }
        return p.postId;
    }

    /** The posts the request's filters keep (account, board, topic, keyword, essence), newest first. */
    private List<Post> filter(Store.Account me, JsonObject req, String keyword) {
        String accountId = strOf(req, "accountId");
        String sectionId = strOf(req, "sectionId");
        String topicId = strOf(req, "topicId");
        List<Post> rows = new ArrayList<>();
        List<Post> newestFirst = new ArrayList<>(posts.posts.values());
        java.util.Collections.reverse(newestFirst);
        for (Post p : newestFirst) {
            if (accountId != null && !accountId.isEmpty() && !java.util.Arrays.asList(accountId.split(",")).contains(String.valueOf(p.accountId))) continue;
            String homeTab = strOf(req, "otherVideoSearch") != null ? strOf(req, "otherVideoSearch") : strOf(req, "currentVideoSearch");
            if (homeTab != null && !homeTab.equals(String.valueOf(Profiles.tab(p)))) continue;
            if (sectionId != null && !sectionId.isEmpty() && !"0".equals(sectionId) && !sectionId.equals(String.valueOf(p.sectionId))) continue;
            if (topicId != null && !topicId.isEmpty() && !p.topicIds.contains(Integer.parseInt(topicId))) continue;
            if (keyword != null && !(contains(p.postTitle, keyword) || contains(p.postDetails, keyword))) continue;
            if ("collection".equals(strOf(req, "collection")) && !p.collectors.contains(me.accountId)) continue;
            if ("1".equals(strOf(req, "activity")) && p.viewType != 3) continue;
            if ("1".equals(strOf(req, "essence")) && p.essence != 1) continue;
            rows.add(p);
        }
        return rows;
    }

    /**
     * One page of rows by pageNum (from 1) and pageSize (all when absent), with the total; posts
     * as the caller sees them (counts, own like, collect and follow).
     */
    private StubServer.Page page(StubServer.Call call, List<?> rows) throws StubServer.ApiError {
        List<Object> shown = new ArrayList<>();
        for (Object row : StubServer.Page.of(call, rows, 0).rows) {
            shown.add(row instanceof Post ? posts.view((Post) row, Accounts.signedIn(store, call)) : row);
        }
        return new StubServer.Page(shown, rows.size());
    }

    private Subject subject(String id) throws StubServer.ApiError {
        Subject s = id == null ? null : subjects.get(Integer.parseInt(id));
        if (s == null) throw new StubServer.ApiError(500, "话题不存在");
        return s;
    }

    private Subject seen(Subject s, Store.Account me) {
        s.isFollow = s.followers.contains(me.accountId);
        return s;
    }

    /** Adds a subject (the server's admin side; the app reads them). */
    public Subject addSubject(String name, String content) {
        Subject s = new Subject();
        s.subjectId = subjects.size() + 1;
        s.subjectName = name;
        s.subjectContent = content;
        subjects.put(s.subjectId, s);
        return s;
    }

    /** A user row as the follow and suggestion lists give it. */
    static Map<String, Object> user(Store.Account a, boolean follow) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("accountId", a.accountId);
        row.put("employeeNick", a.employeeNick);
        row.put("avatar", a.avatar);
        row.put("authType", a.authType);
        row.put("follow", follow);
        return row;
    }

    private static Map<String, Object> topic(int id, Object[] t) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("topicId", id);
        row.put("sectionId", t[0]);
        row.put("topicName", t[1]);
        return row;
    }

    private static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }

    static String strOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int intOf(JsonObject o, String key) {
        String s = strOf(o, key);
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }
}
