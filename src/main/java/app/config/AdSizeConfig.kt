package app.config

import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/** Banner sizing from the screen: a leaderboard on tablets, the full screen width wide. */
object AdSizeConfig {
    /** Set by the Compose host from the window's smallest width (600dp and up). */
    @JvmStatic
    var isTablet = false

    @JvmStatic
    val isLeaderBanner: Boolean
        get() = i1iL1ILlll1lL_2.i1iL1ILlll1lL.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    val adaptiveWidthPx: Int
        get() = i1iL1ILlll1lL_2.i1iL1ILlll1lL.resources.displayMetrics.widthPixels

    /** The screen's size in pixels, the bounds a grid checks its pictures' visibility against. */
    @JvmStatic
    val screenWidth: Float
        get() = i1iL1ILlll1lL_2.i1iL1ILlll1lL.resources.displayMetrics.widthPixels.toFloat()

    @JvmStatic
    val screenHeight: Float
        get() = i1iL1ILlll1lL_2.i1iL1ILlll1lL.resources.displayMetrics.heightPixels.toFloat()
}
