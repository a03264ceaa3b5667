/*
 * Singleton platform marker named "Native" whose equality depends only on type, with a constant
 * hash.
 */
package app.attributes;

import app.ads.util.BidHelpers;

public final class NativePlatform extends BidHelpers {
    public static final NativePlatform INSTANCE = new NativePlatform();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any NativePlatform counts as equal, so the fixed hash stays consistent.
            return other instanceof NativePlatform ? true : false;
        }
    }

    @Override
    public final int hashCode() {
        return -1059277600;
    }

    @Override
    public final String toString() {
        return "Native";
    }
}
