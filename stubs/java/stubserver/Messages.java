// Part of the stand-in for the app's server (see StubServer): notices, message lists and letters.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * System and medal notices, the lists of what others did to the user's posts (likes, comments,
 * collections, shares, votes, events, new fans) with their unread dots, and letters between two
 * users: a sent letter is listed in the thread of both, read clears the unread count, recall and
 * delete act on one letter.
 */
public class Messages {
    /** The kinds of message lists; their rows are what the app reads for that list. */
    public static final String LIKE = "like", COMMENT = "comment", COLLECTION = "collection", SHARE = "share",
            VOTE = "vote", ACTIVITY = "activity", FAN = "fan";

    static class Event {
        final int toAccountId;
        final Map<String, Object> row;
        boolean read;

        Event(int toAccountId, Map<String, Object> row) {
            this.toAccountId = toAccountId;
            this.row = row;
        }
    }

    /** A letter, in the fields of the app's letter answer. */
    static class Letter {
        int seq, fromAccountId, toAccountId, msgType, annexId, fromAuthType, toAuthType;
        String text, mediaPath, action, createTime, fromAvatar, fromEmployeeNick, toAvatar, toEmployeeNick;
        long msgTime;
        int unreadNum;
        Letter replyMsg;
        transient boolean read, deletedByFrom, deletedByTo;
    }

    private final Store store;
    private final Map<String, List<Event>> events = new LinkedHashMap<>();
    private final List<Event> notices = new ArrayList<>();
    private final List<Letter> letters = new ArrayList<>();
    /** When each follow ("from/to") was made. */
    private final Map<String, String> followTimes = new LinkedHashMap<>();
    private int nextSeq = 1;

    Messages(Store store) {
        this.store = store;
    }

    /** Records something another user did that the user toAccountId is told of. */
    public void add(String kind, int toAccountId, Map<String, Object> row) {
        synchronized (store) {
            if (!row.containsKey("createTime")) row.put("createTime", now());
            events.computeIfAbsent(kind, k -> new ArrayList<>()).add(0, new Event(toAccountId, row));
        }
    }

