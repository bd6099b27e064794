package app.network.api;

/**
 * A response callback for a service outside the app's server: the whole answer is T, with no
 * {code, msg, data} envelope around it.
 */
public class JsonHttpListener<T> extends HttpListener<T> {
    @Override
    void deliver(int status, String body) {
        if (status != 200) {
            fail(new ApiException(status, body));
            return;
        }
        try {
            parseResponse(body);
        } catch (RuntimeException e) {
            fail(e);
            return;
        }
        succeed();
    }
}
