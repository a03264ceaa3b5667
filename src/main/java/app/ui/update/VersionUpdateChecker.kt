/*
 * Decides whether to offer an app update from a list of version records and signals the UI through
 * a replaying shared flow. checkVersionUpdate sets shouldShowUpdate and isNormalUpdate, then calls
 * emitUpdateEvent. That call emits only when dialogReady is also true, so a caller that sets
 * dialogReady later must call emitUpdateEvent again. The last offered version and a prompt
 * timestamp are kept in a key-value store. A repeat prompt for the same version needs
 * versionPromptTime to be more than three days old.
 */
package app.ui.update

import app.analysis.Analytics
import app.config.InstallPrefs
import app.data.prefs.KeyValueStore
import app.data.prefs.StringPreference
import app.data.prefs.TimedLongPreference
import app.lottie.ProviderFactory
import androidx.compose.runtime.Composable
import com.melnelia.shared.bean.VersionBean
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.datetime.Clock

object VersionUpdateChecker {

    /**
     * Both delegates below read prefStore.value while the object initializes, so the store is
     * created on first access to VersionUpdateChecker.
     */
    private val prefStore = lazy(ProviderFactory(25))
    private var lastVersion: String? by StringPreference(prefStore.value as KeyValueStore, "last_version", null as String?)
    var versionPromptTime: Long by TimedLongPreference(prefStore.value as KeyValueStore, "version_prompt_time", 0L)

    var shouldShowUpdate = false
    /**
     * A replay of 1 lets a collector that subscribes late still receive the latest event. With 4
     * extra slots and DROP_OLDEST, tryEmit never fails and the oldest buffered value is discarded.
     */
    val updateEvents = MutableSharedFlow<Boolean>(1, 4, BufferOverflow.DROP_OLDEST)
    val updateFlow = updateEvents.asSharedFlow()
    var isNormalUpdate = false

    @JvmField
    val observer = ColorConfig()

    var dialogReady = false
    var updateDisabled = false

    fun checkVersionUpdate(versions: List<VersionBean>) {
        if (updateDisabled) return
        val candidates = versions.filter { it.os == 1 && it.level == 1 }

        val currentVersion = InstallPrefs.getCacheStore().versionName

        // The first candidate that triggers a prompt ends the method; later records are not
        // examined.
        for (versionInfo in candidates) {

            // criticalVersions is split on commas with no trimming, so the installed version must
            // match an entry exactly. A match prompts at once as a critical update, with no
            // three-day check.
            val isCritical = versionInfo.criticalVersions?.split(",")?.contains(currentVersion) == true
            if (isCritical) {
                shouldShowUpdate = true
                isNormalUpdate = false
                emitUpdateEvent()
                return
            }

            val currentVer = versionInfo.latestVersion
            // Positive when the latest version is newer than the installed one; 0 on equal or unparsable versions
            val result = try {
                // Segments are compared as integers, with missing ones taken as 0. Latest 1.2.10
                // against installed 1.2.9 gives 10 - 9 = 1, and 1.2 against 1.2.0 gives 0. A
                // non-numeric segment throws and yields 0, so no update is offered.
                val current = currentVer.split(".").map { it.toInt() }
                val local = currentVersion.split(".").map { it.toInt() }
                var result = 0
                for (i in 0 until maxOf(current.size, local.size)) {
                    val curr = current.getOrElse(i) { 0 }
                    val loc = local.getOrElse(i) { 0 }
                    if (curr != loc) {
                        result = curr - loc
                        break
                    }
                }
                result
            } catch (e: Exception) {
                0
            }

            if (result > 0) {
                // When the same version was already offered, prompt again only if more than three
                // days have passed since versionPromptTime. This method reads that value but never
                // updates it.
                if (lastVersion == versionInfo.latestVersion) {
                    if (Clock.System.now().toEpochMilliseconds() - versionPromptTime > TimeUnit.DAYS.toMillis(3)) {
                        shouldShowUpdate = true
                        isNormalUpdate = true
                        emitUpdateEvent()
                        return
                    }
                } else {
                    // A newer version not offered before is stored and prompted immediately,
                    // whatever the timestamp.
                    lastVersion = versionInfo.latestVersion
                    shouldShowUpdate = true
                    isNormalUpdate = true
                    emitUpdateEvent()
                    return
                }
            }
        }
    }

    @Composable
    fun Content() {
        AdViewContainer()
    }

    /**
     * type comes from the isNormalUpdate value left by the last checkVersionUpdate call that
     * triggered a prompt.
     */
    fun trackDialogClose(action: Boolean) {
        Analytics.logEvent(
            "upgrade_dialog_close", mapOf(
                "type" to if (isNormalUpdate) "normal" else "critical",
                "action" to if (action) "upgrade" else "cancel"
            )
        )
    }

    fun emitUpdateEvent() {
        if (updateDisabled) return
        if (shouldShowUpdate && dialogReady) {
            updateEvents.tryEmit(true)
        }
    }
}
