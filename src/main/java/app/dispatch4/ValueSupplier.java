/*
 * Supplier that, on each get(), turns the stored int into an object through qi.a when type is 0 or
 * through qi.b otherwise, with nothing cached between calls.
 */
package app.dispatch4;

import yads.i53;
import yads.qi;

public final class ValueSupplier implements i53 {
    public final int type;

    public final int value;

    public ValueSupplier(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return qi.a(this.value);
            default:
                return qi.b(this.value);
        }
    }
}
