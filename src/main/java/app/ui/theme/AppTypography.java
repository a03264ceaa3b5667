/*
 * Defines the fifteen text styles of the app's typography scale, each built once in the static
 * initialiser by passing a colour, an integer, a font weight and an optional shadow to
 * AppTheme.textStyle. Reading AppColors fields here makes the JVM initialise AppColors first, so
 * its values exist before any style is built. Only displayMedium gets a shadow; every other call
 * passes null. The compiler requires each final field to be assigned exactly once in the static
 * block.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;


public abstract class AppTypography {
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
        // grayStrong, grayDark, grayText and grayMedium hold one literal, so headlineLarge,
        // titleSmall and displayLarge differ only in their integer and weight.
        headlineLarge = AppTheme.textStyle(AppColors.grayStrong, 19, FontWeight.Companion.getSemiBold(), null);

        headlineMedium = AppTheme.textStyle(AppColors.colorWhite, 24, FontWeight.Companion.getNormal(), null);

        // headlineSmall and bodyMedium both name primaryBlue, and labelLarge names blueAccent,
        // which holds the same literal.
        headlineSmall = AppTheme.textStyle(AppColors.primaryBlue, 24, FontWeight.Companion.getNormal(), null);

        titleLarge = AppTheme.textStyle(AppColors.whiteLight, 18, FontWeight.Companion.getNormal(), null);

        // titleMedium, bodyLarge and labelMedium use greenDeep, secondaryGreen and tealAccent,
        // three names for one literal; to recolour one style, point it at another field rather
        // than edit the shared literal.
        titleMedium = AppTheme.textStyle(AppColors.greenDeep, 14, FontWeight.Companion.getMedium(), null);

        titleSmall = AppTheme.textStyle(AppColors.grayDark, 14, FontWeight.Companion.getNormal(), null);

        bodyLarge = AppTheme.textStyle(AppColors.secondaryGreen, 16, FontWeight.Companion.getMedium(), null);

        bodyMedium = AppTheme.textStyle(AppColors.primaryBlue, 16, FontWeight.Companion.getMedium(), null);

        // bodySmall is the only kept style whose colour is an inline literal rather than an
        // AppColors field, so palette edits never reach it.
        bodySmall = AppTheme.textStyle(ColorKt.Color(4282530629L), 12, FontWeight.Companion.getSemiBold(), null);

        displayLarge = AppTheme.textStyle(AppColors.grayText, 32, FontWeight.Companion.getNormal(), null);

        // Includes a drop shadow
        displayMedium = AppTheme.textStyle(AppColors.onPrimaryWhite, 32, FontWeight.Companion.getNormal(), AppTheme.shadow(855638016, 2.0f, 2.0f, 5.0f));

        // displaySmall and titleLarge both pass 18 and share one colour literal through
        // whiteOnSurface and whiteLight, differing only in weight.
        displaySmall = AppTheme.textStyle(AppColors.whiteOnSurface, 18, FontWeight.Companion.getMedium(), null);

        // Built but not kept
        AppTheme.textStyle(AppColors.whiteOutline, 20, FontWeight.Companion.getNormal(), null);
        AppTheme.textStyle(AppColors.grayMedium, 20, FontWeight.Companion.getNormal(), null);

        // labelLarge is the only bold style and, at 24, is larger than labelMedium at 16 and
        // labelSmall at 10.
        labelLarge = AppTheme.textStyle(AppColors.blueAccent, 24, FontWeight.Companion.getBold(), null);

        labelMedium = AppTheme.textStyle(AppColors.tealAccent, 16, FontWeight.Companion.getMedium(), null);

        // labelSmall shares colorWhite with headlineMedium.
        labelSmall = AppTheme.textStyle(AppColors.colorWhite, 10, FontWeight.Companion.getNormal(), null);

        // Material typography built from three base styles but not kept
        TextStyle mediumStyle = AppTheme.textStyle(0L, 16, FontWeight.Companion.getNormal(), null);
        // These base styles pass 0L as their colour, unlike every kept style, and differ from one
        // another only in their integer argument.
        TextStyle largeStyle = AppTheme.textStyle(0L, 22, FontWeight.Companion.getNormal(), null);
        TextStyle smallStyle = AppTheme.textStyle(0L, 11, FontWeight.Companion.getNormal(), null);
    }
}
