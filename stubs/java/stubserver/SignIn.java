// Part of the stand-in for the app's server (see StubServer): the sign-in service's page.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The sign-in service is not rebuilt: "login" serves a plain page whose script signs a nick in
 * ("login/signIn", one account a nick) and hands the result to the app as the service's page
 * does: jsBridge.postMessage({"method":"setUserInfo","data":{"code":N,"data":user}}), with N as
 * userInfo would answer (409 left, 401 no employee number bound, else 200). A refusal (no name:
 * 请输入姓名) shows on the page, and nothing is posted.
 */
class SignIn {
    static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>登录</title></head><body>"
            + "<h3>登录</h3><input id=\"nick\" placeholder=\"姓名\"><button onclick=\"signIn()\">登录</button><p id=\"msg\"></p>"
            + "<script>function signIn(){fetch('login/signIn',{method:'POST',body:JSON.stringify({nick:document.getElementById('nick').value})})"
            + ".then(function(r){return r.json()}).then(function(e){"
            + "if(e.code!=200){document.getElementById('msg').textContent=e.msg;return}"
            + "jsBridge.postMessage(JSON.stringify({method:'setUserInfo',data:e.data}))})}</script></body></html>";

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "login", call -> new StubServer.Raw("text/html; charset=utf-8", PAGE));
        server.route("POST", "login/signIn", call -> {
            String nick = call.body.has("nick") ? call.body.get("nick").getAsString() : "";
            if (nick.isEmpty()) throw new StubServer.ApiError(500, "请输入姓名");
            Store.Account account = store.accountByNick(nick);
            if (account == null) account = store.signIn(nick);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", account.delFlag != 0 ? 409 : account.employeeNo == null && account.visitorMode == 0 ? 401 : 200);
            result.put("data", account);
            return result;
        });
    }
}
