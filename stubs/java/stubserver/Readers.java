// Part of the stand-in for the app's server (see StubServer): paths of reading and sharing a post
// that Posts does not hold.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A user's fans (whom a post can be shared to as a letter). */
class Readers {
    static void register(StubServer server) {
        Posts p = server.posts;
        server.route("POST", "community/currentFSList", call -> {
            Store.Account me = Accounts.signedIn(server.store, call);
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, Set<Integer>> e : p.follows.entrySet()) {
                if (e.getValue().contains(me.accountId)) rows.add(p.person(e.getKey(), me));
            }
            return rows;
        });
    }
}
