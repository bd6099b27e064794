// Part of the stand-in for the app's server (see StubServer): paths of reading and sharing a post
// that Posts does not hold, and the workbench's news articles that the board pages list.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user's fans (whom a post can be shared to as a letter), and the workbench's articles by block,
 * paged. A test adds an article with {@code server.readers.addNews(block, title, content)}.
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
        article.put("createTime", "2026-01-01 00:00:00");
        news.add(article);
        return article;
    }

    static Readers register(StubServer server) {
        Readers r = new Readers();
        Posts p = server.posts;
        server.route("POST", "community/currentFSList", call -> {
            Store.Account me = Accounts.signedIn(server.store, call);
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, Set<Integer>> e : p.follows.entrySet()) {
                if (e.getValue().contains(me.accountId)) rows.add(p.person(e.getKey(), me));
            }
            return rows;
        });
        // the workbench's articles of one block, newest first, 10 a page, with the total
        server.route("POST", "content/client/content/article/get/targetDatas", call -> {
            String block = call.body.has("blockName") ? call.body.get("blockName").getAsString() : null;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = r.news.size() - 1; i >= 0; i--) {
                if (block == null || block.equals(r.news.get(i).get("blockName"))) rows.add(r.news.get(i));
            }
            int num = call.body.has("pageNum") ? Math.max(1, call.body.get("pageNum").getAsInt()) : 1;
            int from = Math.min(rows.size(), (num - 1) * 10);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", rows.subList(from, Math.min(rows.size(), from + 10)));
            page.put("total", rows.size());
            return page;
        });
        return r;
    }
}
