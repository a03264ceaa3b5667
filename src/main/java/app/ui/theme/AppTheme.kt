/*
 * Exposes the app's palette and text styles to Compose, and wraps content in MaterialTheme. The
 * nested AppColors object converts each value of the same name in app.ui.theme.AppColors into a
 * Compose Color by handing its bits to the ULong constructor. AppTypography forwards to
 * app.ui.theme.AppTypography unchanged. All entries are getters, so each read converts again and
 * nothing is cached here. Two helpers build a TextStyle and a Shadow from raw values.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's colours and text styles as Compose values (AppColors and AppTypography hold them packed). */
object AppTheme {
    /**
     * Applies MaterialTheme with its default colour scheme and typography; the colours below are
     * not passed into it.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = MaterialTheme(content = content)

    /**
     * Color(ULong) takes Compose's packed colour encoding as it is, so each source value must
     * already be in that form. A plain 0xAARRGGBB number widened to a Long would give a different
     * colour.
     */
    object AppColors {
        val transparent: Color get() = Color(app.ui.theme.AppColors.transparent.toULong())
        val whiteLight: Color get() = Color(app.ui.theme.AppColors.whiteLight.toULong())
        val whiteBright: Color get() = Color(app.ui.theme.AppColors.whiteBright.toULong())
        val whiteFaint: Color get() = Color(app.ui.theme.AppColors.whiteFaint.toULong())
        val whiteSoft: Color get() = Color(app.ui.theme.AppColors.whiteSoft.toULong())
        val whiteOnSurface: Color get() = Color(app.ui.theme.AppColors.whiteOnSurface.toULong())
        val onPrimaryWhite: Color get() = Color(app.ui.theme.AppColors.onPrimaryWhite.toULong())
        val pinkLight: Color get() = Color(app.ui.theme.AppColors.pinkLight.toULong())
        val pinkSoft: Color get() = Color(app.ui.theme.AppColors.pinkSoft.toULong())
        val peachLight: Color get() = Color(app.ui.theme.AppColors.peachLight.toULong())
        val softRose: Color get() = Color(app.ui.theme.AppColors.softRose.toULong())
        val salmonLight: Color get() = Color(app.ui.theme.AppColors.salmonLight.toULong())
        val orangeLight: Color get() = Color(app.ui.theme.AppColors.orangeLight.toULong())
        val coralLight: Color get() = Color(app.ui.theme.AppColors.coralLight.toULong())
        val lavenderLight: Color get() = Color(app.ui.theme.AppColors.lavenderLight.toULong())
        val lavenderPale: Color get() = Color(app.ui.theme.AppColors.lavenderPale.toULong())
        val lavenderSoft: Color get() = Color(app.ui.theme.AppColors.lavenderSoft.toULong())
        val lavenderGlow: Color get() = Color(app.ui.theme.AppColors.lavenderGlow.toULong())
        val lavenderMist: Color get() = Color(app.ui.theme.AppColors.lavenderMist.toULong())
        val lavenderHaze: Color get() = Color(app.ui.theme.AppColors.lavenderHaze.toULong())
        val greyBlue: Color get() = Color(app.ui.theme.AppColors.greyBlue.toULong())
        val slateGray: Color get() = Color(app.ui.theme.AppColors.slateGray.toULong())
        val silverGray: Color get() = Color(app.ui.theme.AppColors.silverGray.toULong())
        val silverLight: Color get() = Color(app.ui.theme.AppColors.silverLight.toULong())
        val grayLow: Color get() = Color(app.ui.theme.AppColors.grayLow.toULong())
        val grayDark: Color get() = Color(app.ui.theme.AppColors.grayDark.toULong())
        val grayMedium: Color get() = Color(app.ui.theme.AppColors.grayMedium.toULong())
        val grayStrong: Color get() = Color(app.ui.theme.AppColors.grayStrong.toULong())
        val grayText: Color get() = Color(app.ui.theme.AppColors.grayText.toULong())
        val mintGray: Color get() = Color(app.ui.theme.AppColors.mintGray.toULong())
        val paleGray: Color get() = Color(app.ui.theme.AppColors.paleGray.toULong())
        val blueAccent: Color get() = Color(app.ui.theme.AppColors.blueAccent.toULong())
        val primaryBlue: Color get() = Color(app.ui.theme.AppColors.primaryBlue.toULong())
        val tealAccent: Color get() = Color(app.ui.theme.AppColors.tealAccent.toULong())
        val secondaryGreen: Color get() = Color(app.ui.theme.AppColors.secondaryGreen.toULong())
        val greenDeep: Color get() = Color(app.ui.theme.AppColors.greenDeep.toULong())
        val shadowLow: Color get() = Color(app.ui.theme.AppColors.shadowLow.toULong())
        val shadowHigh: Color get() = Color(app.ui.theme.AppColors.shadowHigh.toULong())
        val colorWhite: Color get() = Color(app.ui.theme.AppColors.colorWhite.toULong())
        val accentTint: Color get() = Color(app.ui.theme.AppColors.accentTint.toULong())
        val scrimBlack: Color get() = Color(app.ui.theme.AppColors.scrimBlack.toULong())
        val whiteOutline: Color get() = Color(app.ui.theme.AppColors.whiteOutline.toULong())
        // The two border colours alias other entries, so changing accentTint or whiteOutline
        // changes them too.
        val borderSelected: Color get() = accentTint
        val borderUnselected: Color get() = whiteOutline
    }

