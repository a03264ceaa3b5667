/*
 * Stateless ViewIntent with a shared INSTANCE, where equality depends only on type and the hash is
 * constant, keeping every DeleteColor interchangeable in sets and maps.
 */
package TelvoTec;

import com.melnelia.framework.ViewIntent;

public final class DeleteColor extends ViewIntent {
    public static final DeleteColor INSTANCE = new DeleteColor();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DeleteColor;
    }

    @Override
    public final int hashCode() {
        return 1298919734;
    }

    @Override
    public final String toString() {
        return "DeleteColor";
    }
}
