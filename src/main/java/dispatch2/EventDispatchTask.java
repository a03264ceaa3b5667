/*
 * Defers one call so it can be run later: the constructor stores two objects, an int and a case
 * number, and run() casts the objects to the types that case expects and passes all three on.
 * Cases 0 through 17 each reach a different receiver or static helper, and every other case number
 * falls to the default branch, which walks a listener set itself. Both constructors fill the same
 * final fields and differ only in whether the int or the second object comes second. If the stored
 * objects do not match the case's types, run() throws ClassCastException, not the constructor.
 */
package dispatch2;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.util.Pair;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.five_corp.ad.internal.l;
import com.five_corp.ad.internal.movie.exoplayer.a;
import com.google.android.exoplayer2.iIl11IIllIli_2;
import com.google.android.exoplayer2.source.MediaSource;
import com.inmobi.media.O1;
import com.inmobi.media.yc;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.util.i;
import com.vungle.ads.internal.util.j;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.api.DatabaseApiProvider;
import com.vallania.sdk.video.exo.n1;
import com.vallania.sdk.video.guava.k9;
import com.vallania.sdk.video.guava.l9;
import com.vallania.sdk.video.guava.we;
import com.vallania.sdk.video.guava.ze;

import io.bidmachine.media3.common.util.ILill1111LIIi;
import io.bidmachine.media3.common.util.iLIIIIilI1ilI;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import yads.of1;
import yads.rf1;

public final class EventDispatchTask implements Runnable {

    // Selects which call run() makes with the stored arguments.
    public final int caseIndex;
    /**
     * Receiver, listener set or dispatcher that the chosen case casts and calls.
     */
    public final Object firstArg;
    /**
     * Passed unchanged to the chosen call; in the default branch -1 means no flag is applied.
     */
    public final int intArg;
    /**
     * Payload, event, callback or Pair that the chosen case casts; its expected type depends on
     * caseIndex.
     */
    public final Object secondArg;

    /**
     * Arguments arrive as (first, int, second, case); the other constructor swaps the int and the
     * second object.
     */
    public EventDispatchTask(Object first, int value, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.intArg = value;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so one run reaches exactly one target.
        switch (caseIndex) {
            case 0:
                a handler = (a) firstArg;
                l payload = (l) secondArg;
                handler.a(intArg, payload);
                return;
            case 1:
                CopyOnWriteArraySet yandexListeners = (CopyOnWriteArraySet) firstArg;
                of1 yandexEvent = (of1) secondArg;
                rf1.a(yandexListeners, intArg, yandexEvent);
                return;
            case 2:
                ((k9) firstArg).a((l9) secondArg, intArg);
                return;
            case 3:
                CopyOnWriteArraySet videoListeners = (CopyOnWriteArraySet) firstArg;
                we videoEvent = (we) secondArg;
                ze.a(videoListeners, intArg, videoEvent);
                return;
            case 4:
                i.a((j) firstArg, (Bitmap) secondArg, intArg);
                return;
            case 5:
                ActivityResultRegistry registry = (ActivityResultRegistry) firstArg;
                ActivityResultContract.SynchronousResult synchronousResult = (ActivityResultContract.SynchronousResult) secondArg;
                // The registry receives only the value unwrapped from the synchronous result,
                // keyed by intArg as the request code.
                registry.dispatchResult(intArg, synchronousResult.getValue());
                return;
            case 6:
                ActivityResultRegistry senderRegistry = (ActivityResultRegistry) firstArg;
                // Reports a failed intent-sender launch as a result: result code 0 plus an Intent
                // whose action marks an intent-sender request and whose extra carries the
                // SendIntentException.
                senderRegistry.dispatchResult(intArg, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) secondArg));
                return;
            case 7:
                CopyOnWriteArraySet media3Listeners = (CopyOnWriteArraySet) firstArg;
                ListenerSet.Event event = (ListenerSet.Event) secondArg;
                ListenerSet.i1lLLiILI(media3Listeners, intArg, event);
                return;
            case 8:
                DrmSessionEventListener.EventDispatcher.IIILLlIi1IilI((DrmSessionEventListener.EventDispatcher) firstArg, (DrmSessionEventListener) secondArg, intArg);
                return;
            case 9:
                ((DeviceProfileWriter) firstArg).i1iL1ILlll1lL.i1lLLiILI(intArg, secondArg);
                return;
            case 10:
                MaxAdPlacer.i1iL1ILlll1lL((MaxAdPlacer) firstArg, intArg, (Collection) secondArg);
                return;
            case 11:
                // The Pair must hold an Integer first, which is unboxed, so a null first throws
                // NullPointerException, and a MediaPeriodId second; intArg becomes the call's
                // third argument.
                Pair pair = (Pair) secondArg;
                ((iIl11IIllIli_2) firstArg).iIlIi1LIli.iLlll1lIIL.onDrmSessionAcquired(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) pair.second, intArg);
                return;
            case 12:
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.IlLL11iiiIlLL((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) firstArg, (com.google.android.exoplayer2.drm.DrmSessionEventListener) secondArg, intArg);
                return;
            case 13:
                CopyOnWriteArraySet exoListeners = (CopyOnWriteArraySet) firstArg;
                com.google.android.exoplayer2.util.ListenerSet.Event exoEvent = (com.google.android.exoplayer2.util.ListenerSet.Event) secondArg;
                com.google.android.exoplayer2.util.ListenerSet.i1lLLiILI(exoListeners, intArg, exoEvent);
                return;
            case 14:
                SdkProperties.IlLL11iiiIlLL((InitializationListener) firstArg, intArg, (String) secondArg);
                return;
            case 15:
                DatabaseApiProvider databaseApiProvider = (DatabaseApiProvider) firstArg;
                ApiResultCallback apiResultCallback = (ApiResultCallback) secondArg;
                databaseApiProvider.a(intArg, apiResultCallback);
                return;
            case 16:
                O1.a((O1) firstArg, (yc) secondArg, intArg);
                return;
            case 17:
                ((n1) firstArg).a((Pair) secondArg, intArg);
                return;
            default:
                // CopyOnWriteArraySet iterators read a snapshot, so holders added or removed while
                // an event runs do not change this pass.
                Iterator it = ((CopyOnWriteArraySet) firstArg).iterator();
                ILill1111LIIi holderEvent = (ILill1111LIIi) secondArg;
                while (it.hasNext()) {
                    iLIIIIilI1ilI holder = (iLIIIIilI1ilI) it.next();
                    // Holders with IlLL11iiiIlLL set are skipped entirely: no flag, no mark, no
                    // event.
                    if (!holder.IlLL11iiiIlLL) {
                        int eventFlag = intArg;
                        // With intArg 3, IIiLLLI1IIi11(3) is called before the event; with -1 the
                        // loop goes straight to marking and invoking.
                        if (eventFlag != -1) {
                            holder.i1iL1ILlll1lL.IIiLLLI1IIi11(eventFlag);
                        }
                        // The mark is set before the event runs, so it is already true while
                        // holderEvent.invoke executes on i1lLLiILI.
                        holder.IIILLlIi1IilI = true;
                        holderEvent.invoke(holder.i1lLLiILI);
                    }
                }
        }
    }

    /**
     * Same fields as the first constructor; only the positions of the int and the second object
     * differ, so callers must match the overload they use.
     */
    public EventDispatchTask(Object first, Object second, int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.secondArg = second;
        this.intArg = value;
    }
}
