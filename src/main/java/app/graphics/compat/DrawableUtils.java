/*
 * Static helpers for drawables and outlines: adding a marker to a state array, turning a color
 * drawable into a ColorStateList, tinting, stacking a sized foreground over a background, and
 * setting an outline path. Each helper takes all its inputs as arguments and keeps no state. The
 * outline helper routes to the wrappers in OutlinePathApi30 and OutlineConvexPathApi29 according
 * to Build.VERSION.SDK_INT.
 */
package app.graphics.compat;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import java.util.Arrays;

public abstract class DrawableUtils {
    /**
     * Returns the input unchanged if it already holds 16842912. Otherwise the value goes into the
     * first 0 slot of a copy, or is appended to a copy one element longer. For example, [5, 0, 0]
     * gives [5, 16842912, 0], and [5] gives [5, 16842912].
     */
    public static int[] addCheckedState(int[] iArr) {
        int i = 0;
        while (true) {
            if (i < iArr.length) {
                int i2 = iArr[i];
                if (i2 == 16842912) {
                    break;
                } else if (i2 == 0) {
                    // The array is cloned so the caller's array is never written to.
                    int[] iArr2 = (int[]) iArr.clone();
                    iArr2[i] = 16842912;
                    return iArr2;
                } else {
                    i++;
                }
            } else {
                int[] copyOf = Arrays.copyOf(iArr, iArr.length + 1);
                copyOf[iArr.length] = 16842912;
                return copyOf;
            }
        }
        return iArr;
    }

    /**
     * A ColorDrawable yields a single-color list. A ColorStateListDrawable is read only on API 29
     * and above. Any other drawable, or null, gives null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public static Drawable applyTint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            // mutate() comes before tinting so the tint is not applied to constant state shared
            // with other drawables. A null list returns the drawable untouched, and a null mode
            // keeps its current tint mode.
            drawable = drawable.mutate();
            drawable.setTintList(colorStateList);
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        return drawable;
    }

    /**
     * A size of -1 means "take the foreground's intrinsic size, or the background's if that is
     * also -1". If either side then exceeds the background, both are shrunk to fit it while
     * keeping the ratio. For example, 200x100 over a 100x100 background gives ratio 2 ≥ 1, which
     * becomes 100x50.
     */
    public static Drawable createSizedLayer(Drawable background, Drawable foreground, int targetWidth, int targetHeight) {
        if (background == null) {
            return foreground;
        }
        if (foreground == null) {
            return background;
        }
        if (targetWidth == -1) {
            targetWidth = foreground.getIntrinsicWidth();
            if (targetWidth == -1) {
                targetWidth = background.getIntrinsicWidth();
            }
        }
        if (targetHeight == -1) {
            targetHeight = foreground.getIntrinsicHeight();
            if (targetHeight == -1) {
                targetHeight = background.getIntrinsicHeight();
            }
        }
        if (targetWidth > background.getIntrinsicWidth() || targetHeight > background.getIntrinsicHeight()) {
            float aspectRatio = (float) targetWidth / targetHeight;
            if (aspectRatio >= (float) background.getIntrinsicWidth() / background.getIntrinsicHeight()) {
                int intrinsicWidth = background.getIntrinsicWidth();
                targetWidth = intrinsicWidth;
                targetHeight = (int) (intrinsicWidth / aspectRatio);
            } else {
                int intrinsicHeight = background.getIntrinsicHeight();
                targetHeight = intrinsicHeight;
                targetWidth = (int) (aspectRatio * intrinsicHeight);
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, foreground});
        // Layer 1 is the foreground, because the array is ordered background first, then
        // foreground.
        layerDrawable.setLayerSize(1, targetWidth, targetHeight);
        layerDrawable.setLayerGravity(1, 17);
        return layerDrawable;
    }

    /**
     * On API 30 and above any path is set. On API 29 a non-convex path's IllegalArgumentException
     * is dropped, so it never reaches the caller. Below 29 the path is checked with isConvex()
     * before it is passed.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            OutlinePathApi30.setPath(outline, path);
        } else if (i >= 29) {
            try {
                OutlineConvexPathApi29.setConvexPath(outline, path);
            } catch (IllegalArgumentException unused) {
            }
        } else if (path.isConvex()) {
            OutlineConvexPathApi29.setConvexPath(outline, path);
        }
    }
}
