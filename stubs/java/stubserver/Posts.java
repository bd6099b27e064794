// Part of the stand-in for the app's server (see StubServer): posts and the paths of reading one.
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

/**
 * The one post store (articles, votes, events; Community's editors add to it and its feeds list
 * it), the follows between users and the flagged words (their paths are Community's), and the
 * paths of a post's screen: its detail, likes, collects, comments and replies (paged, liked,
 * deleted), shares, event enrolment and its participants, and votes with the votes left. A test adds a post
 * with {@code StubServer.shared().posts.add(author, "article", title, content)}.
 */
public class Posts {
    /** One post; the viewer's own flags are filled per answer (see {@link #view}). */
    public static class Post {
        public int postId;
        public int accountId;
        public String employeeNick;
        public String avatar = "";
        public String postTitle;
        public String postDetails;
        public String postSynopsis;
        public int postType;
        public int sectionId;
        public String createTime = Messages.now();
        /** 3 for an event; voteType above 0 for a vote. */
        public int viewType;
        public int voteType;
        public int voteChooseNum = 1;
        public String address;
        public String startTime;
        public String deadline;
        public int activityNumberLimit;
        public JsonElement photoUrls = new JsonArray();
        public List<Map<String, Object>> subjectNames = new ArrayList<>();
        public List<String> topicNames = new ArrayList<>();
        public transient List<Integer> topicIds = new ArrayList<>();
        public transient List<Integer> subjectIds = new ArrayList<>();
        public int recommendTop;
        /** 1: marked essence (the server's admin side marks it). */
        public int essence;
        public List<Map<String, Object>> voteOptions = new ArrayList<>();
        public boolean allowComment = true;
        public transient final Set<Integer> likers = new LinkedHashSet<>();
        public transient final Set<Integer> collectors = new LinkedHashSet<>();
        transient final Set<Integer> browsers = new LinkedHashSet<>();
        transient final Set<Integer> enrolled = new LinkedHashSet<>();
        /** accountId -> (optionId -> that account's votes on it). */
        transient final Map<Integer, Map<Integer, Integer>> ballots = new LinkedHashMap<>();
        transient int shareNum;
        transient int browseNumber;
    }

    /** One comment or, with a parent, a reply. */
    public static class Comment {
        public int commentId;
        public int postId;
        public int accountId;
        public String employeeNick;
        public String commentEmpNick;
        public String avatar = "";
        public String commentDetails;
        public String picture;
        public String createTime = Messages.now();
        public String targetEmpNick;
        public int isPrivate;
        transient int parentId;
        transient final Set<Integer> likers = new LinkedHashSet<>();
    }

    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    /** accountId -> the accounts it follows. */
    public final Map<Integer, Set<Integer>> follows = new LinkedHashMap<>();
    /** Every vote cast: who (accountId), on which post (postId) for which option, how many, when. */
    public final List<Map<String, Object>> votesCast = new ArrayList<>();
    /** Words the reply check flags. */
    public final List<String> sensitiveWords = new ArrayList<>();
    private final Store store;
    private int nextPostId = 1;
    private int nextCommentId = 1;
    private int nextOptionId = 1;

    Posts(Store store) {
        this.store = store;
    }

    /** Adds a post of type "article", "vote" or "event" by the author. */
    public synchronized Post add(Store.Account author, String type, String title, String content) {
        Post post = new Post();
        post.postId = nextPostId++;
        post.accountId = author.accountId;
        post.employeeNick = author.employeeNick;
        post.postTitle = title;
        post.postDetails = content;
        if ("event".equals(type)) post.viewType = 3;
        if ("vote".equals(type)) post.voteType = 1;
        posts.put(post.postId, post);
        return post;
    }

