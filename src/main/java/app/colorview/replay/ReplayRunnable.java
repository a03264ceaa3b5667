/*
 * Abstract Runnable base that adds no members; subclasses supply run.
 */
package app.colorview.replay;

public abstract class ReplayRunnable implements Runnable {
}
