/*
 * Single-method callback interface signalled through onDone with no arguments.
 */
package app.gl;

public interface Listener {
    void onDone();
}
