/*
 * One adapter type implements eight callback interfaces, so one object shape serves many listener
 * sites. Each instance holds a target object, an int id and a mode. Whichever interface method a
 * caller uses casts target to the type that method expects and forwards id with it. Only invoke
 * consults mode and the other methods ignore it, so a target of the wrong type fails with
 * ClassCastException only when that method runs.
 */
package app.dispatch4;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.vallania.sdk.video.exo.a0;
import com.vallania.sdk.video.exo.g1;
import com.vallania.sdk.video.exo.z1;
import com.vallania.sdk.video.guava.we;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;

import java.util.Map;

import yads.of1;
import yads.we2;
import yads.wl1;
import yads.xn0;

public final class EventDispatcherAdapter implements of1, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback, AccessibilityViewCommand, we, io.bidmachine.utils.lazy.i1iL1ILlll1lL_2, io.bidmachine.media3.common.util.ILill1111LIIi {
    // Selects which target call invoke() makes; 7 is the AdResponse supplier.
    public final int mode;

    public final int id;
    public final Object target;

    /**
     * Sets mode to 7, which has no case in invoke, so an invoke call would take the default
     * branch; get() is the method that uses the AdResponse target.
     */
    public EventDispatcherAdapter(int i, AdResponse adResponse) {
        this.mode = 7;
        this.id = i;
        this.target = adResponse;
    }

    @Override // com.vallania.sdk.video.guava.we
    public final void a(Object obj) {
        a0.a((g1) this.target, this.id, (z1) obj);
    }

    /**
     * Passes id and the AdResponse target to the static helper and returns its result; this object
     * caches nothing, so the helper runs again on every call.
     */
    @Override // io.bidmachine.utils.lazy.i1iL1ILlll1lL_2
    public final Object get() {
        AdResponse adResponse = (AdResponse) this.target;
        return AdResponseAdProcessCallback.II1IlLi1iL(this.id, adResponse);
    }

    /**
     * Casts target to SideSheetBehavior and passes id to it, then always returns true so the
     * accessibility action is reported as handled.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean i1lLLiILI(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        int i = SideSheetBehavior.iiill11iILl;
        sideSheetBehavior.ILIlLiLl1I(this.id);
        return true;
    }

    @Override // yads.of1
    public final void invoke(Object obj) {
        // Modes 0 to 3 and 8 each cast target to a different type. Modes 4 to 7 and any other
        // value reach the default branch, which treats target as a source and hands it to the
        // listener together with id.
        switch (this.mode) {
            case 0:
                xn0.a((wl1) this.target, this.id, (we2) obj);
                return;
            case 1:
                SimpleBasePlayer.II1LlI1i((MediaItem) this.target, this.id, (Player.Listener) obj);
                return;
            case 2:
                SimpleBasePlayer.Il1LLLiiILiL1((SimpleBasePlayer.State) this.target, this.id, (Player.Listener) obj);
                return;
            case 3:
                com.google.android.exoplayer2.SimpleBasePlayer.iL1IlIiI((com.google.android.exoplayer2.SimpleBasePlayer.State) this.target,
                        this.id, (com.google.android.exoplayer2.Player.Listener) obj);
                return;
            case 8: {
                io.bidmachine.media3.exoplayer.iiIIILl11i_2 player = (io.bidmachine.media3.exoplayer.iiIIILl11i_2) this.target;
                io.bidmachine.media3.common.ILILilI1l1ll_2 listener = (io.bidmachine.media3.common.ILILilI1l1ll_2) obj;
                io.bidmachine.media3.common.iiIIILl11i_2 info = player.i1lLLiILI;
                // The listener receives only id, but the cast of target runs first, so a target of
                // another type throws before the listener is notified.
                listener.IIILLlIi1IilI(this.id);
                return;
            }
            default: {
                io.bidmachine.media3.common.iIlIi1LIli source = (io.bidmachine.media3.common.iIlIi1LIli) this.target;
                int value = this.id;
                ((io.bidmachine.media3.common.ILILilI1l1ll_2) obj).IlLL11iiiIlLL(source, value);
                return;
            }
        }
    }

    @Override // com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean z, Map map) {
        // Forwards the dialog result, the flag z and the map as given, together with the target
        // player and id, to the static helper.
        TrackSelectionDialogBuilder.i1lLLiILI((com.google.android.exoplayer2.Player) this.target, this.id, z, map);
    }

    /**
     * General constructor: the argument order is target, id, mode.
     */
    public EventDispatcherAdapter(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.id = i;
    }
}
