/*
 * Keyframe whose start and end values are float arrays, filled by a constructor that takes a
 * presence mask. Each optional field is set only when its bit is on, and otherwise becomes null or
 * false. The resolved values, including both curve handles, are also passed to a KeyframeData,
 * which supplies the keyframe value and easings. Time and reversed are answered from this object's
 * own fields.
 */
package app.callbacks2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import internal.SerializationErrors;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import serialization.WithSerializer;

@WithSerializer
@StabilityInferred
public final class EasingCurve implements Keyframe {
    public final KeyframeData curve;
    public final CurveData endHandle;
    public final float duration;
    public final float[] xValues;
    public final float[] yValues;
    public final boolean reversed;
    public final CurveData startHandle;
    @NotNull
    public static final GradientCompanion Companion = new GradientCompanion();
    /**
     * Per-field serializer slots; only the fourth is filled, created lazily in PUBLICATION mode
     * from FrameCallback(8).
     */
    public static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FrameCallback(8)), null, null};

    public EasingCurve(int i, float[] fArr, float[] fArr2, float f, boolean z, CurveData curveData, CurveData curveData2) {
        // The time field (bit 4) is required.
        if (4 != (i & 4)) {
            SerializationErrors.throwMissingFields(i, 4, GradientSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Mask bits are 1 for xValues, 2 for yValues, 8 for reversed, 16 for startHandle and 32
        // for endHandle. For example, mask 4 yields null arrays, null handles and reversed false.
        if ((i & 1) == 0) {
            this.xValues = null;
        } else {
            this.xValues = fArr;
        }
        if ((i & 2) == 0) {
            this.yValues = null;
        } else {
            this.yValues = fArr2;
        }
        this.duration = f;
        if ((i & 8) == 0) {
            this.reversed = false;
        } else {
            this.reversed = z;
        }
        if ((i & 16) == 0) {
            this.startHandle = null;
        } else {
            this.startHandle = curveData;
        }
        if ((i & 32) == 0) {
            this.endHandle = null;
        } else {
            this.endHandle = curveData2;
        }
        // Built from the fields already resolved above, so absent values reach KeyframeData as
        // null or false rather than as the raw arguments.
        this.curve = new KeyframeData(this.xValues, this.yValues, f, this.reversed, this.startHandle, this.endHandle);
    }

    @Override
    public final float getTime() {
        return this.duration;
    }

    @Override
    public final boolean isReversed() {
        return this.reversed;
    }

    @Override
    public final Object getStartValue() {
        return this.xValues;
    }

    @Override
    public final Object getEndValue() {
        return this.yValues;
    }

    @Override
    public final Object getKeyframeValue() {
        return (float[]) this.curve.getKeyframeValue();
    }
}
