/*
 * Routes a string received by a WebView ValueCallback to one of two handlers, with target passed
 * along as the handler's context.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge;

import android.webkit.ValueCallback;

import com.pubmatic.sdk.webrendering.mraid.POBOpenWrapJSBridge;

import kotlin.jvm.functions.Function1;

public final class BridgeValueCallback implements ValueCallback {
    public final Object target;
    public final int kind;

    @Override
    public final void onReceiveValue(final Object o) {
        // Kind 0 needs target to be a TemplateBridge, and any other kind needs a Function1. The
        // received value is cast to String in both cases.
        switch (this.kind) {
            default:
                POBOpenWrapJSBridge.i1lLLiILI((String)o, (Function1)this.target);
                break;
            case 0:
                TemplateBridge.handleScriptResult((TemplateBridge)this.target, (String)o);
                break;
        }
    }

    public BridgeValueCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
