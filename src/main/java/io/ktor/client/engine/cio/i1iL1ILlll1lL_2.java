/*
 * Deferred factory for a connection object. It captures host, port, proxy, an origin string and
 * the owning client, and each invoke builds a fresh iILLIILii_2 from them. The secure flag is
 * computed at call time from the stored value. The engine config, task handler and coroutine
 * context are read from the client when invoke runs, not when the factory is built.
 */
package io.ktor.client.engine.cio;

import app.io.channels.AppIdProvider;
import effects.LottieSpeedEffect;
import veldaRix.MultiTaskHandler;

import java.net.Proxy;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class i1iL1ILlll1lL_2 implements Function0 {
    public final IlLL11iiiIlLL_2 config;
    public final LottieSpeedEffect connectTimeout;
    public final String host;
    public final String origin;
    public final int port;
    public final Proxy proxy;

    public i1iL1ILlll1lL_2(LottieSpeedEffect lottieSpeedEffect, String str, int i, Proxy proxy, IlLL11iiiIlLL_2 config, String str2) {
        this.connectTimeout = lottieSpeedEffect;
        this.host = str;
        this.port = i;
        this.proxy = proxy;
        this.config = config;
        this.origin = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean secure = AppIdProvider.isSecure(this.connectTimeout);
        Object companion = iILLIILii_2.Companion;
        // The callback is tied to this client and origin and is created anew on every invoke, so
        // two connections built by one factory never share a callback object.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.iilLiILi_2 callback = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.iilLiILi_2(14, this.config, this.origin);
        IlLL11iiiIlLL_2 client = this.config;
        iilLiILi_2 engineConfig = client.config;
        MultiTaskHandler handler = client.taskHandler;
        CoroutineContext coroutineContext = client.coroutineContext;
        String host = this.host;
        int port = this.port;
        Proxy proxy = this.proxy;
        return new iILLIILii_2(host, port, proxy, secure, engineConfig, handler, coroutineContext, callback);
    }
}
