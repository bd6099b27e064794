// Part of the stand-in for the app's server (see StubServer): plain stand-in H5 pages and the two
// WeChat API calls of the mini-program launch.
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The H5 bases, the mall's and the park's pages serve one plain page each; its buttons post the page's JsBridge messages
 * (refresh, back, log out, go to login) as the real pages would. The WeChat token call answers a
 * token for an app id with its secret; the scheme call answers an open link for a known token.
 */
class WebPages {
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head><body>"
            + "<h3>%s</h3>"
            + "<button onclick=\"jsBridge.postMessage(JSON.stringify({method:'refresh'}))\">refresh</button>"
            + "<button onclick=\"jsBridge.postMessage(JSON.stringify({method:'goBack'}))\">back</button>"
            + "<button onclick=\"jsBridge.postMessage(JSON.stringify({method:'logout'}))\">log out</button>"
            + "<button onclick=\"jsBridge.postMessage(JSON.stringify({method:'goLogin'}))\">login</button>"
            + "</body></html>";

    private final Map<String, String> tokens = new HashMap<>();

    static void register(StubServer server) {
        WebPages w = new WebPages();
        // the H5 bases, the mall's home, order and detail pages, the park's notice and order pages
        for (String base : new String[]{"shareH5/", "pageH5/", "insetH5/", "mall/caring/gateway/home", "mall/caring/gateway/order",
                "mall/caring/gateway/detail", "notice", "notice/home/detail", "mine"}) {
            server.route("GET", base, call -> new StubServer.Raw("text/html; charset=utf-8", String.format(PAGE, base, base)));
        }
        server.route("POST", "cgi-bin/token", call -> {
            String appId = call.body.has("appId") ? call.body.get("appId").getAsString() : "";
            String secret = call.body.has("secret") ? call.body.get("secret").getAsString() : "";
            if (appId.isEmpty() || secret.isEmpty()) return new StubServer.Raw("application/json", "{\"errcode\":40013}");
            String token = UUID.randomUUID().toString();
            w.tokens.put(token, appId);
            return new StubServer.Raw("application/json", StubServer.GSON.toJson(Map.of("accessToken", token, "expiresIn", 7200)));
        });
        server.route("GET", "wxa/generatescheme", call -> {
            String appId = w.tokens.get(call.query.get("access_token"));
            if (appId == null) return new StubServer.Raw("application/json", "{\"errCode\":40001,\"message\":\"invalid credential\"}");
            return new StubServer.Raw("application/json", StubServer.GSON.toJson(Map.of("errCode", 0, "openLink", "weixin://dl/business/?appid=" + appId)));
        });
    }
}
