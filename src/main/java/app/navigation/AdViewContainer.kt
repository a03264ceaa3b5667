/*
 * Maps an integer id to either a value it builds or an action it performs, through one function
 * object whose invoke is a single when over that id. Action branches return Unit, so callers only
 * read the result of the builder ids. Every builder branch constructs a fresh object on each call,
 * so any sharing has to happen in the caller. The one piece of state kept between calls is the
 * back-press timestamp in ExitState, and the show-completed flag cached in SettingsPrefs.
 */
package app.navigation

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.analytics.Analytics
import app.debug.DebugSettings
import app.loading.LoadState
import app.loading.LoadStatus
import app.logging.createLogger
import app.prefs.SettingsPrefs
import app.resources.strings.Res
import app.resources.strings.press_again_to_exit
import app.routing.navigateUp
import app.shader.ShaderLoader
import app.state.StateHolder
import app.data.prefs.KeyValueStore
import app.time.ClockHolder
import app.ui.toast.ToastUtil
import com.melnelia.shared.analysis.newuser.NewUserSafeCondition
import com.melnelia.shared.home.HomeNavigator
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainNavigator
import com.facebook.appevents.ExitState
import io.bidmachine.media3.common.audio.ActivityHolder
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ProviderLambda(val id: Int) : () -> Any {

    /**
     * Each id picks exactly one branch, and any id outside 0 to 28 falls through to loading the
     * shader source.
     */
    override fun invoke(): Any = when (id) {
        0 -> {
            // 连续按两次返回键退出应用
            if (ExitState.lastBackPressTime <= 0L) {
                // A stored time of zero or less means no pending press, so this press only starts
                // the window and shows the hint.
                ExitState.lastBackPressTime = ClockHolder.clock.now().toEpochMilliseconds()
                ToastUtil.show(Res.string.press_again_to_exit)
            } else {
                val clock = ClockHolder.clock
                // abs keeps the test working if the clock moved backwards. With a previous press
                // at 10000 ms, a press at 12500 gives 2500, which is under 3000, so the app exits.
                // A press at 13500 gives 3500, which restarts the window and shows the hint again.
                if (abs(clock.now().toEpochMilliseconds() - ExitState.lastBackPressTime) >= 3000L) {
                    ExitState.lastBackPressTime = clock.now().toEpochMilliseconds()
                    ToastUtil.show(Res.string.press_again_to_exit)
                } else {
                    // The timestamp is reset before finishing, so the next back press starts a new
                    // two-press sequence.
                    ExitState.lastBackPressTime = 0L
                    // Any Throwable from finishing or clearing the activity is swallowed, so this
                    // branch still returns Unit.
                    try {
                        ActivityHolder.currentActivity?.finish()
                        ActivityHolder.currentActivity = null
                    } catch (e: Throwable) {
                        // 忽略关闭失败
                    }
                }
            }
            Unit
        }
        1 -> StateHolder()
        2 -> mutableStateOf(false)
        3 -> {
            MainNavigator.navigateUp()
            Unit
        }
        4 -> {
            MainNavigator.navigateUp()
            Unit
        }
        5 -> createLogger("io.ktor.client.plugins.SaveBody")
        6 -> KeyValueStore("revenue_condition")
        7 -> KeyValueStore("new_user_data_2")
        8 -> listOf(
            NewUserSafeCondition(2, 3L, 1, 1),
            NewUserSafeCondition(4, 3L, 1, 1)
        )
        9 -> KeyValueStore("billing_record")
        // With one extra buffer slot and DROP_OLDEST, emitting never suspends. A slow collector
        // keeps only the newest pending value.
        10 -> MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        11 -> MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        12 -> KeyValueStore("highlightarea_color_config")
        13 -> KeyValueStore("setting_record")
        14 -> {
            // 首次读取时缓存设置值
            if (SettingsPrefs.showCompletedEnabled == null) {
                // The stored value is read only while the cache is null, with true as the default.
                // Later calls reuse the cached value instead of reading the store again.
                SettingsPrefs.showCompletedEnabled = SettingsPrefs.store()
                    .getBoolean("show_completed_enable", true)
            }
            // Comparing with true turns the nullable cache into a plain Boolean, and each call
            // wraps it in a new state flow.
            MutableStateFlow(SettingsPrefs.showCompletedEnabled == true)
        }
        15 -> {
            MainNavigator.navigateUp()
            Unit
        }
        16 -> {
            ToastUtil.showText("\u8fdb\u5165Debug\u6a21\u5f0f")
            DebugSettings.debugMode.value = true
            Unit
        }
        17 -> {
            ToastUtil.showText("\u8fdb\u5165Debug\u6a21\u5f0f")
            DebugSettings.debugMode.value = true
            DebugSettings.debugToolsVisible.value = true
            Unit
        }
        18 -> {
            // Navigation happens first, then the open is recorded, then the "setting" event is
            // logged.
            MainNavigator.openSettings()
            SettingsPrefs.onSettingsOpened()
            Analytics.logEvent("setting")
            Unit
        }
        19 -> LoadState(LoadStatus.Loading)
        20 -> 0
        21 -> Double.NEGATIVE_INFINITY
        22 -> Double.POSITIVE_INFINITY
        // Each index maps to ten to the power of index plus one. For example, 0 maps to 10.0 and 9
        // maps to 1.0E10.
        23 -> (1..10).mapIndexed { index, n -> index to 10.0.pow(n) }.toMap()
        24 -> {
            HomeNavigator.switchTo(HomeTab.Library.destination)
            Unit
        }
        25 -> StateHolder()
        26 -> StateHolder()
        // The handler is bound to the main looper, so anything posted through it runs on the main
        // thread.
        27 -> Handler(Looper.getMainLooper())
        28 -> Handler(Looper.getMainLooper())
        else -> ShaderLoader.loadSource("render/vertex.glsl")
    }
}
