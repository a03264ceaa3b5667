/*
 * Defers building an error log message until get() is called, and picks the format by kind.
 */
package io.bidmachine;

import io.bidmachine.utils.ErrorDetails;
import io.bidmachine.utils.lazy.LazySupplier;

public final class LazyErrorMessage implements LazySupplier {

    // Selects which message format get() produces
    public final int kind;

    public final ErrorDetails event;
    public final int errorCode;

    /**
     * The requestId argument is stored as kind, so it selects the format rather than identifying
     * anything.
     */
    public LazyErrorMessage(int errorCode, ErrorDetails errorDetails, int requestId) {
        this.kind = requestId;
        this.errorCode = errorCode;
        this.event = errorDetails;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ErrorDetails errorDetails = event;
                // For example, errorCode 3 with details code 7 and message "timeout" gives
                // "Dispatching error event to server - (3-7) - timeout".
                return "Dispatching error event to server - (" + this.errorCode + "-" + errorDetails.code + ") - " + errorDetails.message;
            default:
                // The details object is concatenated whole, so a null event prints "null" here
                // instead of throwing.
                return "Sending error event to server - " + this.errorCode + ", error - " + this.event;
        }
    }
}
