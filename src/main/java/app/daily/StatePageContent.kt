/*
 * Builds the body of a page inside a Box. First it places ColorIndexItemContent for the
 * LoadMoreState, aligned in the box. It then lays out a fixed-column grid through
 * LazyGridOverscroll.OverscrollGrid, which receives the same host and a FeedLambda as its item
 * content. With tag 0 the FeedLambda carries the MutableIntState. Otherwise it carries the
 * CategoryBean, and the grid also gets semantics and a top inset. The FeedLambda is stored in the
 * composer's remembered slots and is rebuilt only when its tracked inputs change.
 */
package app.daily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.content.ColorIndexItemContent
import app.functions.LazyGridOverscroll
import app.functions.LoadMoreState
import app.lambdas.SimpleLambda
import app.splash2.SplashViewModel
import app.ui.Dimens
import app.util.DimenUtils
import com.melnelia.shared.bean.CategoryBean

// tag 0: daily page content, otherwise: library page content of a category
class StatePageContent private constructor(
    private val host: LoadMoreState,
    private val columns: Int,
    private val items: List<*>,
    private val state: MutableState<*>,
    private val action: SplashViewModel,
    private val bounds: Rect,
    private val extra: Any,
    private val tag: Int,
) : Function3<BoxScope, Composer, Int, Unit> {

    /**
     * Only the scope is tracked in the change bits covered by 6. The list, state, action and
     * category are compared separately, right before the grid content is reused or rebuilt.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        when (tag) {
            0 -> {
                val intState = extra as MutableIntState
                var flags = changed
                if ((flags and 6) == 0) {
                    // The condition is written negated, but the result is the same as in the
                    // library branch: 4 when scope changed and 2 when it did not.
                    flags = flags or if (!composer.changed(scope)) 2 else 4
                }
                // The test is false only when the bits under 0x13 equal 18 (0x12). For example,
                // flags 0x12 give false, while 0x14 (scope changed) give 0x10 and so true.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = with(scope) { Modifier.align(Alignment.iLlll1lIIL) }
                    ColorIndexItemContent(host, modifier, composer, 0)
                    // GridCells.Fixed requires columns to be greater than zero.
                    val cells = GridCells.Fixed(columns)
                    val fill = Modifier.fillMaxSize()
                    val padding = PaddingValues(horizontal = Dimens.horizontalPadding())
                    val arrangement = Arrangement.spacedBy(Dimens.itemSpacing())
                    // Two equal spacings are built and passed as separate arguments, so the grid
                    // gets the same gap in both spacing slots.
                    val arrangement2 = Arrangement.spacedBy(Dimens.itemSpacing())
                    // bounds and intState are not keys, so a new bounds value alone does not
                    // rebuild the stored FeedLambda. Using or instead of || runs every changed
                    // call, so each input is still recorded.
                    val contentChanged = composer.changedInstance(items) or
                        composer.changed(state) or
                        composer.changedInstance(action)
                    var content: Any? = composer.rememberedValue()
                    if (contentChanged || content === Composer.Empty) {
                        val feedLambda = FeedLambda(items, state, bounds, intState, action, 0)
                        composer.updateRememberedValue(feedLambda)
                        content = feedLambda
                    }
                    LazyGridOverscroll.OverscrollGrid(
                        cells,
                        fill,
                        padding,
                        arrangement2,
                        arrangement,
                        null,
                        false,
                        host,
                        0,
                        content as (Any?) -> Unit,
                        composer,
                        221616
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val bean = extra as CategoryBean
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = with(scope) { Modifier.align(Alignment.iLlll1lIIL) }
                    ColorIndexItemContent(host, modifier, composer, 0)
                    val cells = GridCells.Fixed(columns)
                    val fill = Modifier.fillMaxSize()
                    // No key is checked here, so SimpleLambda(29) is created once and then kept in
                    // this slot.
                    var properties: Any? = composer.rememberedValue()
                    if (properties === Composer.Empty) {
                        properties = SimpleLambda(29)
                        composer.updateRememberedValue(properties)
                    }
                    // mergeDescendants is false, so the grid's children keep their own semantics
                    // nodes.
                    val gridModifier = fill.semantics(false, properties as SemanticsPropertyReceiver.() -> Unit)
                    // Only the library page adds this top inset; the daily page uses horizontal
                    // padding alone.
                    val topPadding = DimenUtils.dp(4)
                    val padding = PaddingValues(
                        start = Dimens.horizontalPadding(),
                        top = topPadding,
                        end = Dimens.horizontalPadding(),
                    )
                    val arrangement = Arrangement.spacedBy(Dimens.itemSpacing())
                    val arrangement2 = Arrangement.spacedBy(Dimens.itemSpacing())
                    // The category is also a key. It is compared with changed rather than by
                    // instance, so an equal CategoryBean keeps the stored FeedLambda.
                    val contentChanged = composer.changedInstance(items) or
                        composer.changed(state) or
                        composer.changed(bean) or
                        composer.changedInstance(action)
                    var content: Any? = composer.rememberedValue()
                    if (contentChanged || content === Composer.Empty) {
                        val feedLambda = FeedLambda(items, state, bounds, action, bean)
                        composer.updateRememberedValue(feedLambda)
                        content = feedLambda
                    }
                    LazyGridOverscroll.OverscrollGrid(
                        cells,
                        gridModifier,
                        padding,
                        arrangement2,
                        arrangement,
                        null,
                        false,
                        host,
                        0,
                        content as (Any?) -> Unit,
                        composer,
                        221184
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * This constructor fixes tag 1, the library page, with the CategoryBean as extra.
     */
    constructor(
        host: LoadMoreState,
        columns: Int,
        items: List<*>,
        state: MutableState<*>,
        bean: CategoryBean,
        action: SplashViewModel,
        bounds: Rect,
    ) : this(host, columns, items, state, action, bounds, bean, 1)

    /**
     * This constructor fixes tag 0, the daily page, with the MutableIntState as extra.
     */
    constructor(
        host: LoadMoreState,
        columns: Int,
        items: List<*>,
        state: MutableState<*>,
        action: SplashViewModel,
        bounds: Rect,
        extra: MutableIntState,
    ) : this(host, columns, items, state, action, bounds, extra, 0)
}
