package model.core;

import kotlin.math.MathKt;

/**
 * Rounding helpers of kotlin.math: round ties to even, roundToInt ties up.
 */
public abstract class MathRounder {
    public static float round(float x) {
        return (float) Math.rint(x);
    }

    public static double round(double x) {
        return Math.rint(x);
    }

    public static int roundToInt(float x) {
        return MathKt.roundToInt(x);
    }

    public static int roundToInt(double x) {
        return MathKt.roundToInt(x);
    }
}
