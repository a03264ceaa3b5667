/*
 * Contract for objects that expose a name through getName.
 */
package app.coroutine2;

public interface NamedItem {
    String getName();
}
