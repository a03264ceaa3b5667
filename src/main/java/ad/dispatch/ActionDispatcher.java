/*
 * Packs one int selector and two stored objects so that a single class can stand in for many
 * unrelated single-method callbacks from media playback, ad mediation, transition and
 * initialization libraries. Each callback casts owner and payload to the types its target expects,
 * adds the argument its caller supplies, and passes everything to a static or instance method
 * elsewhere. Some callbacks branch on kind while others ignore it, so one kind value means
 * different things depending on which interface the instance is handed to. Kind, owner and payload
 * must match the callback that will fire, because a mismatch only shows up as a ClassCastException
 * when that callback runs.
 */
package ad.dispatch;

import android.content.Context;
import android.view.MotionEvent;

import androidx.arch.core.util.Function;
import androidx.core.os.CancellationSignal;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.transition.Transition;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.applovin.impl.m5;
import com.applovin.impl.sdk.ad.b;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.vallania.sdk.video.exo.b2;
import com.vallania.sdk.video.exo.i1;
import com.vallania.sdk.video.exo.v1;
import com.vallania.sdk.video.exo.x1;
import com.vallania.sdk.video.guava.n0;
import com.vallania.sdk.video.guava.ns;
import com.vallania.sdk.video.guava.p0;
import com.vallania.sdk.video.guava.q6;
import com.vallania.sdk.video.guava.r8;
import com.vallania.sdk.video.guava.th;
import com.vallania.sdk.video.guava.w8;
import com.vallania.sdk.video.guava.we;
import com.vallania.sdk.video.guava.wp;
import com.vallania.sdk.video.guava.xb;
import com.vallania.sdk.video.guava.xe;
import com.vallania.sdk.video.guava.z5;
import com.vallania.sdk.video.guava.z8;

import java.util.List;

/** Shared callback adapter; {@code kind} selects which call each callback forwards to. */
public final class ActionDispatcher implements we, xe, w8, ListenerSet.Event, ListenerSet.IterationFinishedEvent, CancellationSignal.OnCancelListener, ApsAsyncUtil.ApsReturnRunnable, ApsInitializationListener, Function, OnUserEarnedRewardListener, IUnityAdsTokenListener, com.google.android.exoplayer2.util.ListenerSet.Event {

    /**
     * Read only by the branching callbacks: 0 to 6 choose a we path, 8 the int-array path of the
     * list method, 10 to 20 the analytics events and 25 the ad manager reward path, with any other
     * value falling to each switch's default.
     */
    public final int kind;
    /**
     * In most callbacks this is the receiver or first argument of the forwarded call, but run()
     * treats it as the String and passes it second.
     */
    public final Object owner;
    /**
     * Cast per branch to the event value being reported (playback parameters, tracks, cue group
     * and so on) or to the listener to hand on.
     */
    public final Object payload;

    /**
     * Argument order is (kind, owner, payload); nothing is checked here, so a bad pairing only
     * surfaces when a callback fires.
     */
    public ActionDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // com.vallania.sdk.video.guava.w8
    public List a(int i, wp trackGroupArray, int[] array) {
        // Kind 8 treats payload as an int array and every other kind treats it as a String; both
        // z8.a overloads receive the same index, group array and int array after it.
        switch (this.kind) {
            case 8:
                return z8.a((r8) this.owner, (int[]) this.payload, i, trackGroupArray, array);
            default:
                return z8.a((r8) this.owner, (String) this.payload, i, trackGroupArray, array);
        }
    }

