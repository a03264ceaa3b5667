/*
 * Shares image bytes through the system share sheet by writing them to a cache file, exposing that
 * file as a FileProvider content URI and starting a chooser with read access granted. Any failure,
 * including having no usable activity, is rethrown to the caller.
 */
package app.tasks3

import android.content.ClipData
import android.content.Intent
import androidx.core.content.FileProvider
import com.melnelia.framework.AppHolder
import fileWalk.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun shareImage(imageBytesProvider: Ref.ObjectRef<ByteArray?>) {
    // An empty holder throws NullPointerException before any work starts.
    val imageBytes = imageBytesProvider.element!!

    runCatching {
        // Current activity, only while it is still usable
        val activity = AppHolder.mainActivity
            ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: error("No usable activity to share from")

        // The name is fixed, so each share overwrites the previous file.
        val file = File(activity.cacheDir, "shared_image.png")

        FileUtils.writeBytes(file, imageBytes)

        val uri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.FileProvider",
            file
        )

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)

            // Putting the URI in clipData lets the read-permission flag reach the receiving app.
            clipData = ClipData.newRawUri(null, uri)

            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooser = Intent.createChooser(intent, "Share Image").apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        activity.startActivity(chooser)
    }.getOrThrow()
}
