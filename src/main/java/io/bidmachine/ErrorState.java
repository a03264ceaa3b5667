/*
 * Pairs a volatile error message with an atomic flag marking dispatch.
 */
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ErrorState {

    public volatile String message;
    public final AtomicBoolean dispatched = new AtomicBoolean(false);

}
