/*
 * Reacts to each new SurfaceTexture frame by signalling the stored target, whose concrete class
 * must match the type given at construction or the cast in that branch fails.
 */
package app.dispatch4;

import android.graphics.SurfaceTexture;

import yads.at2;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final int type;

    public final Object target;

    public FrameAvailableListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        switch (this.type) {
            case 0:
                ((at2) this.target).a(surfaceTexture);
                return;
            case 1:
                ((com.google.android.exoplayer2.video.spherical.iilLiILi_2) this.target).ILIlLiLl1I.set(true);
                return;
            default:
                ((io.bidmachine.media3.exoplayer.video.spherical.iLlll1lIIL_2) this.target).ILIlLiLl1I.set(true);
                return;
        }
    }
}