    /**
     * Returns the shared styles as they are, with no conversion.
     */
    object AppTypography {
        val bodyLarge: TextStyle get() = app.ui.theme.AppTypography.bodyLarge
        val bodyMedium: TextStyle get() = app.ui.theme.AppTypography.bodyMedium
        val bodySmall: TextStyle get() = app.ui.theme.AppTypography.bodySmall
        val displayLarge: TextStyle get() = app.ui.theme.AppTypography.displayLarge
        val displayMedium: TextStyle get() = app.ui.theme.AppTypography.displayMedium
        val displaySmall: TextStyle get() = app.ui.theme.AppTypography.displaySmall
        val headlineLarge: TextStyle get() = app.ui.theme.AppTypography.headlineLarge
        val headlineMedium: TextStyle get() = app.ui.theme.AppTypography.headlineMedium
        val headlineSmall: TextStyle get() = app.ui.theme.AppTypography.headlineSmall
        val labelLarge: TextStyle get() = app.ui.theme.AppTypography.labelLarge
        val labelMedium: TextStyle get() = app.ui.theme.AppTypography.labelMedium
        val labelSmall: TextStyle get() = app.ui.theme.AppTypography.labelSmall
        val titleSmall: TextStyle get() = app.ui.theme.AppTypography.titleSmall
        val titleMedium: TextStyle get() = app.ui.theme.AppTypography.titleMedium
        val titleLarge: TextStyle get() = app.ui.theme.AppTypography.titleLarge
    }

    /**
     * These are shortcuts to entries of the nested objects, so callers can write, for example,
     * AppTheme.softRose.
     */
    val softRose: Color get() = AppColors.softRose

    /**
     * This reads through AppColors, so it is converted on every access like the rest.
     */
    val colorWhite: Color get() = AppColors.colorWhite

    /**
     * The dialog titles in InviteDialog and ConfirmDialogContent read their style through this
     * shortcut.
     */
    val titleMedium: TextStyle get() = AppTypography.titleMedium

    /** A text style of a packed colour, a size in sp, a weight and an optional shadow (AppTypography's styles). */
    @JvmStatic
    fun textStyle(color: Long, sizeSp: Int, fontWeight: FontWeight, shadow: Shadow?): TextStyle =
        TextStyle(color = Color(color.toULong()), fontSize = sizeSp.sp, fontWeight = fontWeight, shadow = shadow)

    /**
     * Color(Int) reads the colour as 0xAARRGGBB, unlike textStyle's packed Long. The offset is in
     * pixels and is followed by the blur radius.
     */
    @JvmStatic
    fun shadow(color: Int, offsetX: Float, offsetY: Float, blurRadius: Float): Shadow =
        Shadow(Color(color), Offset(offsetX, offsetY), blurRadius)
}

/**
 * Declared at the top level, this name resolves to the package-level AppTypography, which is the
 * same style AppTheme.AppTypography.bodyLarge returns.
 */
val BodyLargeStyle: TextStyle get() = AppTypography.bodyLarge
