// Part of the stand-in for the app's server (see StubServer): the live paths.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lives (state 1 coming, 2 on air, 3 ended), listed ten to a page with their total; a booking is kept per account
 * and shows as isSub in the list; entering a room counts a view and one more online, leaving one
 * less; a like counts once per account.
 */
public class Lives {
    public static class Live {
        public int liveId;
        int state;
        String liveTitle;
        String cover = "";
        String employeeNick;
        String avatar = "";
        String beginTime;
        public String playUrl = "";
        String playbackUrl = "";
        public int viewNum;
        int likeNum;
        public int onlineNum;
        public final Set<Integer> subscribers = new HashSet<>();
        final Set<Integer> likers = new HashSet<>();
    }

    final List<Live> lives = new ArrayList<>();

    /** Adds a live to the list and returns it. */
    public Live add(String title, int state, String beginTime, String playUrl, String playbackUrl) {
        Live live = new Live();
        live.liveId = lives.size() + 1;
        live.liveTitle = title;
        live.state = state;
        live.beginTime = beginTime;
        live.playUrl = playUrl;
        live.playbackUrl = playbackUrl;
        live.employeeNick = "Host " + live.liveId;
        lives.add(live);
        return live;
    }

    static Lives register(StubServer server) {
        Lives l = new Lives();
        Store store = server.store;
        server.route("POST", "video/live/list", call -> {
            int accountId = Accounts.signedIn(store, call).accountId;
            int page = call.body.has("pageNum") ? call.body.get("pageNum").getAsInt() : 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Live> found = new ArrayList<>(); // by title when one is searched
            for (Live live : l.lives) if (!call.body.has("liveTitle") || live.liveTitle.contains(call.body.get("liveTitle").getAsString())) found.add(live);
            for (int i = (page - 1) * 10; i >= 0 && i < found.size() && i < page * 10; i++) rows.add(view(found.get(i), accountId));
            return new StubServer.Page(rows, found.size());
        });
        server.route("GET", "video/live/detail", call -> view(l.find(call), Accounts.signedIn(store, call).accountId));
        server.route("GET", "video/live/sub/on", call -> {
            l.find(call).subscribers.add(Accounts.signedIn(store, call).accountId);
            return null;
        });
        server.route("GET", "video/live/sub/off", call -> {
            l.find(call).subscribers.remove(Accounts.signedIn(store, call).accountId);
            return null;
        });
        server.route("GET", "video/live/in", call -> {
            Accounts.signedIn(store, call);
            Live live = l.find(call);
            live.viewNum++;
            live.onlineNum++;
            return null;
        });
        server.route("GET", "video/live/out", call -> {
            Accounts.signedIn(store, call);
            Live live = l.find(call);
            live.onlineNum = Math.max(0, live.onlineNum - 1);
            return null;
        });
        server.route("GET", "video/live/like", call -> {
            Live live = l.find(call);
            if (live.likers.add(Accounts.signedIn(store, call).accountId)) live.likeNum++;
            return null;
        });
        return l;
    }

    private Live find(StubServer.Call call) throws StubServer.ApiError {
        for (Live live : lives) {
            if (String.valueOf(live.liveId).equals(call.query.get("liveId"))) return live;
        }
        throw new StubServer.ApiError(404, "直播不存在");
    }

    private static Map<String, Object> view(Live live, int accountId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("liveId", live.liveId);
        m.put("state", live.state);
        m.put("liveTitle", live.liveTitle);
        m.put("cover", live.cover);
        m.put("employeeNick", live.employeeNick);
        m.put("avatar", live.avatar);
        m.put("beginTime", live.beginTime);
        m.put("playUrl", live.playUrl);
        m.put("playbackUrl", live.playbackUrl);
        m.put("viewNum", live.viewNum);
        m.put("likeNum", live.likeNum);
        m.put("onlineNum", live.onlineNum);
        m.put("isSub", live.subscribers.contains(accountId));
        return m;
    }
}
