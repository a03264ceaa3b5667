/*
 * Delivers, later, an event made of a name, a position and a duration. The constructor captures a
 * target, the name and two long values, and run forwards all three to one of eight receivers
 * picked by mode. Modes 0 to 3 call instance method b on the target. Modes 4 and up pass the
 * target to a static dispatch method on the audio or video renderer event dispatcher of either
 * Media3 or ExoPlayer2. Each branch casts target, so mode and target type must be chosen together
 * at construction.
 */
package app.dispatch4;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.vallania.sdk.video.guava.h2;
import com.vallania.sdk.video.guava.ls;

import yads.ak;
import yads.bj3;

public final class EventRunnable implements Runnable {
    // Selects which target call run() makes.
    public final int mode;
    public final long durationMs;
    public final String name;
    public final Object target;
    public final long positionMs;

    /**
     * The argument order differs from the field order: positionMs comes first, mode sits in the
     * middle and target comes last.
     */
    public EventRunnable(long positionMs, String name, int mode, long durationMs, Object target) {
        this.mode = mode;
        this.target = target;
        this.name = name;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        // Values above 6 and all negatives take the default branch, which is the ExoPlayer2 video
        // dispatcher.
        switch (this.mode) {
            case 0:
                ((ak) this.target).b(this.name, this.positionMs, this.durationMs);
                return;
            case 1:
                ((bj3) this.target).b(this.name, this.positionMs, this.durationMs);
                return;
            case 2:
                ((h2) this.target).b(this.name, this.positionMs, this.durationMs);
                return;
            case 3:
                ((ls) this.target).b(this.name, this.positionMs, this.durationMs);
                return;
            case 4:
                AudioRendererEventListener.EventDispatcher.IIiLLLI1IIi11((AudioRendererEventListener.EventDispatcher) this.target, this.name, this.positionMs, this.durationMs);
                return;
            case 5:
                VideoRendererEventListener.EventDispatcher.i1lLLiILI((VideoRendererEventListener.EventDispatcher) this.target, this.name, this.positionMs, this.durationMs);
                return;
            case 6:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.iLIIL1IiL1i((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target, this.name, this.positionMs, this.durationMs);
                return;
            default:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.iLlll1lIIL((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target, this.name, this.positionMs, this.durationMs);
                return;
        }
    }
}
