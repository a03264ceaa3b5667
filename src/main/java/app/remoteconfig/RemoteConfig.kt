/*
 * Copies values from a remote JSON configuration into settings held by this singleton and into
 * other managers. applyConfig reads each known key with small typed readers, so a missing or
 * mistyped key leaves that setting at its current value. List-valued keys are decoded with
 * kotlinx.serialization and handed to registries, the update checker, the question manager or the
 * new-user rules. At the end it refreshes ad state, mirrors the raw config into a debug state and
 * may submit pending changes and revenue items to a download pool. A throwable anywhere stops the
 * pass silently, and values already assigned stay in place.
 */
package app.remoteconfig

import ZalriNor.DebugConfig
import ads.events.AdManager
import app.event4.EventRegistry
import app.question.QuestionManager
import app.ui.update.VersionUpdateChecker
import com.melnelia.shared.analysis.newuser.NewUserSafeCondition
import com.melnelia.shared.bean.QuestionBean
import com.melnelia.shared.bean.VersionBean
import com.melnelia.shared.bean.event.EventConfig
import com.melnelia.shared.bean.revenue.RevenueConfig
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import newuser.safety.NewUserSafeConfig

object RemoteConfig {

    /**
     * Set from "interstitial_ad_resume_wait_time"; the default of 60 holds until a config supplies
     * an integer.
     */
    var interAdResumeWaitTime = 60

    /**
     * A null config does nothing. Keys are applied in order, so the order of side effects matters:
     * adByUserMode is forced to Disable before "ad_by_user" is read. A config without that key
     * therefore turns the mode off instead of keeping the previous one, and
     * AdManager.refreshAdState then sees the result.
     */
    fun applyConfig(config: JsonObject?) {
        if (config == null) return
        try {
            config["free_tips_num"].readInt { tipsMaxCount = it }
            config["tips_countdown_time"].readInt { tipsIntervalSec = it }
            config["tips_Interval_time"].readInt { intervalSec = it }
            config["new_user_safe_level"].readInt { safeLevel = it }
            config["new_user_safe_time"].readInt { cacheLimit= it }
            // The config gives seconds; multiplying by 1000L does the arithmetic in Long, so 30
            // becomes 30_000 ms and large values cannot overflow Int.
            config["inter_ads_interval"].readInt { InterAdIntervalManager.interOnResumeIntervalMs = it * 1000L }
            config["gift_show_rate"].readInt { downloadTimeoutSec = it }
            config["gift_show_open"].readBoolean { giftShowEnabled = it }
            config["gift_show_pic"].readInt { giftPic = it }
            config["gift_show_region"].readInt { fiveStarRegion = it }
            config["review_open"].readBoolean { reviewEnabled = it }
            config["review_first_count"].readInt { reviewMinCount = it }
            config["strengthen_ads"].readBoolean { GP = it }
            config["ad_revenue_config"].readString { AdRevenueConfig.update(it) }
            // jsonArray throws when the value is not an array, and decoding throws on malformed
            // items. runCatching turns either failure into null, so configItems keeps its old list
            // and the rest of the pass continues.
            runCatching {
                config["custom_revenue"]?.jsonArray?.let {
                    kotlinx.serialization.json.Json.decodeFromJsonElement(
                        ListSerializer(RevenueConfig.serializer()), it)
                }
            }.getOrNull()?.let { configItems = it }
            runCatching {
                config["custom_event"]?.jsonArray?.let {
                    kotlinx.serialization.json.Json.decodeFromJsonElement<List<EventConfig>>(
                        ListSerializer(EventConfig.serializer()), it)
                }
            }.getOrNull()?.let { EventRegistry.register(it) }
            config["recommend_enable"].readBoolean { recommendEnabled = it }
            config["recommend_num"].readInt { recommendNum = it }
            config["recommend_sort"].readInt { RecommendManager.sortType = it }
            config["user_guide_enable"].readBoolean { newUserEventTrace = it }
            // Only the integers 0 to 3 change defaultMode; any other value leaves it as it was.
            config["new_foryou_merge"]?.readMode { defaultMode = it }
            config["new_foryou_quantity"]?.readString { }
            config["network_dns_log"]?.readBoolean { NetworkDnsLogger.enabled = it }
            config["download_network_dns_log"]?.readBoolean { NetworkDnsLogger.downloadEnabled = it }
            config["immediately_show_banner"]?.readBoolean { BannerAdManager.showImmediately = it }
            config["event_channel"]?.readInt { retryCount = it }
            config["event_upload_url"]?.readString { KMCollect.serverUrl = it }
            config["event_item_count"]?.readInt { KMCollect.eventItemThreshold = it }
            config["interstitial_ad_resume_trigger"]?.readBoolean { InterAdIntervalManager.resumeTriggerEnabled = it }
            config["interstitial_ad_resume_wait_time"]?.readInt { interAdResumeWaitTime = it }
            // Read here, but the value is not used.
            config["monetization"].readString { }

            config["aro_gg_policy"]?.readString { AdPolicyConfig.policyJson = it }
            config["deeplink_category_day"]?.readInt { DeeplinkConfig.categoryDay = it }
            runCatching {
                config["upgrade_config"]?.jsonArray?.let {
                    kotlinx.serialization.json.Json.decodeFromJsonElement(
                        ListSerializer(VersionBean.serializer()), it)
                }
            }.getOrNull()?.let {
                // The version check runs during config application, as soon as the list decodes.
                VersionUpdateChecker.checkVersionUpdate(it)
            }
            runCatching {
                // Decodes the whole element as one QuestionBean rather than a list; a decode
                // failure skips showQuestion.
                config["question_config"]?.let {
                    kotlinx.serialization.json.Json.decodeFromJsonElement<QuestionBean>(it)
                }
            }.getOrNull()?.let {
                QuestionManager.showQuestion(it)
            }
            config["day0_int_strategy_config"]?.readMode { interstitialMode = it }
            runCatching {
                config["new_user_protect_rules"]?.jsonArray?.let {
                    kotlinx.serialization.json.Json.decodeFromJsonElement<List<NewUserSafeCondition>>(
                        ListSerializer(NewUserSafeCondition.serializer()), it)
                }
            }.getOrNull()?.let {
                // The rule lists are rebuilt only when the array decodes; otherwise the existing
                // conditions remain.
                NewUserSafeConfig.rebuildConditionLists(it)
            }
            // Reset before the optional read so that an absent "ad_by_user" means Disable.
            adByUserMode = ConfigMode.Disable
            config["ad_by_user"]?.readMode { adByUserMode = it }
            // Called after the assignment above so the ad state reflects the new adByUserMode.
            AdManager.refreshAdState()
            config["guided_start_config_2"]?.readMode { guidedStartMode = it }
            config["tiny_block_interval"]?.readInt { }
            config["low_device_value"]?.readInt { DeviceLevel.lowDeviceValue = it }
            // Read here, but the value is not used.
            config["invite_link_domain"].readString { }
            config["download_timeout_config"]?.readString {
                DownloadTimeoutConfig.parseFrom(it)
            }
            config["highlightarea_color_config"]?.readMode {
            }
            // Reached only if every earlier step ran without throwing, so the debug view holds the
            // last config that was applied in full.
            DebugConfig.debugTagState.value = config.toString()
            // Submits only when at least one of the two lists has entries, which avoids an empty
            // submission.
            if (cachedChanges.isNotEmpty() || configItems.isNotEmpty()) {
                DownloadPool.getIt().submit(
                    cachedChanges, configItems
                )
            }
        } catch (_: Throwable) {
        }
    }

