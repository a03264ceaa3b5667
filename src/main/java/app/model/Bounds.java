package app.model;

/**
 * Immutable pair; nothing enforces startTime at or before endTime.
 */
public final class Bounds {

    public final long startTime;
    public final long endTime;

    public Bounds(long start, long end) {
        this.startTime = start;
        this.endTime = end;
    }
}
