/*
 * Renders one cell of a lazy grid as a composable lambda that is given the scope, the cell index,
 * the composer and the change flags. With tag 0 the cell holds a DailyData item, shown as the
 * detail screen for today's item, as an ad for a month entry, or else as a detail item. Otherwise
 * the cell holds a LibraryData item shown in a LibraryDetailPanel. Before an item is drawn, its
 * ColorSourceData is set so that its detail id and position record where it was opened from. Click
 * handlers are kept in the composer's remembered slots and are rebuilt only when their inputs
 * change.
 */
package app.daily

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Rect
import app.callbacks2.DispatchingLambda
import app.category.ui.LibraryDetailPanel
import app.colordata.ColorSourceData
import app.colordata.DeepLinkSource
import app.daily.ui.AdViewHolder
import app.daily.ui.DailyDetailItem
import app.daily.ui.DailyDetailScreen
import app.splash2.SplashViewModel
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.data.model.LibraryData

// tag 0: daily grid item, otherwise: library grid item of a category
class GridItemContent private constructor(
    private val items: List<*>,
    private val bounds: Rect,
    private val action: SplashViewModel,
    private val extra: Any,
    private val tag: Int,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    /**
     * The element at items[index] is cast to the type the tag implies: DailyData for tag 0 and
     * LibraryData otherwise. An element of the other type makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (tag) {
            0 -> {
                val state = extra as MutableIntState
                var flags = changed
                // When bits 0x30 are clear the caller gave no answer for index, so the composer is
                // asked; 0x20 marks the index as changed and 0x10 as unchanged.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.changed(index)) 0x20 else 0x10
                }
                // The second argument is false only when the bits under 0x91 equal 0x90 exactly.
                // For example, 0x90 gives false, while 0x20 (index changed) gives 0 and so true.
                // When the call returns false, the whole cell is skipped through skipToGroupEnd.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x91) != 0x90)) {
                    val daily = items[index] as DailyData
                    if (daily.isToday()) {
                        // Each of the three daily branches passes its own integer key here and
                        // calls IlLL1ILilL at its end, so the two calls stay paired inside every
                        // branch.
                        composer.IliiL1LliI1i(-56798711)
                        // The source is set again on every run of this branch. The detail id holds
                        // both paint id and position, e.g. paint id 7 at position 3 gives
                        // "daily_7_3".
                        daily.setSource(
                            ColorSourceData(
                                source = DeepLinkSource.Daily,
                                position = daily.getPosition(),
                                detailId = "daily_${daily.getPaintId()}_${daily.getPosition()}",
                            )
                        )
                        // The stored DetailClickHandler (mode 0) is reused unless action is a
                        // different instance or nothing has been stored yet, which keeps the
                        // lambda passed to the screen stable across recompositions.
                        val actionChanged = composer.changedInstance(action)
                        var onAction: Any? = composer.rememberedValue()
                        if (actionChanged || onAction === Composer.Empty) {
                            onAction = DetailClickHandler(action, 0)
                            composer.updateRememberedValue(onAction)
                        }
                        DailyDetailScreen(daily, bounds, state, onAction as (Any?) -> Unit, composer, 432)
                        composer.IlLL1ILilL()
                    } else if (daily.isMonth()) {
                        composer.IliiL1LliI1i(-55586766)
                        AdViewHolder.showAd(daily, composer, 0)
                        composer.IlLL1ILilL()
                    } else {
                        composer.IliiL1LliI1i(-55470609)
                        // the item whose source was set is remembered per paint id
                        var remembered: Any? = daily
                        val paintIdChanged = composer.changed(daily.getPaintId())
                        val cached = composer.rememberedValue()
                        // With an unchanged paint id and a stored value, the stored item is used
                        // in place of items[index] and setSource is not called again. A new paint
                        // id or a first run sets a detail id of paint id only, e.g. "daily_7", and
                        // stores this item.
                        if (!paintIdChanged && cached !== Composer.Empty) {
                            remembered = cached
                        } else {
                            daily.setSource(
                                ColorSourceData(
                                    source = DeepLinkSource.Daily,
                                    position = daily.getPosition(),
                                    detailId = "daily_${daily.getPaintId()}",
                                )
                            )
                            composer.updateRememberedValue(remembered)
                        }
                        val item = remembered as DailyData
                        val actionChanged = composer.changedInstance(action)
                        var onAction: Any? = composer.rememberedValue()
                        if (actionChanged || onAction === Composer.Empty) {
                            // Mode 1 is used here where today's item uses mode 0. Like that
                            // handler, it is keyed on action alone.
                            onAction = DetailClickHandler(action, 1)
                            composer.updateRememberedValue(onAction)
                        }
                        DailyDetailItem(item, bounds, null, onAction as (Any?) -> Unit, composer, 48)
                        composer.IlLL1ILilL()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val bean = extra as CategoryBean
                var flags = changed
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.changed(index)) 0x20 else 0x10
                }
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x91) != 0x90)) {
                    val library = items[index] as LibraryData
                    // the item whose source was set is remembered per paint id
                    var remembered: Any? = library
                    val paintIdChanged = composer.changed(library.getPaintId())
                    val cached = composer.rememberedValue()
                    if (!paintIdChanged && cached !== Composer.Empty) {
                        remembered = cached
                    } else {
                        // The position is index + 1, so the first cell gets 1. A null category
                        // name becomes an empty keyword. The detail id joins category id and paint
                        // id, e.g. category 5 and paint 9 give "library_5_9".
                        library.setSource(
                            ColorSourceData(
                                source = DeepLinkSource.Library,
                                position = (index + 1),
                                keyword = bean.getCategoryName().orEmpty(),
                                detailId = "library_${bean.getId()}_${library.getPaintId()}",
                            )
                        )
                        composer.updateRememberedValue(remembered)
                    }
                    val item = remembered as LibraryData
                    // Unlike the daily handlers, this one captures the item, so either a different
                    // item instance or a different action rebuilds it. Using or rather than ||
                    // makes both changed calls run every time.
                    val handlerChanged = composer.changedInstance(item) or composer.changedInstance(action)
                    var onAction: Any? = composer.rememberedValue()
                    if (handlerChanged || onAction === Composer.Empty) {
                        onAction = DispatchingLambda(8, item, action)
                        composer.updateRememberedValue(onAction)
                    }
                    val function = onAction as (Any?) -> Unit
                    LibraryDetailPanel(item, bounds, null, function, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * This constructor fixes tag 1, the library form, with the CategoryBean as extra.
     */
    constructor(
        items: List<*>,
        bounds: Rect,
        action: SplashViewModel,
        bean: CategoryBean,
    ) : this(items, bounds, action, bean, 1)

    /**
     * This constructor fixes tag 0, the daily form. Its parameter order puts extra before action,
     * which differs from the library constructor.
     */
    constructor(
        items: List<*>,
        bounds: Rect,
        extra: MutableIntState,
        action: SplashViewModel,
    ) : this(items, bounds, action, extra, 0)
}
