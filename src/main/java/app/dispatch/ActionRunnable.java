package app.dispatch;

import android.media.AudioManager;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.sdk.j;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.facebook.internal.illliIIl_2;
import com.five_corp.ad.internal.http.client.a;
import com.google.android.exoplayer2.IIILLlIi1IilI_2;
import com.google.android.exoplayer2.IiiiiI1li;
import com.google.android.exoplayer2.IlLL11iiiIlLL_2;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.A;
import com.inmobi.media.B6;
import com.inmobi.media.I1;
import com.inmobi.media.T1;
import com.inmobi.media.s6;
import com.smaato.sdk.ng.mraid.MRAIDView;
import com.vallania.sdk.video.exo.e;

import io.appmetrica.analytics.impl.La;
import io.bidmachine.media3.exoplayer.I1IIilIii1l;
import io.bidmachine.media3.exoplayer.analytics.II1IlLi1iL_2;

import yads.sp2;
import yads.uj;

/**
 * One Runnable for many deferred calls: opcode picks the target type and method, and arg is passed
 * along.
 */
public final class ActionRunnable implements Runnable {
    public final int arg;
    public final Object target;
    public final int opcode;

    /**
     * Fixes opcode 10, so run hands arg and this target to A.b.
     */
    public ActionRunnable(int i, I1 i12) {
        this.opcode = 10;
        this.arg = i;
        this.target = i12;
    }

    /**
     * opcode must match the runtime type of obj, or run throws ClassCastException.
     */
    public ActionRunnable(Object obj, int i, int i2) {
        this.opcode = i2;
        this.target = obj;
        this.arg = i;
    }

    /**
     * Fixes opcode 17; arg must index the player's ILIlLiLl1I array.
     */
    public ActionRunnable(I1IIilIii1l player, int i, boolean z) {
        this.opcode = 17;
        this.target = player;
        this.arg = i;
    }

    @Override
    public final void run() {
        // Every opcode above 17 reaches the default branch.
        switch (this.opcode) {
            case 0:
                ((a) this.target).a(this.arg, 0);
                return;
            case 1:
                ((sp2) this.target).a(this.arg);
                return;
            case 2:
                ((uj) this.target).a(this.arg);
                return;
            case 3:
                ((ResourcesCompat.FontCallback) this.target).i1iL1ILlll1lL(this.arg);
                return;
            case 4:
                com.applovin.impl.adview.a.iLIIL1IiL1i((com.applovin.impl.adview.a) this.target, this.arg);
                return;
            case 5:
                j.i1lLLiILI((j.a) this.target, this.arg);
                return;
            case 6:
                MaxAdPlacer.i1lLLiILI((MaxAdPlacer) this.target, this.arg);
                return;
            case 7:
                IIILLlIi1IilI_2 adHolder = (IIILLlIi1IilI_2) this.target;
                int i = this.arg;
                IlLL11iiiIlLL_2 brokenCreativeDetector = (IlLL11iiiIlLL_2) adHolder.I1iIIilLII1ii;
                boolean z = true;
                // Android focus values: -3 and -2 are transient losses, -1 a permanent loss, 1 a
                // gain. Any other value is only logged.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            illliIIl_2.iILLIILii(i, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        }
                        // On gain, state 1 is set before player command 1 goes out.
                        brokenCreativeDetector.IIILLlIi1IilI(1);
                        IiiiiI1li debugClickHandler = brokenCreativeDetector.IIILLlIi1IilI;
                        if (debugClickHandler != null) {
                            debugClickHandler.executePlayerCommand(1);
                            return;
                        }
                        return;
                    }
                    // On permanent loss, command -1 goes out before i1lLLiILI runs.
                    IiiiiI1li debugClickHandler2 = brokenCreativeDetector.IIILLlIi1IilI;
                    if (debugClickHandler2 != null) {
                        debugClickHandler2.executePlayerCommand(-1);
                    }
                    brokenCreativeDetector.i1lLLiILI();
                    return;
                }
                // -2 always takes the command-0 path. -3 takes state 3 unless the attributes
                // report content type 1.
                if (i != -2) {
                    AudioAttributes audioAttributes = brokenCreativeDetector.IlLL11iiiIlLL;
                    if (audioAttributes != null && audioAttributes.contentType == 1) {
                        z = false;
                    }
                    if (z) {
                        brokenCreativeDetector.IIILLlIi1IilI(3);
                        return;
                    }
                }
                // A null command target is skipped, but state 2 is still set.
                IiiiiI1li debugClickHandler3 = brokenCreativeDetector.IIILLlIi1IilI;
                if (debugClickHandler3 != null) {
                    debugClickHandler3.executePlayerCommand(0);
                }
                brokenCreativeDetector.IIILLlIi1IilI(2);
                return;
            case 8:
                MRAIDView.iLlll1lIIL((MRAIDView) this.target, this.arg);
                return;
            case 9:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // get() may return null, and then this case does nothing.
                View v = (View) sideSheetBehavior.iIiLLLL1IlL.get();
                if (v != null) {
                    sideSheetBehavior.I1IIilIii1l(v, this.arg, false);
                    return;
                }
                return;
            case 10:
                I1 i1 = (I1) this.target;
                int i2 = this.arg;
                A.b(i2, i1);
                return;
            case 11:
                B6.a((B6) this.target, this.arg);
                return;
            case 12:
                T1.i1iL1ILlll1lL((T1) this.target, this.arg);
                return;
            case 13:
                s6.a((s6) this.target, this.arg);
                return;
            case 14:
                ((e) this.target).a(this.arg);
                return;
            case 15:
                La.a((La) this.target, this.arg);
                return;
            case 16:
                ((AudioManager.OnAudioFocusChangeListener) ((IIILLlIi1IilI_2) this.target).I1iIIilLII1ii).onAudioFocusChange(this.arg);
                return;
            case 17:
                I1IIilIii1l player = (I1IIilIii1l) this.target;
                II1IlLi1iL_2 analytics = player.IlLliiiI;
                // An out-of-range arg throws ArrayIndexOutOfBoundsException here, before the
                // analytics call.
                int entryValue = player.ILIlLiLl1I[this.arg].i1lLLiILI.iIlIi1LIli;
                analytics.I1IIilIii1l(analytics.I1iIIilLII1ii(), 1033,
                        new io.bidmachine.media3.exoplayer.analytics.IIILLlIi1IilI_2(3));
                return;
            default:
                // Unlisted opcodes cast target to the net.pubnative MRAIDView, not the one used in
                // case 8.
                net.pubnative.lite.sdk.mraid.MRAIDView.iLlll1lIIL((net.pubnative.lite.sdk.mraid.MRAIDView) this.target, this.arg);
                return;
        }
    }
}
