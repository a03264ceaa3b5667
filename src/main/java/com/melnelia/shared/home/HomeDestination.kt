package com.melnelia.shared.home

import androidx.annotation.Keep
import com.melnelia.shared.navigation.Destination
import kotlinx.serialization.Serializable

/** Routes of the home screen's inner host, one per bottom tab (and the two pages without a tab). */
@Keep
@Serializable
sealed class HomeDestination : Destination() {
    @Keep
    @Serializable
    data object Library : HomeDestination()

    @Keep
    @Serializable
    data object Daily : HomeDestination()

    @Keep
    @Serializable
    data object MyGallery : HomeDestination()

    @Keep
    @Serializable
    data object Journey : HomeDestination()

    @Keep
    @Serializable
    data object Collections : HomeDestination()

    /** The tab that shows this destination; pages without a tab of their own sit under Library. */
    val homeTab: HomeTab
        get() = when (this) {
            Daily -> HomeTab.Daily
            MyGallery -> HomeTab.MyGallery
            else -> HomeTab.Library
        }
}