    /** Adds a vote option to a vote post. */
    public synchronized Map<String, Object> addOption(Post post, String name) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("optionId", nextOptionId++);
        option.put("optionName", name);
        option.put("postId", post.postId);
        option.put("voteCount", 0);
        post.voteOptions.add(option);
        return option;
    }

    static Posts register(StubServer server) {
        Posts p = new Posts(server.store);
        server.route("GET", "community/postDetails", call -> p.view(p.post(call.query.get("postId")), p.me(call)));
        server.route("POST", "community/browse", call -> {
            Post post = p.post(call.body.get("postId").getAsString());
            post.browseNumber++;
            post.browsers.add(p.me(call).accountId);
            return null;
        });
        server.route("POST", "community/like", call -> {
            Store.Account me = p.me(call);
            int id = call.body.get("resourceId").getAsInt();
            if (call.body.has("type") && call.body.get("type").getAsInt() == 2) return server.contents.like(id, me.accountId, call.body.get("operationType").getAsInt());
            int operationType = call.body.get("operationType").getAsInt();
            if (call.body.has("type") && call.body.get("type").getAsInt() != 0) {
                Comment comment = p.comment(id);
                toggle(comment.likers, me.accountId, operationType);
                if (operationType == 1) tell(server, Messages.LIKE, comment.accountId, me, p.post(String.valueOf(comment.postId)), "赞了你的评论", comment.commentDetails);
            } else {
                Post post = p.post(String.valueOf(id));
                toggle(post.likers, me.accountId, operationType);
                if (operationType == 1) tell(server, Messages.LIKE, post.accountId, me, post, "赞了你的文章", null);
            }
            return null;
        });
        server.route("POST", "community/collection", call -> {
            Post post = p.post(call.body.get("postId").getAsString());
            Store.Account me = p.me(call);
            int operationType = call.body.get("operationType").getAsInt();
            toggle(post.collectors, me.accountId, operationType);
            if (operationType == 1) tell(server, Messages.COLLECTION, post.accountId, me, post, "收藏了你的文章", null);
            return null;
        });
        server.route("POST", "community/share", call -> {
            Post post = p.post(call.body.get("postId").getAsString());
            post.shareNum++;
            tell(server, Messages.SHARE, post.accountId, p.me(call), post, "分享了你的文章", null);
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("shareNum", post.shareNum);
            return res;
        });
        server.route("GET", "community/checkAddComment", call -> p.post(call.query.get("postId")).allowComment);
        server.route("POST", "community/addComment", call -> {
            Store.Account me = p.me(call);
            Post post = p.post(call.body.get("commentPostId").getAsString());
            if (!post.allowComment) throw new StubServer.ApiError(500, "当前板块不允许回复");
            Comment c = new Comment();
            c.commentId = p.nextCommentId++;
            c.postId = post.postId;
            c.accountId = me.accountId;
            c.employeeNick = me.employeeNick;
            c.commentEmpNick = me.employeeNick;
            c.commentDetails = str(call, "commentDetails");
            c.picture = str(call, "picture");
            c.isPrivate = call.body.has("isPrivate") ? call.body.get("isPrivate").getAsInt() : 0;
            String parent = str(call, "parentId");
            c.parentId = parent == null || parent.isEmpty() ? 0 : Integer.parseInt(parent);
            if (c.parentId != 0) c.targetEmpNick = p.comment(c.parentId).employeeNick;
            p.comments.put(c.commentId, c);
            if (c.parentId != 0) tell(server, Messages.COMMENT, p.comment(c.parentId).accountId, me, post, "回复了你的评论", c.commentDetails);
            else tell(server, Messages.COMMENT, post.accountId, me, post, "评论了你的文章", c.commentDetails);
            return p.view(c, me);
        });
        server.route("GET", "community/removeComment", call -> {
            Comment c = p.comment(Integer.parseInt(call.query.get("commentId")));
            if (c.accountId != p.me(call).accountId) throw new StubServer.ApiError(500, "只能删除自己的评论");
            int before = p.comments.size();
            p.comments.values().removeIf(r -> r == c || r.parentId == c.commentId);
            return before - p.comments.size();
        });
        server.route("GET", "community/deleteCurrentPost", call -> {
            Post post = p.post(call.query.get("postId"));
            if (post.accountId != p.me(call).accountId) throw new StubServer.ApiError(500, "只能删除自己的帖子");
            p.posts.remove(post.postId);
            return null;
        });
        server.route("POST", "community/commentList", call -> {
            Store.Account me = p.me(call);
            int postId = call.body.get("postId").getAsInt();
            List<Object> rows = new ArrayList<>();
            // newest first, as the detail screens put a new comment or reply on top
            for (Comment c : p.comments.values()) if (c.postId == postId && c.parentId == 0) rows.add(0, p.view(c, me));
            return page(rows, call);
        });
        server.route("POST", "community/postLikeList", call -> {
            Store.Account me = p.me(call);
            List<Object> rows = new ArrayList<>();
            for (int id : p.post(call.body.get("postId").getAsString()).likers) rows.add(p.person(id, me));
            return page(rows, call);
        });
        server.route("GET", "community/activity/apply", call -> {
            Post post = p.post(call.query.get("postId"));
            int accountId = p.me(call).accountId;
            if ("1".equals(call.query.get("state"))) {
                if (post.activityNumberLimit > 0 && post.enrolled.size() >= post.activityNumberLimit && !post.enrolled.contains(accountId))
                    throw new StubServer.ApiError(500, "报名人数已满");
                Map<String, Object> told = post.enrolled.add(accountId) ? tell(server, Messages.ACTIVITY, post.accountId, p.me(call), post, "报名了你的活动", null) : null;
                if (told != null) { // the event list reads the sender as from... and the message as msgTitle
                    told.put("fromAccountId", told.get("accountId"));
                    told.put("fromEmployeeNick", told.get("employeeNick"));
                    told.put("fromAvatar", told.get("avatar"));
                    told.put("msgTitle", told.get("message"));
                }
            } else {
                post.enrolled.remove(accountId);
            }
            return null;
        });
        server.route("POST", "community/activity/user/list", call -> {
            Store.Account me = p.me(call);
            List<Object> rows = new ArrayList<>();
            for (int id : p.post(call.body.get("postId").getAsString()).enrolled) rows.add(p.person(id, me));
            return page(rows, call);
        });
        // a simple vote (action 1 casts, moving the voter's vote from the other option; 0 withdraws)
        // and a custom one (voteNum votes on one option, up to voteChooseNum in all)
        server.route("POST", "community/vote/simple/add", call -> {
            Post post = p.post(call.body.get("postId").getAsString());
            p.option(post, call.body.get("optionId").getAsInt());
            Map<Integer, Integer> mine = post.ballots.computeIfAbsent(p.me(call).accountId, k -> new LinkedHashMap<>());
            for (Integer optionId : new ArrayList<>(mine.keySet())) p.addVotes(post, mine, optionId, -mine.get(optionId));
            if (call.body.has("action") && call.body.get("action").getAsInt() == 1) {
                p.addVotes(post, mine, call.body.get("optionId").getAsInt(), 1);
                p.recordVote(post, p.me(call).accountId, call.body.get("optionId").getAsInt(), 1);
            }
            if (mine.isEmpty()) post.ballots.remove(p.me(call).accountId);
            return null;
        });
        server.route("POST", "community/vote/custom/add", call -> {
            Post post = p.post(call.body.get("postId").getAsString());
            int n = Math.max(1, call.body.has("voteNum") ? call.body.get("voteNum").getAsInt() : 1);
            Map<Integer, Integer> mine = post.ballots.getOrDefault(p.me(call).accountId, new LinkedHashMap<>());
            if (used(mine) + n > post.voteChooseNum) throw new StubServer.ApiError(500, "投票次数已用完");
            p.addVotes(post, mine, call.body.get("optionId").getAsInt(), n);
            post.ballots.put(p.me(call).accountId, mine);
            p.recordVote(post, p.me(call).accountId, call.body.get("optionId").getAsInt(), n);
            return null;
        });
        server.route("GET", "community/vote/surplus", call -> {
            Post post = p.post(call.query.get("postId"));
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("voteNum", post.voteChooseNum - used(post.ballots.getOrDefault(p.me(call).accountId, Map.of())));
            return res;
        });
        server.route("POST", "community/vote/post/user/list", call -> {
            Store.Account me = p.me(call);
            Post post = p.post(call.body.get("postId").getAsString());
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, Map<Integer, Integer>> e : post.ballots.entrySet()) {
                Map<String, Object> user = p.person(e.getKey(), me);
                user.put("voteNum", used(e.getValue()));
                rows.add(user);
            }
            return page(rows, call);
        });
        return p;
    }

    private Store.Account me(StubServer.Call call) throws StubServer.ApiError {
        return Accounts.signedIn(store, call);
    }

    private Post post(String id) throws StubServer.ApiError {
        Post post = id == null ? null : posts.get(Integer.parseInt(id));
        if (post == null) throw new StubServer.ApiError(500, "帖子不存在");
        return post;
    }

    private Comment comment(int id) throws StubServer.ApiError {
        Comment c = comments.get(id);
        if (c == null) throw new StubServer.ApiError(500, "评论不存在");
        return c;
    }

    private Map<String, Object> option(Post post, int optionId) throws StubServer.ApiError {
        for (Map<String, Object> o : post.voteOptions) if (((Number) o.get("optionId")).intValue() == optionId) return o;
        throw new StubServer.ApiError(500, "选项不存在");
    }

    /** Adds n (below 0: takes) of a voter's votes to an option. */
    private void addVotes(Post post, Map<Integer, Integer> mine, int optionId, int n) throws StubServer.ApiError {
        Map<String, Object> option = option(post, optionId);
        option.put("voteCount", ((Number) option.get("voteCount")).intValue() + n);
        if (mine.merge(optionId, n, Integer::sum) == 0) mine.remove(optionId);
    }

    /** A vote cast, kept for the voter's home page (who, post, option, count, time). */
    private void recordVote(Post post, int accountId, int optionId, int n) throws StubServer.ApiError {
        votesCast.add(new LinkedHashMap<>(Map.of("accountId", accountId, "postId", post.postId,
                "option", option(post, optionId).get("optionName"), "voteNum", n, "time", Messages.now())));
    }

    private static int used(Map<Integer, Integer> mine) {
        int used = 0;
        for (int n : mine.values()) used += n;
        return used;
    }

    private boolean follows(int who, int whom) {
        return follows.getOrDefault(who, Set.of()).contains(whom);
    }

    /** The post as the viewer sees it: counts and the viewer's like, collect, follow, enrolment. */
    JsonObject view(Post post, Store.Account me) {
        JsonObject v = StubServer.GSON.toJsonTree(post).getAsJsonObject();
        int comments = 0;
        for (Comment c : this.comments.values()) if (c.postId == post.postId) comments++;
        v.addProperty("likeNumber", post.likers.size());
        v.addProperty("collectionNumber", post.collectors.size());
        v.addProperty("shareNum", post.shareNum);
        v.addProperty("browseNumber", post.browseNumber);
        v.addProperty("commentNumber", String.valueOf(comments));
        v.addProperty("activityNumber", post.enrolled.size());
        v.addProperty("voteUserCount", post.ballots.size());
        Map<Integer, Integer> mine = post.ballots.getOrDefault(me.accountId, Map.of());
        for (JsonElement o : v.getAsJsonArray("voteOptions")) {
            o.getAsJsonObject().addProperty("voteNum", mine.getOrDefault(o.getAsJsonObject().get("optionId").getAsInt(), 0));
        }
        v.addProperty("alreadyLike", post.likers.contains(me.accountId));
        v.addProperty("alreadyCollection", post.collectors.contains(me.accountId));
        v.addProperty("enrolled", post.enrolled.contains(me.accountId));
        v.addProperty("follow", follows(me.accountId, post.accountId));
        v.addProperty("authType", store.authTypeOf(post.accountId));
        return v;
    }

    /** A comment as the viewer sees it, with its replies, newest first. */
    JsonObject view(Comment c, Store.Account me) {
        JsonObject v = StubServer.GSON.toJsonTree(c).getAsJsonObject();
        v.addProperty("likeNumber", c.likers.size());
        v.addProperty("like", c.likers.contains(me.accountId));
        v.addProperty("authType", store.authTypeOf(c.accountId));
        // on a comment vote a comment is an option: its votes in all (voteNum) and the viewer's own
        Post post = posts.get(c.postId);
        int votes = 0;
        if (post != null) for (Map<Integer, Integer> b : post.ballots.values()) votes += b.getOrDefault(c.commentId, 0);
        v.addProperty("voteNum", votes);
        v.addProperty("curVoteNum", post == null ? 0 : post.ballots.getOrDefault(me.accountId, Map.of()).getOrDefault(c.commentId, 0));
        JsonArray replies = new JsonArray();
        List<Comment> newestFirst = new ArrayList<>(comments.values());
        java.util.Collections.reverse(newestFirst);
        for (Comment r : newestFirst) if (r.parentId == c.commentId) replies.add(view(r, me));
        v.add("reply", replies);
        return v;
    }

    /** A user as list rows show one (likes, participants, voters). */
    Map<String, Object> person(int accountId, Store.Account me) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Store.Account a : store.accountsByToken.values()) {
            if (a.accountId != accountId) continue;
            v.put("accountId", a.accountId);
            v.put("employeeNick", a.employeeNick);
            v.put("avatar", a.avatar);
            v.put("phone", a.phone);
            v.put("authType", a.authType);
        }
        v.put("follow", follows(me.accountId, accountId));
        return v;
    }

    private static void toggle(Set<Integer> set, int id, int operationType) {
        if (operationType == 1) set.add(id);
        else set.remove(id);
    }

    /**
     * Puts what actor did on the post in the owner's message list of that kind (none for one's own)
     * and returns the row, to which the caller adds what its list reads besides (null when untold).
     */
    static Map<String, Object> tell(StubServer server, String kind, int ownerId, Store.Account actor, Post post, String message, String commentDetails) {
        if (ownerId == actor.accountId) return null;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("accountId", actor.accountId);
        row.put("employeeNick", actor.employeeNick);
        row.put("avatar", actor.avatar);
        row.put("authType", actor.authType);
        row.put("postId", post.postId);
        row.put("postTitle", post.postTitle);
        row.put("message", message);
        row.put("commentDetails", commentDetails);
        server.messages.add(kind, ownerId, row);
        return row;
    }

    private static String str(StubServer.Call call, String name) {
        return call.body.has(name) && !call.body.get(name).isJsonNull() ? call.body.get(name).getAsString() : null;
    }

    private static StubServer.Page page(List<Object> rows, StubServer.Call call) {
        return StubServer.Page.of(call, rows, rows.size());
    }
}
