// Part of the stand-in for the app's server (see StubServer): the feedback paths.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback submitted by a user is kept with no reply yet (listed under state 2, "not returned");
 * once the feedback has a reply it is listed under state 1. The detail carries the replies and the
 * pictures (the comma-joined pictureUrl of the submission as a list).
 */
class Feedbacks {
    static class Feedback {
        int id;
        int accountId;
        int complaintType;
        String complaintContext;
        String pictureUrl;
        List<String> pictureUrls = new ArrayList<>();
        int state;
        String updateTime;
        List<Object> complaintSolveVos = new ArrayList<>();
    }

    private final List<Feedback> feedbacks = new ArrayList<>();

    static void register(StubServer server) {
        Feedbacks f = new Feedbacks();
        Store store = server.store;
        server.route("POST", "system/complaint/add", call -> {
            String text = call.body.has("complaintContext") ? call.body.get("complaintContext").getAsString() : "";
            if (text.trim().isEmpty()) throw new StubServer.ApiError(500, "反馈内容不能为空");
            Feedback fb = new Feedback();
            fb.id = f.feedbacks.size() + 1;
            fb.accountId = Accounts.signedIn(store, call).accountId;
            fb.complaintType = call.body.has("complaintType") ? call.body.get("complaintType").getAsInt() : 0;
            fb.complaintContext = text;
            fb.pictureUrl = call.body.has("pictureUrl") ? call.body.get("pictureUrl").getAsString() : "";
            if (!fb.pictureUrl.isEmpty()) fb.pictureUrls.addAll(List.of(fb.pictureUrl.split(",")));
            fb.updateTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
            f.feedbacks.add(fb);
            return String.valueOf(fb.id);
        });
        server.route("GET", "community/getComplaint", call -> {
            int accountId = Accounts.signedIn(store, call).accountId;
            boolean returned = "1".equals(call.query.get("state"));
            List<Feedback> rows = new ArrayList<>();
            for (Feedback fb : f.feedbacks) {
                if (fb.accountId == accountId && fb.complaintSolveVos.isEmpty() != returned) rows.add(fb);
            }
            return rows;
        });
        server.route("GET", "community/getComplaintDetail", call -> {
            int accountId = Accounts.signedIn(store, call).accountId;
            for (Feedback fb : f.feedbacks) {
                if (String.valueOf(fb.id).equals(call.query.get("complaintId")) && fb.accountId == accountId) return fb;
            }
            throw new StubServer.ApiError(404, "反馈不存在");
        });
    }
}
