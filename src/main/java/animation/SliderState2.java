/*
 * Keeps an animation's playback progress in Compose snapshot state. Each call to onFrame advances
 * a raw offset by elapsed time over the spec's duration, scaled by the derived direction. When the
 * offset crosses an end it wraps the offset and counts iterations up to a cap. setOffset also
 * stores a copy that can be snapped down to a frame step, and getValue exposes that copy.
 */
package animation;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import ranges.MathUtils;
import timing.DurationUtils;

public final class SliderState2 implements androidx.compose.runtime.State {

   public final androidx.compose.runtime.MutableState playing;
   public final androidx.compose.runtime.MutableState iteration;
   public final androidx.compose.runtime.MutableState iterations;
   public final androidx.compose.runtime.MutableState alternate;
   public final androidx.compose.runtime.MutableState pendingTarget;
   public final androidx.compose.runtime.MutableState scale;
   public final androidx.compose.runtime.MutableState snapEnabled;
   public final androidx.compose.runtime.State direction;
   public final androidx.compose.runtime.MutableState spec;
   public final androidx.compose.runtime.MutableState offset;
   public final androidx.compose.runtime.MutableState snappedOffset;
   public final androidx.compose.runtime.MutableState lastFrameNanos;
   public final androidx.compose.runtime.State maxOffset;
   public final androidx.compose.runtime.State minOffset;
   public final androidx.compose.foundation.MutatorMutex mutatorMutex;

   /**
    * Starting values: not playing, iteration 1 of 1, no spec, offsets 0, and lastFrameNanos at
    * Long.MIN_VALUE to mark that no frame has been seen yet.
    */
   public SliderState2() {
      Boolean off = Boolean.FALSE;
      playing = SnapshotStateKt.ILill1111LIIi(off);
      Integer one = 1;
      iteration = SnapshotStateKt.ILill1111LIIi(one);
      iterations = SnapshotStateKt.ILill1111LIIi(one);
      alternate = SnapshotStateKt.ILill1111LIIi(off);
      pendingTarget = SnapshotStateKt.ILill1111LIIi(null);
      scale = SnapshotStateKt.ILill1111LIIi(1.0F);
      snapEnabled = SnapshotStateKt.ILill1111LIIi(off);
      // derivedStateOf computes only when the state is read, so creating it here, before spec and
      // offset are assigned, runs no calculation during construction.
      direction = SnapshotStateKt.derivedStateOf(new SliderStateDerivation(this, 0));
      spec = SnapshotStateKt.ILill1111LIIi(null);
      Float zero = 0.0F;
      offset = SnapshotStateKt.ILill1111LIIi(zero);
      snappedOffset = SnapshotStateKt.ILill1111LIIi(zero);
      lastFrameNanos = SnapshotStateKt.ILill1111LIIi(Long.MIN_VALUE);
      maxOffset = SnapshotStateKt.derivedStateOf(new SliderStateDerivation(this, 1));
      minOffset = SnapshotStateKt.derivedStateOf(new SliderStateDerivation(this, 2));
      mutatorMutex = new MutatorMutex();
   }

   public static final void setPlaying(SliderState2 state, boolean playing) {
      state.playing.setValue(Boolean.valueOf(playing));
   }

   /**
    * The raw value goes into offset. The published value goes into snappedOffset, cut down to a
    * frame step only when snapping is on and a spec is present.
    */
   public final void setOffset(float value) {
      offset.setValue(Float.valueOf(value));

      if (((Boolean) snapEnabled.getValue()).booleanValue()) {
         final AnimationPlayer lottieAnimationState = (AnimationPlayer) spec.getValue();
         if (lottieAnimationState != null) {
            // round down to a whole frame step
            final float d = 1 / lottieAnimationState.animation.frameCount;
            // With a step of 0.25, 0.6 % 0.25 = 0.1, which leaves 0.5. Java's remainder keeps the
            // sign of the dividend, so -0.6 becomes -0.5, moving toward zero.
            value -= (value % d);
         }
      }

      snappedOffset.setValue(Float.valueOf(value));
   }

   public final int getIteration() {
      return ((Number) iteration.getValue()).intValue();
   }

   public final void setIteration(int i) {
      iteration.setValue(Integer.valueOf(i));
   }

   /**
    * Returns false only once the iteration cap, maxFrameCount, is reached; with no spec it changes
    * nothing and returns true.
    */
   public final boolean onFrame(int maxFrameCount, long frameTimeNanos) {
      final AnimationPlayer lottieAnimationState = (AnimationPlayer) spec.getValue();
      if (lottieAnimationState == null) {
         return true;
      }
      MutableState mutableState5 = lastFrameNanos;
      // The first frame after the MIN_VALUE marker counts as zero elapsed time, so it only records
      // its timestamp.
      long duration2 = ((Number) mutableState5.getValue()).longValue() == Long.MIN_VALUE ? 0L
            : frameTimeNanos - ((Number) mutableState5.getValue()).longValue();
      mutableState5.setValue(Long.valueOf(frameTimeNanos));

      // a set target is not supported here
      if (pendingTarget.getValue() != null) {
         throw new ClassCastException();
      }
      if (pendingTarget.getValue() != null) {
         throw new ClassCastException();
      }

      // Nanoseconds divided by 1e6 give milliseconds, then DurationUtils.toMillis of the spec's
      // duration gives a fraction of one pass; if that is 1000, 16,000,000 ns adds 0.016.
      final float progress = duration2 / 1_000_000F / DurationUtils.toMillis(lottieAnimationState.duration4);
      State directionState = direction;
      final float progressChange = ((Number) directionState.getValue()).floatValue() * progress;
      float overshoot;
      // Overshoot is how far the new offset would land past 0 when moving backward or past 1 when
      // moving forward; a negative value means it stays inside.
      if (((Number) directionState.getValue()).floatValue() < 0.0F) {
         overshoot = 0.0F - (((Number) offset.getValue()).floatValue() + progressChange);
      } else {
         overshoot = ((Number) offset.getValue()).floatValue() + progressChange - 1.0F;
      }

      if (overshoot < 0.0F) {
         // The current offset is clamped to 0..1 before the step is added.
         setOffset(MathUtils.clamp(((Number) offset.getValue()).floatValue(), 0.0F, 1.0F) + progressChange);
         return true;
      }

      // Passes counts the whole extra spans in the overshoot, and advance adds one for the
      // boundary just crossed: overshoot 0.3 gives advance 1, and overshoot 1.3 gives advance 2.
      int passes = (int) (overshoot / 1.0F);
      int advance = passes + 1;
      // Passing the cap pins the offset to maxOffset and the iteration to the cap, and signals the
      // end by returning false.
      if (getIteration() + advance > maxFrameCount) {
         setOffset(((Number) maxOffset.getValue()).floatValue());
         setIteration(maxFrameCount);
         return false;
      }
      setIteration(getIteration() + advance);
      // The leftover fraction is measured from 0 going forward or from 1 going backward: offset
      // 0.9 with change 0.4 gives 0.3, and offset 0.1 with change -0.4 gives 0.7.
      final float coerceAtLeast = overshoot - passes * 1.0F;
      setOffset(((Number) directionState.getValue()).floatValue() < 0.0F ? 1.0F - coerceAtLeast : 0.0F + coerceAtLeast);
      return true;
   }

   @Override
   public final java.lang.Object getValue() {
      return ((Number) snappedOffset.getValue()).floatValue();
   }
}
