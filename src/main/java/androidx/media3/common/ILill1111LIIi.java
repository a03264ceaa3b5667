/*
 * Wraps one deferred call as a Supplier: a mode fixed at construction picks which static method or
 * constructor get() runs on the two stored objects. Modes 0 to 7 call media3 SimpleBasePlayer
 * statics with a State and one setting object, and modes 8 to 13 do the same with the exoplayer2
 * SimpleBasePlayer. Mode 14 builds a ProgressiveMediaSource.Factory, and every other value builds
 * an IlLliiiI_2. No cast is checked until get() runs, so objects that don't match the mode fail
 * there with a ClassCastException.
 */
package androidx.media3.common;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.util.Size;

import com.google.android.exoplayer2.source.I11iLlLIiIi1l_2;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import io.bidmachine.media3.exoplayer.source.IlLliiiI_2;

import base.Supplier;
import media.SourceFactoryLoader;

public final class ILill1111LIIi implements Supplier {
    // Selects which call get() makes.
    public final int ILIlLiLl1I;
    /**
     * Second object of the three-argument constructor; in modes 0 to 13 it is the value paired
     * with the state, except in mode 5, where it is the player.
     */
    public final Object I1iIIilLII1ii;
    /**
     * First object of the three-argument constructor: the State in modes 0 to 13, the object whose
     * i1lLLiILI is read in mode 14, and a SourceFactoryLoader in every other mode.
     */
    public final Object iIlIi1LIli;

    /**
     * The order is crossed: obj is stored in iIlIi1LIli and obj2 in I1iIIilLII1ii.
     */
    public ILill1111LIIi(int i, Object obj, Object obj2) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = obj;
        this.I1iIIilLII1ii = obj2;
    }

    @Override
    public final Object get() {
        switch (this.ILIlLiLl1I) {
            case 0:
                return SimpleBasePlayer.ilIiIiIl11llL((SimpleBasePlayer.State) this.iIlIi1LIli, (Size) this.I1iIIilLII1ii);
            case 1:
                return SimpleBasePlayer.iILLIILii((SimpleBasePlayer.State) this.iIlIi1LIli, (MediaMetadata) this.I1iIIilLII1ii);
            case 2:
                return SimpleBasePlayer.iiiI1llli((SimpleBasePlayer.State) this.iIlIi1LIli, (SurfaceHolder) this.I1iIIilLII1ii);
            case 3:
                return SimpleBasePlayer.IiIiiiIlLIiLl((SimpleBasePlayer.State) this.iIlIi1LIli, (SurfaceView) this.I1iIIilLII1ii);
            case 4:
                return SimpleBasePlayer.I1IIilIii1l((SimpleBasePlayer.State) this.iIlIi1LIli, (AudioAttributes) this.I1iIIilLII1ii);
            case 5:
                // The player goes out first and the state second, the reverse of how the other
                // modes use the two fields.
                return SimpleBasePlayer.iilIilLll((SimpleBasePlayer) this.I1iIIilLII1ii, (SimpleBasePlayer.State) this.iIlIi1LIli);
            case 6:
                return SimpleBasePlayer.IiiiiI1li((SimpleBasePlayer.State) this.iIlIi1LIli, (PlaybackParameters) this.I1iIIilLII1ii);
            case 7:
                return SimpleBasePlayer.I1ilLlllLLLL((SimpleBasePlayer.State) this.iIlIi1LIli, (TrackSelectionParameters) this.I1iIIilLII1ii);
            case 8:
                return com.google.android.exoplayer2.SimpleBasePlayer.I1iIIilLII1ii((com.google.android.exoplayer2.SimpleBasePlayer.State) this.iIlIi1LIli, (SurfaceView) this.I1iIIilLII1ii);
            case 9:
                return com.google.android.exoplayer2.SimpleBasePlayer.iIl11IIllIli((com.google.android.exoplayer2.SimpleBasePlayer.State) this.iIlIi1LIli, (com.google.android.exoplayer2.MediaMetadata) this.I1iIIilLII1ii);
            case 10:
                return com.google.android.exoplayer2.SimpleBasePlayer.ILIi1L11I1l((com.google.android.exoplayer2.SimpleBasePlayer.State) this.iIlIi1LIli, (SurfaceHolder) this.I1iIIilLII1ii);
            case 11:
                return com.google.android.exoplayer2.SimpleBasePlayer.Ii1L1li1IILi1((com.google.android.exoplayer2.SimpleBasePlayer.State) this.iIlIi1LIli, (com.google.android.exoplayer2.PlaybackParameters) this.I1iIIilLII1ii);
            case 12:
                return com.google.android.exoplayer2.SimpleBasePlayer.iILlIl1IilI1i((com.google.android.exoplayer2.SimpleBasePlayer.State) this.iIlIi1LIli, (com.google.android.exoplayer2.trackselection.TrackSelectionParameters) this.I1iIIilLII1ii);
            case 13:
                return com.google.android.exoplayer2.SimpleBasePlayer.il1I1IlL11((com.google.android.exoplayer2.SimpleBasePlayer.State) this.iIlIi1LIli, (com.google.android.exoplayer2.util.Size) this.I1iIIilLII1ii);
            case 14:
                // A new factory is built on each get(), so repeated calls never share one
                // instance.
                return new ProgressiveMediaSource.Factory((DataSource.Factory) this.I1iIIilLII1ii, ((I11iLlLIiIi1l_2) this.iIlIi1LIli).i1lLLiILI);
            // Catches every mode outside 0 to 14, including negative values, so an unexpected mode
            // builds an IlLliiiI_2 rather than failing.
            default:
                SourceFactoryLoader loader = (SourceFactoryLoader) this.iIlIi1LIli;
                return new IlLliiiI_2((io.bidmachine.media3.datasource.ILill1111LIIi) this.I1iIIilLII1ii, (io.bidmachine.media3.extractor.IIiLLLI1IIi11) loader.extractorsFactory);
        }
    }

    /**
     * Fixes the mode at 5, so get() always passes this player and state to iilIilLll.
     */
    public ILill1111LIIi(SimpleBasePlayer player, SimpleBasePlayer.State state) {
        this.ILIlLiLl1I = 5;
        this.I1iIIilLII1ii = player;
        this.iIlIi1LIli = state;
    }
}
