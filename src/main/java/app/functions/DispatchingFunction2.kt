/*
 * Bundles many unrelated two-argument bodies behind one Function2 type, where the Int given at
 * construction picks the body each invoke call runs. Bodies fall into a few groups: ones that emit
 * composable screens from a Composer, state-saving bodies that turn list, grid, text-field,
 * carousel or screen state into lists or maps, and small helpers that compare version strings,
 * combine coroutine contexts, add query parameters to a URL builder or build pairs. Each body
 * casts its Any? arguments to the types it needs, so a wrong argument type throws
 * ClassCastException. Apart from cases 18 and 19, which read and fill shared fields on
 * MainNavigator, bodies keep no state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.functions

import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.io.channels.AppIdProvider
import clock.WallClock
import codec.toPair
import app.splash2.ColorScreenState
import com.melnelia.shared.home.HomeScreen
import com.melnelia.shared.main.AppHost
import com.melnelia.shared.main.MainNavigator
import config.AppVersionInfo
import device.DeviceInfo
import images.image
import app.ui.loading.LoadingStateHolder
import math.MathUtils
import net.UrlBuilder
import paintdetail.PaintDetailScreen
import SyroRel.QuitDialog
import app.startup.tasks.RegionProvider
import app.compose.GalleryScreen
import app.compose.PagerScreen
import subscribe.SubscribeContent
import text.splitOn
import time.TimeZoneInfo
import urls.appendPath
import kotlin.coroutines.CoroutineContext

/**
 * Shared two-argument function; the case index chosen at construction selects which body runs.
 */
