/*
 * Packs many unrelated small callbacks into one Function1, where caseIndex picks the branch,
 * captured is the object that branch closes over and p is the call argument. Each branch casts
 * captured and p to the types it expects, so an index paired with the wrong values throws when
 * invoked. Depending on the branch, the result is Unit, null, an updated state copy, a newly built
 * object or a string. Branch 7 does the most: it replaces the global analytics instance, sets its
 * channel from preferences, installs an ad manager and attaches a lifecycle observer to the
 * captured owner.
 */
package garraRix

import app.ads.AdsUnitIdConfig
import app.analysis.AnalysisChannel
import app.analysis.Analytics
import attribution.AttributionTracker
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.round
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import io.ktor.client.HttpClient
import kotlinx.coroutines.cancel
import app.bridge.ConversionUtils
import cleanup.StaleEntryCleaner
import app.colordetail.ComposeCoroutineLambda
import colorinfo.ColoredInfoItem
import pelnoRia.ColorMode
import pelnoRia.ColorUiState
import com.melnelia.analysis.AnalysisImpl
import analytics.AnalysisCustomAdapter
import app.analytics.FacebookAnalytics
import mediation.firebase.FirebaseAnalyticsAdapter
import configs.ConfigHolder
import app.colors.deeplink.DeepLinkHandler
import app.ads.actions.EffectDisposer
import SyroRel.EffectListenerRegistrar
import handlers.IndexedLambda
import kotlinx.serialization.KSerializer
import kotlin.reflect.KTypeProjection
import app.analysis.ServiceLocator
import lottie.LoadedState
import lottie.LottieSpeedEffect
import app.config.LifecycleDispatcher
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import prefs.PreferenceDelegates
import prefsmigration.PrefsMigration
import app.premium.PremiumUiState
import app.premium.SelectedSubscribe
import app.question.QuestionData
import response.ObserverHolder
import app.ui.scroll.ScrollState
import app.garriria.AdViewHolder
import app.garriria.GarriRiaRegistry
import java.io.IOException

/**
 * A function object whose behaviour is selected by [caseIndex]; [captured] holds the value each case works on.
 */
