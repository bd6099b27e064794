// Part of the stand-in for the app's server (see StubServer): the live-playing answer the app reads at start.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The posts a letter can share (type 1 liked, 2 collected, 3 own, 4 browsed), and the live on air, if any, with the MQTT topics of letters: one topic that every client
 * subscribes to and publishes on (each keeps the letters addressed to it).
 */
class Letters {
    static final String TOPIC = "letters";

    static void register(StubServer server) {
        server.route("GET", "video/live/playing", call -> {
            Accounts.signedIn(server.store, call);
            Map<String, Object> res = new LinkedHashMap<>();
            for (Lives.Live l : server.lives.lives) {
                if (l.state != 2) continue;
                res.put("liveId", l.liveId);
                res.put("state", l.state);
                res.put("playUrl", l.playUrl);
                break;
            }
            res.put("groupId", "GID_letters");
            res.put("recTopic", TOPIC);
            res.put("sendTopic", TOPIC);
            return res;
        });
        server.route("POST", "community/message/post/list", call -> {
            Store.Account me = Accounts.signedIn(server.store, call);
            int type = call.body.has("type") ? call.body.get("type").getAsInt() : 1;
            List<Object> rows = new ArrayList<>();
            List<Posts.Post> newestFirst = new ArrayList<>(server.posts.posts.values());
            Collections.reverse(newestFirst);
            for (Posts.Post p : newestFirst) {
                Set<Integer> by = type == 1 ? p.likers : type == 2 ? p.collectors : type == 4 ? p.browsers : Set.of(p.accountId);
                if (by.contains(me.accountId)) rows.add(server.posts.view(p, me));
            }
            return StubServer.Page.of(call, rows, 10);
        });
    }
}
