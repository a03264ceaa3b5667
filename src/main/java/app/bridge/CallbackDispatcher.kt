/*
 * Adapts one object to many callback interfaces. Each instance holds a numeric kind and a target,
 * and each callback casts target to the type it needs and passes the event on to it. The kind is
 * set once at construction. It picks the branch only in the few methods that two uses share:
 * auction results, onSuccess and the audio attributes constructor. Most methods ignore kind, so an
 * instance must only receive callbacks whose cast matches the target it was built with. A
 * mismatched target fails with ClassCastException at the cast.
 */
package app.bridge

import adcache.AdCache
import adcache.AdLoadTask
import adevents.AdEventListener
import adloader.AdLoadListener
import adloader.AdLoadRequest
import ads.LoadedAd
import android.media.AudioAttributes
import auction.NetworkAuction
import audio.AudioAttributesApi29
import cipher.CipherState
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import context.ContextMapAdapter
import exception.IoFailure
import app.params.ParameterWriter
import http.ContentType
import http.ContentTypeMatcher
import io.bidmachine.AdListener
import io.bidmachine.AdObjectImpl
import io.bidmachine.AdRequest
import io.bidmachine.AdResponse
import io.bidmachine.AdView
import io.bidmachine.AdsFormat
import io.bidmachine.I1IiIL1l
import io.bidmachine.IiiLLIiliill
import io.bidmachine.NetworkAdUnitManager
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkConfigParams
import io.bidmachine.NetworkInitializationCallback
import io.bidmachine.ViewAd
import io.bidmachine.iLIiiLL1lLI_2
import io.bidmachine.iab.mraid.I11iLlLIiIi1l_2
import io.bidmachine.iab.mraid.ILILilI1l1ll_2
import io.bidmachine.iab.mraid.ILIlLiLl1I
import io.bidmachine.iab.mraid.iILLIILii_2
import io.bidmachine.iab.mraid.iIlIi1LIli
import io.bidmachine.iab.mraid.iiIliILiIL_2
import io.bidmachine.il1LI1iI_2
import io.bidmachine.media3.common.util.Iililli1lI
import io.bidmachine.media3.exoplayer.audio.Il1iIlL1L_2
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import io.bidmachine.rendering.model.iiiI1llli_2
import mapping.EventTaskMapper
import app.ads.AdPlaybackAdapter
import text.MatchIterator
import text.SplitPattern
import app.core.TaggedMessage
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class CallbackDispatcher : ContextMapAdapter,
    AdLoadListener,
    AdEventListener,
    ContentTypeMatcher,
    io.bidmachine.util.viewabilityhandler.IIILLlIi1IilI_2,
    AdListener<ViewAd>,
    InstallReferrerStateListener,
    NetworkInitializationCallback,
    NetworkConfigParams,
    io.bidmachine.util.network.IIILLlIi1IilI_2<Any?>,
    OnSuccessListener<Any?>,
    iIlIi1LIli,
    ILILilI1l1ll_2,
    io.bidmachine.media3.exoplayer.dash.iLIIIIilI1ilI {

    /**
     * Chooses the branch in onAuctionSuccess and onAuctionFailed (7 means an AdRequest target,
     * anything else a NetworkAuction) and in the result-taking onSuccess (12 means a rendering
     * callback, anything else an app set id holder).
     */
    val kind: Int

    /**
     * The object every callback works on; the right type depends on which constructor built the
     * instance, and the primary constructor accepts any type, so the pairing is up to the caller.
     */
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps a label data mapper and tags it with kind 16; no method here branches on 16.
     */
    constructor(labelDataMapper: io.bidmachine.ads.networks.gam.versions.v22_0_0.IIILLlIi1IilI_2) {
        kind = 16
        target = labelDataMapper
    }

    /**
     * Kind 12 makes the result-taking onSuccess map rendering task permissions, and IliiL1LliI1i
     * invokes this same callback with null on network errors.
     */
    constructor(callback: io.bidmachine.rendering.internal.event.i1lLLiILI_2) {
        kind = 12
        target = callback
    }

    constructor(callback: io.bidmachine.unified.iLlll1lIIL_2) {
        kind = 14
        target = callback
    }

    /**
     * The parameter is not read; target becomes platform AudioAttributes built from fixed content
     * type, flags and usage values, with extra configuration layered on only when the reported SDK
     * level is at least 29 and again at least 32.
     */
    constructor(attributes: io.bidmachine.media3.common.IlLL11iiiIlLL_2) {
        kind = 23
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = Iililli1lI.i1lLLiILI
        if (sdkInt >= 29) {
            AudioAttributesApi29.configure(builder)
        }
        if (sdkInt >= 32) {
            io.bidmachine.media3.common.IIILLlIi1IilI_2.i1lLLiILI(builder)
        }
        target = builder.build()
    }

    /**
     * Kind 3 leaves target null, 20 and 24 create their own targets, and every other kind gets a
     * ThreadContextMap, which storeCopy, getStoredMap and clear rely on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
            }
            20 -> target = iiIliILiIL_2()
            24 -> target = ParameterWriter()
            else -> {
                ThreadLocal<Any?>()
                target = ThreadContextMap()
            }
        }
    }

    /**
     * Passes a calendar event from the MRAID view to the interstitial's listener when one is set;
     * with no listener the event is only logged.
     */
    override fun I1IIilIii1l(
        holder: ILIlLiLl1I?,
        calendarData: String?,
        callback: io.bidmachine.iab.utils.ilLLiIilIIl?,
    ) {
        I11iLlLIiIi1l_2.i1lLLiILI(
            "MraidInterstitial",
            "ViewListener - onCalendarEvent (%s)",
            calendarData
        )
        val adHolder = target as iILLIILii_2
        val listener = adHolder.II1IlLi1iL
        listener?.II1IlLi1iL(adHolder, calendarData, callback)
    }

    fun getMinLevel(): Int {
        return 1
    }

    /**
     * Passes a play-video request with its URL to the interstitial's listener, if any.
     */
    override fun II1IlLi1iL(holder: ILIlLiLl1I?, videoUrl: String?) {
        I11iLlLIiIi1l_2.i1lLLiILI("MraidInterstitial", "ViewListener - onPlayVideo (%s)", videoUrl)
        val adHolder = target as iILLIILii_2
        val listener = adHolder.II1IlLi1iL
        listener?.iILLIILii(adHolder, videoUrl)
    }

    override fun II1LlI1i(): Boolean {
        return true
    }

    /**
     * Marks the interstitial as loaded before telling its listener, so a listener that checks the
     * flag sees true.
     */
    override fun IILiiIiLIi1i(holder: ILIlLiLl1I?) {
        I11iLlLIiIi1l_2.i1lLLiILI("MraidInterstitial", "ViewListener - onLoaded")
        val adHolder = target as iILLIILii_2
        adHolder.ILill1111LIIi = true
        val listener = adHolder.II1IlLi1iL
        listener?.iilLiILi(adHolder)
    }

    /**
     * Reports expiry to the listener without changing any of the interstitial's flags, unlike the
     * load and show failure handlers.
     */
    override fun ILIi1L11I1l(holder: ILIlLiLl1I?, error: io.bidmachine.iab.i1iL1ILlll1lL_2?) {
        I11iLlLIiIi1l_2.i1lLLiILI("MraidInterstitial", "ViewListener - onExpired (%s)", error)
        val adHolder = target as iILLIILii_2
        val listener = adHolder.II1IlLi1iL
        listener?.IlLL11iiiIlLL(adHolder, error)
    }

    /**
     * Turns a tagged message into an error object with code 108 and reports it as a viewability
     * event; ilLLiIilIIl reports the same kind of event with a null error.
     */
    override fun ILIlLiLl1I(
        holder: io.bidmachine.util.viewabilitytracker.model.i1lLLiILI_2,
        taggedMessage: TaggedMessage,
    ) {
        (target as AdObjectImpl).adProcessCallback.onVisibilityTrackerViewabilityEvent(
            holder,
            io.bidmachine.utils.i1lLLiILI_2(
                108,
                taggedMessage.message,
            )
        )
    }

    /**
     * On load failure the interstitial gets the static cleanup call, its loaded flag is cleared
     * and iLIIIIilI1ilI is set before the listener hears the error, so the listener sees the
     * failed state.
     */
    override fun IIiLLLI1IIi11(holder: ILIlLiLl1I?, error: io.bidmachine.iab.i1iL1ILlll1lL_2?) {
        I11iLlLIiIi1l_2.i1lLLiILI("MraidInterstitial", "ViewListener - onLoadFailed (%s)", error)
        val adHolder = target as iILLIILii_2
        iILLIILii_2.i1iL1ILlll1lL(adHolder)
        adHolder.ILill1111LIIi = false
        adHolder.iLIIIIilI1ilI = true
        val listener = adHolder.II1IlLi1iL
        listener?.IIiLLLI1IIi11(adHolder, error)
    }

    /**
     * Stores a copy, so later changes to the caller's map do not reach the stored one; a null
     * argument stores null.
     */
    override fun storeCopy(context: MutableMap<String, Any>?) {
        val copy = if (context != null) HashMap(context) else null
        (target as ThreadContextMap).set(copy)
    }

    /**
     * Returns a fresh copy on each call, so callers cannot change the stored map through the
     * result; returns null when nothing is stored.
     */
    override fun getStoredMap(): MutableMap<String, Any>? {
        val snapshot = (target as ThreadContextMap).get() as MutableMap<String, Any>?
        if (snapshot != null) {
            return HashMap(snapshot)
        }
        return null
    }

    /**
     * Uses the same log text as I1IIilIii1l but calls the listener's iLIIIIilI1ilI instead of
     * II1IlLi1iL, so the two interface methods stay distinct to the listener.
     */
    override fun IiiiiI1li(
        holder: ILIlLiLl1I?,
        calendarData: String?,
        callback: io.bidmachine.iab.utils.ilLLiIilIIl?,
    ) {
        I11iLlLIiIi1l_2.i1lLLiILI(
            "MraidInterstitial",
            "ViewListener - onCalendarEvent (%s)",
            calendarData
        )
        val adHolder = target as iILLIILii_2
        val listener = adHolder.II1IlLi1iL
        listener?.iLIIIIilI1ilI(adHolder, calendarData, callback)
    }

    /**
     * Same cleanup and flag changes as the load failure path, but the error goes to the
     * interstitial's own IIILLlIi1IilI method rather than to the listener.
     */
    override fun Iililli1lI(holder: ILIlLiLl1I?, error: io.bidmachine.iab.i1iL1ILlll1lL_2?) {
        I11iLlLIiIi1l_2.i1lLLiILI("MraidInterstitial", "ViewListener - onShowFailed (%s)", error)
        val adHolder = target as iILLIILii_2
        iILLIILii_2.i1iL1ILlll1lL(adHolder)
        adHolder.ILill1111LIIi = false
        adHolder.iLIIIIilI1ilI = true
        adHolder.IIILLlIi1IilI(error)
    }

    /**
     * Only enabled flags are written; passing false leaves the ParameterWriter unchanged and does
     * not clear an index written earlier.
     */
    fun applyFlag(flag: Int, enabled: Boolean) {
        val writer = target as ParameterWriter
        if (enabled) {
            writer.putIndex(flag)
        }
    }

    /**
     * Passes the privacy sheet data to the listener; ratingInfo is non-null here, so the toString
     * call in the log is safe from null.
     */
    override fun IlLL1ILilL(holder: ILIlLiLl1I?, ratingInfo: iiiI1llli_2) {
        I11iLlLIiIi1l_2.i1lLLiILI("MraidInterstitial", "ViewListener - onOpenPrivacySheet (%s)", ratingInfo.toString())
        val adHolder = target as iILLIILii_2
        val listener = adHolder.II1IlLi1iL
        listener?.IIILLlIi1IilI(adHolder, ratingInfo)
    }

    /**
     * The network error is ignored; the rendering callback is invoked with null, the same value
     * onSuccess passes when no task list is present.
     */
    override fun IliiL1LliI1i(networkError: io.bidmachine.util.network.i1iL1ILlll1lL_2) {
        (target as io.bidmachine.rendering.internal.event.i1lLLiILI_2).invoke(null)
    }

    /**
     * Clears the stored map and drops it from the holder only when one exists; with nothing stored
     * the call does nothing.
     */
    override fun clear() {
        val holder = target as ThreadContextMap
        val entries = holder.get() as MutableMap<*, *>?
        if (entries != null) {
            entries.clear()
            holder.remove()
        }
    }

    /**
     * Returns null when the key is absent from the network params.
     */
    override fun getFromNetworkParams(key: String): String? {
        return (target as NetworkConfig).networkParams[key]
    }

    override fun i1iL1ILlll1lL(holder: ILIlLiLl1I?) {
    }

    /**
     * Passes an open-browser request with its URL and callback to the listener, if any.
     */
    override fun iILLIILii(
        holder: ILIlLiLl1I?,
        url: String?, callback: io.bidmachine.iab.utils.ilLLiIilIIl?,
    ) {
        I11iLlLIiIi1l_2.i1lLLiILI(
            "MraidInterstitial",
            "ViewListener - onOpenBrowser (%s)",
            url
        )
        val adHolder = target as iILLIILii_2
        val listener = adHolder.II1IlLi1iL
        listener?.i1lLLiILI(adHolder, url, callback)
    }

    /**
     * The static cleanup call and the closed flag always run. The iLlll1lIIL guard lets the
     * listener notification and the optional IlLL11iiiIlLL call run only on the first close, so
     * repeated close events notify once.
     */
    override fun iIlIi1LIli(holder: ILIlLiLl1I?) {
        I11iLlLIiIi1l_2.i1lLLiILI("MraidInterstitial", "ViewListener - onClose")
        val adHolder = target as iILLIILii_2
        adHolder.IIILLlIi1IilI.set(true)
        iILLIILii_2.i1iL1ILlll1lL(adHolder)
        if (!adHolder.iLlll1lIIL) {
            adHolder.iLlll1lIIL = true
            val listener = adHolder.II1IlLi1iL
            listener?.iLIIL1IiL1i(adHolder)
            if (adHolder.iLIIL1IiL1i) {
                adHolder.IlLL11iiiIlLL()
            }
        }
    }

    /**
     * The argument is the receiver: it asks whether the given content type supports the one held
     * in target, not the other way round.
     */
    override fun supportsContentType(
        contentType: ContentType,
    ): Boolean {
        return contentType.supports(target as ContentType)
    }

    /**
     * Sets the shown flag before the listener hears of it.
     */
    override fun iilLiILi(holder: ILIlLiLl1I?) {
        I11iLlLIiIi1l_2.i1lLLiILI("MraidInterstitial", "ViewListener - onShown")
        val adHolder = target as iILLIILii_2
        adHolder.i1iL1ILlll1lL.set(true)
        val listener = adHolder.II1IlLi1iL
        listener?.ILill1111LIIi(adHolder)
    }

    /**
     * With kind 7 the response goes straight to the AdRequest. Otherwise the response is marked
     * Idle if discarded and Busy if live, then cached if allowed. After that it is released when
     * discarded, or reported to the ad unit manager and handed to the waiting request. Caching can
     * refuse a response without affecting its delivery.
     */
    fun onAuctionSuccess(response: AdResponse) {
        when (kind) {
            7 -> (target as AdRequest).processApiRequestSuccess(response)
            else -> {
                val auction = target as NetworkAuction
                // The response is dropped when the auction has ended or nobody waits for it anymore
                val discard = (auction.canceled as AtomicBoolean).get() ||
                    (auction.destroyed as AtomicBoolean).get() ||
                    (auction.listenerReference as WeakReference<*>).get() == null
                // Stays 0 unless a placement control for this ads type gives a size; 0 or less
                // means the default limit of 8 below.
                var maxCacheSize = 0
                response.status = if (discard) IiiLLIiliill.Idle else IiiLLIiliill.Busy
                val responseManager = I1IiIL1l.i1lLLiILI()
                run cache@{
                    if (response.canCache()) {
                        io.bidmachine.core.i1lLLiILI_2.i1iL1ILlll1lL(
                            "AdResponseManager",
                            io.bidmachine.IIILLlIi1IilI_2(17, response)
                        )
                        // Scans all cached responses whose request parameters match. It counts
                        // matches, counts Busy ones and keeps the first Busy one. It also keeps
                        // the cheapest Idle one, where a later entry replaces it only if strictly
                        // cheaper, so ties keep the earliest.
                        synchronized(responseManager.i1lLLiILI) {
                            val parameters = response.adRequestParameters
                            var firstBusy: AdResponse? = null
                            var busyCount = 0
                            var matchedCount = 0
                            var cheapestIdle: AdResponse? = null
                            for (cached in responseManager.i1iL1ILlll1lL as ArrayList<AdResponse>) {
                                if (!parameters.isParametersMatched(cached.adRequestParameters)) {
                                    continue
                                }
                                matchedCount++
                                if (cached.status == IiiLLIiliill.Idle) {
                                    if (cheapestIdle != null && !(cheapestIdle.price > cached.price)) {
                                        continue
                                    }
                                    cheapestIdle = cached
                                    continue
                                }
                                if (cached.status == IiiLLIiliill.Busy) {
                                    busyCount++
                                    if (firstBusy == null) {
                                        firstBusy = cached
                                    }
                                }
                            }
                            // Pick the cached response that gives way when the cache is full
                            val evictCandidate: AdResponse?
                            if (response.status == IiiLLIiliill.Busy && firstBusy != null) {
                                val control = I1IiIL1l.IlLL11iiiIlLL[parameters.adsType.getName()] as AdCachePlacementControl?
                                val maxRetainCount = control?.maxRetainCount ?: 0
                                // Busy retention limit is maxRetainCount, or 2 when none is set.
                                // For example, with 2 Busy matches and a new Busy response, the
                                // first Busy one is downgraded to Idle. Then whichever of it and
                                // the cheapest Idle costs less becomes the eviction candidate, and
                                // the Idle one wins ties.
                                if (busyCount >= (if (maxRetainCount <= 0) 2 else maxRetainCount)) {
                                    firstBusy.status = IiiLLIiliill.Idle
                                    evictCandidate = if (cheapestIdle != null && !(cheapestIdle.price > firstBusy.price)) {
                                        cheapestIdle
                                    } else {
                                        firstBusy
                                    }
                                } else {
                                    evictCandidate = cheapestIdle
                                }
                            } else {
                                evictCandidate = cheapestIdle
                            }
                            val cacheControl = I1IiIL1l.IlLL11iiiIlLL[parameters.adsType.getName()] as AdCachePlacementControl?
                            if (cacheControl != null) {
                                maxCacheSize = cacheControl.maxCacheSize
                            }
                            // When the matched count reaches the limit (8 by default), the new
                            // response replaces the candidate only if its price is at least as
                            // high. For example, with 8 matches and a candidate at 1.0, a response
                            // at 1.5 expires and removes the candidate, while one at 0.5 is not
                            // cached.
                            if (matchedCount >= (if (maxCacheSize <= 0) 8 else maxCacheSize) && evictCandidate != null) {
                                if (!(response.price >= evictCandidate.price)) {
                                    return@cache
                                }
                                evictCandidate.notifyExpired(true)
                                responseManager.i1iL1ILlll1lL.remove(evictCandidate)
                            }
                            responseManager.i1iL1ILlll1lL.add(response)
                        }
                    }
                }
                // Released responses never reach the manager or a listener; live ones report the
                // winning ad unit before the listener runs.
                if (discard) {
                    response.release()
                } else {
                    ((target as NetworkAuction).adUnitManager as NetworkAdUnitManager)
                        .notifyNetworkAuctionResult(response.winnerNetworkAdUnit)
                    val currentAuction = target as NetworkAuction
                    val listener = currentAuction.getListener()
                    if (listener != null) {
                        val callback = listener as io.bidmachine.ILill1111LIIi
                        val request = callback.IIILLlIi1IilI
                        // The auction URL must be set on the request before the success is
                        // processed.
                        request.setAuctionUrl(callback.i1lLLiILI)
                        request.processApiRequestSuccess(response)
                    } else {
                        // With no listener left the response goes back to Idle, so the cache can
                        // evict it as an idle entry.
                        response.status = IiiLLIiliill.Idle
                    }
                    // Runs on every non-discarded path, with or without a listener; discarded
                    // responses skip it.
                    currentAuction.complete()
                }
            }
        }
    }

    /**
     * For a network auction the manager is told of an empty result and then asked to clear the
     * auction, before the listener's request hears the failure and the auction completes.
     */
    fun onAuctionFailed(error: io.bidmachine.utils.i1lLLiILI_2?) {
        when (kind) {
            7 -> (target as AdRequest).processApiRequestFail(error)
            else -> {
                val auction = target as NetworkAuction
                val manager = auction.adUnitManager as NetworkAdUnitManager

                manager.notifyNetworkAuctionResult(null)
                manager.notifyNetworkClearAuction()

                val listener = auction.getListener()
                if (listener != null) {
                    val callback = listener as io.bidmachine.ILill1111LIIi
                    callback.IIILLlIi1IilI.processApiRequestLoadedFail(callback.i1iL1ILlll1lL, error)
                }

                auction.complete()
            }
        }
    }

    /**
     * Error code 6 is reported as expiry instead of a load failure; every other code is converted
     * and passed to onLoadFailed.
     */
    fun onVastFailed(vastRequest: io.bidmachine.iab.vast.iLIIIIilI1ilI, iabError: io.bidmachine.iab.i1iL1ILlll1lL_2) {
        val unified = target as io.bidmachine.unified.iLlll1lIIL_2
        if (iabError.i1lLLiILI == 6) {
            (unified as AdPlaybackAdapter).onExpired()
            return
        }
        val converted = ConversionUtils.toBMError(iabError)
        (unified as AdPlaybackAdapter).onLoadFailed(converted)
    }

    /**
     * Builds a map from each key to its prepared configs. Null maps and maps whose preparation
     * returns null are skipped, and keys left with no prepared config are omitted. For example,
     * keys a and b, where a holds one valid and one null map and b has none, give a map with only
     * a and one entry. No survivors at all gives null, not an empty map.
     */
    fun prepareMediationConfigs(keys: List<String>): HashMap<String, List<Map<String, String>>>? {
        val config = target as NetworkConfig
        var configs: HashMap<String, List<Map<String, String>>>? = null

        for (key in keys) {
            val rawList = config.typedMediationConfigs[key]
            var mapped: ArrayList<Map<String, String>>? = null

            if (rawList != null) {
                for (j in 0 until rawList.size) {
                    val map = rawList[j]
                    var prepared: Map<String, String>? = null
                    if (map != null) {
                        prepared = config.prepareTypedMediationConfig(map)
                    }
                    if (prepared != null) {
                        if (mapped == null) {
                            mapped = ArrayList()
                        }
                        mapped.add(prepared)
                    }
                }
            }

            if (mapped != null) {
                if (configs == null) {
                    configs = HashMap()
                }
                configs[key] = mapped
            }
        }
        return configs
    }

    override fun Il1iIlL1L() {
    }

    /**
     * Reports a viewability event with no error, unlike the tagged-message variant that attaches
     * code 108.
     */
    override fun ilLLiIilIIl(holder: io.bidmachine.util.viewabilitytracker.model.i1lLLiILI_2) {
        (target as AdObjectImpl).adProcessCallback.onVisibilityTrackerViewabilityEvent(holder, null)
    }

    /**
     * Forwards the viewability state to the ad object's unified ad.
     */
    override fun onViewabilityChanged(isViewable: Boolean) {
        (target as AdObjectImpl).unifiedAd.iilLiILi(isViewable)
    }

    fun getDrmUuid(): UUID {
        return io.bidmachine.media3.common.II1IlLi1iL_2.i1lLLiILI
    }

    /**
     * Always false, whatever the key.
     */
    fun isSupported(key: String?): Boolean {
        return false
    }

    /**
     * An empty vararg returns null without touching the config.
     */
    override fun obtainNetworkMediationConfigs(vararg keys: String): Map<String, List<Map<String, String>>>? {
        if (keys.isNotEmpty()) {
            return prepareMediationConfigs(keys.asList())
        }
        return null
    }

    /**
     * Returns a copy, so callers can change it without changing the config;
     * removeFromNetworkParams is the way to change the stored params.
     */
    override fun obtainNetworkParams(): Map<String, String> {
        val config = target as NetworkConfig
        return HashMap(config.networkParams)
    }

    override fun removeFromNetworkParams(key: String): String? {
        return (target as NetworkConfig).networkParams.remove(key)
    }

    /**
     * With kind 12 a null result, a null response or a null task list all invoke the callback with
     * null. Other kinds expect an AppSetIdInfo and store its id only when the scope is 2, leaving
     * any earlier id in place otherwise.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            12 -> {
                val details = result as RenderingTaskPermission?
                val taskListRaw = details?.response?.eventTasksList
                val taskList = if (taskListRaw != null) EventTaskMapper.mapTasks(taskListRaw) else null

                (target as io.bidmachine.rendering.internal.event.i1lLLiILI_2).invoke(taskList)
            }
            else -> {
                val info = result as AppSetIdInfo

                if (info.scope == 2) {
                    (target as iLIiiLL1lLI_2).i1iL1ILlll1lL = info.id
                }
            }
        }
    }

    /**
     * Hands the response code and this dispatcher to a task started on a new thread on each call.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val task = il1LI1iI_2(this, responseCode)
        Thread(task).start()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Both branches store the loaded ad in the cache's map under the request key, so the kind does
     * not change the result; a repeated key replaces the earlier ad.
     */
    override fun onAdLoaded() {
        when (kind) {
            1 -> {
                val task = target as AdLoadTask
                ((task.cache as AdCache).ads as ConcurrentHashMap<Any, Any>)
                    .put((task.request as AdLoadRequest).key, task.loadedAd as LoadedAd)
            }
            else -> {
                val task = target as AdLoadTask
                ((task.cache as AdCache).ads as ConcurrentHashMap<Any, Any>)
                    .put((task.request as AdLoadRequest).key, task.loadedAd as LoadedAd)
            }
        }
    }

    /**
     * The external listener hears of the load before performShow runs, so it is notified even if
     * showing then fails.
     */
    override fun onAdLoaded(ad: ViewAd) {
        val holder = target as AdView
        if (holder.externalListener != null) {
            holder.externalListener!!.onAdLoaded(holder)
        }
        holder.performShow()
    }

    /**
     * Only the external listener is told; unlike onAdLoaded, nothing else happens on the view.
     */
    override fun onAdLoadFailed(ad: ViewAd, error: io.bidmachine.utils.i1lLLiILI_2) {
        val holder = target as AdView
        if (holder.externalListener != null) {
            holder.externalListener!!.onAdLoadFailed(holder, error)
        }
    }

    override fun onAdShowFailed(ad: ViewAd, error: io.bidmachine.utils.i1lLLiILI_2) {
        val holder = target as AdView
        if (holder.externalListener != null) {
            holder.externalListener!!.onAdShowFailed(holder, error)
        }
    }

    override fun onAdImpression(ad: ViewAd) {
        val holder = target as AdView
        if (holder.externalListener != null) {
            holder.externalListener!!.onAdImpression(holder)
        }
    }

    override fun onAdClicked(ad: ViewAd) {
        val holder = target as AdView
        if (holder.externalListener != null) {
            holder.externalListener!!.onAdClicked(holder)
        }
    }

    override fun onAdExpired(ad: ViewAd) {
        val holder = target as AdView
        if (holder.externalListener != null) {
            holder.externalListener!!.onAdExpired(holder)
        }
    }

    /**
     * Sets the initialized flag and clears the initializing one before notifying, so callbacks see
     * the final state. Clearing the set afterwards means each registered callback is notified once
     * per attempt.
     */
    override fun onSuccess() {
        val holder = target as NetworkAdapter
        holder.isInitialized.set(true)
        holder.isInitializing.set(false)
        for (callback in holder.initializeCallbackSet) {
            callback.onSuccess(holder)
        }
        holder.initializeCallbackSet.clear()
    }

    /**
     * Mirrors onSuccess with the initialized flag false; the description passes through unchanged
     * and may be null.
     */
    override fun onFail(description: String?) {
        val holder = target as NetworkAdapter
        holder.isInitialized.set(false)
        holder.isInitializing.set(false)
        for (callback in holder.initializeCallbackSet) {
            callback.onFail(holder, description)
        }
        holder.initializeCallbackSet.clear()
    }

    /**
     * Converts formats to remote names, prepares configs, then maps names back. Names that
     * byRemoteName cannot resolve are dropped, so the result can be an empty map. It is null only
     * when no formats are given or no config survives preparation.
     */
    override fun obtainNetworkMediationConfigs(vararg formats: AdsFormat): EnumMap<AdsFormat, List<Map<String, String>>>? {
        if (formats.isNotEmpty()) {
            val keys = ArrayList<String>()
            for (format in formats) {
                keys.add(format.remoteName)
            }

            val rawConfigs = prepareMediationConfigs(keys)
            if (rawConfigs != null) {
                val result = EnumMap<AdsFormat, List<Map<String, String>>>(AdsFormat::class.java)

                for (entry in rawConfigs.entries) {
                    val format = AdsFormat.byRemoteName(entry.key)
                    if (format != null) {
                        result[format] = entry.value
                    }
                }
                return result
            }
        }
        return null
    }

    /**
     * The segment index methods that follow return fixed values: times 0, the counts 1, a duration
     * equal to the period duration, and the same target for every segment number.
     */
    override fun IIILLlIi1IilI(segmentNum: Long, periodDurationUs: Long): Long {
        return 0L
    }

    /**
     * Ignores the segment number; every segment resolves to the object held in target.
     */
    override fun I11iLlLIiIi1l(segmentNum: Long): io.bidmachine.media3.exoplayer.dash.manifest.iLIIL1IiL1i_2 {
        return target as io.bidmachine.media3.exoplayer.dash.manifest.iLIIL1IiL1i_2
    }

    override fun ILill1111LIIi(segmentNum: Long, periodDurationUs: Long): Long {
        return 0L
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    override fun iLlll1lIIL(periodDurationUs: Long): Long {
        return 1L
    }

    override fun i1i1I11iii1(segmentNum: Long, periodDurationUs: Long): Long {
        return 1L
    }

    override fun IlLL11iiiIlLL(segmentNum: Long, periodDurationUs: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Returns the whole period duration as the duration of any segment.
     */
    override fun i1lLLiILI(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    override fun Ill1L1lILi1(): Long {
        return 0L
    }

    fun getCryptoInfo(): io.bidmachine.media3.decoder.i1lLLiILI_2? {
        return null
    }

    fun getDrmSessionManager(): io.bidmachine.media3.exoplayer.drm.IIILLlIi1IilI_2 {
        return target as io.bidmachine.media3.exoplayer.drm.IIILLlIi1IilI_2
    }

    // Decrypts the given range of the buffer in place, byte by byte
    @Throws(IoFailure::class)
    override fun decryptData(offset: Int, length: Int, buffer: ByteArray): Int {
        // Only negative offset or length is rejected, and this happens before any byte changes. A
        // length of 0 leaves the buffer untouched and returns 0.
        val cipher = target as CipherState
        if (offset < 0 || length < 0) {
            throw IoFailure("one of the input parameters were null in standard decrypt data")
        }
        for (i in offset until offset + length) {
            // Each byte is XORed with the next key byte. The decrypted result, not the input byte,
            // is fed to advance, so the key stream depends on the decrypted output and bytes must
            // be processed in order.
            val xorValue = (((buffer[i].toInt() and 255) xor cipher.nextKeyByte().toInt()) and 255).toByte()
            cipher.advance(xorValue)
            buffer[i] = xorValue
        }
        return length
    }

    /**
     * The iterator gets this dispatcher along with the pattern and the sequence.
     */
    fun findMatches(
        pattern: SplitPattern,
        sequence: CharSequence,
    ): Iterator<*> {
        return MatchIterator(this, pattern, sequence)
    }

    fun onDrmSessionAcquired(
        eventDispatcher: io.bidmachine.media3.exoplayer.drm.iilLiILi_2?,
    ) {
    }

    fun onDrmSessionReleased(
        eventDispatcher: io.bidmachine.media3.exoplayer.drm.iilLiILi_2?,
    ) {
    }

    /**
     * The error is always logged. It is posted to the listener side only when the dispatcher has
     * an event handler, otherwise it goes no further.
     */
    fun onAudioSinkError(error: Exception) {
        io.bidmachine.media3.common.util.i1lLLiILI_2.IILiiIiLIi1i("Audio sink error", error)
        val dispatcher = (target as Il1iIlL1L_2).iIIllL1LLLi
        val eventHandler = dispatcher.i1lLLiILI
        if (eventHandler != null) {
            eventHandler.post(
                io.bidmachine.media3.exoplayer.audio.iLlll1lIIL_2(
                    dispatcher,
                    error,
                    1
                )
            )
        }
    }
}
