/*
 * Implements a single-argument callback whose behavior depends on a case index fixed at
 * construction, with two captured values supplied alongside it. Each call casts the captures and
 * the argument to the types its case expects and then runs that case: updating UI state, handling
 * permission and share results, reading from a channel, filling headers and TLS settings, saving
 * preferences, or drawing a layer into a DrawScope. The object holds no mutable state of its own,
 * so any shared state lives in the captured objects.
 */
package app.callbacks2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.datastore.preferences.core.MutablePreferences

import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.main.MainNavigator

import io.bidmachine.BidMachine

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import okhttp3.internal.cache.DiskLruCache

import org.jetbrains.compose.resources.StringResource

import analytics.AnalyticsLogger
import analytics.EventScope
import canvasutil.CanvasRestorer
import category.CategoryUiState
import colors.ColorItem
import drawing.DrawingLayer
import editor.EditorState
import effects.ShareEffect
import app.coroutine2.SuspendEngine
import handlers.HandlerHolder
import headers.HeaderBuilder
import headers.HeaderValues
import install.PermissionState
import launcher.CoroutineLauncher
import libraries.LibraryHistory
import navigation.SplashNavigator
import owners.LayerHost
import permission.PermissionGrantState
import permission.ResourceStringProvider
import prefs.PrefsStore
import rendering.CanvasRenderer
import request.HeaderSource
import result.ResultUiState
import routes.LibraryDestination
import scheduling.ScheduledTask
import app.pipeline.ScreenIntent
import share.PermissionHandler
import app.callback.ShareViewModel
import sharestate.ShareDenied
import sharestate.ShareSucceeded
import stats.DayOneState
import stats.EventReporter
import strings.StringHolder
import tasks.SuspendTask
import tls.TlsSettings
import tracking.TrackInfo
import values.ValuesBuilder
import app.library.load.CategoryViewModel

