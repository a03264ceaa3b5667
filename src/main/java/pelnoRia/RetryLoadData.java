/*
 * Stateless view intent shared through INSTANCE; equals looks only at the type, so all
 * RetryLoadData objects are equal and hash to one constant.
 */
package pelnoRia;

public final class RetryLoadData extends com.melnelia.framework.ViewIntent {
    public static final RetryLoadData INSTANCE = new RetryLoadData();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryLoadData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1317962746;
    }

    @Override
    public final String toString() {
        return "RetryLoadData";
    }
}
