package pelnoRia;

public final class ZoomBack extends com.facebook.appevents.iLIIL1IiL1i_2 {
    /**
     * Shared instance; equality is by class alone, and it never equals AnimatedZoomBack.
     */
    public static final ZoomBack INSTANCE = new ZoomBack();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZoomBack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1363911436;
    }

    @Override
    public final String toString() {
        return "ZoomBack";
    }
}
