package app.model;

/**
 * Immutable pair; nothing enforces startMillis at or before endMillis.
 */
public final class Span {

    public final long startMillis;
    public final long endMillis;

    public Span(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
