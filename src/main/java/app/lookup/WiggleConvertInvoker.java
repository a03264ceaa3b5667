/*
 * Reads a value from a ValueSource for the given AnimationState2, runs it through
 * AdEventSource.wiggle with settings and layer maps fixed at construction, and passes the result
 * with the SuspendEngine to ScreenIntent.serialize. The three maps belong to this instance, so
 * wiggle state carries over from one call to the next.
 */
package app.lookup;

import app.callbacks2.ValueSource;
import app.coroutine2.SuspendEngine;
import app.lottie.AnimationState2;
import app.pipeline.ScreenIntent;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class WiggleConvertInvoker implements Function1 {
    public final ValueSource value;
    public final float frequency;
    public final float decay;
    public final int count;
    public final float amplitude;
    /**
     * timestamps, values and velocities fill wiggle's time, target and previous-target maps, in
     * that order.
     */
    public final LinkedHashMap timestamps;
    public final LinkedHashMap values;
    public final LinkedHashMap velocities;
    public final SuspendEngine converter;


    public WiggleConvertInvoker(ValueSource value, float frequency, float decay, int count, float amplitude, LinkedHashMap timestamps, LinkedHashMap values, LinkedHashMap velocities, SuspendEngine converter) {
        this.value = value;
        this.frequency = frequency;
        this.decay = decay;
        this.count = count;
        this.amplitude = amplitude;
        this.timestamps = timestamps;
        this.values = values;
        this.velocities = velocities;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationState2 imageState = (AnimationState2) obj;
        ValueSource value = this.value;
        float frequency = this.frequency;
        float decay = this.decay;
        int count = this.count;
        float amplitude = this.amplitude;
        LinkedHashMap timestamps = this.timestamps;
        LinkedHashMap values = this.values;
        LinkedHashMap velocities = this.velocities;
        SuspendEngine converter = this.converter;
        Object state = value.read(imageState);
        // Arguments go by position: decay fills wiggle's amplitude slot and this.amplitude its
        // speed slot.
        Object wiggled = AdEventSource.wiggle(state, frequency, decay, count, amplitude, imageState, timestamps, values, velocities);
        // wiggle returns null only when the read value is null and count is zero or less; that
        // case skips serialize.
        if(wiggled != null) {
            return ScreenIntent.serialize(wiggled, converter);
        }
        else {
            return null;
        }
    }
}
