/*
 * Runs many unrelated two-argument behaviours through one Function2, picking the behaviour by the
 * integer id fixed at construction, while capturedRef carries the one captured value that
 * behaviour needs. invoke casts capturedRef, p1 and p2 to the types its branch expects. It returns
 * either a computed value, such as a grid span, a retry time, an offset, a count or a Boolean, or
 * Unit. Composable branches treat p1 as the Composer and call a content function on the captured
 * value, and any id outside 0 to 27 falls through to adding a request header.
 */
package compose.ui

import kotlinx.coroutines.Job as JobHandle
import ContinuationHolder.JobKey
import ContinuationHolder.ParentHandle
import ContinuationHolder.ScopeParents
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.action.ActionPanel
import app.bitmap.BitmapColorInfoAdapter
import app.category.ui.CategoryScreen
import app.daily.DailyItem
import app.device.DeviceConfig
import app.flow.SafeFlowCollector
import app.gl.PreviewRenderer
import app.gl.RenderTask
import app.headers.HeadersBuilder
import app.keyvalue.KeyValueRowView
import app.lifecycle.LifecycleObservers
import app.net.RequestBuilder
import app.request.RequestInfo
import app.response.ResponseInfo
import app.scope.ScopedJob
import app.selection.SelectionController
import app.stream.StreamCallback
import app.time.AppClock
import app.toggle.ToggleListener
import app.ui.update.VersionUpdateChecker
import app.url.UrlBuilder
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.main.MainNavigator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a
import ui.compose.KeyValueRow
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Two-argument lambdas of several call sites, selected by id.
class DispatchLambda(@JvmField val capturedRef: Any?, @JvmField val id: Int) :
    Function2<Any?, Any?, Any?> {

    // The middle argument is not used; the last one selects the lambda.
    constructor(capturedRef: Any?, ignored: Int, id: Int) : this(capturedRef, id)

    /**
     * Each branch casts without checks, so a call whose arguments do not match the id's expected
     * types throws ClassCastException rather than returning a fallback.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // Ids 17 to 22 forward capturedRef and both arguments, cast, to static functions of
            // other classes and return their result unchanged.
            17 -> b.a(
                capturedRef as b,
                p1 as RequestInfo,
                p2 as ResponseInfo
            )

            18 -> d.a(
                capturedRef as d,
                p1 as RequestInfo,
                p2 as ResponseInfo
            )

            19 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b.a.a(
                capturedRef as StreamCallback,
                p1 as File,
                p2 as c.d
            )

            20 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a.b.a(
                capturedRef as h,
                p1 as Offset,
                p2 as Offset
            )

            21 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b.a(
                capturedRef as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b,
                p1 as a.a_2.f,
                p2 as a.a_2.f
            )

            22 -> j.a(
                capturedRef as k,
                p1 as a.a_2.c,
                p2 as a.a_2.c.a_3
            )

            23 -> {
                // Adds every value in the list under the one header name; ids 23 and 8 share this
                // shape but target headers and URL parameters respectively.
                val headers = capturedRef as HeadersBuilder
                headers.appendAll(p1 as String, p2 as List<String>)
                Unit
            }

            // p2 is ignored here; updateChangedFlags(1) supplies the changed flags, as it does in
            // branches 2, 9, 10, 11, 24, 25 and 26.
            0 -> {
                ScreenContent.Content(
                    capturedRef as ComposeMarker,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }

            1 -> {
                val days = capturedRef as List<*>
                // p1 is ignored and p2 is the item index, so an index outside the captured list
                // throws IndexOutOfBoundsException.
                val data = days[p2 as Int] as DailyData
                // Today and month entries both span the full row, 3 cells on a tablet and 2
                // otherwise, while every other day takes one cell.
                if (data.isToday()) {
                    GridItemSpan(if (DeviceConfig.isTablet) 3 else 2)
                } else if (data.isMonth()) {
                    GridItemSpan(if (DeviceConfig.isTablet) 3 else 2)
                } else {
                    GridItemSpan(1)
                }
            }

            2 -> {
                (capturedRef as VersionUpdateChecker).Content(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            3 -> {
                val expanded = capturedRef as MutableState<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Example: changed = 2 gives (2 and 3) != 2 as false and (2 and 1) as 0; whenever
                // Il1iIlL1L returns false, Ill1L1lILi1 runs instead of the call that passes
                // expanded.value.
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    ExposedDropdownMenuDefaults.i1lLLiILI(expanded.value, null, composer, 0)
                } else {
                    composer.Ill1L1lILi1()
                }
                Unit
            }

            4 -> {
                // Only the attempt number p2 is used; p1 and capturedRef are ignored.
                val attempt = p2 as Int
                // Exponential backoff, capped at one minute.
                val delay = Math.min((Math.pow(2.0, (attempt - 1).toDouble()) * 1000L).toLong(), 60000L)
                // Returns an absolute time: attempt 1 waits 1000 ms, attempt 3 waits 4000 ms,
                // attempt 7 would wait 64000 ms but is capped at 60000 ms, and attempt 0 gives 500
                // ms.
                AppClock.instance.currentTimeMillis() + delay
            }

            5 -> {
                // p1 is a running count and p2 one element of an emission context; the element is
                // compared with the collector's element under the same key, and the updated count
                // is the result.
                val collector = capturedRef as SafeFlowCollector
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext.get(key)
                // For the job key, identity is not required; instead the emission job must lead
                // back to the collector's job.
                if (key === JobKey.KEY) {
                    val collectJob = collectElement as JobHandle?
                    var emissionJob: JobHandle? = element as JobHandle
                    // Walks up scoped jobs until the collector's job or a non-scoped job is reached.
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        if (emissionJob === collectJob || emissionJob !is ScopedJob) {
                            break
                        }
                        // A scoped job is replaced by the parent in its ScopeParents handle; a
                        // missing handle gives null and ends the walk on the next pass.
                        val handle = ScopeParents.handles.get(emissionJob) as ParentHandle?
                        emissionJob = handle?.parent
                    }
                    // Throws whenever the walk stops anywhere but the collector's job, including
                    // when exactly one of the two is null.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionJob + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When both are null the check passes but nothing is counted.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE keeps the count negative through later increments, so one
                    // differing element marks the whole result as a mismatch.
                    count = Int.MIN_VALUE
                } else {
                    // Only the very same element instance counts as a match.
                    count++
                }
                count
            }

            6 -> {
                val controller = capturedRef as SelectionController
                val enabled = p2 as Boolean
                // Every registered listener is updated, not just the first.
                for (listener in controller.listeners as Set<ToggleListener>) {
                    val current = listener.state.flags.get(p1) == true
                    // Stores enabled XOR the current flag: with enabled true a set flag becomes
                    // false and a clear one becomes true, while with enabled false the flag is
                    // kept.
                    listener.state.update(p1, enabled != current)
                }
                Unit
            }

            7 -> {
                val renderer = capturedRef as PreviewRenderer
                val colorInfo = p1 as BitmapColorInfoAdapter?
                val bitmap = p2 as Bitmap?
                if (colorInfo != null && bitmap != null && renderer.surfaceWidth != 0 && renderer.surfaceHeight != 0) {
                    val loader = renderer.textureLoader
                    // A released loader skips the pixel copy, but task 3 is still queued and a
                    // render is still requested.
                    if (!loader.isReleased) {
                        val width = bitmap.width
                        val height = bitmap.height
                        // One int per pixel, so a 1080 by 1920 bitmap needs 2,073,600 entries.
                        val pixels = IntArray(width * height)
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                        val buffer = loader.pixelBuffer
                        // With no pixel buffer the copied pixels are discarded.
                        if (buffer != null) {
                            buffer.pixels = pixels
                            buffer.width = width
                            buffer.height = height
                        }
                    }
                    renderer.queueEvent(RenderTask(renderer, 3))
                    renderer.requestRender()
                } else {
                    // After reset, RenderTask 5 runs on the thread of the handler held in
                    // mainHandler rather than inside this call.
                    renderer.reset()
                    (renderer.mainHandler.value as Handler).post(RenderTask(renderer, 5))
                }
                Unit
            }

            8 -> {
                val builder = capturedRef as UrlBuilder
                builder.parameters.appendAll(p1 as String, p2 as List<String>)
                Unit
            }

            9 -> {
                DailyItem.Content(
                    capturedRef as DailyData,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }

            10 -> {
                (capturedRef as MainNavigator).Content(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            11 -> {
                (capturedRef as InfiniteTransition).i1lLLiILI(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            12 -> {
                val horizontal = capturedRef as BiasAlignment.Horizontal
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // Aligns zero-width content within the given width, so a centre bias of 0 with
                // width 100 gives x = 50; y is always 0.
                IntOffset(horizontal.align(0, size.width, direction), 0)
            }

            13 -> {
                val vertical = capturedRef as BiasAlignment.Vertical
                val size = p1 as IntSize
                // p2 is ignored; a bias of -1 gives y = 0 and a bias of 1 with height 200 gives y
                // = 200, with x fixed at 0.
                IntOffset(0, vertical.align(0, size.height))
            }

            14 -> {
                val alignment = capturedRef as Alignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // Aligning zero-size content yields the point inside size, for example the centre
                // of a 100 by 60 area is (50, 30).
                alignment.align(IntSize.Zero, size, direction)
            }

            15 -> {
                val position = capturedRef as Ref.LongRef
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // change.i1lLLiILI() runs before the offset is stored; packedValue keeps both
                // coordinates in one Long so the LongRef can hold them.
                change.i1lLLiILI()
                position.element = offset.packedValue
                Unit
            }

            16 -> {
                val strategy = capturedRef as TextInclusionStrategy
                val first = p1 as RectF
                val second = p2 as RectF
                // Both RectF values are converted to Compose rects so the strategy compares like
                // with like.
                strategy.isIncluded(first.toComposeRect(), second.toComposeRect())
            }

            24 -> {
                (capturedRef as LifecycleObservers).Content(p1 as Composer, updateChangedFlags(1))
                Unit
            }

            25 -> {
                CategoryScreen.Content(
                    capturedRef as CategoryBean,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }

            26 -> {
                KeyValueRowView.Content(
                    capturedRef as KeyValueRow,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                Unit
            }

            27 -> {
                // Unlike the other composable branches, this one passes 7 to updateChangedFlags.
                ActionPanel.Content(
                    capturedRef as Function1<*, *>,
                    p1 as Composer,
                    updateChangedFlags(7)
                )
                Unit
            }

            else -> {
                val request = capturedRef as RequestBuilder
                val name = p1 as String
                val value = p2 as String
                // The comparison is exact and case-sensitive, so "Content-Length" and "Expect" are
                // dropped but "content-length" would still be added.
                if (name != "Content-Length" && name != "Expect") {
                    request.addHeader(name, value)
                }
                Unit
            }
        }
    }
}
