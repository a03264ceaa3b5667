package TelvoTec;

import com.facebook.appevents.iLIIL1IiL1i_2;

/**
 * Singleton with no state; instances are equal by class, hence the constant hash code.
 */
public final class DeleteColor extends iLIIL1IiL1i_2 {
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
