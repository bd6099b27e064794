package app.network.api;

/**
 * The signed-in user's credentials; the request helper sends them as the "token" and "openId"
 * headers of every request.
 */
public class ApiClient {
    public static String TOKEN = "";
    public static String OPEN_ID = "";
}
