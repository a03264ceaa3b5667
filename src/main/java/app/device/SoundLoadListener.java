/*
 * Sets the given SoundPoolLoader's released flag once SoundPool reports that a load has finished.
 */
package app.device;

import android.media.SoundPool;

import app.data.prefs.SoundPoolLoader;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPoolLoader holder;

    public SoundLoadListener(SoundPoolLoader loader) {
        holder = loader;
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int id, int status) {
        // Set whatever the status, so a load reporting a non-zero status sets it too.
        holder.released = true;
    }
}
