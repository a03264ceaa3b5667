/*
 * Stateless class whose one shared instance lives in INSTANCE.
 */
package app.coroutine2;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
