/*
 * Stores a receiver, two untyped arguments, a boolean flag and an opcode, and replays one call
 * from run(). Two constructors fix the opcode (0 and 10); the rest take it as a parameter. run()
 * switches on opcode and casts each field back to its branch's expected type, so a wrong type
 * throws ClassCastException there rather than at construction. Opcodes outside 0 to 11 take the
 * default branch, which attaches a media metrics LogSessionId.
 */
package app.ads.dispatch;

import android.content.Context;
import android.media.metrics.LogSessionId;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.x2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.k9;
import com.inmobi.media.m9;
import com.inmobi.media.v9;
import com.ironsource.sdk.controller.v;
import com.vungle.ads.internal.network.q;
import com.vungle.ads.internal.network.r;
import com.vallania.sdk.base.common.g;
import com.vallania.sdk.base.common.m;

import io.bidmachine.media3.common.util.i1lLLiILI_2;
import io.bidmachine.media3.exoplayer.IiiiiI1li;
import io.bidmachine.media3.exoplayer.analytics.II1IlLi1iL_2;
import io.bidmachine.media3.exoplayer.analytics.IIiLLLI1IIi11;
import io.bidmachine.media3.exoplayer.analytics.iLIIIIilI1ilI;
import io.bidmachine.media3.exoplayer.analytics.iLIIL1IiL1i_2;

import java.util.Map;

/**
 * 回调任务
 * 根据 opcode 分派到对应的回调
 */
public final class CallbackTask implements Runnable {
    /**
     * Picks the branch in run(); 0 to 11 each map to one call, and every other value takes the
     * default branch.
     */
    public final int opcode;
    /**
     * Its runtime type must match the chosen branch's cast, e.g. an r for opcode 0 or a Context
     * for the default.
     */
    public final Object receiver;
    /**
     * Meaning depends on opcode: case 7 reads arg0 as MaxAd and arg1 as MaxError, while case 9
     * reads arg0 as MaxError.
     */
    public final Object arg0;
    public final Object arg1;
    /**
     * Passed to every branch; in the default branch it decides whether the metrics service is also
     * given to debugClickHandler.illliIIl.
     */
    public final boolean arg2;

    /**
     * Fixes opcode 10; the first String becomes arg1 and the second arg0, the order case 10 passes
     * them back in.
     */
    public CallbackTask(v.s receiver, boolean arg2, String arg1, String arg0) {
        this.opcode = 10;
        this.receiver = receiver;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    public CallbackTask(r receiver, q arg0, String arg1, boolean arg2) {
        this.opcode = 0;
        this.receiver = receiver;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public CallbackTask(Object receiver, String arg1, boolean arg2, int opcode, Object arg0) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
    }

    /**
     * Same five fields as the next constructor, differing only in parameter order; arg0 and arg1
     * are unchecked until run() casts them.
     */
    public CallbackTask(Object receiver, boolean arg2, Object arg0, Object arg1, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public CallbackTask(boolean arg2, Object receiver, Object arg0, Object arg1, int opcode) {
        this.opcode = opcode;
        this.arg2 = arg2;
        this.receiver = receiver;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Types arg1 as String and arg0 as MaxError, the layout cases 6 and 9 cast to.
     */
    public CallbackTask(boolean arg2, Object receiver, String arg1, MaxError arg0, int opcode) {
        this.opcode = opcode;
        this.arg2 = arg2;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    @Override
    public void run() {
        // Each case returns straight after its one call, so only one branch runs per invocation.
        switch (this.opcode) {
            case 0:
                r.a((r) this.receiver, (q) this.arg0, (String) this.arg1, (boolean) this.arg2);
                return;
            case 1:
                ((g) this.receiver).c((String) this.arg1, (String) this.arg0, (boolean) this.arg2);
                return;
            case 2:
                ((m) this.receiver).a((String) this.arg1, (Map) this.arg0, (boolean) this.arg2);
                return;
            case 3:
                EventServiceImpl.i1lLLiILI((EventServiceImpl) this.receiver, (String) this.arg1, (Map) this.arg0, (boolean) this.arg2);
                return;
            case 4:
                x2.il1I1IlL11((boolean) this.arg2, (MaxAdExpirationListener) this.receiver, (MaxAd) this.arg0, (MaxAd) this.arg1);
                return;
            case 5:
                x2.i1iL1ILlll1lL((boolean) this.arg2, (MaxRewardedAdListener) this.receiver, (MaxAd) this.arg0, (MaxReward) this.arg1);
                return;
            case 6:
                x2.IlILI1li((boolean) this.arg2, (MaxNativeAdListener) this.receiver, (String) this.arg1, (MaxError) this.arg0);
                return;
            case 7:
                x2.Il1LL1lLLIl((boolean) this.arg2, (MaxAdListener) this.receiver, (MaxAd) this.arg0, (MaxError) this.arg1);
                return;
            case 8:
                x2.iL1IlIiI((boolean) this.arg2, (MaxNativeAdListener) this.receiver, (MaxNativeAdView) this.arg0, (MaxAd) this.arg1);
                return;
            case 9:
                x2.Ill1L1lILi1((boolean) this.arg2, (MaxAdListener) this.receiver, (String) this.arg1, (MaxError) this.arg0);
                return;
            case 10:
                v.s.iILLIILii((v.s) this.receiver, (boolean) this.arg2, (String) this.arg1, (String) this.arg0);
                return;
            case 11:
                k9.a((m9) this.receiver, (boolean) this.arg2, (k9) this.arg0, (v9) this.arg1);
                return;
            default: {
                // Reached by any opcode not listed above; receiver must be a Context, arg0 an
                // IiiiiI1li and arg1 an IIiLLLI1IIi11.
                Context context = (Context) this.receiver;
                boolean z = (boolean) this.arg2;
                IiiiiI1li debugClickHandler = (IiiiiI1li) this.arg0;
                IIiLLLI1IIi11 coloredInfoItem = (IIiLLLI1IIi11) this.arg1;

                // 获取 MediaMetricsService
                iLIIIIilI1ilI mediaMetricsService = iLIIIIilI1ilI.ILill1111LIIi(context);
                // With no service there is no LogSessionId to pass, so it logs and returns before
                // using either argument.
                if (mediaMetricsService == null) {
                    i1lLLiILI_2.Il1iIlL1L("MediaMetricsService unavailable.");
                    return;
                }

                if (z) {
                    II1IlLi1iL_2 debugClickHandler_RemoveWaterMark = debugClickHandler.illliIIl;
                    // getClass() on a null field throws NullPointerException here, before the
                    // service is handed on.
                    debugClickHandler_RemoveWaterMark.getClass();

                    debugClickHandler_RemoveWaterMark.i1i1I11iii1.i1lLLiILI(mediaMetricsService);
                }

                // 在同步块中传递 LogSessionId
                LogSessionId logSessionId = mediaMetricsService.iLIIIIilI1ilI();
                // The session id is fetched outside the lock; only the read of i1iL1ILlll1lL and
                // the hand-off run under coloredInfoItem's monitor.
                synchronized (coloredInfoItem) {
                    iLIIL1IiL1i_2 adListener2 = coloredInfoItem.i1iL1ILlll1lL;
                    adListener2.getClass();
                    adListener2.i1lLLiILI(logSessionId);
                }
            }
        }
    }
}
