package com.bravobex.person.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The H5 pages' web view (X5, which falls back to the system WebView). */
public class MWebView extends WebView {
    public MWebView(Context context) {
        super(context);
    }

    public MWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