    /**
     * Ignores kind; the incoming object is cast to m5 and forwarded after the stored b and
     * MotionEvent, and the helper's result is returned unchanged.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return b.ilLLiIilIIl((b) this.owner, (MotionEvent) this.payload, (m5) obj);
    }

    /**
     * One method serves both the exoplayer2 and the media3 ListenerSet.Event interfaces, since
     * both declare invoke(Object); owner is always the event time and the incoming listener goes
     * last.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            // Ends with break rather than return, which has the same effect because nothing
            // follows the switch.
            case 10:
                DefaultAnalyticsCollector.IiIIL11IIlL1l((AnalyticsListener.EventTime) this.owner, (PlaybackParameters) this.payload, (AnalyticsListener) obj);
                break;
            case 11:
                DefaultAnalyticsCollector.i1lLLiILI((AnalyticsListener.EventTime) this.owner, (TrackSelectionParameters) this.payload, (AnalyticsListener) obj);
                return;
            case 12:
                DefaultAnalyticsCollector.II11I1iI((AnalyticsListener.EventTime) this.owner, (Player.Commands) this.payload, (AnalyticsListener) obj);
                return;
            // Case 13 shares the default branch, so kind 13 and any kind outside 10 to 20 use the
            // exoplayer2 collector with exoplayer2 audio attributes; kind 0 arriving here would
            // cast owner to the exoplayer2 EventTime type.
            case 13:
            default:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.I1IIilIii1l((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.owner, (com.google.android.exoplayer2.audio.AudioAttributes) this.payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 14:
                DefaultAnalyticsCollector.iLlll1lIIL((AnalyticsListener.EventTime) this.owner, (AudioAttributes) this.payload, (AnalyticsListener) obj);
                return;
            case 15:
                DefaultAnalyticsCollector.il1I1IlL11((AnalyticsListener.EventTime) this.owner, (Metadata) this.payload, (AnalyticsListener) obj);
                return;
            case 16:
                DefaultAnalyticsCollector.IiLlLiL((AnalyticsListener.EventTime) this.owner, (Tracks) this.payload, (AnalyticsListener) obj);
                return;
            case 17:
                DefaultAnalyticsCollector.iiIliILiIL((AnalyticsListener.EventTime) this.owner, (List) this.payload, (AnalyticsListener) obj);
                return;
            case 18:
                DefaultAnalyticsCollector.ILIlLiLl1I((AnalyticsListener.EventTime) this.owner, (DeviceInfo) this.payload, (AnalyticsListener) obj);
                return;
            case 19:
                DefaultAnalyticsCollector.IlLL1ILilL((AnalyticsListener.EventTime) this.owner, (VideoSize) this.payload, (AnalyticsListener) obj);
                return;
            case 20:
                DefaultAnalyticsCollector.I1i1lIiIiL((AnalyticsListener.EventTime) this.owner, (CueGroup) this.payload, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        Transition transition = (Transition) this.owner;
        Runnable runnable = (Runnable) this.payload;
        // Ignores kind. The transition is cancelled before the runnable runs; if cancel() throws,
        // the runnable is skipped.
        transition.cancel();
        runnable.run();
    }

    @Override // com.amazon.aps.ads.listeners.ApsInitializationListener
    public void onInitializationCompleted(ApsInitializationStatus apsInitializationStatus) {
        // Ignores kind; the stored config and listener go first and the reported status last.
        Aps.i1iL1ILlll1lL((ApsInitConfig) this.owner, (ApsInitializationListener) this.payload, apsInitializationStatus);
    }

    @Override // com.unity3d.ads.IUnityAdsTokenListener
    public void onUnityAdsTokenReady(String str) {
        // Ignores kind; the token string arrives last, after the adapter and its signal-collection
        // listener.
        UnityAdsMediationAdapter.i1lLLiILI((UnityAdsMediationAdapter) this.owner, (MaxSignalCollectionListener) this.payload, str);
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 25 routes the reward to the ad manager adapter helper and any other kind to the
        // Google mediation helper; both receive the stored String ahead of the reward item.
        switch (this.kind) {
            case 25:
                GoogleAdManagerMediationAdapter.i1lLLiILI((GoogleAdManagerMediationAdapter) this.owner, (String) this.payload, rewardItem);
                return;
            default:
                GoogleMediationAdapter.i1lLLiILI((GoogleMediationAdapter) this.owner, (String) this.payload, rewardItem);
                return;
        }
    }

    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsReturnRunnable
    public Object run() {
        // Unlike the other callbacks, owner holds the String and payload the Context, and the
        // helper takes them in Context-then-String order; its result becomes the return value.
        String owner = (String) this.owner;
        return Aps.IIILLlIi1IilI((Context) this.payload, owner);
    }

    @Override // com.vallania.sdk.video.guava.we
    public void a(Object dispatcher) {
        // Picks the q6.a overload that matches the payload type, with the incoming dispatcher cast
        // to p0 as the last argument; kind 5, for example, casts payload to z5.
        switch (this.kind) {
            case 0:
                q6.a((n0) this.owner, (i1) this.payload, (p0) dispatcher);
                break;
            case 1:
                q6.a((n0) this.owner, (ns) this.payload, (p0) dispatcher);
                break;
            case 2:
                q6.a((n0) this.owner, (th) this.payload, (p0) dispatcher);
                break;
            case 3:
                q6.a((n0) this.owner, (x1) this.payload, (p0) dispatcher);
                break;
            // Kind 4 and any unlisted kind treat payload as a List, so a kind such as 7 lands here
            // and fails the cast unless payload really is a List.
            case 4:
            default:
                q6.a((n0) this.owner, (List) this.payload, (p0) dispatcher);
                break;
            case 5:
                q6.a((n0) this.owner, (z5) this.payload, (p0) dispatcher);
                return;
            case 6:
                q6.a((n0) this.owner, (v1) this.payload, (p0) dispatcher);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Ignores kind; the media3 iteration-finished hook supplies the listener and the FlagSet
        // of events, which follow the stored collector and player.
        DefaultAnalyticsCollector.II1LlI1i((DefaultAnalyticsCollector) this.owner, (Player) this.payload, (AnalyticsListener) obj, flagSet);
    }

    /**
     * Ignores kind and calls q6.a on the stored instance with the b2 payload first, the incoming
     * object cast to p0 second and the event context last.
     */
    @Override // com.vallania.sdk.video.guava.xe
    public void a(Object obj, xb eventContext) {
        ((q6) this.owner).a((b2) this.payload, (p0) obj, eventContext);
    }
}