    /** A system notice (dynamicType 3: a medal notice) for the user toAccountId. */
    public void notice(int toAccountId, int dynamicType, String source, String content) {
        synchronized (store) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("dynamicId", String.valueOf(notices.size() + 1));
            row.put("dynamicType", dynamicType);
            row.put("dynamicSource", source);
            row.put("dynamicContext", content);
            row.put("accountId", String.valueOf(toAccountId));
            row.put("createTime", now());
            notices.add(0, new Event(toAccountId, row));
        }
    }

    /** A follow of toAccountId by from: its time is kept and the followed user gets a new-fan message. */
    public void followed(Store.Account from, int toAccountId) {
        synchronized (store) {
            String time = now();
            followTimes.put(from.accountId + "/" + toAccountId, time);
            add(FAN, toAccountId, fan(from, time, false));
        }
    }

    /** When from followed to (now for a follow made outside the follow path). */
    public String followTime(int from, int to) {
        synchronized (store) {
            return followTimes.getOrDefault(from + "/" + to, now());
        }
    }

    private static Map<String, Object> fan(Store.Account a, String followTime, boolean followedBack) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("accountId", a.accountId);
        row.put("employeeNick", a.employeeNick);
        row.put("avatar", a.avatar);
        row.put("authType", a.authType);
        row.put("followTime", followTime);
        row.put("createTime", followTime);
        row.put("follow", followedBack);
        return row;
    }

    private Map<String, Object> noticeAndLetterUnread(int me, Map<String, Object> res) {
        boolean noticeUnread = false;
        for (Event e : notices) noticeUnread |= e.toAccountId == me && !e.read;
        res.put("unreadFlag", noticeUnread);
        int letterUnread = 0;
        for (Letter l : letters) if (l.toAccountId == me && !l.read && !l.deletedByTo) letterUnread++;
        res.put("messageUnread", letterUnread);
        return res;
    }

    static Messages register(StubServer server) {
        Messages m = new Messages(server.store);
        m.routes(server);
        return m;
    }

    private void routes(StubServer server) {
        // whether a system notice is unread and how many letters are
        server.route("GET", "community/messageNotice", call -> noticeAndLetterUnread(me(call), new LinkedHashMap<>()));
        server.route("GET", "system/dynamic/noticeList", call -> {
            int me = me(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Event e : notices) {
                if (e.toAccountId != me) continue;
                Map<String, Object> row = new LinkedHashMap<>(e.row);
                row.put("status", e.read);
                rows.add(row);
                e.read = true;
            }
            return rows;
        });
        list(server, "community/messageLikeList", LIKE);
        list(server, "community/messageCommentList", COMMENT);
        list(server, "community/messageCollectionList", COLLECTION);
        list(server, "community/share/list", SHARE);
        list(server, "community/vote/msg/list", VOTE);
        list(server, "community/activity/msg/list", ACTIVITY);
        list(server, "community/followMessageInfo", FAN);
        dot(server, "community/vote/msg/dot", "community/vote/msg/dot/clear", VOTE);
        dot(server, "community/activity/msg/dot", "community/activity/msg/dot/clear", ACTIVITY);
        server.route("GET", "community/getMessageUpUnread", call -> {
            int me = me(call);
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("followUnread", unread(FAN, me));
            res.put("likeUnread", unread(LIKE, me));
            res.put("commentUnread", unread(COMMENT, me));
            res.put("collectionUnread", unread(COLLECTION, me));
            res.put("shareUnread", unread(SHARE, me));
            return noticeAndLetterUnread(me, res);
        });
        server.route("GET", "community/cleanUpUnread", call -> {
            int me = me(call);
            for (List<Event> list : events.values()) for (Event e : list) if (e.toAccountId == me) e.read = true;
            for (Event e : notices) if (e.toAccountId == me) e.read = true;
            for (Letter l : letters) if (l.toAccountId == me) l.read = true;
            return "ok";
        });
        // the user's fans, with the follow back state, by nickname
        server.route("POST", "community/currentFSList", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            String nick = call.body.has("employeeNick") ? call.body.get("employeeNick").getAsString() : "";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, java.util.Set<Integer>> f : server.posts.follows.entrySet()) {
                Store.Account a = account(f.getKey());
                if (a == null || !f.getValue().contains(me.accountId) || !a.employeeNick.contains(nick)) continue;
                rows.add(fan(a, followTime(a.accountId, me.accountId),
                        server.posts.follows.getOrDefault(me.accountId, java.util.Set.of()).contains(a.accountId)));
            }
            return page(call, rows);
        });
        // letters
        server.route("POST", "community/message/add", call -> {
            Store.Account me = Accounts.signedIn(store, call);
            JsonObject b = call.body;
            Letter l = new Letter();
            l.seq = nextSeq++;
            l.fromAccountId = me.accountId;
            l.fromAvatar = me.avatar;
            l.fromEmployeeNick = me.employeeNick;
            l.fromAuthType = me.authType;
            l.toAccountId = b.has("msgTo") ? b.get("msgTo").getAsInt() : 0;
            Store.Account to = account(l.toAccountId);
            if (to == null) throw new StubServer.ApiError(500, "用户不存在");
            l.toAvatar = to.avatar;
            l.toEmployeeNick = to.employeeNick;
            l.toAuthType = to.authType;
            l.msgType = b.has("msgType") ? b.get("msgType").getAsInt() : 2;
            l.annexId = b.has("annexId") ? b.get("annexId").getAsInt() : 0;
            l.text = b.has("text") ? b.get("text").getAsString() : null;
            l.mediaPath = b.has("mediaPath") ? b.get("mediaPath").getAsString() : null;
            l.action = b.has("action") ? b.get("action").getAsString() : "send";
            if (b.has("replyTo")) l.replyMsg = bySeq(Integer.parseInt(b.get("replyTo").getAsString()));
            l.msgTime = System.currentTimeMillis();
            l.createTime = now();
            letters.add(l);
            return l;
        });
        server.route("POST", "community/message/list", call -> {
            int me = me(call);
            int other = call.body.has("msgTo") ? call.body.get("msgTo").getAsInt() : 0;
            List<Letter> thread = new ArrayList<>();
            for (int i = letters.size() - 1; i >= 0; i--) {
                Letter l = letters.get(i);
                if ((l.fromAccountId == me && l.toAccountId == other && !l.deletedByFrom)
                        || (l.fromAccountId == other && l.toAccountId == me && !l.deletedByTo)) thread.add(l);
            }
            return page(call, thread);
        });
        server.route("POST", "community/message/from", call -> {
            int me = me(call);
            Map<Integer, Letter> latest = new LinkedHashMap<>();
            for (int i = letters.size() - 1; i >= 0; i--) {
                Letter l = letters.get(i);
                boolean mine = l.fromAccountId == me ? !l.deletedByFrom : l.toAccountId == me && !l.deletedByTo;
                if (!mine) continue;
                int other = l.fromAccountId == me ? l.toAccountId : l.fromAccountId;
                if (!latest.containsKey(other)) latest.put(other, l);
            }
            // a conversation's row is read as the other party's: one's own latest letter is turned round
            List<Letter> rows = new ArrayList<>();
            for (Map.Entry<Integer, Letter> e : latest.entrySet()) {
                Letter l = e.getValue(), row = StubServer.GSON.fromJson(StubServer.GSON.toJson(l), Letter.class);
                if (l.fromAccountId == me) {
                    row.fromAccountId = l.toAccountId;
                    row.fromAvatar = l.toAvatar;
                    row.fromEmployeeNick = l.toEmployeeNick;
                    row.fromAuthType = l.toAuthType;
                    row.toAccountId = l.fromAccountId;
                    row.toAvatar = l.fromAvatar;
                    row.toEmployeeNick = l.fromEmployeeNick;
                    row.toAuthType = l.fromAuthType;
                }
                for (Letter x : letters) if (x.toAccountId == me && !x.read && !x.deletedByTo && x.fromAccountId == e.getKey()) row.unreadNum++;
                rows.add(row);
            }
            return page(call, rows);
        });
        server.route("GET", "community/message/read", call -> {
            int me = me(call);
            int from = Integer.parseInt(call.query.getOrDefault("msgFrom", "0"));
            for (Letter l : letters) if (l.toAccountId == me && l.fromAccountId == from) l.read = true;
            return "ok";
        });
        server.route("POST", "community/message/recall", call -> {
            Letter l = bySeq(call.body.get("seq").getAsInt());
            if (l == null || l.fromAccountId != me(call)) throw new StubServer.ApiError(500, "只能撤回自己的消息");
            l.action = "recall";
            return null;
        });
        server.route("POST", "community/message/del", call -> {
            int me = me(call);
            Letter l = bySeq(call.body.get("seq").getAsInt());
            if (l == null) throw new StubServer.ApiError(500, "消息不存在");
            if (l.fromAccountId == me) l.deletedByFrom = true;
            else if (l.toAccountId == me) l.deletedByTo = true;
            else throw new StubServer.ApiError(500, "消息不存在");
            return null;
        });
    }

    private void list(StubServer server, String path, String kind) {
        server.route("POST", path, call -> {
            int me = me(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Event e : events.getOrDefault(kind, new ArrayList<>())) {
                if (e.toAccountId != me) continue;
                Map<String, Object> row = new LinkedHashMap<>(e.row);
                row.put("status", e.read ? 1 : 0);
                rows.add(row);
                e.read = true;
            }
            return page(call, rows);
        });
    }

    private void dot(StubServer server, String path, String clearPath, String kind) {
        server.route("GET", path, call -> {
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("count", unread(kind, me(call)));
            return res;
        });
        server.route("GET", clearPath, call -> {
            int me = me(call);
            for (Event e : events.getOrDefault(kind, new ArrayList<>())) if (e.toAccountId == me) e.read = true;
            return "ok";
        });
    }

    private int unread(String kind, int me) {
        int n = 0;
        for (Event e : events.getOrDefault(kind, new ArrayList<>())) if (e.toAccountId == me && !e.read) n++;
        return n;
    }

    private static StubServer.Page page(StubServer.Call call, List<?> all) {
        return StubServer.Page.of(call, all, 10);
    }

    private Letter bySeq(int seq) {
        for (Letter l : letters) if (l.seq == seq) return l;
        return null;
    }

    private Store.Account account(int accountId) {
        for (Store.Account a : store.accountsByToken.values()) if (a.accountId == accountId) return a;
        return null;
    }

    private int me(StubServer.Call call) throws StubServer.ApiError {
        return Accounts.signedIn(store, call).accountId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
