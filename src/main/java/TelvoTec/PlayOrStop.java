/*
 * Stateless ViewIntent exposed through INSTANCE; because equals checks only the type and hashCode
 * is constant, any two PlayOrStop objects behave as one value.
 */
package TelvoTec;

import com.melnelia.framework.ViewIntent;

public final class PlayOrStop extends ViewIntent {
    public static final PlayOrStop INSTANCE = new PlayOrStop();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PlayOrStop;
    }

    @Override
    public final int hashCode() {
        return -1226036133;
    }

    @Override
    public final String toString() {
        return "PlayOrStop";
    }
}
