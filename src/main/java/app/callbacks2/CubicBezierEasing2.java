/*
 * Easing that maps progress through a cubic Bézier curve pinned at 0 and 1. transform bisects the
 * curve parameter until the first coordinate matches the input, then returns the second coordinate
 * at that parameter.
 */
package app.callbacks2;

import androidx.compose.animation.core.Easing;

public final class CubicBezierEasing2 implements Easing {
    public final boolean isLinear;
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public CubicBezierEasing2(float f, float f2, float f3, float f4) {
        this.x1 = f;
        this.x2 = f2;
        this.y1 = f3;
        this.y2 = f4;
        // When x1≈x2 and y1≈y2, both coordinate curves coincide, so the output equals the input
        // and transform skips the search.
        this.isLinear = Math.abs(f - f2) < 1.0E-4f && Math.abs(f3 - f4) < 1.0E-4f;
    }

    public static float bezierPoint(float f, float f2, float f3) {
        float f4 = 3;
        float f5 = 1 - f3;
        // Computes 3·p1·(1−t)²·t + 3·p2·(1−t)·t² + t³; for p1=0.25, p2=0.75, t=0.5 this is
        // 0.09375+0.28125+0.125=0.5.
        return f3 * f3 * f3 + (f4 * f2 * f5 * f3 * f3 + f * f4 * f5 * f5 * f3);
    }

    @Override
    public final float transform(float f) {
        if (this.isLinear || !(f > 0.0f && f < 1.0f)) {
            return f;
        }
        float f2 = 1.0f;
        float f3 = 0.0f;
        // Bisect for the parameter whose first coordinate matches the input, then return the second one.
        while (true) {
            float f4 = 2;
            float f5 = (f3 + f2) / f4;
            float point = bezierPoint(this.x1, this.y1, f5);
            if (Math.abs(f - point) < 1.0E-4f) {
                return bezierPoint(this.x2, this.y2, f5);
            }
            if (point < f) {
                f3 = f5;
            } else {
                f2 = f5;
            }
        }
    }
}
