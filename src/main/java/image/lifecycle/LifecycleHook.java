/*
 * Lifecycle hook whose three defaults do nothing: start and complete are empty, and await returns
 * Unit at once without suspending.
 */
package image.lifecycle;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface LifecycleHook {
    default void complete() {
    }

    default Object await(Continuation completion) {
        return Unit.INSTANCE;
    }

    default void start() {
    }
}
