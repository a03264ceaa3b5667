package io.bidmachine;

import io.bidmachine.utils.ErrorDetails;
import io.bidmachine.utils.lazy.LazySupplier;

/**
 * Builds a log or error message from ErrorDetails on demand, choosing the wording by kind.
 */
public final class RequestSupplier implements LazySupplier {

    public final ErrorDetails source;
    public final int kind;  // 0=AdRequest failure, 1 and 2=AdResponseAdProcessCallback messages, 3=tracking fail dispatch

    public RequestSupplier(ErrorDetails source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return AdRequest.failureMessage(source);
            case 1:
                return AdResponseAdProcessCallback.failureMessage(source);
            case 2:
                return AdResponseAdProcessCallback.errorMessage(source);
            default:
                // Kind 3 and any larger value use this text; string concatenation renders a null
                // source as "null".
                return "Dispatching tracking fail to server - " + source;
        }
    }
}
