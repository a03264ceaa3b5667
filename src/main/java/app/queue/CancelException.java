/*
 * CancellationException subclass that only passes a message to its superclass.
 */
package app.queue;

import java.util.concurrent.CancellationException;

public final class CancelException extends CancellationException {

    public CancelException(String str) {
        super(str);
    }
}
