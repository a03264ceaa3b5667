package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's colours (AppColors holds them packed) and text styles as Compose values. */
object AppTheme {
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
    }

    /**
     * The text styles of app.ui.theme.AppTypography (left out: Java cannot call Compose's TextStyle
     * and Shadow constructors, whose value-class parameters make them synthetic), with its colours,
     * sizes and weights.
     */
    object AppTypography {
        val headlineLarge = TextStyle(color = AppColors.grayStrong, fontSize = 19.sp, fontWeight = FontWeight.SemiBold)
        val headlineMedium = TextStyle(color = AppColors.colorWhite, fontSize = 24.sp, fontWeight = FontWeight.Normal)
        val headlineSmall = TextStyle(color = AppColors.primaryBlue, fontSize = 24.sp, fontWeight = FontWeight.Normal)
        val titleLarge = TextStyle(color = AppColors.whiteLight, fontSize = 18.sp, fontWeight = FontWeight.Normal)
        val titleMedium = TextStyle(color = AppColors.greenDeep, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val titleSmall = TextStyle(color = AppColors.grayDark, fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val bodyLarge = TextStyle(color = AppColors.secondaryGreen, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        val bodyMedium = TextStyle(color = AppColors.primaryBlue, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        val bodySmall = TextStyle(color = Color(0xFF423B45), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        val displayLarge = TextStyle(color = AppColors.grayText, fontSize = 32.sp, fontWeight = FontWeight.Normal)
        val displayMedium = TextStyle(
            color = AppColors.onPrimaryWhite, fontSize = 32.sp, fontWeight = FontWeight.Normal,
            shadow = Shadow(Color(0x33000000), Offset(2f, 2f), 5f),
        )
        val displaySmall = TextStyle(color = AppColors.whiteOnSurface, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        val labelLarge = TextStyle(color = AppColors.blueAccent, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        val labelMedium = TextStyle(color = AppColors.tealAccent, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        val labelSmall = TextStyle(color = AppColors.colorWhite, fontSize = 10.sp, fontWeight = FontWeight.Normal)
    }

    val softRose: Color get() = AppColors.softRose

    val colorWhite: Color get() = AppColors.colorWhite

    val titleMedium: TextStyle get() = AppTypography.titleMedium
}