class ConfigLambda(val captured: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    // The extra argument is not used.
    constructor(caseIndex: Int, captured: Any?, extra: Any?) : this(captured, caseIndex)

    /**
     * Any index outside 0 to 20 falls to the else branch, so an unexpected index is treated as a
     * recursive-listing path callback and is not rejected.
     */
    override fun invoke(p: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val holder = captured as MaxAdViewHolder
                val outerInfo = p as Map<*, *>
                // The holder gets the loaded ad's data and is marked loaded before its view is
                // shown; a null adView is skipped by the safe call.
                holder.metadata = outerInfo
                holder.loaded = true
                holder.adView?.visibility = View.VISIBLE
                Unit
            }
            1 -> {
                val newColorMode = captured as ColorMode
                val prevState = p as ColorUiState
                // Returns copy called on the previous state with guideTypeNew set to the captured
                // mode, and that copy is this branch's result.
                prevState.copy(guideTypeNew = newColorMode)
            }
            2 -> {
                val step = captured as ColoredInfoItem
                val observer = p as ObserverHolder
                // The transformer is set before the event source, and the source closes over the
                // captured step.
                observer.transformer = IndexedLambda(3)
                observer.eventSource = ComposeCoroutineLambda(step, null, 20)
                Unit
            }
            // p is ignored and the captured serializer is returned as it is.
            3 -> captured as KSerializer<*>
            4 -> {
                val listContent = captured as LottieSpeedEffect
                // Loads with a null argument and wraps the result in a LoadedState whose other two
                // fields are null.
                LoadedState(listContent.loader.load(null), null, null)
            }
            5 -> {
                // coil3's DiskLruCache (internal to coil) marks its journal as failed; the flag is private.
                val handler = captured!!
                // The field is looked up by name on the runtime class of the captured object only,
                // so a class without that declared field throws NoSuchFieldException.
                handler.javaClass.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(handler, true)
                Unit
            }
            6 -> {
                val holder = captured as ConfigHolder
                // p is ignored, and update is called with null.
                holder.update(null)
                Unit
            }
            7 -> {
                val owner = captured as LifecycleOwner
                val originalAnalysis = Analytics.analysisImpl
                // The platform trackers: AppsFlyer (2, first: its init keeps the id the others read), Firebase (4),
                // Facebook (16) and the self-hosted reporter (32).
                val newAnalysis = AnalysisImpl(listOf(AttributionTracker(), FirebaseAnalyticsAdapter(), FacebookAnalytics(), AnalysisCustomAdapter()))
                // The listener is set before init runs, so it is already attached during
                // initialisation.
                newAnalysis.setDeferredListener(DeepLinkHandler)
                val analysisConfig = ServiceLocator.analysisConfig()
                // The new instance is installed before init, so code reading Analytics.analysisImpl
                // during init sees it.
                Analytics.analysisImpl = newAnalysis
                newAnalysis.init(analysisConfig)
                // The stored code defaults to 2, so a missing key gives DisableAFAndEnablePixo; 0,
                // 1 and 2 map to their own channels, and any other value, such as 3 or -1, selects
                // EnableAFAndEnablePixo.
                newAnalysis.updateChannel(
                    when (PreferenceDelegates.commonPref.getInt("self_analysis_channel", 2)) {
                        0 -> AnalysisChannel.DisableAFAndDisablePixo
                        1 -> AnalysisChannel.EnableAFAndDisablePixo
                        2 -> AnalysisChannel.DisableAFAndEnablePixo
                        else -> AnalysisChannel.EnableAFAndEnablePixo
                    }
                )
                val adsProvider = MaxAdsManager()
                // The current cache is read and written back unchanged after the manager is
                // replaced; restoreAdsUnitIds then runs, and the same config goes to the new
                // provider before its SDK starts.
                val adsConfig = AdsUnitIdConfig.adsCache
                // A throw at any step skips the remaining ad steps, but the branch still continues
                // to the lifecycle wiring below.
                try {
                    AdsUnitIdConfig.adsManager = adsProvider
                    AdsUnitIdConfig.adsCache = adsConfig
                    AdsUnitIdConfig.restoreAdsUnitIds()
                    adsProvider.setConfig(adsConfig)
                    adsProvider.initializeSdk()
                } catch (e: Exception) {
                    // Ad setup failures are ignored.
                }
                // The observer is added to the owner's lifecycle and then passed with the owner to
                // EffectListenerRegistrar, whose new object is this branch's result.
                val obs = LifecycleDispatcher(11)
                owner.lifecycle.addObserver(obs)
                EffectListenerRegistrar(1, owner, obs)
            }
            8 -> {
                val scope = captured as HttpClient
                // Only a non-null throwable cancels the engine; normal completion does nothing.
                if ((p as Throwable?) != null) {
                    scope.engine.cancel()
                }
                Unit
            }
            9 -> {
                val migration = captured as PrefsMigration
                val it = p as Context
                // Returns a one-element list whose migration reads the SharedPreferences file
                // named by the captured migration, using the given context.
                listOf(SharedPreferencesMigration(it, migration.preferencesName))
            }
            10 -> {
                val scrollState = captured as ScrollState
                val layerScope = p as GraphicsLayerScope
                // The state is scaled by 1.5 and capped at 1, so alpha falls from 1 at state 0 to
                // 0.2 at about 0.667. At 0.4, scaled is 0.6 and alpha is 0.4 × 0.8 + 0.2 = 0.52. A
                // negative state is not floored, so it gives an alpha above 1.
                val scaled = (scrollState.state.floatValue * 1.5f).coerceAtMost(1f)
                layerScope.alpha = (1f - scaled) * 0.8f + 0.2f
                Unit
            }
            11 -> {
                val questionData = captured as QuestionData
                // p is ignored, and a new EffectDisposer is built over the captured data.
                EffectDisposer(questionData, 3)
            }
            12 -> {
                val preferences = captured as StaleEntryCleaner
                val edit = p as MutablePreferences
                val trackingKey = StaleEntryCleaner.key
                // Values that are not sets are left untouched. totalKept counts the sets reduced
                // to today's key, so with three sets of which two contain it, two survive and
                // totalKept is 2.
                var totalKept = 0L
                for ((key, value) in edit.asMap()) {
                    if (value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val setKey = key as Preferences.Key<Set<String>>
                        val today = preferences.formatKey(System.currentTimeMillis())
                        // Keep only today's entry in sets that contain it; drop the other sets.
                        if (value.contains(today)) {
                            edit[setKey] = setOf(today)
                            totalKept++
                            continue
                        }
                        edit.remove(setKey)
                    }
                }
                // When no set was kept, the tracking entry is removed rather than stored as 0;
                // otherwise it holds the count.
                if (totalKept == 0L) {
                    edit.remove(trackingKey)
                } else {
                    edit[trackingKey] = totalKept
                }
                // Returns null, not Unit.
                null
            }
            13 -> {
                val utils = captured as ConversionUtils
                val it = p as PremiumUiState
                // A captured object that is not a SelectedSubscribe throws here; the copy replaces
                // only selectedType.
                it.copy(selectedType = (utils as SelectedSubscribe).type)
            }
            14 -> {
                val offsetState = captured as MutableFloatState
                val layerScope = p as GraphicsLayerScope
                // Both axes take the same value, so the layer scales uniformly.
                layerScope.scaleX = offsetState.floatValue
                layerScope.scaleY = offsetState.floatValue
                Unit
            }
            15 -> {
                val scene = captured as AdViewHolder
                val quadrantRanges = GarriRiaRegistry.quadrantRanges
                // A scene missing from the registry, or one with a null position, maps to
                // Offset.Zero. round then rounds each coordinate, so (2.6, -1.4) becomes (3, -1).
                val layoutParam = GarriRiaRegistry.scenes[scene]?.position
                (layoutParam ?: Offset.Zero).round()
            }
            16 -> {
                // ktor's SocketBase (internal to ktor-network) checks whether both channels are done.
                val socket = captured!!
                // The method must be declared on that exact class; a missing class or method
                // throws from forName or getDeclaredMethod.
                Class.forName("io.ktor.network.sockets.SocketBase").getDeclaredMethod("checkChannels")
                    .apply { isAccessible = true }.invoke(socket)
                Unit
            }
            // A collection that contains itself prints a placeholder instead of recursing into its
            // own toString, and a null p gives the text null.
            17 -> if (p === (captured as AbstractCollection<*>)) "(this Collection)" else p.toString()
            18 -> {
                val map = captured as AbstractMap<*, *>
                // The same self-reference guard applies to both keys and values, so a map holding
                // itself as a value renders as key=(this Map).
                val entry = p as Map.Entry<*, *>
                "${if (entry.key === map) "(this Map)" else entry.key.toString()}=${if (entry.value === map) "(this Map)" else entry.value.toString()}"
            }
            19 -> (p as KTypeProjection).toString()
            20 -> {
                // okhttp's journal writer failed (p is the IOException): the private flag makes the
                // cache rebuild its journal.
                p as IOException
                // The cast of p only checks that the argument is an IOException, throwing
                // otherwise; the flag is then set on the captured cache.
                DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }
                    .setBoolean(captured as DiskLruCache, true)
                Unit
            }
            else -> (captured as ForwardingFileSystem).onPathResult(p as Path, "listRecursively")
        }
}
