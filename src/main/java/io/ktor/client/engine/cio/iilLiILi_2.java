/*
 * Engine settings with fixed defaults: a one-second connect timeout, a fifteen-second socket
 * timeout, a pool object and an empty list.
 */
package io.ktor.client.engine.cio;

import engine.EngineConfigBase;
import app.continuation.NamedList;

public final class iilLiILi_2 extends EngineConfigBase {
    public final io.bidmachine.ads.networks.gam.versions.v22_0_0.IIILLlIi1IilI_2 connectionPool = new io.bidmachine.ads.networks.gam.versions.v22_0_0.IIILLlIi1IilI_2(23);
    public final NamedList buffers = new NamedList();
    public final int connectTimeoutMillis;
    public final long socketTimeoutMillis;

    public iilLiILi_2() {
        // Both timeouts are final and set only here, so every instance gets the same values.
        this.connectTimeoutMillis = 1000;
        this.socketTimeoutMillis = 15000L;
    }
}
