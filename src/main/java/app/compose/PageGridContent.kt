/*
 * Renders a page body as a Compose lambda that takes a BoxScope, a Composer and a change mask, and
 * draws a StatusIcon aligned in the box with a fixed-column lazy grid that supports overscroll.
 * The constructor fixes the load state, column count, page list, view model, bounds and kind, and
 * invoke reads them on each call. kind 0 builds the semantics block with GridSemantics(1) and the
 * items with GridItemsContent variant 0. Every other kind uses GridSemantics(3) and variant 1, and
 * both branches share the same padding, spacing and reuse of values held by the composer.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IIILLlIi1IilI
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import kotlin.jvm.functions.Function3 as SuspendFunction3
import app.dimens.edgePadding
import app.dimens.gridSpacing
import app.functions.LazyGridOverscroll
import app.functions.LoadMoreState
import app.splash2.SplashViewModel
import app.ui.dimens.scaledDp
import app.widgets.StatusIcon

// Page body of a StatePage: a status indicator over a fixed-column grid; kind selects the variant
class PageGridContent(
    val content: LoadMoreState,
    val columns: Int,
    val pages: List<*>?,
    val viewModel: SplashViewModel,
    val bounds: Rect,
    val kind: Int
) : SuspendFunction3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Compared by identity below to tell whether the composer's current slot held no value
        // yet.
        val empty = Composer.Empty
        val alignment = Alignment.iLlll1lIIL
        val companion = Modifier
        // Only 0 is matched, so negative or any other values take the second branch.
        when (kind) {
            0 -> {
                val scope = o as BoxScope
                val composer = o1 as Composer
                var changed = o2 as Int
                // When bits 6 of the mask are clear, the scope's status is added: 4 if
                // composer.I11iLlLIiIi1l(scope) returns true, else 2, so a mask of 0 becomes 4 or
                // 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.I11iLlLIiIi1l(scope)) 4 else 2
                }
                // The second argument is false only when the 0x13 bits equal exactly 18, so a mask
                // of 18 gives false while 22 gives true; when the call returns false, the else
                // branch calls Ill1L1lILi1 instead of drawing.
                if (composer.Il1iIlL1L(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = with(scope) { companion.align(alignment) }
                    StatusIcon(content, modifier, composer, 0)
                    val fixed = GridCells.Fixed(columns)
                    // The semantics block is built only when the slot reads Composer.Empty and is
                    // then stored with Il1LL1lLLIl, so later passes reuse the stored block.
                    var semanticsBlock = composer.IiIIL11IIlL1l()
                    if (semanticsBlock === empty) {
                        semanticsBlock = GridSemantics(1)
                        composer.Il1LL1lLLIl(semanticsBlock)
                    }
                    val gridModifier = companion
                        .semantics(false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
                        .then(IIILLlIi1IilI)
                    // The top inset is scaledDp(5), start and end share edgePadding(), and bottom
                    // keeps the PaddingValues default of 0.dp.
                    val topPadding = scaledDp(5)
                    val padding = PaddingValues(start = edgePadding(), top = topPadding, end = edgePadding())
                    val horizontalSpacing = Arrangement.spacedBy(gridSpacing())
                    val verticalSpacing = Arrangement.spacedBy(gridSpacing())
                    // Unlike the semantics block, the items lambda is rebuilt whenever pages or
                    // viewModel report a change, and the non-short-circuit `or` makes both checks
                    // run every time.
                    val itemsChanged = composer.I1ilLlllLLLL(pages) or composer.I1ilLlllLLLL(viewModel)
                    var items = composer.IiIIL11IIlL1l()
                    if (itemsChanged || items === empty) {
                        items = GridItemsContent(pages, bounds, viewModel, 0)
                        composer.Il1LL1lLLIl(items)
                    }
                    // Spacing is passed vertical first, then horizontal, and both use the same
                    // gridSpacing(); the trailing 221184 is a fixed constant.
                    LazyGridOverscroll(
                        fixed, gridModifier, padding, verticalSpacing, horizontalSpacing, null, false,
                        content, 0, items as (LazyGridScope) -> Unit, composer, 221184
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
            else -> {
                val scope = o as BoxScope
                val composer = o1 as Composer
                var changed = o2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.I11iLlLIiIi1l(scope)) 4 else 2
                }
                if (composer.Il1iIlL1L(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = with(scope) { companion.align(alignment) }
                    StatusIcon(content, modifier, composer, 0)
                    val fixed = GridCells.Fixed(columns)
                    var semanticsBlock = composer.IiIIL11IIlL1l()
                    if (semanticsBlock === empty) {
                        // This branch differs from kind 0 only here and in the items variant
                        // below.
                        semanticsBlock = GridSemantics(3)
                        composer.Il1LL1lLLIl(semanticsBlock)
                    }
                    val gridModifier = companion
                        .semantics(false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
                        .then(IIILLlIi1IilI)
                    val topPadding = scaledDp(5)
                    val padding = PaddingValues(start = edgePadding(), top = topPadding, end = edgePadding())
                    val horizontalSpacing = Arrangement.spacedBy(gridSpacing())
                    val verticalSpacing = Arrangement.spacedBy(gridSpacing())
                    val itemsChanged = composer.I1ilLlllLLLL(pages) or composer.I1ilLlllLLLL(viewModel)
                    var items = composer.IiIIL11IIlL1l()
                    if (itemsChanged || items === empty) {
                        items = GridItemsContent(pages, bounds, viewModel, 1)
                        composer.Il1LL1lLLIl(items)
                    }
                    LazyGridOverscroll(
                        fixed, gridModifier, padding, verticalSpacing, horizontalSpacing, null, false,
                        content, 0, items as (LazyGridScope) -> Unit, composer, 221184
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
        }
    }
}
