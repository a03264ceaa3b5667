/*
 * Carries one volume level and delivers it to listeners of several player implementations through
 * four callback interfaces, so a single instance can be broadcast to whichever listener set it is
 * handed to.
 */
package app.dispatch4;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.vallania.sdk.video.exo.a0;
import com.vallania.sdk.video.exo.z1;
import com.vallania.sdk.video.guava.we;

import yads.of1;
import yads.we2;
import yads.xn0;

public final class VolumeChangeEvent implements of1, ListenerSet.Event, we, io.bidmachine.media3.common.util.ILill1111LIIi {
    public final int type;

    public final float volume;

    public VolumeChangeEvent(float volume, int type) {
        this.type = type;
        this.volume = volume;
    }

    @Override
    public final void a(Object obj) {
        // Ignores type: the volume always goes to a0.a together with the argument cast to z1.
        a0.a(this.volume, (z1) obj);
    }

    @Override
    public final void invoke(Object obj) {
        // As a ListenerSet.Event this runs once per registered listener; type 0 sends the volume
        // to xn0.a with a we2, type 1 calls onVolumeChanged on an exoplayer2 Player.Listener, and
        // any other type calls it on the second player's listener.
        switch (this.type) {
            case 0:
                xn0.a(this.volume, (we2) obj);
                return;
            case 1: {
                float volume = this.volume;
                ((Player.Listener) obj).onVolumeChanged(volume);
                return;
            }
            default: {
                float volume = this.volume;
                ((io.bidmachine.media3.common.ILILilI1l1ll_2) obj).onVolumeChanged(volume);
                return;
            }
        }
    }
}