class DispatchingFunction2(
    @JvmField val minimumMinutesBetweenCheckins: Int
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Only the second Int is kept as the case index; the first one is dropped.
     */
    constructor(caseIndex_unused: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Fixes the case index at 21, and that body throws NullPointerException whenever it is
     * invoked.
     */
    constructor(dragAndDropNode: DragAndDropSourceNode) : this(21)

    /**
     * The index never changes after construction, so every call on one instance runs the same
     * branch; any index outside 0 to 28 falls to the else branch.
     */
    override fun invoke(noName_0: Any?, noName_1: Any?): Any? {
        when (minimumMinutesBetweenCheckins) {
            0 -> {
                // Only the second argument is read, as in the other state-reading branches; the
                // first is ignored.
                val currentState = noName_1 as LoadMoreState
                return listOf(currentState.loadState.value)
            }

            1 -> {
                val prevVer = noName_0 as String
                val currVer = noName_1 as String
                // Both versions are cut at ":" and compared by the whole number before the first
                // colon, e.g. "5:2" against "3:9" gives 5 - 3 = 2; a first part that is not a
                // number throws NumberFormatException.
                val prevParts = Regex(":").split(prevVer).dropLastWhile { it.isEmpty() }.toTypedArray()
                val prevFirst = prevParts[0].toInt()
                val currParts = splitOn(":", currVer).dropLastWhile { it.isEmpty() }.toTypedArray()
                val currFirst = currParts[0].toInt()
                val diff = prevFirst - currFirst
                return diff
            }

            2 -> {
                // Passes updateChangedFlags(1) as the changed flags instead of the incoming second
                // argument; cases 7, 9, 10, 14 and 20 follow the same pattern for their screens.
                HomeScreen(noName_0 as Composer, updateChangedFlags(1))
                return Unit
            }

            // Uses equals, so two nulls compare as true.
            3 -> return noName_0 == noName_1

            4 -> return Unit

            5 -> return Pair(noName_0, noName_1)

            6 -> {
                val acc = noName_0 as Int

                // Counts by one per call, e.g. an accumulator of 4 returns 5.
                return acc + 1
            }

            7 -> {
                SubscribeContent(noName_0 as Composer, updateChangedFlags(1))
                return Unit
            }

            8 -> {
                val loadingHolder = noName_1 as LoadingStateHolder
                return loadingHolder.state.value
            }

            9 -> {
                GalleryScreen(noName_0 as Composer, updateChangedFlags(1))
                return Unit
            }

            10 -> {
                PagerScreen(noName_0 as Composer, updateChangedFlags(1))
                return Unit
            }

            11 -> {
                // Any non-Boolean first argument throws ClassCastException here.
                val visible = noName_0 as Boolean
                return visible
            }

            12 -> {
                val context = noName_0 as CoroutineContext
                val element = noName_1 as CoroutineContext.Element

                // Kotlin's CoroutineContext.plus replaces an existing element that has the same
                // key instead of adding a second one; case 13 does the same thing.
                return context.plus(element)
            }

            13 -> {
                val context = noName_0 as CoroutineContext
                val element = noName_1 as CoroutineContext.Element

                return context.plus(element)
            }

            14 -> {
                image(noName_0 as Composer, updateChangedFlags(1))
                return Unit
            }

            15 -> {
                val urlBuilder = noName_0 as UrlBuilder
                // Changes the builder in place and returns Unit, so callers read the result from
                // the builder itself.
                urlBuilder.appendPath("api/client/34AbcXyz/")
                urlBuilder.parameters.append("app_id", AppIdProvider.appId().toString())
                urlBuilder.parameters.append("app_version", AppVersionInfo.current().versionName)
                // Sends seconds, not milliseconds: an epochMillis of 12345 becomes "12".
                urlBuilder.parameters.append("t_stamp", (WallClock.now().epochMillis() / 1000).toString())
                urlBuilder.parameters.append("t_zone", TimeZoneInfo.get().id)
                urlBuilder.parameters.append("lang", DeviceInfo.languageCode())
                urlBuilder.parameters.append("c_region", RegionProvider.region())
                urlBuilder.parameters.append("af_track_id", DeviceInfo.trackId)
                // A null geoCode is sent as an empty value, so the parameter is always present.
                urlBuilder.parameters.append("af_geo_code", RegionProvider.geoCode ?: "")
                urlBuilder.parameters.append("c_source", RegionProvider.source())
                urlBuilder.parameters.append("type", "four")
                urlBuilder.parameters.append("back", "four")
                return Unit
            }

            16 -> {
                val restoredState = noName_1 as ColorScreenState

                // LinkedHashMap keeps keys in the order they were added, with the detail entries
                // first, then show_ads, then the related entries.
                val result = LinkedHashMap<String, Any?>()
                val paintItem = restoredState.paintItem
                // The two color_detail keys are added only when a paint item exists, while
                // show_ads is written every time.
                if (paintItem != null) {
                    val pair = paintItem.toPair()
                    result["color_detail_type"] = pair.first
                    result["color_detail_json"] = pair.second
                }
                result["show_ads"] = restoredState.showAds
                val relatedPaintItem = restoredState.relatedPaintItem
                if (relatedPaintItem != null) {
                    val pair = relatedPaintItem.toPair()
                    result["related_recommend_type"] = pair.first
                    result["related_recommend_json"] = pair.second
                }
                return result
            }

            17 -> {
                val composer = noName_0 as Composer
                val changed = noName_1 as Int
                // Runs the body only when this call on composer returns true for the low bits of
                // changed; for changed = 2 it gets 0 and false, and for changed = 3 it gets 1 and
                // true. Otherwise skipToGroupEnd skips the group.
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    HomeScreen(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = noName_0 as Composer
                val changed = noName_1 as Int
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    // Copies the paint item from colorState only while no detail has been chosen
                    // yet, so a selection that is already set stays in place across
                    // recompositions.
                    if (MainNavigator.selectedDetail == null) {
                        MainNavigator.selectedDetail = MainNavigator.colorState?.paintItem
                    }
                    PaintDetailScreen(MainNavigator.selectedDetail, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = noName_0 as Composer
                val changed = noName_1 as Int
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    if (MainNavigator.selectedDetail == null) {
                        MainNavigator.selectedDetail = MainNavigator.colorState?.paintItem
                    }
                    val selectedDetail = MainNavigator.selectedDetail
                    // The same fill-once rule applies to pendingFlag, and comparing with == true
                    // treats a null flag as false.
                    if (MainNavigator.pendingFlag == null) {
                        MainNavigator.pendingFlag = MainNavigator.colorState?.showAds
                    }
                    QuitDialog(
                        selectedDetail,
                        MainNavigator.pendingFlag == true,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                AppHost(noName_0 as Composer, updateChangedFlags(1))
                return Unit
            }

            21 -> {
                throw NullPointerException()
            }

            22 -> {
                val angleDelta = noName_0 as Int
                val direction = noName_1 as LayoutDirection

                // Passes 0 as the first argument and the cast Int plus layout direction as the
                // rest.
                return Alignment.Ill1L1lILi1.align(0, angleDelta, direction)
            }

            23 -> {
                val state = noName_1 as LazyListState

                // The saved list is index then offset, and a restore step has to read it back in
                // that same order.
                return listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }

            24 -> {
                // Both arguments are ignored, so every item gets a span of one cell.
                return GridItemSpan(1)
            }

            25 -> {
                val lazyGridState = noName_1 as LazyGridState
                return listOf(
                    lazyGridState.firstVisibleItemIndex,
                    lazyGridState.firstVisibleItemScrollOffset
                )
            }

            26 -> {
                val itemsProvider = noName_1 as LazyStaggeredGridState
                val position = itemsProvider.scrollPosition

                // Saves the position's index and offset collections rather than single values.
                return listOf(position.indices, position.scrollOffsets)
            }

            27 -> {
                val textField = noName_1 as TextFieldScrollerPosition

                // Stores the orientation as a Boolean that is true only for Orientation.Vertical.
                return listOf(
                    textField.offset,
                    textField.orientation == Orientation.Vertical
                )
            }

            28 -> {
                val carouselPagerState = noName_1 as CarouselPagerState

                val firstVisibleItemIndex = carouselPagerState.currentPage
                val firstVisibleItemScrollOffset =
                    MathUtils.coerceIn(carouselPagerState.currentPageOffsetFraction, -0.5f, 0.5f)
                val scrollOffset =
                    carouselPagerState.I1ilLlllLLLL.value
                return listOf(
                    firstVisibleItemIndex,
                    firstVisibleItemScrollOffset,
                    scrollOffset
                )
            }

            else -> {
                // Saves the current page, its offset fraction and the page count, in that order.
                val scope = noName_0 as SaverScope
                val carouselState = noName_1 as CarouselState

                val pagerState = carouselState.pagerState
                return listOf(
                    carouselState.pagerState.currentPage,
                    pagerState.currentPageOffsetFraction,
                    pagerState.pageCount
                )
            }
        }
    }
}
