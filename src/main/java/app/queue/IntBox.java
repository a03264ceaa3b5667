/*
 * Immutable holder for a single int value, set once in the constructor.
 */
package app.queue;

public final class IntBox {

    public final int value;

    public IntBox(int i) {
        this.value = i;
    }
}
