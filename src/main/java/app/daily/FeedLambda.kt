/*
 * Bundles several unrelated one-argument callbacks into one Function1 whose invoke picks a branch
 * by caseIndex and casts the five captured values to that branch's types. Branches 0 and 5 add
 * lazy-grid items keyed by GridItemKey. Branch 1 sums prefetched item sizes along the grid's main
 * axis, 2 draws a text cursor over the content, and 3 fills a LegacyTextInputMethodRequest. Branch
 * 4 handles one navigated back-stack entry, and any other index closes a connection and frees its
 * pool slot. Captured values must match the order the chosen branch casts them, or invoke fails
 * with a ClassCastException.
 */
package app.daily

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.II1LlI1i
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import com.melnelia.shared.bean.CategoryBean
import compose.ui.DispatchLambda
import app.splash2.SplashViewModel
import errors.unwrapCause
import io.ktor.client.engine.cio.Ill1L1lILi1_2
import io.ktor.client.engine.cio.iILLIILii_2
import io.ktor.network.sockets.iLIIIIilI1ilI
import io.ktor.network.sockets.iLIIL1IiL1i_2
import io.ktor.utils.io.IIiLLLI1IIi11
import io.ktor.utils.io.iIl11IIllIli_2
import kotlin.jvm.internal.Ref
import kotlin.math.floor

