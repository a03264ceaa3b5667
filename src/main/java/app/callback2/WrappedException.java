/*
 * Unchecked exception that carries a message together with the Throwable that caused it.
 */
package app.callback2;

public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
