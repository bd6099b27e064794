// Part of the stand-in for the app's server (see StubServer): a user's community home page.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A user's home page in the fields of GetProfileRes, with the viewer's follow of that user. */
class Profiles {
    static void register(StubServer server) {
        server.route("GET", "community/userHomePage", call -> {
            Store.Account me = Accounts.signedIn(server.store, call);
            int id = Integer.parseInt(call.query.get("accountId"));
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
                return v;
            }
            throw new StubServer.ApiError(500, "用户不存在");
        });
    }
}
