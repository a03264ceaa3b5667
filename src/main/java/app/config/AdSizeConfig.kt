package app.config

import com.melnelia.framework.AppHolder

/** Banner sizing from the screen: a leaderboard on tablets, the full screen width wide. */
object AdSizeConfig {
    /** Set by the Compose host from the window's smallest width (600dp and up). */
    @JvmStatic
    var isTablet = false

    @JvmStatic
    val isLeaderBanner: Boolean
        get() = AppHolder.application.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    val adaptiveWidthPx: Int
        get() = AppHolder.application.resources.displayMetrics.widthPixels

    /** The screen's size in pixels, the bounds a grid checks its pictures' visibility against. */
    @JvmStatic
    val screenWidth: Float
        get() = AppHolder.application.resources.displayMetrics.widthPixels.toFloat()

    @JvmStatic
    val screenHeight: Float
        get() = AppHolder.application.resources.displayMetrics.heightPixels.toFloat()
}
