/*
 * Stateless ViewIntent with a shared INSTANCE; equals accepts any ReleaseRenderView and hashCode
 * never varies, so separately created instances still match each other and INSTANCE.
 */
package TelvoTec;

import com.melnelia.framework.ViewIntent;

public final class ReleaseRenderView extends ViewIntent {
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
