package app.pipeline

import analytics.stats.CategoryState
import analytics.stats.UserPrefs
import ads.events.AdManager
import app.api.ColorRepository
import app.api.SuccessResult
import time.TimeSource
import com.melnelia.shared.bean.AdsLayeringBean
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

// Each caseIndex is a separate suspend body run on a CoroutineScope. Cases 0 to 3 were the script
// engine's JSON conversions (date, number, object, string); the engine's runtime is not in the
// tree and nothing launches them, so only the app's bodies stay (README, "Script engine").
class SuspendTaskLambda(private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    // The form the launchers use: arity, completion, body.
    constructor(arity: Int, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        run(scope)
    }

    suspend fun run(receiver: Any?): Any? = when (caseIndex) {
        4 -> {
            if (AdManager.abTestLabEnabled) {
                // Apply the cached layering first, then refresh it from the server
                val cached = runCatching {
                    // A missing or malformed cached JSON string yields null instead of failing, so
                    // layering is still applied and then refreshed.
                    AdManager.getAdsLayeringCache()?.let { Json.parseToJsonElement(it).jsonObject }
                }.getOrNull()
                AdManager.loadAdUnitIds(AdManager.instance, cached)
                val response = ColorRepository.fetchAdsLayering("ad_by_user")
                if (response is SuccessResult) {
                    val d = response.data as AdsLayeringBean
                    if (d.success) {
                        val data = d.data
                        // The cache is written before applying, so a later run starts from this
                        // response even if applying throws.
                        AdManager.setAdsLayeringCache(data.toString())
                        AdManager.loadAdUnitIds(AdManager.instance, data)
                    }
                }
            }
            val enabled = AdManager.abTestLabEnabled
            // Only a changed value is pushed, so syncProperties is not called on every run.
            if (CategoryState.abTestLabEnabled != enabled) {
                CategoryState.abTestLabEnabled = enabled
                CategoryState.syncProperties()
            }
            Unit
        }
        else -> {
            val scope = receiver as CoroutineScope
            // The session start is reset on every run, before tracking begins, so time spent
            // paused is not counted.
            CategoryState.lastSessionMillis = TimeSource.system().nowMillis()
            // Ticks once a minute until the scope is cancelled or the new user's tracked active time
            // reaches 30 minutes.
            while (scope.isActive && UserPrefs.USER_RECORD.newUserActiveTime.milliseconds < 30.minutes) {
                delay(1.minutes)
                CategoryState.trackActiveTime()
            }
            Unit
        }
    }
}