    // Each reader ignores values that are missing or have the wrong type.
    private inline fun JsonElement?.readString(block: (String) -> Unit) {
        // jsonPrimitive throws for arrays and objects; runCatching maps that to null and the block
        // is skipped.
        runCatching { this?.jsonPrimitive?.content }.getOrNull()?.let(block)
    }

    private inline fun JsonElement?.readInt(block: (Int) -> Unit) {
        // intOrNull yields null for non-integers, for example 12.5, so only whole numbers in Int
        // range reach the block.
        runCatching { this?.jsonPrimitive?.intOrNull }.getOrNull()?.let(block)
    }

    private inline fun JsonElement?.readBoolean(block: (Boolean) -> Unit) {
        // boolean throws on content that is not a boolean literal; the failure is swallowed and
        // the setting is left unchanged.
        runCatching { this?.jsonPrimitive?.boolean }.getOrNull()?.let(block)
    }

    private inline fun JsonElement?.readMode(block: (ConfigMode) -> Unit) {
        // Maps an integer to a mode, for example 2 to ABTest. An unknown value such as 5 maps to
        // null, so the block is not called.
        runCatching {
            this?.jsonPrimitive?.intOrNull?.let { value ->
                when (value) {
                    0 -> ConfigMode.Disable
                    1 -> ConfigMode.Enable
                    2 -> ConfigMode.ABTest
                    3 -> ConfigMode.AATest
                    else -> null
                }
            }
        }.getOrNull()?.let(block)
    }

    internal var backoffSteps = listOf(18, 18, 18, 16, 10, 8, 6, 4)

    internal val cachedChanges = ArrayList<Any>()
    internal var configItems: List<Any> = emptyList()

    /**
     * Overwritten by the integer under "event_channel".
     */
    internal var retryCount = 10

    @JvmField
    var adByUserMode: ConfigMode = ConfigMode.Disable

    /**
     * Set from "free_tips_num".
     */
    internal var tipsMaxCount = 15

    /** The "use a hint" tip shows once a picture's progress (percent) reaches this. */
    internal var hintTipProgress = 30


    internal var reviewEnabled = true
    internal var reviewMinCount = 2


    internal var GP = false
    internal var newUserEventTrace = false
    internal var recommendEnabled = true

    internal var recommendNum = 3

    /**
     * Set from "new_user_safe_level" and "new_user_safe_time" respectively.
     */
    internal var safeLevel = 15
    internal var cacheLimit = 500

    internal var giftShowEnabled = true

    /** "gift_show_rate": the gift is offered only below this colouring progress (percent). */
    internal var downloadTimeoutSec = 80
    internal var giftPic = 0
    internal var fiveStarRegion = 0
    internal var dayZeroStrategy = 3


    internal var tipsIntervalSec = 120
    internal var intervalSec = 30

    /**
     * Set from "new_foryou_merge" through readMode.
     */
    internal var defaultMode = ConfigMode.Disable


    /**
     * Defaults of 30 s and 60 s; applyConfig does not change these.
     */
    internal var connectTimeoutMs = 30_000L
    internal var readTimeoutMs = 60_000L
    internal var guidedStartMode = ConfigMode.Disable
    internal var questionMode = ConfigMode.Disable

    var interstitialMode: ConfigMode = ConfigMode.Disable
}
