/*
 * Shared Function1 that accepts a Throwable and returns Unit without acting on it. A non-Throwable
 * argument throws ClassCastException at the cast.
 */
package app.queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableIgnorer implements Function1 {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
