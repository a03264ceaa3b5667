/*
 * Holds the SDK's process-wide state as a lazily created singleton and turns server and stored
 * settings into that state. initializeSdk runs once per process to register activity tracking and
 * start analytics. handleInitResponse copies the init response into shared stores such as event
 * URLs, token configurations, cache limits and the MRAID script, then passes the response to
 * InitResponseTask. notifyInitFinished flips the init flags and posts every waiting callback.
 * loadRestrictions and buildSessionState merge publisher privacy settings with IAB values that a
 * consent platform stored in SharedPreferences, producing privacy kinds and per-field restriction
 * rules inside a SessionState.
 */
package io.bidmachine

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.SystemClock
import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value
import com.facebook.applinks.SessionHolder
import comparison.Comparisons
import display.ShowSettings
import errors.UnexpectedBranchException
import initialization.InitResponseTask
import io.appmetrica.analytics.impl.LogMessageProvider
import io.bidmachine.ads.networks.gam.versions.v22_0_0.GamAdapterState
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.core.CommonUtils
import io.bidmachine.core.CoreLogger
import io.bidmachine.iab.mraid.MraidSource
import io.bidmachine.iab.vast.VastCache
import io.bidmachine.internal.DataRestrictionsBuilder
import io.bidmachine.internal.IfvStore
import io.bidmachine.internal.PlatformPrivacySettings
import io.bidmachine.internal.PrivacyKind
import io.bidmachine.internal.PrivacyRestrictionMode
import io.bidmachine.internal.PrivacyValue
import io.bidmachine.internal.PublisherPrivacySettings
import io.bidmachine.internal.RestrictionRules
import io.bidmachine.internal.SessionKey
import io.bidmachine.internal.SessionState
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.TokenConfiguration
import io.bidmachine.protobuf.sdk.RestrictionMode
import io.bidmachine.util.PreferenceUtils
import lifecycle.ActivityTracker
import storage.PreferencesStore
import tasks.DelayedTask
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class BidMachine2 {

    @JvmField
    var context: Context? = null
    @JvmField
    var isReady = false
    @JvmField
    var publisher: Publisher? = null
    @JvmField
    var appKey: String? = null
    @JvmField
    var scheduler: InitManager? = null

    //callbacks notified once initialization is finished
    @JvmField
    val initCallbacks: CopyOnWriteArraySet<InitializationCallback?> = CopyOnWriteArraySet()

    //set that init method was called
    @JvmField
    val initializing = AtomicBoolean(false)
    /**
     * Set to true only by notifyInitFinished, which also clears initializing, so once finished the
     * two flags stay in opposite states.
     */
    @JvmField
    val initFinished = AtomicBoolean(false)

    /**
     * Holds the event configuration from the latest init response, or null when the response
     * carried the default instance; the same object is passed to prefsHolder, so both read the
     * same value.
     */
    @JvmField
    val eventSettings: ValueAdapter = ValueAdapter(null)

    @JvmField
    val prefsHolder: SessionHolder = SessionHolder(eventSettings)
    @JvmField
    val restrictionsBuilder: DataRestrictionsBuilder
    @JvmField
    val priceFloorParams: PriceFloorParams
    @JvmField
    val appParams: AppParams
    @JvmField
    val deviceParams: DeviceParams
    @JvmField
    val sessionStateHolder: SessionStateHolder
    @JvmField
    val schedulerRef: SchedulerRef

    /**
     * Publisher privacy settings start with every value null, so buildSessionState uses the
     * consent platform's values until the publisher supplies its own; the price floor gets a
     * random UUID id with a value of 0.01.
     */
    init {
        val restrictionsBuilder = DataRestrictionsBuilder()
        restrictionsBuilder.publisherSettings =
            PublisherPrivacySettings(null, null, null, null, null, null, null, null)
        this.restrictionsBuilder = restrictionsBuilder
        priceFloorParams = PriceFloorParams()
            .addPriceFloor(UUID.randomUUID().toString(), 0.01)
        appParams = AppParams(
            AppInfoProvider()
        )

        deviceParams = DeviceParams(
            DeviceConnectionParams()
        )
        sessionStateHolder = SessionStateHolder()

        schedulerRef = SchedulerRef(1)
    }

    /**
     * Cleared and refilled on every handleInitResponse, so it only holds URLs from the latest
     * response.
     */
    @JvmField
    val eventsByType: EnumMap<TrackEventType, MutableList<String?>> = EnumMap(
        TrackEventType::class.java
    )
    @JvmField
    val listeners: CopyOnWriteArrayList<SdkListener> = CopyOnWriteArrayList()
    @JvmField
    val networkSettings: ErrorState = ErrorState()
    @JvmField
    val ifvStore: IfvStore = IfvStore()
    @JvmField
    val gamAdapter: GamAdapterState = GamAdapterState(4)
    @JvmField
    val assetCacheInitializer: BidMachineAssetCacheInitializer = BidMachineAssetCacheInitializer()
    @JvmField
    val installInfoProvider: InstallInfoProvider = InstallInfoProvider()

    @JvmField
    var targetingParams: TargetingParams = TargetingParams()

    init {
        CustomParams()
    }

    /**
     * Stays 0 until an init response is handled, and is overwritten by each later response.
     */
    @JvmField
    var adRequestTmax: Int = 0
    @JvmField
    var adNetworksLoadingTimeout: Int = 0
    @JvmField
    var sessionStartTime: Long = 0
    /**
     * 0 means not yet computed; getBootTimeMillis fills it on first use and returns the cached
     * value afterwards.
     */
    @JvmField
    var bootTimeMillis: Long = 0
    @JvmField
    val delayTaskRunnable: DelayedTask = DelayedTask(this, 22)

    /**
     * Notifies that initialization process is finished
     */
    fun notifyInitFinished() {
        CoreLogger.log("Notify initialization finished")
        // initFinished is set before initializing is cleared, so there is no moment when both
        // flags read false.
        initFinished.set(true)
        initializing.set(false)
        for (initCallback: InitializationCallback? in initCallbacks) {
            if (initCallback == null) {
                continue
            }
            // Callbacks are posted through CommonUtils.post rather than called inline; null
            // entries are skipped.
            CommonUtils.post(CallbackDispatcher(initCallback, 4))
        }
        // Clearing the set means a later call notifies none of the callbacks that were already
        // dispatched.
        initCallbacks.clear()
    }

    /**
     * Get current IFV
     */
    fun getIfv(context: Context): String? {
        val store = ifvStore
        var ifv: String? = store.ifv
        // An empty stored IFV is treated the same as a missing one.
        if (ifv == null || ifv.length == 0) {
            ifv = null
        }
        if (ifv == null) {
            // The obtained value is written back to the store, so the next call returns it without
            // reading preferences again.
            val obtained = BidMachineSharedPreferenceKt.obtainBMIFV(context, store.ifvSource)
            store.ifv = obtained
            return obtained
        }
        return ifv
    }

    /**
     * Applies the server's init response to shared stores, replacing earlier values rather than
     * merging with them, and then runs InitResponseTask with the endpoint, the response, the MRAID
     * container and the mapped restriction mode.
     */
    fun handleInitResponse(
        endpoint: String?,
        initResponse: InitResponse,
        mraidContainer: String?
    ) {
        UrlProvider.setAuctionUrlFromInit(initResponse.endpoint)
        val eventsByType = this.eventsByType
        // Clearing first means event types that are missing from the new response lose their old
        // URLs.
        eventsByType.clear()
        BidMachineUtils.groupEventUrls(eventsByType, initResponse.eventList)
        val eventConfig: AdExtension.EventConfiguration = initResponse.eventConfiguration
        val settings: ValueAdapter = eventSettings
        // This is an identity comparison with the protobuf default instance, so an unset
        // configuration is stored as null.
        settings.value =
            if (eventConfig === AdExtension.EventConfiguration
                    .getDefaultInstance()
            ) null else eventConfig
        SessionManager.get().setSessionResetAfter(initResponse.sessionResetAfter)
        this.adRequestTmax = initResponse.adRequestTmax
        this.adNetworksLoadingTimeout = initResponse.adNetworksLoadingTimeout
        ShowSettings.showWithoutInternet = initResponse.showWithoutInternet
        val tokenMap: MutableMap<AdFormat?, TokenConfiguration?> =
            TokenConfigStore.configurations
        // Cleared first so that formats absent from this response lose their previous token
        // configuration.
        tokenMap.clear()
        val tokenConfigurations: List<TokenConfiguration>? = initResponse.tokenConfigurationsList
        if (tokenConfigurations != null) {
            for (tokenConfiguration: TokenConfiguration in tokenConfigurations) {
                // Configurations whose type has no matching AdFormat are skipped.
                val adFormat: AdFormat? = AdFormat.byRemoteName(tokenConfiguration.type)
                if (adFormat != null) {
                    tokenMap.put(adFormat, tokenConfiguration)
                }
            }
        }
        val adCacheControl: MutableMap<String, AdCachePlacementControl>? =
            initResponse.adCachePlacementControlMap
        if (adCacheControl != null) {
            val cacheControl: MutableMap<String, AdCachePlacementControl> =
                AdCacheControls.placementControls
            // Placement controls are replaced as a whole by the response's map.
            cacheControl.clear()
            cacheControl.putAll(adCacheControl)
            var cacheSize = 0
            //Calculate general cache size
            val interstitial: AdCachePlacementControl? =
                adCacheControl.get(AdsType.Interstitial.getName())
            if (interstitial != null) {
                cacheSize += interstitial.maxCacheSize
            }
            val rewarded: AdCachePlacementControl? = adCacheControl.get(AdsType.Rewarded.getName())
            if (rewarded != null) {
                cacheSize += rewarded.maxCacheSize
            }
            // Only interstitial and rewarded limits are summed; for example 4 + 3 = 7 sets
            // VastCache.maxSize to 7, while 3 + 2 = 5 leaves the current size unchanged.
            if (cacheSize > 5 && cacheSize > 0) {
                VastCache.maxSize = cacheSize
            }
        }

        //Provide MRAID source
        val internal: Struct = initResponse.extras.internal
        val mraidValue: Value? = internal.fieldsMap.get("mraid_js")
        var mraid: String? = null
        if (mraidValue != null && mraidValue.hasStringValue()) {
            mraid = mraidValue.stringValue
        }
        // A missing or non-string mraid_js entry sets the source to null, which clears any script
        // from an earlier response.
        MraidSource.mraidJs = mraid

        //Provide restriction data
        var restrictionModeNew: PrivacyRestrictionMode? = null
        val restrictionMode: RestrictionMode? = initResponse.restrictionMode
        if (restrictionMode != null) {
            // Any other server value leaves the mode null, and InitResponseTask receives null.
            when (restrictionMode) {
                RestrictionMode.RESTRICTION_MODE_STRICT -> restrictionModeNew = PrivacyRestrictionMode.STRICT
                RestrictionMode.RESTRICTION_MODE_MODERATE -> restrictionModeNew = PrivacyRestrictionMode.MODERATE
                RestrictionMode.RESTRICTION_MODE_OPEN -> restrictionModeNew = PrivacyRestrictionMode.OPEN
                else -> {}
            }
        }
        val finalRestrictionModeNew: PrivacyRestrictionMode? = restrictionModeNew
        // The rest of the response is handled by InitResponseTask, which runs through
        // CommonUtils.execute after every field above has been updated.
        CommonUtils.execute(
            context,
            InitResponseTask(this, endpoint, initResponse, mraidContainer, finalRestrictionModeNew)
        )
    }

    companion object {
        /**
         * Volatile so the double-checked read in the instance getter sees a fully built object.
         */
        @Volatile
        @JvmField
        var sInstance: BidMachine2? = null
        @JvmField
        val sInitialized = AtomicBoolean(false)

        /**
         * Runs when the companion is first loaded, so the log delegate is installed before any SDK
         * logging.
         */
        init {
            CoreLogger.delegate = LogDelegate(22)
            CoreLogger.applySettings(CoreLogger.settings)
        }

        /**
         * Init SDK
         */
        @JvmStatic
        fun initializeSdk(context: Context) {
            // compareAndSet makes the body run only once per process, even if several threads call
            // it.
            if (sInitialized.compareAndSet(false, true)) {
                val handler: Handler = CommonUtils.uiHandler
                try {
                    // This separate flag keeps lifecycle callbacks from being registered twice;
                    // registration happens only when the application context is an Application.
                    if (ActivityLifecycleState.callbacksRegistered.compareAndSet(false, true)) {
                        try {
                            val applicationContext = context.applicationContext
                            if (applicationContext is Application) {
                                applicationContext.registerActivityLifecycleCallbacks(ActivityTracker(1))
                            }
                        } catch (e: Throwable) {
                            CoreLogger.logError(e)
                        }
                    }
                } catch (e: Throwable) {
                }
                // Analytics startup failures are swallowed so they cannot stop SDK initialization.
                try {
                    BidMachineAnalytics.initialize(context)
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * Get the BidMachine instance.
         *
         * @return [BidMachine2] instance
         */
        @JvmStatic
        val instance: BidMachine2
            get() {
                // Double-checked locking: the lock is taken only while no instance exists, and the
                // field is read again inside the lock so just one instance is created.
                var localeInstance = sInstance
                if (localeInstance == null) {
                    synchronized(BidMachine2::class.java) {
                        localeInstance = sInstance
                        if (localeInstance == null) {
                            localeInstance = BidMachine2().also {
                                sInstance = it
                            }
                        }
                    }
                }
                return localeInstance!!
            }
    }

    /**
     * Estimates the boot moment as wall clock minus elapsed realtime and keeps a stored value
     * stable across calls. For example, with 1,000,000 saved and 1,002,500 computed, the 2,500 ms
     * gap is within 3,000 and the saved value is returned; a computed 1,004,000 replaces it.
     */
    fun getBootTimeMillis(context: Context): Long {
        if (bootTimeMillis != 0L) {
            return bootTimeMillis
        }
        val preferences: SharedPreferences = PreferencesStore.obtain(context)
        var savedBootTime = PreferenceUtils.getLongOrDefault(preferences, "last_bootup_time", 0L)
        // boot moment derived from wall clock minus uptime; stored value is refreshed when it drifts
        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        if (Math.abs(savedBootTime - bootTime) > 3000L) {
            PreferenceUtils.putOrRemoveLong(preferences, "last_bootup_time", bootTime)
            savedBootTime = bootTime
        }
        bootTimeMillis = savedBootTime
        return savedBootTime
    }

    /**
     * Reads the stored restriction mode code; a missing key (-1) or an unknown code gives a null
     * mode, which buildSessionState treats as STRICT.
     */
    fun loadRestrictions(context: Context): SessionState {
        val restrictionMode = PreferenceUtils.getIntOrDefault(
            PreferencesStore.obtain(context),
            "restriction_mode", -1
        )
        var mode: PrivacyRestrictionMode? = null
        for (restrictionModeValue: PrivacyRestrictionMode in PrivacyRestrictionMode.values()) {
            if (restrictionModeValue.code == restrictionMode) {
                mode = restrictionModeValue
                break
            }
        }
        return buildSessionState(mode)
    }

    /**
     * Builds a SessionState for the current session id by reading consent-platform values,
     * resolving one privacy kind per resolver with publisher values first, mapping each kind to
     * restriction rules under the given mode, and combining those rules field by field.
     */
    fun buildSessionState(restrictionMode: PrivacyRestrictionMode?): SessionState {
        val builder = restrictionsBuilder
        val sessionId = SessionManager.get().sessionId
        val publisherSettings = builder.publisherSettings
        val platformPreferences = builder.platformPreferences
        val platformSettings: PlatformPrivacySettings
        // Without platform preferences, every platform value is null and only publisher settings
        // can produce a restrictive kind.
        if (platformPreferences == null) {
            CoreLogger.tagLogger.logLazy("PrivacyManager", LogMessageProvider(25))
            platformSettings = PlatformPrivacySettings(null, null, null, null, null, null, null)
        } else {
            val preferences: SharedPreferences = platformPreferences.preferences
            val consentString = PreferenceUtils.getStringOrNull(preferences, "IABConsent_ConsentString")
            val subjectToGdprValue = PreferenceUtils.getStringOrNull(preferences, "IABConsent_SubjectToGDPR")
            // Legacy key: "1" gives true, any other stored string gives false, and a missing key
            // gives null.
            val subjectToGdpr: Boolean? = if (subjectToGdprValue != null) subjectToGdprValue == "1" else null
            val tcString = PreferenceUtils.getStringOrNull(preferences, "IABTCF_TCString")
            // gdprApplies may be stored as Int or Long; only 0 and 1 are accepted
            var gdprAppliesValue: Int? = try {
                if (preferences.contains("IABTCF_gdprApplies")) {
                    when (val raw = preferences.all["IABTCF_gdprApplies"]) {
                        is Int -> raw
                        is Long -> raw.toInt()
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
            // Only Int or Long 0 and 1 survive; for example Long 1 becomes true, Int 2 becomes
            // null, and a read error also gives null.
            if (gdprAppliesValue != null && gdprAppliesValue != 0 && gdprAppliesValue != 1) {
                gdprAppliesValue = null
            }
            val gdprApplies: Boolean? = if (gdprAppliesValue != null) gdprAppliesValue == 1 else null
            val usPrivacyString = PreferenceUtils.getStringOrNull(preferences, "IABUSPrivacy_String")
            val gppString = PreferenceUtils.getStringOrNull(preferences, "IABGPP_HDR_GppString")
            val gppSidValue = PreferenceUtils.getStringOrNull(preferences, "IABGPP_GppSID")
            // The section id string is split on underscores and non-numeric parts are dropped, so
            // "2_7_x" yields [2, 7].
            val gppSidParts: List<String>? = gppSidValue?.split("_")
            val gppSids: ArrayList<Int>? = if (gppSidParts != null && gppSidParts.isNotEmpty()) {
                val ids = ArrayList<Int>()
                for (part in gppSidParts) {
                    val id = part.toIntOrNull()
                    if (id != null) {
                        ids.add(id)
                    }
                }
                ids
            } else {
                null
            }
            platformSettings = PlatformPrivacySettings(
                consentString, subjectToGdpr, tcString, gdprApplies,
                usPrivacyString, gppString, gppSids
            )
        }

        // publisher values take precedence over values stored by the consent platform
        val resolvedKinds: List<PrivacyKind> = DataRestrictionsBuilder.kindResolvers.map { resolver ->
            when (resolver.type) {
                // Resolves from the US privacy string, publisher value first; it needs exactly
                // four characters, with 'Y' or 'y' at index 2, so "1YYN" gives CCPA_OPT_OUT and
                // "1YNN" gives NONE.
                0 -> {
                    val usPrivacy = publisherSettings.usPrivacyString ?: platformSettings.usPrivacyString
                    if (usPrivacy != null && usPrivacy.length == 4 &&
                        usPrivacy[2].equals('Y', ignoreCase = true)
                    ) {
                        PrivacyKind.CCPA_OPT_OUT
                    } else {
                        PrivacyKind.NONE
                    }
                }
                // COPPA applies only when the publisher set it explicitly to true; null counts as
                // not set.
                1 -> if (publisherSettings.coppa == true) PrivacyKind.COPPA else PrivacyKind.NONE
                2 -> {
                    // The publisher's subjectToGdpr overrides the platform's gdprApplies; only an
                    // explicit true goes on to check consent.
                    val gdprApplies = publisherSettings.subjectToGdpr ?: platformSettings.gdprApplies
                    if (gdprApplies == true) {
                        val hasConsent = publisherSettings.hasConsent
                        // An explicit publisher consent value decides alone, and the platform's
                        // TCF consent is ignored.
                        if (hasConsent != null) {
                            if (!hasConsent) PrivacyKind.GDPR_NO_CONSENT else PrivacyKind.NONE
                        } else {
                            val consent = platformSettings.tcfConsent.value
                            // A null TCF consent counts as no restriction; consent that was not
                            // given or was objected to marks GDPR_NO_CONSENT.
                            if (consent != null && (!consent.consentGiven || consent.objected)) {
                                PrivacyKind.GDPR_NO_CONSENT
                            } else {
                                PrivacyKind.NONE
                            }
                        }
                    } else {
                        PrivacyKind.NONE
                    }
                }
                else -> if (publisherSettings.nonPersonalized == true) {
                    // Every resolver type other than 0 to 2 resolves from the publisher's
                    // nonPersonalized flag.
                    PrivacyKind.NON_PERSONALIZED
                } else {
                    PrivacyKind.NONE
                }
            }
        }
        val distinctKinds = resolvedKinds.distinct()
        val withoutNone = distinctKinds - PrivacyKind.NONE
        // Restrictive kinds win over NONE; for example [NONE, COPPA, NONE] becomes [COPPA], while
        // [NONE, NONE] stays [NONE].
        val restrictiveKinds = if (withoutNone.isNotEmpty()) withoutNone else null
        val kinds: List<PrivacyKind> = restrictiveKinds ?: distinctKinds
        // With no mode given, STRICT is used.
        val mode: PrivacyRestrictionMode = restrictionMode ?: PrivacyRestrictionMode.STRICT
        val pass = PrivacyValue.PASS
        // An empty kind list, which occurs only when there are no resolvers, is treated as [NONE]
        // when building rules.
        val effectiveKinds: List<PrivacyKind> = if (kinds.isEmpty()) listOf(PrivacyKind.NONE) else kinds
        val kindRules: List<RestrictionRules> = effectiveKinds.map { kind ->
            val mask = PrivacyValue.MASK
            // Rules are chosen by the kind's ordinal position in PrivacyKind, not by its name, so
            // reordering that enum changes which rules apply.
            when (kind.ordinal) {
                0 -> when (mode) {
                    PrivacyRestrictionMode.STRICT -> RestrictionRules(31)
                    PrivacyRestrictionMode.MODERATE -> RestrictionRules(mask, mask, mask, mask, mask)
                    PrivacyRestrictionMode.OPEN -> RestrictionRules(pass, pass, pass, pass, pass)
                    else -> throw UnexpectedBranchException(0)
                }
                1 -> when (mode) {
                    PrivacyRestrictionMode.STRICT -> RestrictionRules(17)
                    PrivacyRestrictionMode.MODERATE -> RestrictionRules(mask, pass, pass, pass, mask)
                    PrivacyRestrictionMode.OPEN -> RestrictionRules(pass, pass, pass, pass, pass)
                    else -> throw UnexpectedBranchException(0)
                }
                2 -> when (mode) {
                    PrivacyRestrictionMode.STRICT -> RestrictionRules(17)
                    PrivacyRestrictionMode.MODERATE -> RestrictionRules(mask, pass, pass, pass, mask)
                    PrivacyRestrictionMode.OPEN -> RestrictionRules(pass, pass, pass, pass, pass)
                    else -> throw UnexpectedBranchException(0)
                }
                // The kind at ordinal 3 passes every field in every mode.
                3 -> when (mode) {
                    PrivacyRestrictionMode.STRICT -> RestrictionRules(pass, pass, pass, pass, pass)
                    PrivacyRestrictionMode.MODERATE -> RestrictionRules(pass, pass, pass, pass, pass)
                    PrivacyRestrictionMode.OPEN -> RestrictionRules(pass, pass, pass, pass, pass)
                    else -> throw UnexpectedBranchException(0)
                }
                // The kind at ordinal 4 passes every field regardless of mode.
                4 -> RestrictionRules(pass, pass, pass, pass, pass)
                else -> throw UnexpectedBranchException(0)
            }
        }
        // combine the rules of every kind field by field
        var rules = RestrictionRules(pass, pass, pass, pass, pass)
        // Folds every kind's rules into one set, starting from all-PASS, and applies
        // Comparisons.pick to each of the five fields separately.
        for (other in kindRules) {
            val sensitiveId = Comparisons.pick(rules.sensitiveId, other.sensitiveId) as PrivacyValue
            val network = Comparisons.pick(rules.network, other.network) as PrivacyValue
            val preciseLocation = Comparisons.pick(rules.preciseLocation, other.preciseLocation) as PrivacyValue
            val deviceFingerprint =
                Comparisons.pick(rules.deviceFingerprint, other.deviceFingerprint) as PrivacyValue
            val demographics = Comparisons.pick(rules.demographics, other.demographics) as PrivacyValue
            rules = RestrictionRules(sensitiveId, network, preciseLocation, deviceFingerprint, demographics)
        }
        // The combined rules are wrapped together with both settings objects that they were
        // derived from.
        val impl = DataRestrictionsImpl(rules, publisherSettings, platformSettings)
        val sessionKey = SessionKey(sessionId)
        // The state stores kinds, which may be empty, while rules were built from effectiveKinds.
        return SessionState(
            sessionId, mode, publisherSettings, platformSettings, kinds, rules, impl,
            sessionKey
        )
    }
}
