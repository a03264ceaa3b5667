/*
 * Lists the bottom tabs, each with the inner-host destination it opens, its icons for the
 * unselected and selected states, and its title string. The declaration order is the bar order, so
 * each entry's ordinal and the order of entries follow the bar.
 */
package com.melnelia.shared.home

import app.resources.strings.Res
import app.resources.strings.daily
import app.resources.strings.library
import app.resources.strings.my_gallery
import app.resources.strings.tab_daily_def
import app.resources.strings.tab_daily_selected
import app.resources.strings.tab_library_def
import app.resources.strings.tab_library_selected
import app.resources.strings.tab_my_gallery_def
import app.resources.strings.tab_my_gallery_selected
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/** The home screen's bottom tabs, in bar order. */
enum class HomeTab(
    val destination: HomeDestination,
    val icon: DrawableResource,
    val selectedIcon: DrawableResource,
    val titleRes: StringResource,
) {
    /**
     * Library also serves as the tab for destinations that have no tab of their own, such as
     * Journey and Collections, through HomeDestination.homeTab.
     */
    Library(HomeDestination.Library, Res.drawable.tab_library_def, Res.drawable.tab_library_selected, Res.string.library),
    Daily(HomeDestination.Daily, Res.drawable.tab_daily_def, Res.drawable.tab_daily_selected, Res.string.daily),
    MyGallery(HomeDestination.MyGallery, Res.drawable.tab_my_gallery_def, Res.drawable.tab_my_gallery_selected, Res.string.my_gallery),
}