// 多个 lambda 合并为一个类，按 caseIndex 分派
class FeedLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?>  {
        /**
         * Fixes caseIndex to 1 and moves the LazyGridMeasureResult into the captured5 slot, where
         * branch 1 reads it.
         */
        constructor(captured1: ArrayList<Int>?,captured2: Ref.IntRef,captured3: List<*>,captured4: Function1<*, *>?,extra: Int,captured5: LazyGridMeasureResult):this(captured1,captured2,captured3,captured4,captured5, 1)
        /**
         * captured5 is declared before captured4 but forwarded by slot, matching branch 5's casts
         * of captured4 to CategoryBean and captured5 to SplashViewModel.
         */
        constructor(captured1: List<*>,captured2: MutableState<*>,captured3: Rect,captured5: SplashViewModel,captured4: CategoryBean):this(captured1,captured2,captured3,captured4,captured5, 5)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            5-> {
val items =  captured1 as List<*>
val selectedCategory =  captured2 as MutableState<*>
val currentIdColor =  captured3 as Rect
val baseCategory =  captured4 as CategoryBean
val viewModel =  captured5 as SplashViewModel
val scope = p1 as LazyGridScope
// One grid item per list entry, keyed by GridItemKey variant 1, with no content type and a body
// that wraps GridItemContent with the base category.
scope.items(
    items.size,
    GridItemKey(items, selectedCategory, 1),
    null,
    itemContent = ComposableLambdaImpl(-1966757206, true, GridItemContent(items, currentIdColor, viewModel, baseCategory)),
)
Unit}
            4-> {
val navigated =  captured1 as Ref.BooleanRef
val animatingItems =  captured2 as ArrayList<NavBackStackEntry>
val previousIndex =  captured3 as Ref.IntRef
val thiz =  captured4 as NavControllerImpl
val navOptions =  captured5 as Bundle
val entry = p1 as NavBackStackEntry
// Records through the shared BooleanRef that at least one entry was handled.
navigated.element = true
val index = animatingItems.indexOf(entry)
val savedState: List<NavBackStackEntry>
// A found entry passes the slice from the previous cut up to and including itself, then advances
// the cut. For example, previousIndex 0 and index 2 give subList(0, 3) and previousIndex 3.
if (index != -1) {
    val start = previousIndex.element
    val end = index + 1
    savedState = animatingItems.subList(start, end)
    previousIndex.element = end
} else {
    // An entry not in animatingItems gets no saved entries and leaves the cut unchanged.
    savedState = emptyList()
}
thiz.i1lLLiILI(entry.destination, navOptions, entry, savedState)
Unit}
            3-> {
val field =  captured1 as TextFieldValue
val adapter: LegacyPlatformTextInputServiceAdapter =  captured2 as AndroidLegacyPlatformTextInputServiceAdapter
val imeOptions =  captured3 as ImeOptions
val editHandler =  captured4 as II1LlI1i
val actionHandler =  captured5 as Function1<Any?, Unit>
val request = p1 as LegacyTextInputMethodRequest
// Without a node, the last three request fields are set to null.
val node = adapter.i1lLLiILI
request.Il1LL1lLLIl = field
request.il1I1IlL11 = imeOptions
request.I1iIIilLII1ii = editHandler
request.I1IIilIii1l = actionHandler
request.II1LlI1i = node?.I1LiLiLillL()
request.i1i1I11iii1 = node?.II1llILiIl()
request.Il1iIlL1L = node?.viewConfiguration
Unit}
            2-> {
val cursorAnimationState =  captured1 as CursorAnimationState
val offsetMapping =  captured2 as OffsetMapping
val textFieldValue =  captured3 as TextFieldValue
val textFieldState =  captured4 as LegacyTextFieldState
val brush =  captured5 as Brush
val scope = p1 as ContentDrawScope
// Content is drawn first so the cursor line lands on top of it.
scope.drawContent()
val cursorAlpha = cursorAnimationState.cursorAlpha
// A fully transparent blink phase skips all cursor work.
if (cursorAlpha != 0f) {
    // The selection start is mapped into transformed text because layout positions refer to the
    // transformed string.
    val transformedOffset = offsetMapping.originalToTransformed(textFieldValue.selection.start)
    val layoutResult = textFieldState.layoutResult
    val cursorRect = if (layoutResult != null) {
        layoutResult.value.getCursorRect(transformedOffset)
    } else {
        // Without a layout, the cursor falls back to an empty rect at the origin.
        Rect(0f, 0f, 0f, 0f)
    }
    // Thickness is floored to whole pixels with a minimum of 1. For example, 2.75px becomes 2 and
    // 0.6px becomes 1.
    var thickness = floor(scope.run { DefaultCursorThickness.toPx() })
    if (thickness < 1f) {
        thickness = 1f
    }
    val half = thickness / 2
    // The line centre sits half a stroke right of the cursor rect and is clamped to between half
    // and width minus half, so the stroke stays inside. For example, width 100, thickness 2 and
    // left 100 give 101, clamped to 99.
    var cursorX = cursorRect.left + half
    val maxX = scope.size.width - half
    if (cursorX > maxX) {
        cursorX = maxX
    }
    val clampedX = if (cursorX < half) half else cursorX
    // 奇数线宽对齐到半像素，偶数线宽对齐到整像素
    val lineX = if (thickness.toInt() % 2 == 1) {
        // For example, thickness 1 and x 10.3 give 10.5, while thickness 2 and x 10.6 give 11.
        floor(clampedX) + 0.5f
    } else {
        Math.rint(clampedX.toDouble()).toFloat()
    }
    scope.drawLine(
        brush,
        Offset(lineX, cursorRect.top),
        Offset(lineX, cursorRect.bottom),
        strokeWidth = thickness,
        alpha = cursorAlpha,
    )
}
Unit}
            1-> {
val nextIndices =  captured1 as MutableList<Int>?
val itemIndex =  captured2 as Ref.IntRef
val items =  captured3 as List<*>
val visibleItems =  captured4 as Function1<Any?, Any?>?
val measureResult =  captured5 as LazyGridMeasureResult
val scope = p1 as LazyLayoutPrefetchState.PrefetchResultScope
// Adds heights for a vertical grid and widths otherwise, across every placeable of this prefetched
// item.
val placeablesCount = scope.placeablesCount
var mainAxisSize = 0
for (index in 0 until placeablesCount) {
    mainAxisSize += if (measureResult.orientation == Orientation.Vertical) {
        scope.getSize(index).height
    } else {
        scope.getSize(index).width
    }
}
// Each call appends one size, so the list grows by one entry per prefetched item.
nextIndices?.add(mainAxisSize)
// The collected sizes go to visibleItems only when the shared counter equals items.size. Before
// that, the counter is just advanced.
if (itemIndex.element == items.size) {
    if (visibleItems != null && nextIndices != null) {
        visibleItems.invoke(LazyGridPrefetchResultScopeImpl(nextIndices))
    }
} else {
    itemIndex.element++
}
Unit}
            0-> {
val dailyItems =  captured1 as List<*>
val selectedCategory =  captured2 as MutableState<*>
val currentIdColor =  captured3 as Rect
val selectedDailyItem =  captured4 as MutableIntState
val viewModel =  captured5 as SplashViewModel
val scope = p1 as LazyGridScope
// Unlike branch 5, this passes DispatchLambda as the third argument and gives GridItemContent the
// selected-item index state.
scope.items(
    dailyItems.size,
    GridItemKey(dailyItems, selectedCategory, 0),
    DispatchLambda(dailyItems, 1),
    itemContent = ComposableLambdaImpl(636364295, true, GridItemContent(dailyItems, currentIdColor, selectedDailyItem, viewModel)),
)
Unit}
            else -> {
val readChannel =  captured1 as IIiLLLI1IIi11
val writeChannel =  captured2 as IIiLLLI1IIi11
val connection =  captured3 as iLIIIIilI1ilI
val endpoint =  captured4 as iILLIILii_2
val pool = endpoint.i1i1I11iii1
val address =  captured5 as iLIIL1IiL1i_2
val throwable = p1 as Throwable?
val cause = if (throwable != null) unwrapCause(throwable) else null
// 关闭连接后释放占用并把计数减一
try {
    readChannel.iilLiILi(cause)
    iIl11IIllIli_2.i1iL1ILlll1lL(writeChannel, cause)
    connection.i1lLLiILI.close()
} catch (closeError: Throwable) {
    // Close failures are logged, not rethrown.
    Ill1L1lILi1_2.i1lLLiILI.IIILLlIi1IilI("An error occurred while closing connection", closeError)
} finally {
    // These steps are in finally, so they run even when a close step throws, keeping the pool and
    // the counter in step.
    pool.release(address)
    iILLIILii_2.iL1IlIiI.decrementAndGet(endpoint)
}
Unit}
        }
    }
}
