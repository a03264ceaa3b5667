/*
 * Acts as one function object whose integer flag, fixed at construction, selects which of many
 * unrelated actions invoke performs on its single untyped argument. Flags 1 and 2 turn a regex
 * match of a Unicode escape into a string, 3 to 6 test the sign of an Int, 9 to 11 tag a Compose
 * semantics receiver, and 12 to 19 flip debug switches in DebugConfig, most of them saving a
 * preference before updating the matching state. Flags 21 to 23 write RemoteConfig fields, and 26
 * onward touch proxy mode and the analytics setup shared through MMKVs.COMMON and the
 * ServiceLocator service. Each branch casts the argument, so callers must pass the type that flag
 * expects.
 */
package app.media.cache

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import app.analysis.AnalysisChannel
import app.analysis.Analytics
import app.analysis.Tracker
import app.config.ConfigSettingsBuilder
import ZalriNor.DebugConfig
import app.tasks3.MessageDispatcher
import app.proxy.ProxySettings
import app.remoteconfig.RemoteConfig
import app.analysis.ServiceLocator
import app.storage.MMKVs
import app.text.UnicodeEscapes

import com.tencent.mmkv.MMKV

import java.net.HttpURLConnection

import javax.net.ssl.HttpsURLConnection

import kotlin.text.MatchResult

class SettingsCallback(val flag: Int) : (Any?) -> Any? {

