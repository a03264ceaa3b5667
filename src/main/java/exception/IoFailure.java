/*
 * IOException subclass built from a message, a cause, or both; each constructor passes its
 * arguments unchanged to IOException.
 */
package exception;

import java.io.IOException;

public final class IoFailure extends IOException {
    private static final long serialVersionUID = 1L;

    public IoFailure(Throwable cause) {
        super(cause);
    }

    public IoFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public IoFailure(String message) {
        super(message);
    }
}
