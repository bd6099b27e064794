// Stand-in for the app's server, which no registry serves: a small in-memory replacement on
// loopback that answers in the app's {code, msg, data, rows} envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serves the paths of the app's API from one in-memory {@link Store}. Start it with
 * {@code main} (port: argument or -Dstub.port, default 8088) and run the app with
 * -Dperson.server=URL, or call {@link #shared} or {@link #start} in-process.
 */
public class StubServer {
    public static final String SETTING = "person.server";
    /** The setting as shared() last set it. */
    private static final String SHARED = "stubserver.shared";
    static final Gson GSON = new Gson();

    public final Store store = new Store();
    public final Lives lives;
    public final Contents contents;
    public final Honors honors;
    public final Community community;
    public final Posts posts;
    private final Map<String, Route> routes = new HashMap<>();
    final HttpServer http;
    public final Messages messages;
    public final Mine mine;
    public final MainPages mainPages;
    public final Readers readers;
    public final Medals medals;

    public interface Route {
        Object handle(Call call) throws ApiError;
    }

    /** One request: its token, query parameters and JSON body. */
    public static class Call {
        public final String token;
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        /** The path's last segment, read by a route registered under the path up to it ("system/account/close/"). */
        public String segment;

        Call(String token, String rawQuery, String body) {
            this.token = token;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            this.body = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** A failed request: the envelope carries this code and message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer outside the envelope: a page or another service's own JSON, sent as it is. */
    public static class Raw {
        final String contentType;
        final String body;

        public Raw(String contentType, String body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A paged answer: rows with the total count. */
    public static class Page {
        final List<?> rows;
        final int total;

        public Page(List<?> rows, int total) {
            this.rows = rows;
            this.total = total;
        }

        /**
         * The rows of the page the request's pageNum (from 1) and pageSize ask for, with the total;
         * without a pageSize, pages of defaultSize, or all rows at once where defaultSize is 0.
         */
        static Page of(Call call, List<?> rows, int defaultSize) {
            int size = Community.intOf(call.body, "pageSize");
            if (size <= 0) size = defaultSize;
            if (size <= 0) return new Page(new ArrayList<>(rows), rows.size());
            int from = Math.min(rows.size(), (Math.max(1, Community.intOf(call.body, "pageNum")) - 1) * size);
            return new Page(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))), rows.size());
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        Accounts.register(this);
        Feedbacks.register(this);
        lives = Lives.register(this);
        contents = Contents.register(this);
        WebPages.register(this);
        honors = Honors.register(this);
        messages = Messages.register(this);
        mine = Mine.register(this);
        posts = Posts.register(this);
        community = Community.register(this);
        mainPages = MainPages.register(this);
        Profiles.register(this);
        SignIn.register(this);
        readers = Readers.register(this);
        Letters.register(this);
        medals = Medals.register(this);
    }

    private static StubServer shared;

    /**
     * The one server of this class loader for in-process runs and tests: started on a free port at
     * the first call, with the setting pointed at it before UrlConfig is read. A setting given to the
     * run names the server to use: then none is started (null). One that shared() set under another
     * class loader (another Robolectric sandbox) is replaced.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null && Objects.equals(System.getProperty(SETTING), System.getProperty(SHARED))) {
            shared = start(0);
            System.setProperty(SETTING, shared.url());
            System.setProperty(SHARED, shared.url());
        }
        return shared;
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the handler of one path ("GET", "system/account/userInfo"). */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        int slash = path.lastIndexOf('/') + 1;
        if (route == null) route = routes.get(exchange.getRequestMethod() + " " + path.substring(0, slash));
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (route == null) throw new ApiError(404, "no such path: " + path);
            Object result;
            synchronized (store) {
                Call call = new Call(exchange.getRequestHeaders().getFirst("token"), exchange.getRequestURI().getRawQuery(), body);
                call.segment = path.substring(slash);
                result = route.handle(call);
            }
            if (result instanceof Raw) {
                send(exchange, ((Raw) result).contentType, ((Raw) result).body.getBytes(StandardCharsets.UTF_8));
                return;
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "操作成功");
            if (result instanceof Page) {
                envelope.add("rows", GSON.toJsonTree(((Page) result).rows));
                envelope.addProperty("total", ((Page) result).total);
            } else {
                envelope.add("data", GSON.toJsonTree(result));
            }
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8088));
        System.out.println("stub server on " + server.url() + " (run the app with -D" + SETTING + "=" + server.url() + ")");
    }
}
