/*
 * Runnable bound to a BasePreloadManager and a MediaSource that, when run, hands both to one of
 * two static BasePreloadManager methods chosen by the selector. The typed fields mean the pair is
 * checked when the task is built. The work itself happens only when some executor or handler calls
 * run().
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

// Task that passes the preload manager and a media source to the static handler picked by ILIlLiLl1I.
public final class i1lLLiILI_2 implements Runnable {
    public final int ILIlLiLl1I;

    public final MediaSource I1iIIilLII1ii;

    public i1lLLiILI_2(BasePreloadManager basePreloadManager, MediaSource mediaSource, int type) {
        this.ILIlLiLl1I = type;
        this.iIlIi1LIli = basePreloadManager;
        this.I1iIIilLII1ii = mediaSource;
    }

    @Override
    public final void run() {
        // Selector 0 takes the first handler; every other value, including negatives, takes the
        // second.
        switch (this.ILIlLiLl1I) {
            case 0:
                BasePreloadManager.i1lLLiILI(this.iIlIi1LIli, this.I1iIIilLII1ii);
                return;
            default:
                BasePreloadManager.i1iL1ILlll1lL(this.iIlIi1LIli, this.I1iIIilLII1ii);
                return;
        }
    }

    public final BasePreloadManager iIlIi1LIli;
}
