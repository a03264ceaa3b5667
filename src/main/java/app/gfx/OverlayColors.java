/*
 * Shared color constants: Compose colors packed as longs, plus NO_COLOR as a plain int.
 */
package app.gfx;

import androidx.compose.ui.graphics.ColorKt;

    public abstract class OverlayColors {
    /**
     * The top byte is alpha: 0x33 is 51/255, about 20%, and 0x57 is 87/255, about 34%.
     */
    public static final long BLACK_ALPHA_20 = ColorKt.Color(0x33000000);
    public static final long BLACK_ALPHA_34 = ColorKt.Color(0x57000000);

    public static final long DARK_GREY = ColorKt.Color(0xFF333333L);

    public static final int NO_COLOR = 0x00000000;
    public static final long WHITE_ALPHA_20 = ColorKt.Color(0x33FFFFFF);
    /**
     * Alpha 0x77 is 119/255, about 46%.
     */
    public static final long WHITE_ALPHA_46 = ColorKt.Color(0x77ffffff);

    public static final long WHITE = ColorKt.Color(0xFFFFFFFFL);
}
