/*
 * Runs a CollectBitmapBlock, built from the source, optional crop, dispatcher and reusable bitmap,
 * on that dispatcher and returns whatever it produces.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect
import coroutines.CollectBitmapBlock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal suspend fun collectBitmapLambda(source: BitmapSourceProvider, cropRect: Rect?, dispatcher: CoroutineContext, reusableBitmap: Bitmap?): Any? =
    withContext(dispatcher, CollectBitmapBlock(source, cropRect, dispatcher, reusableBitmap))
