/*
 * Keeps its string in detail; the Throwable message itself stays null.
 */
package app.flow2;

public final class DetailedFailure
        extends CoroutineFailure {
    public final String detail;

    public DetailedFailure(String string) {
        this.detail = string;
    }
}
