/*
 * Nineteen guide steps, from None through the fill-tap and pixel-tap modes and their tips.
 */
package pelnoRia

/** The guide step the coloring screen shows. */
enum class ColorMode {
    /**
     * None is the first entry, ordinal 0.
     */
    None,
    FirstSelectColor,
    NotSelectColor,
    ColorFillingTips,
    ColorFilling,
    ColorScale,
    PressZoom,
    LongPress,
    HintArea,
    RepeatHint,
    FillTapMode,
    FillTapModeTips,
    FillTapFollowing,
    FillTapFollowingTips,
    FillTapFollowingNext,
    PixelTapMode,
    PixelTapModeTips,
    PixelTapFollowing,
    PixelTapFollowingTips
}
