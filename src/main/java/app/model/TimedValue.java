package app.model;

/**
 * Immutable; the constructor accepts a null value without checking.
 */
public final class TimedValue {

    public final long timestamp;
    public final AdHolder value;

    public TimedValue(long timestamp, AdHolder value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
