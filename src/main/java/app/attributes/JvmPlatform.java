/*
 * Singleton platform marker named "Jvm" whose equality depends only on type, with a constant hash.
 */
package app.attributes;

import app.ads.util.BidHelpers;

public final class JvmPlatform extends BidHelpers {
    public static final JvmPlatform INSTANCE = new JvmPlatform();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any JvmPlatform counts as equal, so the fixed hash stays consistent.
            return other instanceof JvmPlatform ? true : false;
        }
    }

    @Override
    public final int hashCode() {
        return 1051825272;
    }

    @Override
    public final String toString() {
        return "Jvm";
    }
}
