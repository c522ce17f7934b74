/*
 * A WebView whose two constructors both take an AttributeSet, so it can be inflated from a layout;
 * it adds no behaviour.
 */
package com.zalnolin.fmslib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FMSWebView extends WebView {

    public FMSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
