// Part of the stand-in for the app's server (see StubServer): profile, verify code, beans, files.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The signed-in user's profile edit, the verify code sent to the phone, red packets and the bean
 * ledger by month,
 * and files: an upload is stored and answered with its URL (in msg, where the app's upload callbacks read it, and in data), under which it is then served.
 */
public class Mine {
    /** One change of a user's beans. */
    static class BeanRecord {
        int accountId;
        int coin;
        boolean status;
        String dynamicContext;
        int dynamicType;
        Date time;
    }

    private final Store store;
    private final List<BeanRecord> beans = new ArrayList<>();
    /** Files by name: uploads, and files put here to be downloaded (an app package). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The last verify code sent to each account. */
    public final Map<Integer, String> verifyCodes = new LinkedHashMap<>();
    private final Random random = new Random();
    /** Red packets waiting for each account; opening one adds its beans to the ledger. */
    private final Map<Integer, List<Map<String, Object>>> redPackets = new LinkedHashMap<>();
    private int nextDynamicId = 1;
    private String baseUrl;

    Mine(Store store) {
        this.store = store;
    }

    /** Adds (status true) or takes (false) coin beans for an activity on a day. */
    public void bean(int accountId, int coin, boolean status, String context, Date time) {
        synchronized (store) {
            BeanRecord r = new BeanRecord();
            r.accountId = accountId;
            r.coin = coin;
            r.status = status;
            r.dynamicContext = context;
            r.dynamicType = 1;
            r.time = time;
            beans.add(r);
            for (Store.Account a : store.accountsByToken.values()) if (a.accountId == accountId) a.coin += status ? coin : -coin;
        }
    }

    /** Puts a red packet of coin beans, with its slogan, in the account's queue. */
    public void redPacket(int accountId, int coin, String slogan) {
        synchronized (store) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("dynamicId", nextDynamicId++);
            p.put("coinTypeId", 1);
            p.put("coin", coin);
            p.put("coinSlogan", slogan);
            p.put("coinSloganUnit", "星辰豆");
            p.put("coinReadStatus", 0);
            redPackets.computeIfAbsent(accountId, k -> new ArrayList<>()).add(p);
        }
    }

    /** The URL a stored file is served under. */
    public String fileUrl(String name) {
        return baseUrl + "/files/" + name;
    }

    static Mine register(StubServer server) {
        Mine m = new Mine(server.store);
        m.baseUrl = server.url();
        m.routes(server);
        server.http.createContext("/files/", m::serveFile);
        server.http.createContext("/oss/upload", m::upload);
        return m;
    }

    private void routes(StubServer server) {
        server.route("POST", "system/account/edit", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            if (call.body.has("employeeNick")) me.employeeNick = call.body.get("employeeNick").getAsString();
            if (call.body.has("avatar")) me.avatar = call.body.get("avatar").getAsString();
            if (call.body.has("personalizedSignature")) me.personalizedSignature = call.body.get("personalizedSignature").getAsString();
            return me;
        });
        server.route("GET", "system/account/sendMes", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            if (me.phone == null || me.phone.isEmpty()) throw new StubServer.ApiError(500, "未绑定手机号");
            verifyCodes.put(me.accountId, String.format("%06d", random.nextInt(1000000)));
            return "验证码已发送";
        });
        // closes the account in the path when the code is the last one sent to it; its token signs in no more
        server.route("POST", "system/account/close/", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            if (!String.valueOf(me.accountId).equals(call.segment)) throw new StubServer.ApiError(500, "只能注销自己的账号");
            String code = call.body.has("verifyCode") ? call.body.get("verifyCode").getAsString() : null;
            if (code == null || !code.equals(verifyCodes.get(me.accountId))) throw new StubServer.ApiError(500, "验证码错误");
            verifyCodes.remove(me.accountId);
            store.accountsByToken.remove(me.token);
            return "账号已注销";
        });
        // the next red packet not yet opened; opening it (by dynamicId) credits its beans
        server.route("GET", "system/dynamic/blessing", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            List<Map<String, Object>> queue = redPackets.getOrDefault(me.accountId, new ArrayList<>());
            if (queue.isEmpty()) return null;
            Map<String, Object> p = queue.get(0);
            p.put("createTime", Messages.now());
            p.put("empNo", me.employeeNo);
            return p;
        });
        server.route("GET", "system/dynamic/blessing/open", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            for (Map<String, Object> p : redPackets.getOrDefault(me.accountId, new ArrayList<>())) {
                if (!String.valueOf(p.get("dynamicId")).equals(call.query.get("dynamicId"))) continue;
                redPackets.get(me.accountId).remove(p);
                bean(me.accountId, (Integer) p.get("coin"), true, (String) p.get("coinSlogan"), new Date());
                return null;
            }
            throw new StubServer.ApiError(500, "红包不存在");
        });
        server.route("GET", "system/dynamic/details", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            Date month;
            try {
                month = new SimpleDateFormat("yyyy-MM-dd").parse(call.query.getOrDefault("date", ""));
            } catch (Exception e) {
                throw new StubServer.ApiError(500, "日期格式错误");
            }
            String monthKey = new SimpleDateFormat("yyyy-MM").format(month);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            int revenueTotal = 0, payTotal = 0, monthRevenue = 0, monthPay = 0;
            Map<String, List<Map<String, Object>>> rows = new LinkedHashMap<>();
            for (BeanRecord r : beans) {
                if (r.accountId != me.accountId) continue;
                if (r.status) revenueTotal += r.coin; else payTotal += r.coin;
                String dayKey = day.format(r.time);
                if (!dayKey.startsWith(monthKey)) continue;
                if (r.status) monthRevenue += r.coin; else monthPay += r.coin;
                Calendar c = Calendar.getInstance();
                c.setTime(r.time);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("coin", r.coin);
                detail.put("status", r.status);
                detail.put("dynamicContext", r.dynamicContext);
                detail.put("dynamicType", r.dynamicType);
                detail.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(r.time));
                detail.put("groupingBy", dayKey);
                detail.put("week", weeks[c.get(Calendar.DAY_OF_WEEK) - 1]);
                rows.computeIfAbsent(dayKey, k -> new ArrayList<>()).add(detail);
            }
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("coinTotal", revenueTotal - payTotal);
            res.put("revenueTotal", revenueTotal);
            res.put("payTotal", payTotal);
            res.put("monthRevenue", monthRevenue);
            res.put("monthPay", monthPay);
            res.put("rows", rows);
            return res;
        });
    }

    /** Multipart upload: the part's bytes are stored under a new name; data is the file's URL. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String json;
        synchronized (store) {
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null || !store.accountsByToken.containsKey(token)) {
                json = "{\"code\":403,\"msg\":\"登录已失效，请重新登录\"}";
            } else {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
                String text = new String(body, StandardCharsets.ISO_8859_1);
                int start = text.indexOf("\r\n\r\n") + 4;
                int end = text.indexOf("\r\n" + boundary, start);
                String head = text.substring(0, start);
                int fn = head.indexOf("filename=\"");
                String original = fn < 0 ? "file" : head.substring(fn + 10, head.indexOf('"', fn + 10));
                String name = (files.size() + 1) + "-" + original.replaceAll("[^A-Za-z0-9._-]", "_");
                ByteArrayOutputStream part = new ByteArrayOutputStream();
                part.write(body, start, end - start);
                files.put(name, part.toByteArray());
                json = StubServer.GSON.toJson(Map.of("code", 200, "msg", fileUrl(name), "data", fileUrl(name)));
            }
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] data;
        synchronized (store) {
            data = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        }
        exchange.getRequestBody().close();
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(data);
        }
    }
}
