/*
 * Stateless ViewIntent with a shared INSTANCE; equals accepts any Clear and hashCode returns a
 * fixed constant, so all instances compare and hash alike.
 */
package TelvoTec;

import com.melnelia.framework.ViewIntent;

public final class Clear extends ViewIntent {
    public static final Clear INSTANCE = new Clear();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Clear;
    }

    @Override
    public final int hashCode() {
        return -1101135477;
    }

    @Override
    public final String toString() {
        return "Clear";
    }
}
