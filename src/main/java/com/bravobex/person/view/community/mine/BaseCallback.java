package com.bravobex.person.view.community.mine;

import app.network.api.HttpListener;

/** A response callback of the community's "mine" screens; the hooks are HttpListener's. */
public abstract class BaseCallback<T> extends HttpListener<T> {
}
