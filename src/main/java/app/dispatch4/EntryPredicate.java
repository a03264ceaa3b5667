package app.dispatch4;

import java.util.Map;

import yads.ig2;
import yads.xd0;

public final class EntryPredicate implements ig2 {

    public final int variant;

    public EntryPredicate(final int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean apply(final Object o) {
        // Variant 0 expects a String. Any other variant expects a Map.Entry, and other input
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return xd0.a((String) o);
            default:
                return xd0.a((Map.Entry) o);
        }
    }
}
