package TelvoTec;

import com.facebook.appevents.iLIIL1IiL1i_2;

/**
 * No fields, so equality depends only on class and the hash code never varies.
 */
public final class Clear extends iLIIL1IiL1i_2 {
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
