/*
 * Holds the app's colour palette as packed colour values, each built once through Compose's Color
 * factory when the class is first initialised, and read by other theme code such as AppTypography.
 * The class is abstract and declares only static constants, so it works as a namespace rather than
 * a type to instantiate. Many names pass the same literal, so changing a shared shade means
 * editing every field that repeats it.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {
    public static final long transparent = ColorKt.Color(0);
    /**
     * whiteLight through onPrimaryWhite pass the same literal as colorWhite and whiteOutline
     * below, eight names for one value; editing one of them leaves the other seven unchanged.
     */
    public static final long whiteLight = ColorKt.Color(4294967295L);
    public static final long whiteBright = ColorKt.Color(4294967295L);
    public static final long whiteFaint = ColorKt.Color(4294967295L);
    public static final long whiteSoft = ColorKt.Color(4294967295L);
    public static final long whiteOnSurface = ColorKt.Color(4294967295L);
    public static final long onPrimaryWhite = ColorKt.Color(4294967295L);
    /**
     * pinkLight, pinkSoft and softRose share one literal, while peachLight, salmonLight,
     * orangeLight and coralLight each have their own.
     */
    public static final long pinkLight = ColorKt.Color(4294177011L);
    public static final long pinkSoft = ColorKt.Color(4294177011L);
    public static final long peachLight = ColorKt.Color(4293429572L);
    public static final long softRose = ColorKt.Color(4294177011L);
    public static final long salmonLight = ColorKt.Color(4293454056L);
    public static final long orangeLight = ColorKt.Color(4294440943L);
    public static final long coralLight = ColorKt.Color(4294949976L);
    /**
     * All six lavender names and accentTint below pass the same literal.
     */
    public static final long lavenderLight = ColorKt.Color(4292172031L);
    public static final long lavenderPale = ColorKt.Color(4292172031L);
    public static final long lavenderSoft = ColorKt.Color(4292172031L);
    public static final long lavenderGlow = ColorKt.Color(4292172031L);
    public static final long lavenderMist = ColorKt.Color(4292172031L);
    public static final long lavenderHaze = ColorKt.Color(4292172031L);
    public static final long greyBlue = ColorKt.Color(4293519337L);
    public static final long slateGray = ColorKt.Color(4286659218L);
    public static final long silverGray = ColorKt.Color(4291611852L);
    public static final long silverLight = ColorKt.Color(4291611852L);
    /**
     * The five gray fields from here share one literal, so AppTypography styles that name
     * different gray fields still get the same colour.
     */
    public static final long grayLow = ColorKt.Color(4284623471L);
    public static final long grayDark = ColorKt.Color(4284623471L);
    public static final long grayMedium = ColorKt.Color(4284623471L);
    public static final long grayStrong = ColorKt.Color(4284623471L);
    public static final long grayText = ColorKt.Color(4284623471L);
    public static final long mintGray = ColorKt.Color(4291413450L);
    public static final long paleGray = ColorKt.Color(4293974773L);
    /**
     * blueAccent equals primaryBlue, and tealAccent, secondaryGreen and greenDeep are equal, so
     * AppTypography styles naming any of them share that colour.
     */
    public static final long blueAccent = ColorKt.Color(4281545523L);
    public static final long primaryBlue = ColorKt.Color(4281545523L);
    public static final long tealAccent = ColorKt.Color(4284900966L);
    public static final long secondaryGreen = ColorKt.Color(4284900966L);
    public static final long greenDeep = ColorKt.Color(4284900966L);
    public static final long shadowLow = ColorKt.Color(1717709423);
    public static final long shadowHigh = ColorKt.Color(869619967);
    public static final long colorWhite = ColorKt.Color(4294967295L);
    public static final long accentTint = ColorKt.Color(4292172031L);
    public static final long scrimBlack = ColorKt.Color(2147483648L);
    public static final long whiteOutline = ColorKt.Color(4294967295L);

    // Colour values computed but not kept
    static {
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294943930L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(2164260863L);
        ColorKt.Color(2147483648L);
    }
}
