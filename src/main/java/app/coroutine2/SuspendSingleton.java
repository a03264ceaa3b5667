/*
 * Holds one shared instance, created eagerly by the static initializer.
 */
package app.coroutine2;

public final class SuspendSingleton {
    public static final SuspendSingleton INSTANCE;

    static {
        SuspendSingleton singleton = new SuspendSingleton();
        INSTANCE = singleton;
    }
}
