/*
 * Produces, by integer tag, the value a lazy holder should contain: key-value stores, app info
 * with version-change detection, install and launch tracking, directory paths, Compose state, a
 * view model, a rating flag write and drawable resources. An instance is a plain function, so
 * wrapping it in lazy, as AppInfoProvider does, runs the chosen branch once. Tags 2 and 3 read and
 * update InstallPrefs, so their first evaluation after install or upgrade writes new values that
 * later runs see. Tag 2 depends on tag 4 through AppInfoProvider.holder.
 */
package app.config

import android.os.Environment
import androidx.compose.runtime.mutableStateOf
import app.constants.FilePaths
import app.data.prefs.KeyValueStore
import app.splash2.SplashViewModel
import app.ui.dialog.RatingPrefs
import clock.TimeSource
import com.melnelia.framework.AppHolder
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Implementing a zero-argument function lets an instance go straight into lazy; tag is fixed at
 * construction and picks the branch.
 */
class AppValueFactory(@JvmField val tag: Int) : () -> Any {
    override fun invoke(): Any {
        when (tag) {
            0 ->
                return KeyValueStore("appEnv")
            // Tag 1 forwards another holder's value, so both holders end up sharing that one
            // instance.
            1 ->
                return AdSettingsProvider.holder.value
            2 -> {
                // Forces AppInfoProvider.holder, which runs tag 4; the cast holds because that
                // branch returns AppInfo.
                val fetched = AppInfoProvider.holder.value as AppInfo
                val prefs = InstallPrefs.instance
                val stored = prefs.lastVersion
                var changed = false
                // No stored version means nothing was recorded yet: save the current name and
                // report a change.
                if (stored == null) {
                    prefs.lastVersion = fetched.versionName
                    changed = true
                } else {
                    val newVer = fetched.versionName
                    val oldVer = prefs.lastVersion
                    // compare dotted version numbers part by part
                    val cmp = when {
                        // Empty strings sort below any non-empty one, and two empties compare
                        // equal.
                        newVer.isEmpty() && (oldVer == null || oldVer.isEmpty()) -> 0
                        oldVer == null || oldVer.isEmpty() -> 1
                        newVer.isEmpty() -> -1
                        else -> {
                            // Trailing empty segments are dropped, so "1.2." splits into [1, 2].
                            val a = newVer.split(".")
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val b = oldVer.split(".")
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            var diff = 0
                            val limit = minOf(a.size, b.size)
                            for (i in 0 until limit) {
                                // Segments that are not integers count as 0, so "1.a" compares
                                // equal to "1.0".
                                val nA = a[i].toIntOrNull() ?: 0
                                val nB = b[i].toIntOrNull() ?: 0
                                if (nA != nB) { diff = nA - nB; break }
                            }
                            // Example: "1.10" vs "1.9" differs at index 1 giving 10 - 9 = 1; "1.2"
                            // vs "1.2.0" ties on shared parts and returns 2 - 3 = -1.
                            if (diff != 0) diff else a.size - b.size
                        }
                    }
                    // Any difference, upgrade or downgrade, overwrites the stored name and flags a
                    // change; equal versions leave prefs untouched.
                    if (cmp != 0) {
                        prefs.lastVersion = newVer
                        changed = true
                    }
                }
                // Read back after the possible update so the result's lastVersion matches what
                // prefs now hold; null becomes an empty string.
                val finalVersion = prefs.lastVersion
                fetched.lastVersion = finalVersion ?: ""
                fetched.versionChanged = changed
                return fetched
            }
            3 -> {
                val prefs = InstallPrefs.instance
                var changed = false
                var firstMs = prefs.installTime
                // A non-positive stored install time means none was recorded; the current time
                // becomes the install time and this run counts as first install.
                if (firstMs <= 0L) {
                    firstMs = TimeSource.instance().currentTimeMillis()
                    prefs.installTime = firstMs
                    changed = true
                }
                // RunningInfo is handed the same KeyValueStore that InstallPrefs.prefsStore holds.
                val runInfo = RunningInfo(firstMs, InstallPrefs.prefsStore.value as KeyValueStore)
                runInfo.isFirstInstall = changed
                // a non-positive launch time stands for the current time
                val requestedTime = -1L
                if (requestedTime <= 0L) {
                    runInfo.lastLaunchTime = TimeSource.instance().currentTimeMillis()
                }
                // recordLaunch runs only after isFirstInstall and lastLaunchTime are assigned, so
                // it sees both.
                runInfo.recordLaunch(runInfo.lastLaunchTime, true)
                return runInfo
            }
            4 ->
                return AppInfoProvider.loadAppInfo()
            5 ->
                return ChannelInfo()
            // Path branches below return either a FilePaths.ensureSeparator result or a
            // concatenation ending in a literal slash.
            6 ->
                return FilePaths.ensureSeparator(AppHolder.application.dataDir.absolutePath)
            // Tags 7 and 9 return the same public Movies directory path.
            7 ->
                return FilePaths.ensureSeparator(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
                )
            8 -> {
                // The sub-folder is appended with no separator of its own, so the result depends
                // on how the base string ends; tags 10 and 11 do the same.
                val base = FilePaths.sixteenthProvider.value as String?
                return "${base}videoTemp/"
            }
            9 ->
                return FilePaths.ensureSeparator(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
                )
            10 -> {
                val base = FilePaths.sixteenthProvider.value as String?
                return "${base}image/"
            }
            11 -> {
                val base = FilePaths.sixteenthProvider.value as String?
                return "${base}imageTemp/"
            }
            12 ->
                return FilePaths.ensureSeparator(
                    Environment.getExternalStorageDirectory()?.absolutePath ?: "/sdcard/"
                )
            13 ->
                return FilePaths.ensureSeparator(AppHolder.application.cacheDir.absolutePath)
            14 ->
                return FilePaths.ensureSeparator(AppHolder.application.filesDir.absolutePath)
            15 -> {
                val ctx = AppHolder.application
                // The parent of the external cache directory is the app's own
                // Android/data/<package> folder; if unavailable, that path is assembled under
                // FilePaths.twelfthProvider.
                val cacheParent = ctx.externalCacheDir?.parentFile
                if (cacheParent != null) {
                    return FilePaths.ensureSeparator(cacheParent.absolutePath)
                }
                val base = FilePaths.twelfthProvider.value as String?
                return FilePaths.ensureSeparator(
                    "${base}Android/data/${ctx.packageName}"
                )
            }
            16 -> {
                val ctx = AppHolder.application
                // A null external cache directory falls back to a hand-built
                // Android/data/<package>/cache/ path.
                val cacheDir = ctx.externalCacheDir?.absolutePath ?: run {
                    val base = FilePaths.twelfthProvider.value as String?
                    "${base}Android/data/${ctx.packageName}/cache/"
                }
                return FilePaths.ensureSeparator(cacheDir)
            }
            17 -> {
                val ctx = AppHolder.application
                // getExternalFilesDir(null) gives the root external files directory; on null a
                // matching files/ path is built by hand.
                val filesDir = ctx.getExternalFilesDir(null)?.absolutePath ?: run {
                    val base = FilePaths.twelfthProvider.value as String?
                    "${base}Android/data/${ctx.packageName}/files/"
                }
                return FilePaths.ensureSeparator(filesDir)
            }
            18 ->
                return FilePaths.ensureSeparator(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
                )
            // Observable Compose state starting at true.
            19 ->
                return mutableStateOf(true)
            20 ->
                return SplashViewModel()
            // Tags 21 to 23 yield Unit with no side effect.
            21 ->
                return Unit
            22 ->
                return Unit
            23 ->
                return Unit
            24 ->
                return KeyValueStore("ads_instance")
            25 ->
                return KeyValueStore("rating_record")
            // Tag 26 forces the rating store and sets next_rating_show to true, returning Unit;
            // inside lazy this write happens only on first access.
            26 -> {
                (RatingPrefs.ratingLazy.value as KeyValueStore).putBoolean("next_rating_show", true)
                return Unit
            }
            // Tags 27, 28 and the fallback each describe one drawable by id with HDPI and XXHDPI
            // webp variants, from which Compose resources chooses by screen density.
            27 ->
                return DrawableResource(
                    "drawable:achievement_badge_animals",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_animals.webp",
                            -1L, -1L
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_animals.webp",
                            -1L, -1L
                        )
                    )
                )
            // Tag 28 is the plain achievement icon; any unmatched tag, negative ones included,
            // falls through to the assemble badge below.
            28 ->
                return DrawableResource(
                    "drawable:achievement_icon",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_icon.webp",
                            -1L, -1L
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_icon.webp",
                            -1L, -1L
                        )
                    )
                )
            else ->
                return DrawableResource(
                    "drawable:achievement_badge_assemble",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_assemble.webp",
                            -1L, -1L
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_assemble.webp",
                            -1L, -1L
                        )
                    )
                )
        }
    }
}
