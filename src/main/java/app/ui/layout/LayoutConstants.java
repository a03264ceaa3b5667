/*
 * Holds a default index of 0 and a constraints value built once from (0, 0).
 */
package app.ui.layout;

import androidx.compose.ui.unit.Constraints;

public abstract class LayoutConstants {
    public static final int defaultIndex = 0;
    public static final long zeroConstraints;

    static {
        zeroConstraints = Constraints.Companion.IIILLlIi1IilI(0, 0);
    }
}
