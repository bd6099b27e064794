package app.network.api;

/** A response callback for a single value (user info, version, bind result). */
public class ValueHttpListener<T> extends HttpListener<T> {
}
