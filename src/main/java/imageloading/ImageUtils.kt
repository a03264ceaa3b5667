package imageloading

import core.IllegalBranchException
import imagerequest.BindingHolder
import pixels.PixelDimension
import resources.ResourceIds
import scales.ScaleMapping
import ticker.AnimationTicker

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView

import java.io.Closeable

import kotlin.text.StringsKt

import okhttp3.Headers

@JvmField
val preferredConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

@JvmField
val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

val Uri.isAndroidAssetUri: Boolean
    get() {
        return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
    }

/** Looks up the MIME type from the extension of the last path segment of [url]. */
fun getMimeType(map: MimeTypeMap, url: String?): String? {
    // A null url returns null without consulting the map.
    if (url == null || StringsKt.iIll1i11(url)) {
        return null
    }
    val withoutFragment = StringsKt.ILl1iliLili1('#', url, url)
    val withoutQuery = StringsKt.ILl1iliLili1('?', withoutFragment, withoutFragment)
    val cleanUrl = StringsKt.iIILill('.', StringsKt.iIILill('/', withoutQuery, withoutQuery), "")
    return map.getMimeTypeFromExtension(cleanUrl)
}

/** Close this [Closeable], ignoring checked exceptions. */
fun Closeable.closeQuietly() {
    // RuntimeExceptions are rethrown; only checked exceptions from close() are swallowed.
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

/** Returns the request manager attached to [imageView], creating and attaching one if absent. */
fun getRequestManager(imageView: ImageView): BindingHolder {
    // Double-checked lookup: the unlocked tag read is the fast path, and the second read under the
    // lock keeps two threads from attaching separate holders.
    return (imageView.getTag(ResourceIds.coil_request_manager) as? BindingHolder) ?: synchronized(imageView) {
        (imageView.getTag(ResourceIds.coil_request_manager) as? BindingHolder) ?: BindingHolder(imageView).apply {
            // The holder becomes an attach-state listener before it is published in the tag.
            imageView.addOnAttachStateChangeListener(this)
            imageView.setTag(ResourceIds.coil_request_manager, this)
        }
    }
}

/** Returns the pixel size, or an extreme value selected by [mode] for any other dimension. */
fun AnimationTicker.resolveDimension(mode: Int): Int {
    return when (this) {
        is PixelDimension -> size
        else -> when (ScaleMapping.indexOf(mode)) {
            // Mode index 0 maps to MIN_VALUE and index 1 to MAX_VALUE; any other index throws.
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw IllegalBranchException(0)
        }
    }
}

/** An empty [Headers] object. */
@JvmField
val emptyHeaders = Headers.Builder().build()
