/*
 * Builds one of three BidMachine flag messages for a stored Boolean, picked by kind, only when get
 * is called.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazySupplier;

public final class BidMachineBooleanSupplier implements LazySupplier {

    public final Boolean value;
    public final int kind;  // selects which BidMachine flag message is built

    public BidMachineBooleanSupplier(int kind, Boolean value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The message is built anew on each call and never cached; kind 0 and 1 pick their own
     * builders, and every other value falls to flagValueMessage.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return BidMachine.flagChangeMessage(value);
            case 1:
                return BidMachine.flagStateMessage(value);
            default:
                return BidMachine.flagValueMessage(value);
        }
    }
}
