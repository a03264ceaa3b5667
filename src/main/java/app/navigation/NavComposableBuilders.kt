/*
 * Implements a four-argument function whose behaviour is fixed by a case index. Cases 0 to 10
 * render destination content from an AnimatedContentScope, a back-stack entry and a Composer.
 * Cases 11 to 14 compute a keyframe value between a start and an end at a given progress. Every
 * index above 14 renders one of two pager pages. Each call casts its arguments to the types its
 * case expects, so callers must pair a caseIndex with matching arguments; composable cases return
 * Unit, while interpolation cases return the chosen or blended value.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.util.lerp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.ads.util.AnimationTicker
import app.callbacks2.FloatArrayKeyframeAnimation
import app.callbacks2.ValueKeyframeAnimation
import app.compose.slot.ComposeSlotContract
import app.config.ColorConfig
import app.daily.ColoredInfoItem
import app.debug.ui.DebugPanel
import app.flow.FlowUtils
import app.home.HomeScreens
import app.library.GalleryContent
import app.library.LibraryPage
import app.pager.PagerScreen
import app.premium.InfoScreenKt
import app.settings.ResultScreenKt
import ui.compose.KeyValueRow
import app.ui.compose2.WebCardKt
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import com.melnelia.shared.main.MainTabs
import kotlin.math.min

/**
 * Destination contents, keyframe value interpolators and pager pages, selected by [caseIndex].
 */
class NavComposableBuilders(
    val caseIndex: Int,
) : ComposeSlotContract.SuspendFunction4 {

    /**
     * A mismatched argument type throws ClassCastException at the cast. The fourth argument is
     * read only in cases 5 to 7 and 11 to 14.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                HomeScreens.Screen(composer, 0)
                Unit
            }
            1 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                ColoredInfoItem.Content(composer, 0)
                Unit
            }
            2 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                PagerScreen.Content(composer, 0)
                Unit
            }
            3 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                KeyValueRow.Render(MainNavigator.detailRef, composer, 0)
                Unit
            }
            4 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                DebugPanel.DebugScreen(composer, 0)
                Unit
            }
            5 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                // Keeps bits 1 to 3 of the incoming flags (mask 14) and always sets 48, so
                // incoming 6 gives 6 or 48 = 54. Cases 6 and 7 differ from this one only in the
                // MainTabs entry they pass.
                AnimationTicker.Show(animatedContentScope, MainTabs.first, composer, changed and 14 or 48)
                Unit
            }
            6 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                AnimationTicker.Show(animatedContentScope, MainTabs.second, composer, changed and 14 or 48)
                Unit
            }
            7 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                AnimationTicker.Show(animatedContentScope, MainTabs.third, composer, changed and 14 or 48)
                Unit
            }
            8 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                ResultScreenKt.ResultScreen(composer, 0)
                Unit
            }
            9 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                InfoScreenKt.InfoScreen(composer, 0)
                Unit
            }
            10 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // Decodes this back-stack entry's arguments as a MainDest.Browser, so the entry
                // must have been navigated with that route type.
                val browser = navBackStackEntry.toRoute<MainDest.Browser>()
                // An empty title or url fails fast only when ColorConfig.isDebug() returns true.
                // Otherwise the empty strings reach WebCard unchanged.
                if ((browser.title.isEmpty() || browser.url.isEmpty()) && ColorConfig.isDebug()) {
                    throw IllegalArgumentException("title or url can not empty or null")
                }
                WebCardKt.WebCard(browser.title, browser.url, composer, 0)
                Unit
            }
            11 -> {
                val animation = p1 as ValueKeyframeAnimation
                val start = p2 as FlowUtils
                val end = p3 as FlowUtils
                val progress = p4 as Float
                // Discrete value: holds the start value until the keyframe completes
                if (progress == 1.0f) end else start
            }
            12 -> {
                val animation = p1 as ValueKeyframeAnimation
                val start = p2 as FlowUtils
                val end = p3 as FlowUtils
                val progress = p4 as Float
                // Only exact equality with 1.0 selects end, so a progress of 0.999 or 1.01 still
                // returns start.
                if (progress == 1.0f) end else start
            }
            13 -> {
                val animation = p1 as FloatArrayKeyframeAnimation
                val start = p2 as FloatArray
                val end = p3 as FloatArray
                val progress = p4 as Float
                // Progress is first reshaped by the animation's easing interpolator. The resulting
                // fraction is then applied identically to every element.
                val fraction = animation.easing.interpolator.interpolate(progress)
                // Arrays of different lengths are cut to the shorter one: sizes 3 and 5 yield 3
                // values, and an empty array yields an empty list.
                val size = min(start.size, end.size)
                val list = ArrayList<Float>(size)
                for (i in 0 until size) {
                    // Blends linearly as start + (end − start) × fraction, so start 0, end 10 and
                    // fraction 0.25 give 2.5.
                    list.add(lerp(start[i], end[i], fraction))
                }
                // The result is a list of boxed Float values, not a FloatArray.
                list
            }
            14 -> {
                val animation = p1 as FloatArrayKeyframeAnimation
                val start = p2 as FloatArray
                val end = p3 as FloatArray
                val progress = p4 as Float
                // Same as case 13: an eased fraction is blended element by element over the
                // shorter length and returned as a list.
                val fraction = animation.easing.interpolator.interpolate(progress)
                val size = min(start.size, end.size)
                val list = ArrayList<Float>(size)
                for (i in 0 until size) {
                    list.add(lerp(start[i], end[i], fraction))
                }
                list
            }
            else -> {
                // Every caseIndex above 14 lands here, so a new numbered case has to be added
                // before this branch or its calls will be cast as pager arguments.
                val pagerScope = p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                // Page 0 shows LibraryPage, and every other page index shows GalleryContent. Each
                // branch brackets its content between IliiL1LliI1i, given a different constant per
                // branch, and a matching IlLL1ILilL call.
                if (page == 0) {
                    composer.IliiL1LliI1i(263594223)
                    LibraryPage.Content(composer, 0)
                    composer.IlLL1ILilL()
                } else {
                    composer.IliiL1LliI1i(263655665)
                    GalleryContent.Content(composer, 0)
                    composer.IlLL1ILilL()
                }
                Unit
            }
        }
    }
}
