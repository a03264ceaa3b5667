/*
 * Contract for objects that supply a single value, typed as Object.
 */
package app.coroutine2;

public interface ValueHolder {
    Object getValue();
}
