package app.ads.actions

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.colorcache.ColorCacheStore
import app.tracking.LoadTracker
import com.melnelia.framework.AppHolder
import com.safedk.android.utils.Logger
import java.io.File
import kotlinx.datetime.Clock

// Runs one of several jobs on the given path, chosen by caseIndex
class ShareVideoCoroutine(
    val path: String,
    val caseIndex: Int,
) {
    /**
     * Returns Boolean for the extract cases, true only if extraction succeeded and the path is
     * complete. Case 3 returns Unit once the chooser is started and throws when the share fails.
     */
    suspend fun invokeSuspend(): Any {
        return when (caseIndex) {
            2 -> {
                // The flag stays true for the whole extraction. If unzip throws, it is not
                // reset and decompressEnd is not written.
                LoadTracker.decompressing = true
                val clock = Clock.System
                LoadTracker.decompressStart = clock.now().toEpochMilliseconds()
                val result = ColorCacheStore.unzip(path)
                // A backgroundStart of 0 counts as no recorded start, so nothing is added.
                if (LoadTracker.inBackground && LoadTracker.backgroundStart != 0L) {
                    val duration = clock.now().toEpochMilliseconds() - LoadTracker.backgroundStart
                    // Negative spans count as zero. With start 5000: now 4000 adds 0, now 7000
                    // adds 2000.
                    LoadTracker.decompressPausedDuration += if (duration < 0) 0L else duration
                }
                LoadTracker.decompressing = false
                LoadTracker.decompressEnd = clock.now().toEpochMilliseconds()
                // isComplete runs only when unzip returned true.
                result && ColorCacheStore.isComplete(path)
            }
            3 -> {
                // Share video using FileProvider and ACTION_SEND
                runCatching {
                    // Without a live activity nothing is shared, and the caller is told so.
                    val activity = AppHolder.mainActivity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: error("No usable activity to share from")

                    // Get the actual file from path
                    val videoFile = File(path)
                    if (!videoFile.exists()) error("No video at $path")

                    // Create content URI using FileProvider
                    val contentUri: Uri = FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.FileProvider",
                        videoFile
                    )

                    // Create share intent
                    var shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "video/*"
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        // The read grant flag covers URIs in data and ClipData. Putting the URI in
                        // ClipData lets the receiving app read the EXTRA_STREAM file.
                        clipData = ClipData.newRawUri(null, contentUri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    // Wrap in chooser and launch
                    shareIntent = Intent.createChooser(shareIntent, "Share Video").apply {
                        // The chooser carries the grant too, so the chosen target keeps read
                        // access.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    // Any failure here, such as no app handling the intent or getUriForFile
                    // rejecting the path, reaches the caller.
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                        activity,
                        shareIntent
                    )

                }.getOrThrow()
                Unit
            }
            // Cases 1, 4 and any other value only extract and check, with no stats bookkeeping.
            1 -> {
                val result = ColorCacheStore.unzip(path)
                result && ColorCacheStore.isComplete(path)
            }
            4 -> {
                val result = ColorCacheStore.unzip(path)
                result && ColorCacheStore.isComplete(path)
            }
            else -> {
                val result = ColorCacheStore.unzip(path)
                result && ColorCacheStore.isComplete(path)

            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // Logs every call. A null intent is ignored.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
