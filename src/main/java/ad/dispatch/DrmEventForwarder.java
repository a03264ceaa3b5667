/*
 * Adapts the platform MediaDrm event callback to one of two receivers chosen by kind, passing the
 * drm instance, session id, event type, extra value and data bytes through unchanged.
 */
package ad.dispatch;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.vallania.sdk.video.guava.fc;
import com.vallania.sdk.video.guava.p7;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final int kind;
    public final Object listener;
    public final Object owner;

    /**
     * Order is (kind, owner, listener), which differs from the field declaration order.
     */
    public DrmEventForwarder(int i, Object owner, Object listener) {
        this.kind = i;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i2, byte[] bArr2) {
        // Kind 0 calls fc.a on owner with the p7 listener first; any other kind hands owner and an
        // ExoMediaDrm listener to FrameworkMediaDrm's static helper.
        switch (this.kind) {
            case 0:
                ((fc) this.owner).a((p7) this.listener, mediaDrm, bArr, i, i2, bArr2);
                return;
            default:
                FrameworkMediaDrm.IIILLlIi1IilI((FrameworkMediaDrm) this.owner, (ExoMediaDrm.OnEventListener) this.listener, mediaDrm, bArr, i, i2, bArr2);
                return;
        }
    }
}
