/*
 * Loads media according to mode: mode 0 decodes a bitmap, and any other mode resolves a URI. Both
 * paths go through MediaFileRepository, choose a call by the concrete type of mediaSource, and
 * return a Result.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.facebook.appevents.SettingsIntent
import io.bidmachine.rendering.model.IntrinsicsKt
import io.bidmachine.rendering.model.StringResourceSource

internal class BitmapLoadCoroutine(
    private val mode: Int,
    private val decoder: MediaFileRepository,
    private val mediaSource: SettingsIntent,
    private val input: Any?,
) {
    suspend fun load(): Result<Any?> {
        return when (mode) {
            0 -> loadBitmap()
            else -> resolveUri()
        }
    }

    private suspend fun loadBitmap(): Result<Any?> {
        val options = BitmapFactory.Options().apply {
            // RGB_565 stores two bytes per pixel and has no alpha channel.
            inPreferredConfig = Bitmap.Config.RGB_565
            inJustDecodeBounds = false
        }
        // input!! throws when input is null for IntrinsicsKt sources, and other source types throw
        // instead of returning a failure.
        return when (mediaSource) {
            is IntrinsicsKt -> decoder.loadImage(mediaSource, input!!, options)
            is StringResourceSource -> decoder.decodeBitmap(mediaSource, options)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun resolveUri(): Result<Any?> {
        // Unlike loadBitmap, an unsupported source here returns Result.failure rather than
        // throwing.
        return when (mediaSource) {
            is IntrinsicsKt -> decoder.resolveUri(mediaSource, input)
            else -> Result.failure(Exception("Unsupported media source type: $mediaSource"))
        }
    }
}
