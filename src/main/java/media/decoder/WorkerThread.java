/*
 * A thread that runs one stored task, picked by kind. The two-argument constructor names the
 * thread for a decoder, while the room constructor fixes kind 0 and keeps the default thread name.
 */
package media.decoder;

import com.google.android.exoplayer2.decoder.SimpleDecoder;

import io.bidmachine.media3.exoplayer.image.i1iL1ILlll1lL_2;

/**
 * Runs one task on its own thread: kind 0 a room callback, kind 1 a {@link SimpleDecoder},
 * any other kind an image decoder loop.
 */
public final class WorkerThread extends Thread {
    public final int kind;
    public final Object task;

    public WorkerThread(Object task, int kind) {
        super("ExoPlayer:SimpleDecoder");
        this.kind = kind;
        this.task = task;
    }

    public WorkerThread(androidx.room.i1lLLiILI_2 task) {
        super();
        this.kind = 0;
        this.task = task;
    }

    @Override
    public void run() {
        // If the task's type does not match its kind, the cast fails with ClassCastException.
        switch (kind) {
            case 0: {
                ((androidx.room.i1lLLiILI_2) task).invoke();
                return;
            }
            case 1: {
                ((SimpleDecoder) task).run();
                return;
            }
            default: {
                i1iL1ILlll1lL_2 decoder = (i1iL1ILlll1lL_2) task;
                try {
                    // Calls IlLL11iiiIlLL repeatedly until it returns false. An interruption is
                    // rethrown unchecked as IllegalStateException, because run cannot throw
                    // checked exceptions.
                    while (decoder.IlLL11iiiIlLL()) {
                    }
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
