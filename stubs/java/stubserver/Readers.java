// Part of the stand-in for the app's server (see StubServer): comment votes, which Posts does not hold, and the workbench's news articles that the board pages list.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A comment vote (its comments as options), and the workbench's articles by block, paged. A test adds an article with {@code server.readers.addNews(block, title, content)}.
 */
public class Readers {
    public final List<Map<String, Object>> news = new ArrayList<>();

    public synchronized Map<String, Object> addNews(String blockName, String title, String content) {
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("articleId", news.size() + 1);
        article.put("blockName", blockName);
        article.put("articleTitle", title);
        article.put("content", content);
        article.put("publishDeptName", "");
        article.put("readTimes", 0);
        article.put("createTime", Messages.now());
        news.add(article);
        return article;
    }

    static Readers register(StubServer server) {
        Readers r = new Readers();
        Posts p = server.posts;
        // the workbench's articles of one block, newest first, 10 a page, with the total
        server.route("POST", "content/client/content/article/get/targetDatas", call -> {
            String block = call.body.has("blockName") ? call.body.get("blockName").getAsString() : null;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = r.news.size() - 1; i >= 0; i--) {
                if (block == null || block.equals(r.news.get(i).get("blockName"))) rows.add(r.news.get(i));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", StubServer.Page.of(call, rows, 10).rows);
            page.put("total", rows.size());
            return page;
        });
        // a comment vote: the post's comments are its options, ranked by votes; a vote spends
        // voteNum of voteChooseNum; deleting one's own option deletes the comment and its votes
        server.route("POST", "community/commentVote", call -> {
            Store.Account me = Accounts.signedIn(server.store, call);
            int postId = call.body.get("postId").getAsInt();
            List<com.google.gson.JsonObject> rows = new ArrayList<>();
            for (Posts.Comment c : p.comments.values()) if (c.postId == postId && c.parentId == 0) rows.add(p.view(c, me));
            rows.sort((a, b) -> b.get("voteNum").getAsInt() - a.get("voteNum").getAsInt());
            return StubServer.Page.of(call, rows, rows.size());
        });
        server.route("POST", "community/vote/comment/add", call -> {
            Store.Account me = Accounts.signedIn(server.store, call);
            Posts.Post post = p.posts.get(call.body.get("postId").getAsInt());
            Posts.Comment c = p.comments.get(call.body.get("optionId").getAsInt());
            if (post == null || c == null || c.postId != post.postId) throw new StubServer.ApiError(500, "选项不存在");
            int n = Math.max(1, call.body.has("voteNum") ? call.body.get("voteNum").getAsInt() : 1);
            Map<Integer, Integer> mine = post.ballots.computeIfAbsent(me.accountId, k -> new LinkedHashMap<>());
            int used = 0;
            for (int v : mine.values()) used += v;
            if (used + n > post.voteChooseNum) throw new StubServer.ApiError(500, "投票次数已用完");
            mine.merge(c.commentId, n, Integer::sum);
            // the option's author is told: the voter, the votes and the option (the vote list reads voteNum, commentDetails)
            Map<String, Object> told = Posts.tell(server, Messages.VOTE, c.accountId, me, post, "为你投票", c.commentDetails);
            if (told != null) {
                told.put("voteAccountId", me.accountId);
                told.put("voteNum", n);
                told.put("voteTime", Messages.now());
                told.put("commentId", c.commentId);
                told.put("commentAccountId", c.accountId);
            }
            return null;
        });
        server.route("GET", "community/vote/option/delete", call -> {
            Posts.Comment c = p.comments.get(Integer.parseInt(call.query.get("optionId")));
            if (c == null) throw new StubServer.ApiError(500, "选项不存在");
            if (c.accountId != Accounts.signedIn(server.store, call).accountId) throw new StubServer.ApiError(500, "只能删除自己的选项");
            p.comments.values().removeIf(x -> x == c || x.parentId == c.commentId);
            Posts.Post post = p.posts.get(c.postId);
            if (post != null) {
                for (Map<Integer, Integer> b : post.ballots.values()) b.remove(c.commentId);
                post.ballots.values().removeIf(Map::isEmpty);
            }
            return c.commentId;
        });
        return r;
    }
}
