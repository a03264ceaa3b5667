/*
 * Socket option holder on a map-backed base. Timeout, buffer size and noDelay start at 0, 0 and
 * false until they are set.
 */
package io.ktor.network.sockets;

import java.util.HashMap;

public final class IliiL1LliI1i extends I11iLlLIiIi1l_2 {
    public long timeoutMillis;
    public int bufferSize;
    public boolean noDelay;

    public IliiL1LliI1i(HashMap map) {
        super(map);
    }
}
