/*
 * Applies one incoming setting value to app state, with caseIndex choosing which setting it is.
 * invoke casts the value to the type that case expects (Boolean, Int, String, ConfigMode or
 * SemanticsPropertyReceiver), so a null or wrongly typed value throws. Scalar cases go straight
 * into AdViewHolder fields. String cases parse a small text format first. ConfigMode cases write
 * persisted stores, and in AB_TESTING they either copy a FeatureFlags value or, when that value is
 * null, launch a StartupTaskLambda through CoroutineLauncher instead.
 */
package remoteconfig

import ratepolicy.PolicyValues
import typefilter.AdTypeFilter
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.colordetail.StartupTaskLambda
import app.colors.deeplink.DeeplinkManager
import app.settings.HighlightConfig
import app.theme.ForYouManager
import app.colorgame.stats.ColorGameStats
import abtest.AbTestFlags
import app.compose.transition.SharedTransitionFlags
import download.DownloadItems
import launcher.CoroutineLauncher
import sizing.DigitBound
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import newuser.safety.NewUserSafeConfig
import app.config.InstallPrefs
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Each instance is bound to one setting through the caseIndex fixed at construction. It implements
 * (Any?) -> Unit, so it can be passed wherever a one-argument callback is expected. An index
 * outside 0 to 28, including a negative one, reaches the else branch.
 */
class ConfigSetter(val caseIndex: Int) : (Any?) -> Unit {

