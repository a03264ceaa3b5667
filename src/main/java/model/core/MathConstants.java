/*
 * Precomputes floating-point constants: ln 2 and square roots of machine epsilon, with their
 * inverses.
 */
package model.core;

import org.jetbrains.annotations.NotNull;

public final class MathConstants {
    @NotNull
    public static final MathConstants INSTANCE;
    public static final double LN_2 = Math.log(2.0d);
    /**
     * ulp(1.0) is 2^-52, so this is 2^-26 ≈ 1.49e-8. The next line gives 2^-13 ≈ 1.22e-4, and the
     * inverses are 2^26 and 8192.
     */
    public static final double SQRT_EPSILON = Math.sqrt(Math.ulp(1.0d));
    public static final double SQRT_SQRT_EPSILON = Math.sqrt(SQRT_EPSILON);
    public static final double INV_SQRT_EPSILON = 1 / SQRT_EPSILON;
    public static final double INV_SQRT_SQRT_EPSILON = 1 / SQRT_SQRT_EPSILON;

    static {
        MathConstants mathConstants = new MathConstants();
        INSTANCE = mathConstants;
    }
}
