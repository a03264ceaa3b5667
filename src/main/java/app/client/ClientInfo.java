/*
 * Immutable value pairing the constant ANDROID_FIREBASE client type with one Android client info
 * object. The type never varies, so equals, hashCode and toString each depend only on
 * androidClientInfo plus that constant.
 */
package app.client;

public final class ClientInfo extends ClientInfoBase {
    public final FlowUtils androidClientInfo;

    public ClientInfo(FlowUtils flowUtils) {
        this.androidClientInfo = flowUtils;
    }

    @Override
    public final boolean equals(Object obj) {
        // The client type is always ANDROID_FIREBASE, so only the Android client info is compared
        return obj == this || ((obj instanceof ClientInfoBase) && ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE) && this.androidClientInfo.equals(((ClientInfo) obj).androidClientInfo));
    }

    @Override
    public final int hashCode() {
        // The hash seeds with the client type's hash, then XORs and multiplies by 1000003 before
        // XORing in the info hash. Two instances with equal info therefore hash alike, which
        // matches equals.
        return ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
