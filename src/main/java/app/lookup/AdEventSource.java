/*
 * Layers random motion onto a Float or Offset value, one layer per index from 0 to count-1, each
 * layer adding to the result of the one before. Per-layer state lives in three caller-owned maps
 * keyed by the layer index: the time the layer last picked a target, its current target, and the
 * target before that. Callers must pass the same maps on every frame, since a layer keeps its
 * target until its period has passed.
 */
package app.lookup;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.util.MathHelpersKt;

import app.lottie.AnimationState2;
import app.math.MathUtils;
import app.random.AbstractRandom;
import app.random.PlatformRandom;
import app.time.NanosConversion;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Reflection;

public abstract class AdEventSource {

    // Adds count random wiggle layers to a Float or Offset value; every further layer is speed times
    // faster and speed times smaller. Each layer moves from its previous target to a new random one.
    public static final Object wiggle(Object obj, float frequency, float amplitude, int count, float speed, AnimationState2 fraction, LinkedHashMap time, LinkedHashMap amplitude2, LinkedHashMap previousValues) {
        Object value = obj;
        // With count zero or less the loop is skipped and obj comes back unchanged.
        for (int i = 0; i < count; i++) {
            // With amplitude 8, frequency 2 and speed 2, layers 0, 1 and 2 get amplitudes 8, 4 and
            // 2 and periods 500, 250 and 125.
            float layerAmplitude = amplitude / (i == 0 ? 1.0f : (float) Math.pow(speed, i)) ;
            float layerFrequency = frequency * (i == 0 ? 1.0f : (float) Math.pow(speed, i)) ;
            Long lastTime = (Long) time.get((Object) Integer.valueOf(i));
            float clamp = 1000.0f / layerFrequency;
            long now = NanosConversion.toNanos(fraction.currentFrameTime());
            // Elapsed frame time since the layer's last restart, divided by 1,000,000 so it is
            // measured in the same units as the period above.
            float abs = Math.abs(now - (lastTime != null ? lastTime.longValue() : 0L)) / 1_000_000.0f;
            float progress = 0.0f;
            // A layer restarts when it has no stored time or its period has run out; progress
            // stays 0 for that frame, so the Float blend starts at the old target.
            if (lastTime == null || abs > clamp) {
                time.put(Integer.valueOf(i), Long.valueOf(NanosConversion.toNanos(fraction.currentFrameTime())));
                if (value instanceof Float) {
                    Object previousTarget = amplitude2.get(Integer.valueOf(i));
                    Float previousFloat = previousTarget instanceof Float ? (Float) previousTarget : null;
                    // On a layer's first restart there is no old target, so the blend starts from
                    // 0.
                    previousValues.put(Integer.valueOf(i), Float.valueOf(previousFloat != null ? previousFloat.floatValue() : 0.0f));
                    // A nextFloat2 result r becomes 2·r·a − a, so with a layer amplitude of 4, r =
                    // 0.75 gives 2.
                    amplitude2.put(Integer.valueOf(i), Float.valueOf(AbstractRandom.defaultRandom.nextFloat2() * 2.0f * layerAmplitude + (-layerAmplitude)));
                } else if (value instanceof Offset) {
                    Object previousTarget = amplitude2.get(Integer.valueOf(i));
                    Offset previousOffset = previousTarget instanceof Offset ? (Offset) previousTarget : null;
                    previousValues.put(Integer.valueOf(i), new Offset(previousOffset != null ? previousOffset.packedValue : 0L));
                    PlatformRandom random = AbstractRandom.defaultRandom;
                    float x = random.nextFloat2() * 2.0f * layerAmplitude + (-layerAmplitude);
                    float y = random.nextFloat2() * 2.0f * layerAmplitude + (-layerAmplitude);
                    // x in the high and y in the low 32 bits, as Offset packs them
                    long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    amplitude2.put(Integer.valueOf(i), new Offset(packed));
                } else {
                    throw new IllegalStateException(("Can't wiggle " + Reflection.getOrCreateKotlinClass(value.getClass())).toString());
                }
            } else {
                // Share of the period used so far; 300 elapsed against a 500 period gives 0.6.
                progress = MathUtils.coerceIn(abs / clamp, 0.0f, 1.0f);
            }
            Object previousValue = previousValues.get(Integer.valueOf(i));
            Object target = amplitude2.get(Integer.valueOf(i));
            // Value, previous target and target must all share one type, or the exception below is
            // thrown.
            if ((value instanceof Float) && (previousValue instanceof Float) && (target instanceof Float)) {
                value = Float.valueOf(((Number) value).floatValue() + MathHelpersKt.lerp(((Number) previousValue).floatValue(), ((Number) target).floatValue(), progress));
            } else if ((value instanceof Offset) && (previousValue instanceof Offset) && (target instanceof Offset)) {
                value = new Offset(Offset.iLlll1lIIL(((Offset) value).packedValue, OffsetKt.i1iL1ILlll1lL(((Offset) previousValue).packedValue, ((Offset) target).packedValue, progress)));
            } else {
                throw new IllegalStateException(("Can't wiggle " + Reflection.getOrCreateKotlinClass(value.getClass())).toString());
            }
        }
        return value;
    }

}
