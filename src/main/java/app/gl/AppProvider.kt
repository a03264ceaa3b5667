/*
 * Maps an integer tag to a value built on demand: each AppProvider is a zero-argument function
 * whose invoke switches on the tag fixed at construction and builds or fetches a result on every
 * call, so nothing is cached here. Tags cover shader text, storage, an HTTP client, empty lists,
 * serializers, date-time formatters, server addresses and UI state. Any tag not matched, including
 * negatives and values above 28, falls to the final serializer branch.
 */
package app.gl

import androidx.compose.runtime.mutableStateOf
import app.cache.InitImageLoader
import app.daily.ui.SetupLambda
import app.data.prefs.AppsFlyerPrefs
import app.data.prefs.KeyValueStore
import app.gfx.GlHelper
import app.http.bodysaver.BodySaver
import app.splash2.ColorScreenState
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.navigation.Destination
import ZalriNor.DebugConfig
import com.melnelia.framework.AppHolder
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import okhttp3.OkHttpClient
import screen.ScreenIntentHandler
import server.ServerConfig
import app.analysis.ServiceLocator
import selnoVio.ViewModelSingletonStore

/**
 * 按 tag 提供各类懒加载值的工厂
 */
class AppProvider(
    val tag: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        val currentTag = tag
        return when (currentTag) {
            0 -> GlHelper.readDecryptedAsset("render/frag.glsl")
            1 -> Unit
            2 -> AppHolder.application
            3 -> KeyValueStore("local_data_cache")
            // Any Throwable from reading image names is caught and becomes an empty set, so this
            // tag does not throw from that call.
            4 -> try {
                InitImageLoader.loadImageNames()
            } catch (ignored: Throwable) {
                emptySet<String>()
            }
            5 -> OkHttpClient.Builder().build()
            // Tags 6 and 7 each return a new, separate list on every call.
            6 -> ArrayList<Any?>()
            7 -> ArrayList<Any?>()
            8 -> Destination.createSerializer()
            // Tags 9–12 build case-insensitive formatters: 9 handles ISO offset ids such as +05:30
            // or Z, 10 uses colon-free offsets with Z for zero, 11 uses +HHMM such as +0530 with
            // +0000 for zero, and 12 reads a 4–10 digit year, a dash and a two-digit month, with a
            // sign printed only when the year is longer than four digits.
            9 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
            10 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter()
            11 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter()
            12 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
                .appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter()
            13 -> BodySaver.wrap(SetupLambda(4))
            // Falls back to the empty string when no user id is stored, so the result is never
            // null; tag 17 does the same.
            14 -> AppsFlyerPrefs.COMMON.getUserId() ?: ""
            15 -> {
                val str: String
                // Outside debug network mode ServerConfig is loaded first. Both modes use the server
                // named by the setting gowncolor.api.host (the stand-in on this machine).
                if (DebugConfig.networkDebug) {
                    str = System.getProperty("gowncolor.api.host", "http://127.0.0.1:8089") + "/"
                } else {
                    ServerConfig.load()
                    str = System.getProperty("gowncolor.api.host", "http://127.0.0.1:8089") + "/"
                }
                str
            }
            16 -> {
                // Returns the bare host, without the trailing slash that tag 15 appends.
                ServerConfig.load()
                // the server's address comes from a setting instead of a fixed IP
                System.getProperty("gowncolor.server.ip", "127.0.0.1")
            }
            17 -> AppsFlyerPrefs.COMMON.getUserId() ?: ""
            18 -> {
                // getInstance is called only for its effect; its result is discarded and a
                // constant string is returned.
                ServiceLocator.getInstance()
                "97"
            }
            // The tag-20 provider, which builds a new ScreenIntentHandler each time it runs, is
            // handed to the store as the factory.
            19 -> ViewModelSingletonStore.getOrCreate(ScreenIntentHandler::class, AppProvider(20))
            20 -> ScreenIntentHandler()
            21 -> mutableStateOf(true)
            22 -> ColorScreenState(null, false, null)
            23 -> MainDest.createSerializer()
            24 -> MainDest.Coloring.createSerializer()
            25 -> MainDest.Completed.createSerializer()
            26 -> MainDest.Debug.createSerializer()
            27 -> MainDest.Home.createSerializer()
            28 -> MainDest.Premium.createSerializer()
            else -> MainDest.Question.createSerializer()
        }
    }
}
