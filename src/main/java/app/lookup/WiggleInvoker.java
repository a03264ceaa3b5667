/*
 * Applies AdEventSource.wiggle to the value that IIILLlIi1IilI_2.Il1LLLiiILiL1 gives for the
 * AnimationState2 it receives, using settings fixed at construction.
 */
package app.lookup;

import app.lottie.AnimationState2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class WiggleInvoker implements Function1 {
    public final float frequency;
    public final float amplitude;
    public final int count;
    public final float speed;
    /**
     * These maps hold wiggle's per-layer times, targets and previous targets; keeping them in the
     * instance lets each call continue where the last left off.
     */
    public final LinkedHashMap timestamps;
    public final LinkedHashMap targets;
    public final LinkedHashMap previousValues;


    public WiggleInvoker(float frequency, float amplitude, int count, float speed, LinkedHashMap timestamps, LinkedHashMap targets, LinkedHashMap previousValues) {
        this.frequency = frequency;
        this.amplitude = amplitude;
        this.count = count;
        this.speed = speed;
        this.timestamps = timestamps;
        this.targets = targets;
        this.previousValues = previousValues;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationState2 state = (AnimationState2) obj;
        // state supplies both the base value and the frame time wiggle measures layer periods
        // with.
        return AdEventSource.wiggle(com.google.android.play.core.appupdate.IIILLlIi1IilI_2.Il1LLLiiILiL1(state), this.frequency, this.amplitude, this.count, this.speed, state, this.timestamps, this.targets, this.previousValues);
    }
}
