/*
 * Shared constants: a one-half factor and one Matrix left in its default identity state.
 */
package app.shader;

import android.graphics.Matrix;

public abstract class TransformConstants {
    public static final float HALF_VALUE = 0.5f;
    public static final Matrix IDENTITY_MATRIX = new Matrix();
}
