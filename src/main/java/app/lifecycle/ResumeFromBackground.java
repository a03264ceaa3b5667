/*
 * A resumable state that holds the pause time. Equality and hash use only that value, so two
 * instances with the same pauseTime compare equal.
 */
package app.lifecycle;

public final class ResumeFromBackground extends ResumableState {
    public final long pauseTime;

    public ResumeFromBackground(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResumeFromBackground)) return false;

        ResumeFromBackground that = (ResumeFromBackground) o;
        return this.pauseTime == that.pauseTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(pauseTime);
    }

    @Override
    public String toString() {
        return "ResumeFromBg(pauseTime=" + pauseTime + ")";
    }
}
