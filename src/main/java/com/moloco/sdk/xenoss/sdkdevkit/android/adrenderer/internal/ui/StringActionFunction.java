/*
 * Binds a renderer and a URL to one of three UrlActions calls, so only a string needs to be
 * supplied when the Function1 is invoked.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer;

import kotlin.jvm.functions.Function1;

// Forwards the renderer, the captured URL and the received string to the URL action selected by mode.
public final class StringActionFunction implements Function1 {
    public final int mode;
    public final AdRenderer renderer;
    public final String url;

    @Override
    public final Object invoke(final Object o) {
        // Mode 0 opens and mode 1 tracks. Every other value, negative ones included, loads. A
        // non-String argument throws ClassCastException.
        switch (this.mode) {
            default:
                return UrlActions.loadUrl(this.renderer, this.url, (String)o);
            case 1:
                return UrlActions.trackUrl(this.renderer, this.url, (String)o);
            case 0:
                return UrlActions.openUrl(this.renderer, this.url, (String)o);
        }
    }

    public StringActionFunction(final AdRenderer renderer, final String url, final int mode) {
        this.mode = mode;
        this.renderer = renderer;
        this.url = url;
    }
}
