/*
 * Builds OkHttp requests for the app's endpoints and runs them asynchronously on one shared
 * client. Each public helper turns its arguments into a path and an optional body and calls send.
 * send adds the token and openId headers, calls listener.onStart, and posts every outcome back to
 * the main looper: a transport failure goes to listener.fail and a received answer goes to
 * listener.deliver, which decodes it and chooses the callbacks.
 */
package app.network.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests and hands each answer to its callback on the main thread. A request
 * object is POSTed as JSON, a null one makes a GET; a path without a scheme is resolved against
 * the base given to ApiManager.init.
 */
public class RequestHelper {
    /**
     * Content type of the JSON bodies that request builds.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** Request bodies leave null fields out. */
    private static final Gson BODY_GSON = new Gson();
    /**
     * One client is shared by all calls, so they reuse its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Every listener callback is posted through this handler, so UI code in listeners runs on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String baseUrl;

    RequestHelper(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A null req leaves the body null, so send builds a GET; any other object is serialised to
     * JSON and POSTed.
     */
    public <T> void request(String url, Object req, HttpListener<T> listener) {
        RequestBody body = req == null ? null : RequestBody.create(JSON, BODY_GSON.toJson(req));
        send(url, body, listener);
    }

    public <T> void uploadFile(String filePath, HttpListener<T> listener) {
        File file = new File(filePath);
        // A multipart form with a single part named "file" that carries the file's name and raw
        // bytes.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // The upload goes through send directly, so it gets the same headers and callbacks as the
        // other requests.
        send(UrlConfig.ossUploadUrl, body, listener);
    }

    /**
     * The id is appended to the path as it is, and the request is a GET because it has no body.
     */
    public <T> void deleteComment(Object commentId, HttpListener<T> listener) {
        request(UrlConfig.removeCommentUrl + commentId, null, listener);
    }

    public <T> void deletePost(Object postId, HttpListener<T> listener) {
        request(UrlConfig.deleteCurrentPostPath + postId, null, listener);
    }

    public <T> void deleteVoteOption(Object optionId, HttpListener<T> listener) {
        request(UrlConfig.voteOptionDeletePath + optionId, null, listener);
    }

    public <T> void getUserInfo(HttpListener<T> listener) {
        request(UrlConfig.userInfoUrl, null, listener);
    }

    public <T> void modifyProfile(Object req, HttpListener<T> listener) {
        request(UrlConfig.accountEditUrl, req, listener);
    }

    public <T> void bindEmployee(Object req, HttpListener<T> listener) {
        request(UrlConfig.accountBindingReplaceUrl, req, listener);
    }

    public <T> void addFeedback(Object req, HttpListener<T> listener) {
        request(UrlConfig.complaintAddUrl, req, listener);
    }

    public <T> void getVersionInfo(HttpListener<T> listener) {
        request(UrlConfig.versionManagementUrl, null, listener);
    }

    public <T> void sendVerifyCode(HttpListener<T> listener) {
        request(UrlConfig.accountSendMesUrl, null, listener);
    }

    /**
     * The account id goes into the path and req is POSTed as JSON.
     */
    public <T> void closeAccount(Object accountId, Object req, HttpListener<T> listener) {
        request(UrlConfig.accountCloseUrl + accountId, req, listener);
    }

    public <T> void getLifeNotices(HttpListener<T> listener) {
        request(UrlConfig.entertainNoticeUrl, null, listener);
    }

    /**
     * The date is appended without encoding, so it must already be safe to use in a path.
     */
    public <T> void getBeanHistory(String date, HttpListener<T> listener) {
        request(UrlConfig.dynamicDetailsUrl + date, null, listener);
    }
    public <T> void getMessageList(HttpListener<T> listener) {
        request(UrlConfig.dynamicNoticeListUrl, null, listener);
    }

    public <T> void getActivityDetail(String id, HttpListener<T> listener) {
        request(UrlConfig.activityDetailsUrl + id, null, listener);
    }

    public <T> void getNewsList(HttpListener<T> listener) {
        request(UrlConfig.newsListUrl, null, listener);
    }

    public <T> void getMainActivities(HttpListener<T> listener) {
        request(UrlConfig.activityListUrl, null, listener);
    }

    public <T> void getRecommendGoods(int pageNum, HttpListener<T> listener) {
        request(UrlConfig.goodsListUrl + pageNum, null, listener);
    }

    public <T> void searchNews(String keyword, HttpListener<T> listener) {
        // The keyword is URL-encoded, so spaces and non-ASCII text survive as query text.
        request(UrlConfig.newsSearchUrl + "?keyword=" + encode(keyword), null, listener);
    }

    public <T> void searchParty(String keyword, HttpListener<T> listener) {
        request(UrlConfig.activitySearchUrl + "?keyword=" + encode(keyword), null, listener);
    }

    private static String encode(String s) {
        // UTF-8 is always available on Java, so the IllegalStateException is not expected in
        // practice.
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> void send(String url, RequestBody body, HttpListener<T> listener) {
        // Any url that starts with "http", https included, is used as it is; "/news/list" becomes
        // baseUrl + "/news/list".
        String full = url.startsWith("http") ? url : baseUrl + url;
        // A null token or openId is sent as an empty header, because OkHttp rejects null header
        // values.
        Request.Builder builder = new Request.Builder().url(full)
                .header("token", ApiClient.TOKEN == null ? "" : ApiClient.TOKEN)
                .header("openId", ApiClient.OPEN_ID == null ? "" : ApiClient.OPEN_ID);
        // Without this call the builder's default method, GET, stays in place.
        if (body != null) builder.post(body);
        // onStart runs on the caller's thread before the call is queued, not through mainHandler.
        listener.onStart();
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure passes the IOException itself, which is not an ApiException,
                // so fail never triggers logout for it.
                mainHandler.post(() -> listener.fail(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read here on OkHttp's background thread because string() blocks;
                    // a missing body becomes "".
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // Closing the response releases its connection when the read fails partway.
                    response.close();
                    mainHandler.post(() -> listener.fail(e));
                    return;
                }
                // The status and text are copied into locals so the posted lambda has no need of
                // the response after this callback returns.
                int status = response.code();
                mainHandler.post(() -> listener.deliver(status, text));
            }
        });
    }
}