    /**
     * Each branch assigns or stores as a side effect and returns nothing, so any cast failure
     * surfaces to whoever invoked the callback.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> AdViewHolder.policyFlagA = value as Boolean
            1 -> AdViewHolder.policyCountA = value as Int
            2 -> AdViewHolder.policyFlagB = value as Boolean
            3 -> {
                // Format is "<code>:<value>"; short ad type codes are expanded to their full names
                val configValue = value as String
                // This is reset before parsing so that a malformed string or an unknown code
                // leaves it null, which suppresses the analytics event below. For example, "XYZ:3"
                // leaves it null and logs nothing.
                IIILLlIi1IilI_2.II1IlLi1iL = null
                val parts = configValue.split(":")
                // The split is on every colon, so "TL:RV:INT" yields three parts and the whole
                // value is ignored, leaving the field null. An unparseable number after RND
                // becomes 0, so "RND:abc" gives DigitBound(0, 2).
                if (parts.size == 2) {
                    val policyCode = parts[0]
                    val policyValue = parts[1]
                    when (policyCode) {
                        "RND" -> IIILLlIi1IilI_2.II1IlLi1iL = DigitBound(
                            policyValue.toIntOrNull() ?: 0,
                            2
                        )

                        "TL" -> {
                            // Unknown codes pass through unchanged. For example, "RV,INT,foo"
                            // becomes ["REWARDED", "INTER", "foo"]. An empty value after the colon
                            // yields a one-element list holding an empty string.
                            val interstitialArr = policyValue.split(",").map {
                                when (it) {
                                    "RV" -> "REWARDED"
                                    "INT" -> "INTER"
                                    "BAN" -> "BANNER"
                                    else -> it
                                }
                            }
                            IIILLlIi1IilI_2.II1IlLi1iL =
                                AdTypeFilter(interstitialArr, 5)
                        }

                        "RL" -> {
                            // Items without exactly one '=' are dropped, and an unparseable rate
                            // becomes 0.0. For example, "RV=0.5,BAN=x,INT" gives {REWARDED=0.5,
                            // BANNER=0.0}. A repeated type keeps its last rate.
                            val interstitialRateMap = mutableMapOf<String, Double>()
                            policyValue.split(",").forEach { rateItem ->
                                val rateParts = rateItem.split("=")
                                if (rateParts.size == 2) {
                                    val adType = when (rateParts[0]) {
                                        "RV" -> "REWARDED"
                                        "INT" -> "INTER"
                                        "BAN" -> "BANNER"
                                        else -> rateParts[0]
                                    }
                                    val rateValue = rateParts[1].toDoubleOrNull() ?: 0.0
                                    interstitialRateMap[adType] = rateValue
                                }
                            }
                            // PolicyValues is created even when the map is empty, so an "RL" code
                            // with no valid items still counts as a match and is logged.
                            IIILLlIi1IilI_2.II1IlLi1iL = PolicyValues(interstitialRateMap)
                        }
                    }
                    // Only a recognised code reaches here with a non-null value. The event carries
                    // the raw code and value text, not the expanded names.
                    if (IIILLlIi1IilI_2.II1IlLi1iL != null) {
                        val props = mapOf("policy" to policyCode, "value" to policyValue)
                        Analytics.logEvent("aro_gg_policy", props, EventBehavior.ActivityLifecycle)
                    }
                }
            }

            4 -> AdViewHolder.policyLevel = value as Int
            5 -> DeeplinkManager.deeplinkCategoryDay.storeValue(
                DeeplinkManager.properties[2],
                value as Int
            )

            6 -> {
                // The field is always updated. The persisted enable flag changes only for DEFAULT
                // (false) and FORCE_ENABLE (true), so the other two modes keep whatever was stored
                // before.
                AdViewHolder.newUserSafeCondition = value as ConfigMode
                when (AdViewHolder.newUserSafeCondition) {
                    ConfigMode.DEFAULT -> NewUserSafeConfig.enable.storeValue(
                        NewUserSafeConfig.delegatedProperties[0],
                        false
                    )

                    ConfigMode.FORCE_ENABLE -> NewUserSafeConfig.enable.storeValue(
                        NewUserSafeConfig.delegatedProperties[0],
                        true
                    )

                    ConfigMode.FORCE_DISABLE, ConfigMode.AB_TESTING -> {}
                }
            }

            7 -> AdViewHolder.newUserSafeFallback = value as ConfigMode
            8 -> {
                val configMode = value as ConfigMode
                AdViewHolder.guidedStartMode = configMode
                // props[0], props[1] and props[2] key the three AbTestFlags stores used below, and
                // they must stay aligned with the stores they are paired with.
                val props = AbTestFlags.properties
                val prefsStore = AbTestFlags.prefsStore
                val isFirstInstall = InstallPrefs.getStateStore().isFirstInstall
                // On a first install the gating flag is set before it is read, so the mode is
                // applied. Nothing here ever resets it to false, so once set it keeps gating later
                // calls open.
                if (isFirstInstall) {
                    prefsStore.storeValue(props[2], true)
                }
                if (prefsStore.getStoredValue(props[2])) {
                    when (configMode) {
                        ConfigMode.DEFAULT -> {
                            AbTestFlags.flagOverride.storeValue(props[1], false)
                            AbTestFlags.flagEnabled.storeValue(props[0], false)
                        }

                        ConfigMode.FORCE_ENABLE -> {
                            AbTestFlags.flagOverride.storeValue(props[1], false)
                            AbTestFlags.flagEnabled.storeValue(props[0], true)
                        }

                        ConfigMode.AB_TESTING -> {
                            // When FeatureFlags already holds a value, the override marker is set
                            // and that value is stored as enabled. When it is null, only the
                            // background task is launched, and the stored flags stay as they were.
                            val localValue =
                                FeatureFlags.newUserGuidanceConfig.readValue(FeatureFlags.properties[4])
                            if (localValue != null) {
                                AbTestFlags.flagOverride.storeValue(props[1], true)
                                AbTestFlags.flagEnabled.storeValue(props[0], localValue)
                            } else {
                                CoroutineLauncher.launch(null, StartupTaskLambda(2, null, 5), 3)
                            }
                        }

                        ConfigMode.FORCE_DISABLE -> {}
                    }
                }
            }

            9 -> AdViewHolder.policyCountC = value as Int
            10 -> {
                // The integer is persisted as given, with no range check.
                val transitionMode = value as Int
                SharedTransitionFlags.transitionStyle.storeValue(
                    SharedTransitionFlags.properties[0],
                    transitionMode
                )
            }

            11 -> {
                // Values come in seconds and are stored as clamped milliseconds
                val rawTimeoutValue = value as String
                val timeoutValues = mutableListOf<Int>()
                // Non-numeric items are dropped rather than kept as gaps, which shifts later
                // positions. For example, "abc,45" makes 45 the connect timeout.
                rawTimeoutValue.split(",").forEach { itemString ->
                    itemString.toIntOrNull()?.let { timeoutValues.add(it) }
                }
                val connectTimeoutSec = timeoutValues.getOrNull(0)
                val readTimeoutSec = timeoutValues.getOrNull(1)
                val writeTimeoutSec = timeoutValues.getOrNull(2)
                // The multiplication is done in Long, so large seconds do not overflow Int.
                // Example: 5 seconds gives 5000 ms, which is raised to 10000. A negative value
                // also ends at 10000, and 900 seconds is cut to 600000.
                connectTimeoutSec?.let { sec ->
                    var connectTimeoutMs = sec * 1000L
                    connectTimeoutMs =
                        connectTimeoutMs.coerceIn(10000L, 600000L)
                    AdViewHolder.connectTimeoutMs = connectTimeoutMs
                }
                // Read and write share one timeout equal to the larger of the two, and a missing
                // side counts as 0. For example, "60,20" gives max(20, 0) = 20 seconds = 20000 ms,
                // which is clamped up to 30000. With no second or third number, readTimeoutMs is
                // left unchanged.
                if (readTimeoutSec != null || writeTimeoutSec != null) {
                    val readSec = readTimeoutSec ?: 0
                    val writeSec = writeTimeoutSec ?: 0
                    val readWriteSec = maxOf(readSec, writeSec)
                    var readTimeoutMs = readWriteSec * 1000L
                    readTimeoutMs =
                        readTimeoutMs.coerceIn(30000L, 600000L)
                    AdViewHolder.readTimeoutMs = readTimeoutMs
                }
            }

            12 -> {
                // DEFAULT and FORCE_ENABLE always rewrite both stores. FORCE_DISABLE writes
                // nothing.
                AdViewHolder.colorConfigMode = value as ConfigMode
                when (AdViewHolder.colorConfigMode) {
                    ConfigMode.DEFAULT -> {
                        HighlightConfig.hadAbTesting.storeValue(
                            HighlightConfig.configProperties[1],
                            false
                        )
                        HighlightConfig.enableCache.storeValue(
                            HighlightConfig.configProperties[0],
                            false
                        )
                    }

                    ConfigMode.FORCE_ENABLE -> {
                        HighlightConfig.hadAbTesting.storeValue(
                            HighlightConfig.configProperties[1],
                            false
                        )
                        HighlightConfig.enableCache.storeValue(
                            HighlightConfig.configProperties[0],
                            true
                        )
                    }

                    ConfigMode.AB_TESTING -> {
                        // AB_TESTING acts only if no A/B result has been stored yet and
                        // regionTotalCount is zero or below. Once hadAbTesting is true, later
                        // calls leave both stores alone.
                        val configToFetch =
                            HighlightConfig.hadAbTesting.getStoredValue(HighlightConfig.configProperties[1])
                        if (!configToFetch && ColorGameStats.regionTotalCount <= 0) {
                            val remoteValue =
                                FeatureFlags.highlightAreaColorConfig.readValue(
                                    FeatureFlags.properties[7]
                                )
                            // A present remote value is stored together with the marker. A null
                            // value instead launches the background task and writes nothing now.
                            if (remoteValue != null) {
                                HighlightConfig.hadAbTesting.storeValue(
                                    HighlightConfig.configProperties[1],
                                    true
                                )
                                HighlightConfig.enableCache.storeValue(
                                    HighlightConfig.configProperties[0],
                                    remoteValue
                                )
                            } else {
                                CoroutineLauncher.launch(null, StartupTaskLambda(2, null, 6), 3)
                            }
                        }
                    }

                    ConfigMode.FORCE_DISABLE -> {}
                }
            }

            13 -> AdViewHolder.policyCountD = value as Int
            14 -> value as Int
            15 -> value as Int
            16 -> AdViewHolder.policyCountE = value as Int
            17 -> AdViewHolder.policyCountF = value as Int
            18 -> AdViewHolder.policyFlagC = value as Boolean
            19 -> AdViewHolder.policyCountG = value as Int
            20 -> AdViewHolder.policyCountH = value as Int
            21 -> AdViewHolder.policyFlagD = value as Boolean
            22 -> {
                val value = value as String
                val mutableList = AdViewHolder.priceList
                // The shared list is emptied first, so each call replaces its contents. Input with
                // no valid entries leaves it empty.
                mutableList.clear()
                val priceStrList = value.split(";")
                for (i in priceStrList.iterator()) {
                    val priceStr = i.split(":")
                    // An entry is kept only if it has exactly one colon, a positive parseable
                    // price and a non-empty id. For example, "a:1.5;b:0;:2;c" adds only ("a",
                    // 1.5). The item is created with the price first and the id second.
                    if (priceStr.size == 2) {
                        val priceVal = priceStr[1].toDoubleOrNull() ?: 0.0
                        val priceId = priceStr[0]
                        if (priceVal > 0.0) {
                            if (priceId.length > 0) {
                                mutableList.add(DownloadItems.create(priceVal, priceId))
                            }
                        }
                    }
                }
            }

            23 -> value as Boolean
            24 -> value as Int
            25 -> value as Int
            26 -> AdViewHolder.policyFlagE = value as Boolean
            27 -> {
                // The field is always updated, but nothing is persisted unless this is the first
                // install.
                AdViewHolder.adMode = value as ConfigMode
                val forYouManager = ForYouManager.instance
                val isFirstInstall = InstallPrefs.getStateStore().isFirstInstall
                if (isFirstInstall) {
                    when (AdViewHolder.adMode) {
                        ConfigMode.DEFAULT -> {
                            ForYouManager.getPrefs()
                                .setBoolean("for_you_to_new_had_ad_testing", false)
                            ForYouManager.getPrefs().setBoolean("for_you_to_new_enable", false)
                        }

                        ConfigMode.FORCE_ENABLE -> {
                            ForYouManager.getPrefs()
                                .setBoolean("for_you_to_new_had_ad_testing", false)
                            ForYouManager.getPrefs().setBoolean("for_you_to_new_enable", true)
                        }

                        ConfigMode.AB_TESTING -> {
                            val boolValue =
                                FeatureFlags.newForYouMergeConfig.readValue(FeatureFlags.properties[6])
                            // When the enable config is locked, the had-testing marker is cleared
                            // and isFirstIntoPref is set false. The enable preference keeps its
                            // earlier value.
                            val mEnableConfigLock = forYouManager.isEnableConfigLocked()
                            if (!mEnableConfigLock) {
                                // With a remote value present, the marker, the enable preference
                                // and isFirstIntoPref are all written together. A null value
                                // launches the background task instead.
                                if (boolValue != null) {
                                    ForYouManager.getPrefs()
                                        .setBoolean("for_you_to_new_had_ad_testing", true)
                                    ForYouManager.getPrefs()
                                        .setBoolean("for_you_to_new_enable", boolValue)
                                    ForYouManager.isFirstIntoPref.storeValue(
                                        ForYouManager.delegatedProperties[0],
                                        false
                                    )
                                } else if (!forYouManager.isEnableConfigLocked()) {
                                    CoroutineLauncher.launch(
                                        null,
                                        StartupTaskLambda(2, null, 12),
                                        3
                                    )
                                }
                            } else {
                                ForYouManager.getPrefs()
                                    .setBoolean("for_you_to_new_had_ad_testing", false)
                                ForYouManager.isFirstIntoPref.storeValue(
                                    ForYouManager.delegatedProperties[0],
                                    false
                                )
                            }
                        }

                        ConfigMode.FORCE_DISABLE -> {}
                    }
                }
            }

            // The fixed string and the cast receiver are passed to
            // SemanticsPropertiesKt.iLlll1lIIL. Index 28 uses the image string, while every
            // unmatched index uses the video string.
            28 -> SemanticsPropertiesKt.iLlll1lIIL(
                "share_bottom_btn_image",
                value as SemanticsPropertyReceiver
            )

            else -> SemanticsPropertiesKt.iLlll1lIIL(
                "share_bottom_btn_video",
                value as SemanticsPropertyReceiver
            )
        }
    }
}