    /**
     * Returns a String for flags 1 and 2, a Boolean for 3 to 6, p1 itself for 0 and Unit for every
     * other flag; any flag outside 0 to 28 falls to the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (flag) {

            0 -> {
                val settings = p1 as AdSettings?
                settings
            }

            1 -> {
                val matchResult = p1 as MatchResult
                val offset = matchResult.value.removePrefix("\\u").removePrefix("{").removeSuffix("}").toInt(16) - 65536
                // Splits a supplementary code point into its UTF-16 surrogate pair
                val highSurrogate = (offset / 1024) + 55296
                // Continuing 62976: 62976 / 1024 = 61 gives high 55296 + 61 = 55357 (0xD83D), and
                // 62976 % 1024 = 512 gives low 56320 + 512 = 56832 (0xDE00); the split holds for
                // code points 0x10000 to 0x10FFFF, where the offset stays within 0 to 1048575.
                val lowSurrogate = (offset % 1024) + 56320
                val firstChar = Char(highSurrogate)
                val secondChar = Char(lowSurrogate)
                "" + firstChar + secondChar
            }

            2 -> {
                val matchResult = p1 as MatchResult
                val index = matchResult.value.removePrefix("\\u").removePrefix("{").removeSuffix("}").toInt(16)
                // Code points listed in lineBreakCodes are replaced by a newline
                val char = if (UnicodeEscapes.lineBreakCodes.contains(index)) '\n' else Char(index)
                char.toString()
            }

            3 -> {
                p1 as Int
                // Flags 3 to 6 are the four sign tests on one Int: for 0 they give false, true,
                // false, true, and for -2 they give true, true, false, false.
                p1 < 0
            }

            4 -> {
                p1 as Int
                p1 <= 0
            }

            5 -> {
                p1 as Int
                p1 > 0
            }

            6 -> {
                p1 as Int
                p1 >= 0
            }

            7 -> {
                p1 as HttpsURLConnection
                // Flags 7, 8, 20, 24 and 25 only cast the argument and return Unit; the cast still
                // throws when p1 has another type.
                Unit
            }

            8 -> {
                p1 as HttpURLConnection
                Unit
            }

            9 -> {
                // Flags 9, 10 and 11 differ only in the tag string passed with the receiver to
                // iLlll1lIIL, one per element of the debug password dialog.
                SemanticsPropertiesKt.iLlll1lIIL(
                    "debug_password_dialog_input_text",
                    p1 as SemanticsPropertyReceiver
                )
                Unit
            }

            10 -> {
                SemanticsPropertiesKt.iLlll1lIIL(
                    "debug_password_dialog_btn_cancel",
                    p1 as SemanticsPropertyReceiver
                )
                Unit
            }

            11 -> {
                SemanticsPropertiesKt.iLlll1lIIL(
                    "debug_password_dialog_btn_confirm",
                    p1 as SemanticsPropertyReceiver
                )
                Unit
            }

            12 -> {
                p1 as Boolean
                p1.let { bool ->
                    val property = DebugConfig.propertyDelegates[5]
                    // Saves the preference through its entry in propertyDelegates before pushing
                    // the same value into the state; flags 12, 13, 15, 16, 18 and 19 use indices
                    // 5, 1, 8, 9, 6 and 7.
                    DebugConfig.keepDebugPref.setValue(property, bool)
                    DebugConfig.keepDebugState.updateState(null, bool)
                }
                Unit
            }

            13 -> {
                p1 as Boolean
                p1.let { bool ->
                    val property = DebugConfig.propertyDelegates[1]
                    DebugConfig.networkDebugPref.setValue(property, bool)
                    DebugConfig.networkDebugState.updateState(null, bool)
                    // Flags 13, 15 and 16 also show this text message once the preference and
                    // state are updated.
                    MessageDispatcher.showMessageText("重启APP生效")
                }
                Unit
            }

            14 -> {
                p1 as Boolean
                val enabled: Boolean = p1
                // Flags 14 and 17 keep closeReward and reportEnabled exclusive without saving
                // anything: turning either on clears the other and imageCacheDebug, while turning
                // one off leaves the others as they are.
                if (enabled) {
                    DebugConfig.imageCacheDebugState.updateState(null, false)
                    DebugConfig.reportEnabledState.updateState(null, false)
                }
                DebugConfig.closeRewardState.updateState(null, enabled)
                Unit
            }

            15 -> {
                p1 as Boolean
                p1.let { bool ->
                    val property = DebugConfig.propertyDelegates[8]
                    DebugConfig.forcedLowMemoryPref.setValue(property, bool)
                    DebugConfig.forcedLowMemoryState.updateState(null, bool)
                    MessageDispatcher.showMessageText("重启APP生效")
                }
                Unit
            }

            16 -> {
                p1 as Boolean
                p1.let { bool ->
                    val property = DebugConfig.propertyDelegates[9]
                    DebugConfig.forcedLowPerformancePref.setValue(property, bool)
                    DebugConfig.forcedLowPerformanceState.updateState(null, bool)
                    MessageDispatcher.showMessageText("重启APP生效")
                }
                Unit
            }

            17 -> {
                (p1 as Boolean).let { bool ->
                    if (bool) {
                        DebugConfig.imageCacheDebugState.updateState(null, false)
                        DebugConfig.closeRewardState.updateState(null, false)
                    }
                    DebugConfig.reportEnabledState.updateState(null, bool)
                }
                Unit
            }

            18 -> {
                p1 as Boolean
                p1.let { bool ->
                    val property = DebugConfig.propertyDelegates[6]
                    DebugConfig.closeIntersPref.setValue(property, bool)
                    DebugConfig.closeIntersState.updateState(null, bool)
                }
                Unit
            }

            19 -> {
                p1 as Boolean
                p1.let { bool ->
                    val property = DebugConfig.propertyDelegates[7]
                    DebugConfig.logEnabled.setValue(property, bool)
                    DebugConfig.logEnabledState.updateState(null, bool)
                }
                Unit
            }

            20 -> {
                p1 as ConfigSettingsBuilder
                Unit
            }

            21 -> {
                // A null value is stored as is, as for tipsMaxCount in flag 23.
                RemoteConfig.dayZeroStrategy = p1 as Int?
                Unit
            }

            22 -> {
                val split = (p1 as String).split(",")
                val intList = mutableListOf<Int>()
                for (i in split) {
                    // Non-numeric pieces are dropped: "3,5,,x,10" gives [3, 5, 10], "1, 2" gives
                    // [1] because " 2" keeps its space, and an empty string gives an empty list.
                    i.toIntOrNull()?.let { intList.add(it) }
                }
                RemoteConfig.backoffSteps = intList
                Unit
            }

            23 -> {
                RemoteConfig.tipsMaxCount = p1 as Int?
                Unit
            }

            24 -> {
                p1 as Boolean
                Unit
            }

            25 -> {
                p1 as Boolean
                Unit
            }

            26 -> {
                (p1 as Boolean).let { ProxySettings.current.proxyMode = it }
                Unit
            }

            27 -> {
                p1 as Int
                p1.let {
                    // The raw Int is saved before mapping, so the stored value may lie outside 0
                    // to 2; 0, 1 and 2 pick the three listed channels and any other value, such as
                    // 3 or -1, picks EnableAFAndEnablePixo.
                    MMKVs.COMMON.putInt("self_analysis_channel", it)
                    // When analysisImpl is null the safe call skips the channel update and only
                    // the saved value remains.
                    val channel =
                        when (p1) {
                            0 -> AnalysisChannel.DisableAFAndDisablePixo
                            1 -> AnalysisChannel.EnableAFAndDisablePixo
                            2 -> AnalysisChannel.DisableAFAndEnablePixo
                            else -> AnalysisChannel.EnableAFAndEnablePixo
                        }
                    (Analytics.analysisImpl as Tracker?)?.updateChannel(channel)
                }
                Unit
            }

            28 -> {
                val url = p1 as String
                // An empty or whitespace-only URL changes nothing; otherwise the URL is stored,
                // set on the service, and only then is the service handed to the tracker, so the
                // tracker sees the new URL.
                if (!url.isBlank()) {
                    (MMKVs.COMMON.store.mmkv as MMKV).iLIIL1IiL1i("self_analysis_url", url)
                    ServiceLocator.getService().selfDataUrl = url
                    (Analytics.analysisImpl as Tracker?)?.updateConfig(ServiceLocator.getService())
                }
                Unit
            }

            else -> {
                // Caso 29 ou outro padrão
                p1 as Int
                // Sets selfDataId on the service before handing it to the tracker, so the update
                // reads the new id; with no tracker only the service changes.
                val counter = ServiceLocator.getService()
                counter.selfDataId = p1
                (Analytics.analysisImpl as Tracker?)?.updateConfig(ServiceLocator.getService())
                Unit
            }
        }
    }
}
