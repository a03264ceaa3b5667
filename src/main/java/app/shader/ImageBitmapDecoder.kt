/*
 * Decodes encoded image bytes with BitmapFactory and returns them as a Compose ImageBitmap of the
 * requested size.
 */
package app.shader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

object ImageBitmapDecoder {
    fun decodeBitmap(width: Int, height: Int, bytes: ByteArray): ImageBitmap {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // A 200x100 decode requested as 100x50 is rescaled without filtering.
        if (bitmap.width != width || bitmap.height != height) {
            return Bitmap.createScaledBitmap(bitmap, width, height, false).asImageBitmap()
        }
        return bitmap.asImageBitmap()
    }
}
