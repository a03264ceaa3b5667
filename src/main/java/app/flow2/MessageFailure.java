/*
 * Stores its string in its own message field, so Throwable's getMessage() still returns null.
 */
package app.flow2;

public final class MessageFailure
        extends CoroutineFailure {
    public final String message;

    public MessageFailure(String string) {
        this.message = string;
    }
}
