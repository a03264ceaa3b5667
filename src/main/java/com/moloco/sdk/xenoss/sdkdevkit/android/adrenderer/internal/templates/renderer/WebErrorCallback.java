/*
 * Carries a WebView, its TemplateWebViewClient and a load error or response into a ValueCallback.
 * The string the callback later receives is passed with them to the client's matching handler.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebResourceErrorCompat;

public final class WebErrorCallback implements ValueCallback {
    public final int mode;
    /**
     * Holds a WebResourceErrorCompat when mode is 0 and a WebResourceResponse otherwise. A
     * mismatch throws ClassCastException in onReceiveValue.
     */
    public final Object response;
    public final WebView webView;
    public final TemplateWebViewClient owner;

    @Override
    public final void onReceiveValue(final Object o) {
        switch (this.mode) {
            default:
                TemplateWebViewClient.handleResponseScriptResult(this.owner, (WebResourceResponse)this.response, this.webView, (String)o);
                break;
            case 0:
                TemplateWebViewClient.handleErrorScriptResult(this.owner, (WebResourceErrorCompat)this.response, this.webView, (String)o);
                break;
        }
    }

    public WebErrorCallback(final TemplateWebViewClient owner, final Object response, final WebView webView, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.response = response;
        this.webView = webView;
    }
}
