/*
 * Packs one deferred call into a Runnable. The constructor stores a target, two arguments and a
 * kind number. run() switches on kind, casts the three stored objects to the types that branch
 * expects and makes one call with them. The same class thus stands in for many different callbacks
 * that a handler or executor can run later. Callers must pair each kind with objects of the
 * matching types, because a mismatch only shows up as a ClassCastException when run() executes.
 */
package app.dispatch2;

import sdk.config.CallbackData;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.five_corp.ad.AdLoader;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.common.util.BiConsumer;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.downloader.d;
import com.vungle.ads.internal.downloader.h;
import com.vungle.ads.internal.downloader.k;
import com.vungle.ads.internal.load.j;
import com.vungle.ads.internal.model.i3;
import com.vungle.ads.internal.network.o;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s;
import com.vallania.sdk.base.common.campaign.db.a;
import com.vallania.sdk.base.common.m;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.callbacks.b;
import com.vallania.sdk.flow.i;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.video.exo.m0;
import com.vallania.sdk.video.guava.fh;
import com.vallania.sdk.video.guava.h2;
import com.vallania.sdk.video.guava.k9;
import com.vallania.sdk.video.guava.l9;
import com.vallania.sdk.video.guava.ls;
import com.vallania.sdk.video.guava.n6;
import com.vallania.sdk.video.guava.ph;
import com.vallania.sdk.video.guava.qh;

import java.io.IOException;

import net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager;

import yads.ak;
import yads.bj3;
import yads.cl3;
import yads.d8;
import yads.h41;
import yads.hb0;
import yads.il;
import yads.iu1;
import yads.jo;
import yads.jw0;
import yads.k00;
import yads.km1;
import yads.mt1;
import yads.o10;
import yads.pm1;
import yads.sm1;
import yads.sn1;
import yads.tm1;
import yads.u00;
import yads.wn;
import yads.yk3;
import yads.yl1;
import yads.zo1;

public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver or first argument of the call; its expected type depends on kind.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * Arguments come in the order target, arg1, arg2, kind, while the fields are declared kind
     * first. The references are held until run() executes, and the final fields mean a runner
     * cannot be retargeted.
     */
    public CallbackRunner(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Every branch returns right after its single call, so each run() invocation makes exactly
        // one callback. Exceptions from the called method propagate to whoever runs this Runnable.
        switch (kind) {
            case 0:
                // Some branches pass target as the first argument of a static method instead of
                // calling a method on it.
                h.a((k) this.target, (h) arg1, (d) arg2);
                return;
            case 1:
                ((i) this.target).a((String) arg1, (ComponentError) arg2);
                return;
            case 2:
                ((AdLoader) this.target).b((com.five_corp.ad.h) arg1, (com.five_corp.ad.internal.context.h) arg2);
                return;
            case 3:
                BaseViewabilityManager.i1lLLiILI((BaseViewabilityManager) this.target, (Application) arg1, (String) arg2);
                return;
            case 4:
                ((m) this.target).a((b) arg1, (ComponentError) arg2);
                return;
            case 5:
                ((BiConsumer) this.target).accept((String) arg1, (CallbackData) arg2);
                return;
            case 6:
                ((ak) this.target).b((jw0) arg1, (hb0) arg2);
                return;
            case 7:
                ((bj3) this.target).b((jw0) arg1, (hb0) arg2);
                return;
            case 8:
                iu1.a((iu1) this.target, (Context) arg1, (k00) arg2);
                return;
            case 9:
                jo.a((jo) this.target, (d8) arg1, (o10) arg2);
                return;
            case 10:
                ((km1) this.target).a((h41) arg1, (pm1) arg2);
                return;
            case 11:
                mt1.a((mt1) this.target, (String) arg1, (Throwable) arg2);
                return;
            case 12:
                ((sm1) this.target).a((tm1) arg1, (yl1) arg2);
                return;
            case 13:
                sn1.a((sn1) this.target, (cl3) arg1, (yk3) arg2);
                return;
            case 14:
                wn.a((wn) this.target, (d8) arg1, (u00) arg2);
                return;
            case 15:
                zo1.a((zo1) this.target, (View) arg1, (il) arg2);
                return;
            case 16:
                // This branch does the work inline. It takes the AdsMediaSource held by the
                // listener and reports the prepare failure to its adsLoader, with the group index
                // and in-group index taken from the MediaPeriodId.
                com.google.android.exoplayer2.source.ads.i1lLLiILI_2 prepareListener = (com.google.android.exoplayer2.source.ads.i1lLLiILI_2) this.target;
                MediaPeriodId id = (MediaSource.MediaPeriodId) arg1;
                IOException e = (IOException) arg2;
                AdsMediaSource adsMediaSource = prepareListener.i1iL1ILlll1lL;
                adsMediaSource.adsLoader.handlePrepareError(adsMediaSource, id.adGroupIndex, id.adIndexInAdGroup, e);
                return;
            case 17:
                ((com.vallania.sdk.base.common.campaign.db.b) this.target).a((String) arg1, 10, (a) arg2);
                return;
            case 18:
                ((com.vallania.sdk.base.common.campaign.db.b) this.target).b((AdResponse) arg1, (a) arg2);
                return;
            case 19:
                ((h2) this.target).b((m0) arg1, (n6) arg2);
                return;
            case 20:
                ((k9) this.target).a((l9) arg1, (Exception) arg2);
                return;
            case 21:
                ((ls) this.target).b((m0) arg1, (n6) arg2);
                return;
            case 22:
                ((ph) this.target).a((qh) arg1, (fh) arg2);
                return;
            case 23:
                com.vungle.ads.internal.load.i.a((j) this.target, (i3) arg1, (o) arg2);
                return;
            case 24:
                // Here target is a Sdk.SDKError.Reason value, passed with the two arguments to a
                // static AnalyticsClient method.
                AnalyticsClient.b((Sdk.SDKError.Reason) this.target, (String) arg1, (s) arg2);
                return;
            case 25:
                AudioRendererEventListener.EventDispatcher.iLlll1lIIL((AudioRendererEventListener.EventDispatcher) this.target, (Format) arg1, (DecoderReuseEvaluation) arg2);
                return;
            case 26:
                DrmSessionEventListener.EventDispatcher.iilLiILi((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) arg1, (Exception) arg2);
                return;
            case 27:
                BasePreloadManager.IIILLlIi1IilI((BasePreloadManager) this.target, (PreloadException) arg1, (androidx.media3.exoplayer.source.MediaSource) arg2);
                return;
            case 28:
                ApsAdViewImpl.II1IlLi1iL((ApsAdViewImpl) this.target, (String) arg1, (ValueCallback) arg2);
                return;
            default:
                // arg2 is passed uncast as Object. Because this is the default branch, any
                // unexpected kind value ends up here and fails on the cast of target unless it is
                // an ApsExecutionListener.
                ApsAsyncUtil.i1lLLiILI((ApsAsyncUtil.ApsExecutionListener) this.target, (ApsResult) arg1, arg2);
                return;
        }
    }
}
