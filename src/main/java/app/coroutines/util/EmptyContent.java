/*
 * A single shared AdViewContainer that stands for no content: it reports a size of zero, prints
 * its own name, equals any EmptyContent, and keeps a fixed hash consistent with that equality.
 */
package app.coroutines.util;

import content.AdViewContainer;

public final class EmptyContent extends AdViewContainer {

    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long getSize() {
        return 0L;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmptyContent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1450860306;
    }
}
