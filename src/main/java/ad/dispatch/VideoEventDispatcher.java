/*
 * Carries one int value and a kind so that a single class can serve as a value supplier, a lazy
 * text source and a player listener event. The supplier branch hands the value to z0, the lazy
 * branch combines it with a progress label or a send notice, and the listener branch pushes it as
 * repeat mode or audio session id, or stores it on an analytics listener. Which branch runs
 * depends on both the interface method called and kind.
 */
package ad.dispatch;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.vallania.sdk.video.guava.z0;
import com.vallania.sdk.video.guava.zo;

import io.bidmachine.media3.common.I1ilLlllLLLL_2;
import io.bidmachine.media3.common.ILILilI1l1ll_2;
import io.bidmachine.media3.common.util.ILill1111LIIi;
import io.bidmachine.media3.exoplayer.analytics.iLIIIIilI1ilI;
import io.bidmachine.utils.lazy.i1iL1ILlll1lL_2;
import app.reporting.helpers.EventHelper;

public final class VideoEventDispatcher implements zo, ListenerSet.Event, ILill1111LIIi, i1iL1ILlll1lL_2 {
    public final int kind;
    public final int value;

    public VideoEventDispatcher(int value, int i) {
        this.kind = i;
        this.value = value;
    }

    @Override // com.vallania.sdk.video.guava.zo
    public Object a_6() {
        switch (this.kind) {
            case 0:
                return z0.a(this.value);
            default:
                return z0.b(this.value);
        }
    }

    @Override // io.bidmachine.utils.lazy.i1iL1ILlll1lL_2
    public Object get() {
        switch (this.kind) {
            // Kinds 7 to 10 pass a milestone label, the value and a '%' character to the same
            // helper; any other kind, including 6, goes to EventHelper with the send notice.
            case 7:
                return androidx.compose.foundation.shape.i1lLLiILI_2.ilLLiIilIIl("Video started: ", this.value, '%');
            case 8:
                return androidx.compose.foundation.shape.i1lLLiILI_2.ilLLiIilIIl("Video at first quartile: ", this.value, '%');
            case 9:
                return androidx.compose.foundation.shape.i1lLLiILI_2.ilLLiIilIIl("Video at midpoint: ", this.value, '%');
            case 10:
                return androidx.compose.foundation.shape.i1lLLiILI_2.ilLLiIilIIl("Video at third quartile: ", this.value, '%');
            default:
                return EventHelper.concatIntAndString(this.value, "Sending event to server - ");
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Kinds 2 and 3 target the exoplayer2 Player.Listener and kinds 4 and 5 the bidmachine
        // listener type; each forwards value unchanged.
        switch (this.kind) {
            case 2:
                ((Player.Listener) obj).onRepeatModeChanged(this.value);
                return;
            case 3:
                ((Player.Listener) obj).onAudioSessionIdChanged(this.value);
                return;
            case 4:
                ((ILILilI1l1ll_2) obj).onRepeatModeChanged(this.value);
                return;
            case 5:
                ((ILILilI1l1ll_2) obj).onAudioSessionIdChanged(this.value);
                return;
            default:
                iLIIIIilI1ilI listener = (iLIIIIilI1ilI) obj;
                // Value 1 also sets IiLlLiL, and nothing here clears it, so value 1 followed by
                // value 0 leaves the flag true while iILLIILii ends at 0.
                if (this.value == 1) {
                    listener.IiLlLiL = true;
                }
                listener.iILLIILii = this.value;
                return;
        }
    }

    /**
     * Fixes kind at 6, which reaches the default branch of all three methods, and stores only i as
     * value.
     */
    public VideoEventDispatcher(io.bidmachine.media3.exoplayer.analytics.i1lLLiILI_2 analyticsCollectorSetup, int i, I1ilLlllLLLL_2 lottieSpeedEffect, I1ilLlllLLLL_2 lottieSpeedEffect2) {
        this.kind = 6;
        this.value = i;
    }
}
