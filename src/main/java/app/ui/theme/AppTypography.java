package app.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import dimens.Dimens;

/**
 * Shared text styles, all built once when this class is first used. Each AppColors field read
 * below starts that class's initialisation first, so every colour is already set when a style is
 * built.
 */
public abstract class AppTypography {
    /**
     * Every field is final and assigned exactly once in the static block. A new field with no
     * assignment there will not compile.
     */
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle displayLarge;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle titleSmall;
    public static final TextStyle titleMedium;
    public static final TextStyle titleLarge;

    static {
        // All styles share the same zero and null middle arguments. Colour, size and weight vary,
        // and only displayMedium sets a shadow and a different last argument.
        headlineLarge = new TextStyle(
                AppColors.grayStrong,
                Dimens.sp(19),
                FontWeight.il1I1IlL11,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        headlineMedium = new TextStyle(
                AppColors.colorWhite,
                Dimens.sp(24),
                FontWeight.Il1LL1lLLIl,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        // Same size and weight as headlineMedium; only the colour tells them apart.
        headlineSmall = new TextStyle(
                AppColors.primaryBlue,
                Dimens.sp(24),
                FontWeight.Il1LL1lLLIl,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        titleLarge = new TextStyle(
                AppColors.whiteLight,
                Dimens.sp(18),
                FontWeight.Il1LL1lLLIl,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        titleMedium = new TextStyle(
                AppColors.greenDeep,
                Dimens.sp(14),
                FontWeight.Il1iIlL1L,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        titleSmall = new TextStyle(
                AppColors.grayDark,
                Dimens.sp(14),
                FontWeight.Il1LL1lLLIl,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        bodyLarge = new TextStyle(
                AppColors.secondaryGreen,
                Dimens.sp(16),
                FontWeight.Il1iIlL1L,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        // Matches bodyLarge except for colour.
        bodyMedium = new TextStyle(
                AppColors.primaryBlue,
                Dimens.sp(16),
                FontWeight.Il1iIlL1L,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        // The colour is a literal rather than an AppColors field, so palette changes do not reach
        // this style.
        bodySmall = new TextStyle(
                ColorKt.Color(4282530629L),
                Dimens.sp(12),
                FontWeight.il1I1IlL11,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        displayLarge = new TextStyle(
                AppColors.grayText,
                Dimens.sp(32),
                FontWeight.Il1LL1lLLIl,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        // Includes a drop shadow
        displayMedium = new TextStyle(
                AppColors.onPrimaryWhite,
                Dimens.sp(32),
                FontWeight.Il1LL1lLLIl,
                0L,
                new Shadow(
                        ColorKt.Color(855638016), // Shadow color
                        (((long) Float.floatToRawIntBits(2.0f)) << 32) | (Float.floatToRawIntBits(2.0f) & 4294967295L), // Offset
                        5.0f // BlurRadius
                ),
                0,
                0,
                0L,
                16769016
        );

        // The shadow above packs its offset as raw float bits, x in the high 32 bits and y in the
        // low 32, giving 2.0 by 2.0. The low-half mask stops a negative y from overwriting x
        // through sign extension. Its shadow colour is also a literal outside AppColors.
        displaySmall = new TextStyle(
                AppColors.whiteOnSurface,
                Dimens.sp(18),
                FontWeight.Il1iIlL1L,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        // Built but not kept
        new TextStyle(AppColors.whiteOutline, Dimens.sp(20), FontWeight.Il1LL1lLLIl, 0L, null, 0, 0, 0L, 16777208);
        new TextStyle(AppColors.grayMedium, Dimens.sp(20), FontWeight.Il1LL1lLLIl, 0L, null, 0, 0, 0L, 16777208);

        labelLarge = new TextStyle(
                AppColors.blueAccent,
                Dimens.sp(24),
                FontWeight.iILlIl1IilI1i,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        labelMedium = new TextStyle(
                AppColors.tealAccent,
                Dimens.sp(16),
                FontWeight.Il1iIlL1L,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        labelSmall = new TextStyle(
                AppColors.colorWhite,
                Dimens.sp(10),
                FontWeight.Il1LL1lLLIl,
                0L,
                null,
                0,
                0,
                0L,
                16777208
        );

        // Material typography built from three base styles but not kept
        TextStyle mediumStyle = new TextStyle(0L, Dimens.sp(16), FontWeight.Il1LL1lLLIl, 0L, null, 0, 0, 0L, 16777177);
        TextStyle largeStyle = new TextStyle(0L, Dimens.sp(22), FontWeight.Il1LL1lLLIl, 0L, null, 0, 0, 0L, 16777177);
        TextStyle smallStyle = new TextStyle(0L, Dimens.sp(11), FontWeight.Il1LL1lLLIl, 0L, null, 0, 0, 0L, 16777177);
        new Typography(largeStyle, mediumStyle, smallStyle, 15807);
    }
}
