/*
 * A FlowCollector whose emit never returns normally: every call throws the Throwable given to the
 * constructor.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class ThrowingCollector implements FlowCollector {
    public final Throwable cause;

    public ThrowingCollector(Throwable th) {
        this.cause = th;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        try {
            // A null cause makes this statement throw NullPointerException instead.
            throw this.cause;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so checked throwables escape; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
