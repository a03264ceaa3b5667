package app.model;

/**
 * Holds one final Span reference, which may be null.
 */
public final class SpanHolder {

    public final Span span;

    public SpanHolder(Span span) {
        this.span = span;
    }
}
