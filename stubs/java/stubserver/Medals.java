// Part of the stand-in for the app's server (see StubServer): the medals a profile header shows.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Medals that can be won; an account holds some and wears some. A home page's header shows how
 * many of all medals the user holds and the names of those worn.
 */
public class Medals {
    public final List<String> all = new ArrayList<>();
    private final Map<Integer, List<String>> held = new LinkedHashMap<>();
    private final Map<Integer, List<String>> worn = new LinkedHashMap<>();

    /** Awards a medal (added to all medals if new) to the account, worn or not. */
    public synchronized void award(int accountId, String name, boolean wear) {
        if (!all.contains(name)) all.add(name);
        held.computeIfAbsent(accountId, k -> new ArrayList<>()).add(name);
        if (wear) worn.computeIfAbsent(accountId, k -> new ArrayList<>()).add(name);
    }

    static Medals register(StubServer server) {
        Medals m = new Medals();
        server.route("GET", "community/medalCount", call -> {
            Accounts.signedIn(server.store, call);
            synchronized (m) {
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("total", m.all.size());
                res.put("curNum", m.held.getOrDefault(Integer.parseInt(call.query.get("accountId")), List.of()).size());
                return res;
            }
        });
        server.route("GET", "community/medalPart", call -> {
            Accounts.signedIn(server.store, call);
            synchronized (m) {
                return new ArrayList<>(m.worn.getOrDefault(Integer.parseInt(call.query.get("accountId")), List.of()));
            }
        });
        return m;
    }
}
