package app.security;

import app.network.api.HttpListener;

/** A response callback (despite its name); the hooks are HttpListener's. */
public class BaseDataViewModel<T> extends HttpListener<T> {
}
