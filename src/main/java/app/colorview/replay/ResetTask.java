/*
 * Clears a running flag on one of two owner types, chosen by kind: kind 0 treats target as a
 * ColorReplayView, and any other value treats it as a VideoRenderer. In each branch the flag is
 * cleared before the listener is notified and the second flag is reset. A repeated call therefore
 * finds the flag false and skips both the notification and the reset.
 */
package app.colorview.replay;

import app.ads.util.BidHelpers;
import app.gl.render.ToggleOwner;
import app.callback.FrameCallback;
import recorder.VideoEncoder;
import video.render.VideoRenderer;

public final class ResetTask extends BidHelpers {

    public final int kind;

    public final ToggleOwner target;

    public ResetTask(ToggleOwner owner, int kind) {

        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void resetFlags() {

        // Each branch casts target to the type that kind selects, so a mismatched pair throws
        // ClassCastException here.
        switch (kind) {

            case 0: 
            {

                ColorReplayView canvas = (ColorReplayView) target;

                if (canvas.shadowType) {

                    canvas.shadowType = false;
                    FrameCallback cb = canvas.replayListener;

                    if (cb != null) {

                        cb.onDone();
                    }
                    canvas.isReplaying = false;
                }
                break;
            }
            default: 
            {
                VideoRenderer renderer = (VideoRenderer) target;

                if (renderer.started) {

                    renderer.started = false;
                    VideoEncoder listener = renderer.listener;

                    if (listener != null) {

                        listener.signalEndOfStream();
                    }
                    renderer.running = false;
                }
                break;
            }
        }
    }
}
