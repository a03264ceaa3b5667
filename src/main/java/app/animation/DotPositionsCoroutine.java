/*
 * Builds twenty randomly placed dot descriptors around a centre point and publishes them to
 * Compose state. The coroutine runs to completion in one invokeSuspend call and never suspends.
 * invoke makes a fresh copy through create, then invokeSuspend fills a list of ColorConfig
 * entries, stores it in timeMs and sets looping to true.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.random.AbstractRandom;
import app.random.DefaultRandom;
import app.random.PlatformRandom;
import kotlinx.coroutines.CoroutineScope;
import app.garriria.ColorConfig;
import app.garriria.GarriRiaRegistry;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotPositionsCoroutine extends SuspendLambda implements Function2 {
    public final int cycleCounter;
    public final long origin;
    public final int intermediateFps;
    public final MutableState looping;
    /**
     * Packed like origin, with x in the high 32 bits and y in the low 32. Subtracting it makes
     * each dot's dx and dy relative to this point.
     */
    public final long step;
    public final MutableState timeMs;

    public DotPositionsCoroutine(long origin, long step, int cycleCounter, int intermediateFps, MutableState timeMs, MutableState looping, Continuation completion) {
        super(2, completion);
        this.origin = origin;
        this.step = step;
        this.cycleCounter = cycleCounter;
        this.intermediateFps = intermediateFps;
        this.timeMs = timeMs;
        this.looping = looping;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies every captured value into a new instance bound to the given completion, so each
        // launch starts from the same inputs.
        return new DotPositionsCoroutine(this.origin, this.step, this.cycleCounter, this.intermediateFps, this.timeMs, this.looping, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DotPositionsCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LinkedHashMap linkedHashMap = GarriRiaRegistry.scenes;
        ArrayList arrayList = new ArrayList();
        DefaultRandom defaultRandom = AbstractRandom.defaultInstance;
        for (int i = 0; i < 20; i++) {
            int size = this.cycleCounter;
            float diameter = size;
            // With intermediateFps 100 and size 40, spread is 30, so distance is 20 plus a random
            // integer bounded by 30.
            int spread = (this.intermediateFps - size) / 2;
            defaultRandom.getClass();
            PlatformRandom platformRandom = AbstractRandom.platform;
            float distance = diameter / 2.0f + platformRandom.nextIntBounded(spread);
            // Maps the random float r to 0.5 + r/2, so r = 0.4 gives a scale of 0.7.
            float scale = (platformRandom.nextFloat2() * 0.5f) + 0.5f;
            int[][] ranges = GarriRiaRegistry.quadrantRanges;
            int[] range = ranges[i % ranges.length];
            // Each range is {start, width}, and i % length cycles through the ranges. For example,
            // {90, 90} with a draw of 45 gives 135 degrees, about 2.356 radians.
            int start = range[0];
            // random angle inside the range, converted from degrees to radians
            float angle = (float) ((platformRandom.nextIntBounded(range[1]) + start) * 0.017453292519943295);
            long origin = this.origin;
            // packed offsets: x in the high 32 bits, y in the low 32 bits
            float originX = Float.intBitsToFloat((int) (origin >> 32));
            double radians = angle;
            // Point on the circle of radius diameter/2 around origin. Diameter 40, angle 0 and
            // origin x 100 give 120, and a step x of 100 then leaves dx 20.
            float x = (float) Math.cos(radians) * diameter / 2.0f + originX;
            long step = this.step;
            float dx = x - Float.intBitsToFloat((int) (step >> 32));
            float originY = Float.intBitsToFloat((int) (origin & 0xffffffffL));
            float dy = (float) Math.sin(radians) * diameter / 2.0f + originY
                    - Float.intBitsToFloat((int) (step & 0xffffffffL));
            arrayList.add(new ColorConfig(origin, dx, dy, angle, scale, distance));
        }
        // Positions are stored before looping becomes true, so anything keyed on looping sees the
        // finished list.
        this.timeMs.setValue(arrayList);
        this.looping.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
