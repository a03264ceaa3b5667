/*
 * Stateless ViewIntent exposed through INSTANCE, whose type-only equals and fixed hash code make
 * every RemoveWaterMark equal, with toString always giving the class name.
 */
package TelvoTec;

import com.melnelia.framework.ViewIntent;

public final class RemoveWaterMark extends ViewIntent {
    public static final RemoveWaterMark INSTANCE = new RemoveWaterMark();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RemoveWaterMark;
    }

    @Override
    public final int hashCode() {
        return -1282462178;
    }

    @Override
    public final String toString() {
        return "RemoveWaterMark";
    }
}
