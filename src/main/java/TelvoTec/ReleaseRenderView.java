package TelvoTec;

import com.facebook.appevents.iLIIL1IiL1i_2;

/**
 * Stateless singleton; equals accepts any instance of this class, so hashCode must be constant.
 */
public final class ReleaseRenderView extends iLIIL1IiL1i_2 {
    public static final ReleaseRenderView INSTANCE = new ReleaseRenderView();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ReleaseRenderView;
    }

    @Override
    public final int hashCode() {
        return -884311296;
    }

    @Override
    public final String toString() {
        return "ReleaseRenderView";
    }
}
