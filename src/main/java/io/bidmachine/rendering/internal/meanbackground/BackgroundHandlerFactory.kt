/*
 * Builds a HandlerTaskManager around a Handler bound to the looper of ILill1111LIIi.ILill1111LIIi,
 * created with the name BackgroundHandlerTaskManager.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.os.Handler
import androidx.compose.runtime.snapshots.ILill1111LIIi
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager

private fun backgroundHandlerFactory(): Any =
    HandlerTaskManager(
        Handler(
            ILill1111LIIi.ILill1111LIIi("BackgroundHandlerTaskManager").looper
        ))
