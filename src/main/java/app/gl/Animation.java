/*
 * Base for timed animations: a fixed duration in milliseconds and a mutable start time.
 */
package app.gl;

public abstract class Animation {
    public long startTime;

    public final long durationMs;

    public Animation(long j) {
        this.durationMs = j;
    }
}
