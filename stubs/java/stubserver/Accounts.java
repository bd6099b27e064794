// Part of the stand-in for the app's server (see StubServer): the account paths of the start.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user (403 when the token is unknown, 409 when the user has left, 401 while no
 * employee number is bound, unless the user is a visitor), the position dictionary, employee
 * binding, the device log and the version check.
 */
class Accounts {
    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "system/account/userInfo", call -> {
            Store.Account account = signedIn(store, call);
            if (account.delFlag != 0) throw new StubServer.ApiError(409, "该账号已离职");
            if (account.employeeNo == null && account.visitorMode == 0) throw new StubServer.ApiError(401, "请先绑定工号");
            return account;
        });
        server.route("GET", "system/account/position", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, String> e : store.positions.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("positionId", e.getKey());
                row.put("positionName", e.getValue());
                rows.add(row);
            }
            return rows;
        });
        server.route("POST", "system/account/binding", call -> bind(store, call, false));
        server.route("POST", "visitor/binding", call -> bind(store, call, false));
        server.route("POST", "system/account/binding/replace", call -> bind(store, call, true));
        server.route("POST", "account/log/add", call -> {
            call.body.addProperty("accountId", signedIn(store, call).accountId);
            store.accountLogs.add(call.body);
            return null;
        });
        // the latest published version; with none published, the release the app is built as
        server.route("GET", "system/version/management", call -> {
            if (!store.versions.isEmpty()) return store.versions.get(store.versions.size() - 1);
            Store.Version running = new Store.Version();
            running.versionNumber = app.config.BuildConfig.VERSION_NAME;
            return running;
        });
    }

    static Store.Account signedIn(Store store, StubServer.Call call) throws StubServer.ApiError {
        Store.Account account = call.token == null ? null : store.accountsByToken.get(call.token);
        if (account == null) throw new StubServer.ApiError(403, "登录已失效，请重新登录");
        return account;
    }

    /**
     * Binds the employee number to the signed-in account: state 1 when done, state 0 when another
     * account holds the number and replace was not asked for; a replace moves it here.
     */
    private static Object bind(Store store, StubServer.Call call, boolean replace) throws StubServer.ApiError {
        Store.Account account = signedIn(store, call);
        String employeeNo = call.body.has("employeeNo") ? call.body.get("employeeNo").getAsString() : "";
        String idCardNumber = call.body.has("idCardNumber") ? call.body.get("idCardNumber").getAsString() : "";
        if (employeeNo.isEmpty() || idCardNumber.isEmpty()) throw new StubServer.ApiError(500, "工号和身份证号不能为空");
        Store.Account holder = store.holderOf(employeeNo);
        Map<String, Object> result = new LinkedHashMap<>();
        if (holder != null && holder != account && !replace) {
            result.put("state", 0);
            return result;
        }
        if (holder != null && holder != account) {
            holder.employeeNo = null;
            holder.idCardNumber = null;
            holder.employeeName = null;
        }
        account.employeeNo = employeeNo;
        account.employeeName = account.employeeNick;
        account.idCardNumber = idCardNumber;
        account.visitorMode = 0;
        result.put("state", 1);
        return result;
    }
}