/** Function1 whose body is selected by [caseIndex]; the two captures are supplied by the creator. */
class DispatchingLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function1<Any?, Any?> {
    /**
     * Each branch's last expression is the result. A capture or argument whose type does not match
     * its case throws ClassCastException before any work is done.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
    0 -> {
        val installPrefs = firstCapture as InstallPrefs
        val engine = secondCapture as SuspendEngine
        val editor = p as EditorState

        // The editor state is resolved through the captured prefs first, and that result is paired
        // with the engine in the returned intent.
        ScreenIntent.of(installPrefs.resolve(editor), engine)
    }

    1 -> {
        val enabled = firstCapture as Boolean
        val vm = secondCapture as CategoryViewModel
        val state = p as CategoryUiState

        // Returns a modified copy of the incoming state: the captured flag, a mode one higher than
        // the current one (2 becomes 3), the view model's tracks and false.
        CategoryUiState.copyWith(
            state,
            enabled,
            state.selectedMode + 1,
            vm.tracks,
            false,
            8
        )
    }

    2 -> {
        val awaitingFlusher = firstCapture as io.ktor.utils.io.illliIIl_2
        val closer = secondCapture as io.ktor.utils.io.IIiLLLI1IIi11
        val cause = p as Throwable?

        if (cause == null) {
            // A null cause means normal completion, so neither capture is touched. A non-null
            // cause is passed to both captures in turn.
            Unit
        } else {
            io.ktor.utils.io.iIl11IIllIli_2.i1iL1ILlll1lL(awaitingFlusher, cause)
            io.ktor.utils.io.iIl11IIllIli_2.i1iL1ILlll1lL(closer, cause)
            Unit
        }
    }

    3 -> {
        val awaitingFlusher = firstCapture as io.ktor.utils.io.IIiLLLI1IIi11
        val closer = secondCapture as io.ktor.utils.io.IIiLLLI1IIi11
        val cause = p as Throwable?

        if (cause == null) {
            Unit
        } else {
            // The same cause goes to both captured objects, the first one before the second.
            awaitingFlusher.iilLiILi(cause)
            closer.iilLiILi(cause)
            Unit
        }
    }

    4 -> {
        val tracker = firstCapture as TrackInfo
        val list = secondCapture as ArrayList<*>
        val uiState = p as ResultUiState

        // Builds a copy that carries the captured tracker and list, with null, zero or false in
        // the other explicit slots.
        ResultUiState.copyWith(
            uiState,
            null,
            null,
            tracker,
            list,
            null,
            0,
            false,
            false,
            null,
            8135
        )
    }

    5 -> {
        val viewModel = firstCapture as PermissionHandler
        val s = secondCapture as String

        // When the argument is true, a task holding the captured string and handler is launched.
        // Otherwise the user is shown the permission message and the handler receives
        // NoPermission.
        if (p as Boolean) {
            CoroutineLauncher.launch(null, SuspendTask(s, viewModel, null, 22), 3)
        } else {
            PermissionState.ensureInstalled()
            ResourceStringProvider.showMessage(
                StringHolder.permissionMessage.value as StringResource
            )
            viewModel.invoke(PermissionGrantState.NoPermission)
        }
        Unit
    }

    6 -> {
        val holder = firstCapture as HandlerHolder
        val runnable = secondCapture as ScheduledTask
        // Unschedules the captured task from the holder's handler. The argument is ignored.
        holder.handler.removeCallbacks(runnable)

        Unit
    }

    7 -> {
        val owner = firstCapture as HeaderValues
        val holder = secondCapture as HeaderSource
        val scope: ValuesBuilder = p as HeaderBuilder

        // The owner's values are appended before the source's headers, so for a shared name the
        // owner's entries come first.
        scope.appendAll(owner)
        scope.appendAll(holder.headers())

        Unit
    }

    8 -> {
        val library = firstCapture as LibraryData
        val splash = secondCapture as SplashNavigator

        // History, day-one state and reporting are all updated before navigating, so they run on
        // both branches.
        LibraryHistory.record(library)
        DayOneState.onLibraryOpened(library)
        EventReporter.reportLibraryOpened(library)

        // 根据 Finished 决定跳转
        if (library.getColorAttribute().getFinished()) {
            splash.navigate(LibraryDestination(library))
        } else {
            MainNavigator.openColorDetail(MainNavigator.instance, library, null, 6)
        }
        Unit
    }

    9 -> {
        val layer = firstCapture as DrawingLayer
        val scope = secondCapture as DrawScope

        // The background is drawn only when a layout result exists, under a translate then a scale
        // taken from that result.
        val painter = layer.backgroundPainter()
        painter.layoutResult
            ?.let { textLayoutResult ->
                val context = scope.drawContext
                val size = context.size

                context.canvas.IiiiiI1li()

                try {
                    val transform = context.transform
                    transform.translate(
                        textLayoutResult.offsetX,
                        textLayoutResult.offsetY
                    )

                    DrawTransform.iLIIL1IiL1i(
                        transform,
                        textLayoutResult.scaleX,
                        textLayoutResult.scaleY
                    )

                    val backgroundColor = painter.backgroundColor
                    // Offset/Size 打包为 long：高 32 位为第一个值，低 32 位为第二个值
                    val zeroBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                    val widthBits = java.lang.Float.floatToRawIntBits(textLayoutResult.width).toLong()
                    val heightBits = java.lang.Float.floatToRawIntBits(textLayoutResult.height).toLong()
                    // Top-left packs 0f into both halves. The size puts the width in the high half
                    // and the height in the low half, so a width of 100f and a height of 50f give
                    // the bits of 100f shifted left by 32, OR'ed with the bits of 50f. The low
                    // half is masked because toLong sign-extends, and without the mask a negative
                    // float would overwrite the high half.
                    DrawScope.ii1lllllliiI(
                        scope,
                        backgroundColor,
                        (zeroBits and 0xffffffffL) or (zeroBits shl 32),
                        (heightBits and 0xffffffffL) or (widthBits shl 32),
                        0.0f,
                        null,
                        120
                    )
                } finally {
                    // Placed in finally so the canvas is restored with the size captured before
                    // drawing, even when a draw call throws.
                    CanvasRestorer.restore(context, size)
                }
            }

        val shadow = layer.appliedResult
        // Both references are compared through safe calls. A null appliedResult therefore gives
        // null on the left side, which matches only if the expected value is also null.
        val targetShadow =
            shadow?.referenceX == layer.expectedReferenceX &&
                    layer.appliedResult?.referenceY == layer.expectedReferenceY
        // Both modes draw the image, path and mask layers first and the top layer last. They
        // differ only in what is drawn in between.
        if (layer.editMode) {
            layer.imageLayer().draw(scope)
            layer.pathLayer().paint(scope)
            layer.maskLayer().draw(scope)

            val overlay = layer.overlayPainter()
            // The block is built once and used only inside the clipped region below.
            val block = androidx.compose.foundation.pager.iLlll1lIIL_2(layer, scope, targetShadow)
            val clipBounds = overlay.bounds
            if (clipBounds != null) {
                // Shrinking the bounds by 1 on each side and clipping with Difference makes the
                // block draw everywhere except the interior. Bounds from 10 to 110 clip out 11 to
                // 109.
                val inset = 1f
                val left = clipBounds.left + inset
                val top = clipBounds.top + inset
                val right = clipBounds.right - inset
                val bottom = clipBounds.bottom - inset
                val context = scope.drawContext
                val size = context.size
                context.canvas.IiiiiI1li()
                try {
                    context.transform.clipRect(left, top, right, bottom, ClipOp.Difference)
                    block.invoke(scope)
                } finally {
                    CanvasRestorer.restore(context, size)
                }
            }

            // The overlay content is drawn translated and scaled by its own bounds, and is skipped
            // when it has no bounds.
            val contentOverlay = layer.overlayPainter()
            val contentBounds = contentOverlay.bounds
            if (contentBounds != null) {
                val context = scope.drawContext
                val size = context.size
                context.canvas.IiiiiI1li()
                try {
                    val transform = context.transform
                    transform.translate(contentBounds.offsetX, contentBounds.offsetY)
                    DrawTransform.iLIIL1IiL1i(transform, contentBounds.scaleX, contentBounds.scaleY)
                    val canvas: Canvas = scope.drawContext.canvas
                    CanvasRenderer.render(contentOverlay.content, canvas)
                } finally {
                    CanvasRestorer.restore(context, size)
                }
            }

            layer.topLayer().drawOver(scope)
        } else {
            layer.imageLayer().draw(scope)
            layer.pathLayer().paint(scope)
            layer.maskLayer().draw(scope)

            // The listener is notified only when the background draw reports success, a
            // notification is pending and the applied references match the expected ones.
            val success = layer.backgroundPainter().draw(scope)
            if (success && layer.notifyPending && targetShadow) {
                // The flag is cleared before calling the listener, so later draws do not notify
                // again until the flag is set once more.
                layer.notifyPending = false
                (layer.host as LayerHost).listener?.onDrawn()
            }

            layer.topLayer().drawOver(scope)
        }

        Unit
    }

    10 -> {
        val holder = firstCapture as PrefsStore
        val js = secondCapture as String
        val preferences = p as MutablePreferences

        // The value is written into the mutable preferences first, and the holder is notified with
        // the same preferences and string. The branch returns null.
        preferences[PrefsStore.valueKey] = js
        holder.onSaved(preferences, js)
        null
    }

    11 -> {
        val vm = firstCapture as ShareViewModel
        val item = secondCapture as ColorItem
        val permission = p as PermissionGrantState?

        if (permission == PermissionGrantState.Success) {
            // Only Success counts as granted. Any other state, including null, goes to the denied
            // branch.
            vm.updateState(ShareSucceeded)
            vm.emit(ShareEffect(20))

            EventReporter.reportShare(item, false, "image")

            // This extra analytics event fires only on the user's first day, after the general
            // share report.
            if (DayOneState.isFirstDay) {
                AnalyticsLogger.logEvent(
                    "day1_share_1pic",
                    4,
                    EventScope.AppLifecycle
                )
            }

            ShareViewModel.completeShare(vm)
        } else {
            // A denial sets the denied state and emits an effect, but does not complete the share.
            vm.updateState(ShareDenied)
            vm.emit(ShareEffect(21))
        }

        Unit
    }

    12 -> {
        // Delegates to BidMachine with both captures and the argument, and returns whatever that
        // call returns.
        BidMachine.iLlll1lIIL(
            firstCapture as String,
            secondCapture as List<*>,
            p as io.bidmachine.internal.i1lLLiILI_2
        )
    }

    13 -> {
        val engine = firstCapture as io.ktor.client.engine.cio.iILLIILii_2
        val address = secondCapture as io.ktor.network.sockets.iLIIL1IiL1i_2
        val target = p as TlsSettings
        target.items.addAll(engine.II1LlI1i.i1iL1ILlll1lL.items)
        target.itemsView = engine.II1LlI1i.i1iL1ILlll1lL.itemsView
        // Items and their view are copied from the engine's nested settings. When that name is
        // null, the address's host name is used instead.
        target.name = engine.II1LlI1i.i1iL1ILlll1lL.name ?: address.i1lLLiILI.hostName
        Unit
    }

    14 -> {
        val counter = firstCapture as Ref.IntRef
        val channel = secondCapture as java.nio.channels.ReadableByteChannel
        val buffer = p as java.nio.ByteBuffer
        // Stores the number of bytes read so the caller can see it through the shared ref. Per
        // ReadableByteChannel, this can be 0, or -1 at end of stream.
        counter.element = channel.read(buffer)
        Unit
    }

    else -> {
        // Every index not matched above, including negative ones, ends up here.
        val editor = firstCapture as DiskLruCache
        val entry = secondCapture as DiskLruCache.Editor
        val exception = p as java.io.IOException

        DiskLruCache.Editor.i1lLLiILI(editor, entry, exception)
    }
}
}
