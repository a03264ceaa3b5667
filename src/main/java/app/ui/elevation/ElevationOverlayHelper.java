/*
 * Tints surface-colored backgrounds to show elevation. The constructor reads the enable flag, the
 * overlay, accent and surface colors from the theme, and the display density. compositeOverlay
 * then blends the overlay over a matching background with an alpha that grows logarithmically with
 * elevation. It may add a faint accent layer, and it restores the background's original alpha.
 */
package app.ui.elevation;

import font.callback.ColorConfig;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import colors.ThemeColors;

import res.AdHolder;

public final class ElevationOverlayHelper {
    /**
     * Math.round(5.1) is 5, the alpha given to the accent layer.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float displayDensity;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayHelper(Context context) {
        boolean resolveBoolean = ColorConfig.resolveBoolean(context, AdHolder.elevationOverlayEnabled, false);
        int overlay = ThemeColors.resolveColor(context, AdHolder.elevationOverlayColor, 0);
        int accent = ThemeColors.resolveColor(context, AdHolder.elevationOverlayAccentColor, 0);
        int surface = ThemeColors.resolveColor(context, AdHolder.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = resolveBoolean;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }

    public final int compositeOverlay(float elevation, int backgroundColor) {
        float overlayAlpha;
        // Only a background whose color, made fully opaque, equals surfaceColor is tinted; other
        // colors, or a disabled helper, come back unchanged.
        if (!this.enabled || ColorUtils.setAlphaComponent(backgroundColor, 255) != this.surfaceColor) {
            return backgroundColor;
        }
        float density = this.displayDensity;
        if (density <= 0.0f || elevation <= 0.0f) {
            overlayAlpha = 0.0f;
        } else {
            // Dividing by density scales the elevation from pixels to dp. Example: 8 px at density
            // 2 gives ln(1 + 4) ≈ 1.609, times 4.5 plus 2 is 9.24, so overlayAlpha ≈ 0.092; min
            // caps the alpha at 1.
            float log1p = (float) Math.log1p(elevation / density);
            overlayAlpha = Math.min(((log1p * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        int alpha = Color.alpha(backgroundColor);
        // Blending uses the background made opaque; the alpha saved just above is reapplied at the
        // end.
        int compositeColors = ThemeColors.layer(overlayAlpha, ColorUtils.setAlphaComponent(backgroundColor, 255), this.overlayColor);
        // This layer is skipped when the accent is 0 or the overlay alpha is zero.
        if (overlayAlpha > 0.0f && this.accentColor != 0) {
            compositeColors = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ACCENT_ALPHA), compositeColors);
        }
        return ColorUtils.setAlphaComponent(compositeColors, alpha);
    }
}
