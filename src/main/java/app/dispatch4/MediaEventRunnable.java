/*
 * Delivers, later, an event that carries an int track plus two longs, positionMs and durationMs;
 * run hands them to one of eight receivers chosen by mode. Modes 0 and 3 call instance method a on
 * the target. Modes 1, 2 and 4 to 6 pass the target to static dispatch helpers. The default branch
 * builds an analytics event itself. The target's type must match the mode, because each branch
 * casts it.
 */
package app.dispatch4;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.vallania.sdk.video.guava.a3;
import com.vallania.sdk.video.guava.b3;
import com.vallania.sdk.video.guava.h2;

import yads.ak;
import yads.al;
import yads.bl;

public final class MediaEventRunnable implements Runnable {
    // Selects which target call run() makes.
    public final int mode;
    public final long durationMs;
    public final Object target;
    public final int track;
    public final long positionMs;

    /**
     * The constructor takes target first and mode last, which differs from the field declaration
     * order.
     */
    public MediaEventRunnable(Object target, int track, long positionMs, long durationMs, int mode) {
        this.mode = mode;
        this.target = target;
        this.track = track;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ak) this.target).a(this.track, this.positionMs, this.durationMs);
                return;
            case 1:
                bl.a((al) this.target, this.track, this.positionMs, this.durationMs);
                return;
            case 2:
                b3.a((a3) this.target, this.track, this.positionMs, this.durationMs);
                return;
            case 3:
                ((h2) this.target).a(this.track, this.positionMs, this.durationMs);
                return;
            case 4:
                BandwidthMeter.EventListener.EventDispatcher.i1lLLiILI((com.google.android.exoplayer2.upstream.i1lLLiILI_2) this.target, this.track, this.positionMs, this.durationMs);
                return;
            case 5:
                AudioRendererEventListener.EventDispatcher.i1iL1ILlll1lL((AudioRendererEventListener.EventDispatcher) this.target, this.track, this.positionMs, this.durationMs);
                return;
            case 6:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.II1IlLi1iL((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target, this.track, this.positionMs, this.durationMs);
                return;
            default: {
                // The default branch (mode 7 or any unlisted value) reads the analytics collector
                // from the target, then reads the collector's period queue so the event time can
                // be tied to a period taken from that queue.
                io.bidmachine.media3.exoplayer.analytics.II1IlLi1iL_2 collector = ((io.bidmachine.media3.exoplayer.upstream.i1iL1ILlll1lL_2) this.target).i1iL1ILlll1lL;
                playback.PeriodQueue queue = collector.I1IIilIii1l;
                // No period when the queue is empty.
                io.bidmachine.media3.exoplayer.analytics.i1lLLiILI_2 eventTime = collector.ILIlLiLl1I(((collect.ElementList) queue.periods)
                        .isEmpty() ? null
                        : (io.bidmachine.media3.exoplayer.source.Il1iIlL1L_2) collect.ListUtil.elementOf((collect.ElementList) queue.periods));
                // Reports the event under the fixed code 1006 with the computed eventTime; the
                // track and the two long values are wrapped in a new event object together with
                // that same eventTime.
                collector.I1IIilIii1l(eventTime, 1006,
                        new io.bidmachine.media3.exoplayer.analytics.iilLiILi_2(eventTime, this.track, this.positionMs,
                        this.durationMs));
                return;
            }
        }
    }
}
