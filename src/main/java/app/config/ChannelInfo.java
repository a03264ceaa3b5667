package app.config;

import hashing.HashUtils;

/**
 * With no fields, every instance equals every other and all share one fixed hash code, matching
 * the constant toString.
 */
public final class ChannelInfo {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = HashUtils.combine(Boolean.hashCode(false) * 31, 31, true);
        int i2 = HashUtils.combine(i, 31, false);
        return Boolean.hashCode(false) + i2;
    }

    @Override
    public final String toString() {
        return "ChannelInfo(isIos=false, isGooglePlay=true, isAmazon=false, isRu=false)";
    }
}
