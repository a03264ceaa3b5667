package app.media.cache;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ScaleFactorKt;

import kotlin.time.TimeMark;

import math.MathUtils;
import timing.Clock;
import timing.MonotonicClock;
import timing.NanosConversion;

/**
 * Painter that crossfades from one painter to another.
 */
public final class CrossfadePainter extends Painter {

	/**
	 * The clock used to calculate the animation time.
	 */
	public final Clock clock = MonotonicClock.DEFAULT;

	public final Painter target;
	public final ContentScale contentScale;
	public final long duration;

	public final boolean fadeIn;
	/**
	 * This counter is bumped on every unfinished frame to force another draw.
	 */
	public final MutableIntState frameCount = SnapshotIntStateKt.mutableIntStateOf(0);

	/**
	 * The source painter to draw.
	 */
	public Painter initial;
	/**
	 * The time that the animation started.
	 */
	public TimeMark startTime;
	/**
	 * Whether the animation is finished.
	 */
	public boolean isComplete;
	/**
	 * The global alpha of the animation.
	 */
	public float alpha = 1.0F;
	/**
	 * A color filter to apply to the painter.
	 */
	public ColorFilter colorFilter;
	/**
	 * Fixed at construction from both painters; see the constructor for the rules.
	 */
	public final long intrinsicSize;


	@Override
	public final long iLlll1lIIL() {
		return intrinsicSize;
	}

	/**
	 * The global alpha of the animation.
	 */
	@Override
	public final boolean applyAlpha(final float alpha) {
		this.alpha = alpha;
		// Returning true means the alpha is applied here, in drawPainter, instead of by the
		// caller.
		return true;
	}

	/**
	 * A color filter to apply to the painter.
	 */
	@Override
	public final boolean applyColorFilter(final ColorFilter colorFilter) {
		this.colorFilter = colorFilter;
		return true;
	}

	/**
	 * Draws this painter to the given DrawScope.
	 *
	 * @param drawScope the DrawScope to draw this painter to.
	 */
	@Override
	public final void onDraw(final DrawScope drawScope) {
		// Once complete, only the target is drawn, at the full alpha.
		if (isComplete) {
			drawPainter(drawScope, this.target, this.alpha);
			return;
		}

		// Initialize the start time.
		TimeMark startTime = this.startTime;
		// The clock starts on the first draw, not at construction, so the whole fade is visible.
		if (startTime == null) {
			startTime = clock.markNow();
			this.startTime = startTime;
		}

		// Calculate how much time has elapsed since the start time.
		final float progress;
		// Elapsed time over duration; for example, 150 ms into a 300 ms fade gives 0.5.
		progress = (float) NanosConversion.toNanos(startTime.i1lLLiILI()) / NanosConversion.toNanos(duration);
		// The clamp keeps the alphas within range, while isComplete below uses the unclamped
		// progress.
		final float fraction = MathUtils.clamp(progress, 0.0F, 1.0F);

		// Calculate the start and end alpha.
		final float endAlpha = fraction * this.alpha;
		// With alpha 1 and fraction 0.25, the end is drawn at 0.25. The start is drawn at 0.75
		// when fadeIn is set, otherwise at 1.
		final float startAlpha = fadeIn ? this.alpha - endAlpha : this.alpha;

		// Update the state.
		isComplete = progress >= 1.0F;

		// Draw the painters.
		drawPainter(drawScope, this.initial, startAlpha);
		drawPainter(drawScope, this.target, endAlpha);

		// Invalidate the painter to continue the crossfade animation.
		if (isComplete) {
			// Dropping the initial painter frees it; later draws take the early return above.
			initial = null;
		}
		else {
			// Reading and writing this snapshot state inside onDraw makes the draw depend on it,
			// so the write schedules another frame.
			final SnapshotMutableIntStateImpl state = (SnapshotMutableIntStateImpl) frameCount;
			state.iilLiILi(state.getIntValue() + 1);
		}
	}

	public final void drawPainter(final DrawScope drawScope, final Painter painter, final float alpha) {
		// A null painter or a non-positive alpha draws nothing, which covers initial after the
		// fade ends.
		if (painter == null || alpha <= 0.0F) {
			return;
		}

		// Calculate the source size.
		final long srcSize = drawScope.i1lLLiILI();

		// Calculate the destination size; 9205357640488583168L is Size.Unspecified.
		final long dstSize = painter.iLlll1lIIL();
		final long dstSize0;
		// If either size is Unspecified or fails Size.iilLiILi, the painter fills the scope size
		// and contentScale is skipped.
		if (dstSize == 9205357640488583168L || Size.iilLiILi(dstSize) || srcSize == 9205357640488583168L || Size.iilLiILi(srcSize)) {
			dstSize0 = srcSize;
		}
		else {
			final long scaleFactor;
			scaleFactor = contentScale.i1lLLiILI(dstSize, srcSize);
			dstSize0 = ScaleFactorKt.i1lLLiILI(dstSize, scaleFactor);
		}

		// Draw the painter centered in the scope.
		if (srcSize == 9205357640488583168L || Size.iilLiILi(srcSize)) {
			painter.ILill1111LIIi(drawScope, dstSize0, alpha, colorFilter);
		}
		else {
			final float dx1, dy1, dx2, dy2;
			// Centering insets by half the size difference on each side. A 200-wide scope with a
			// 100-wide result gives 50; a larger result gives a negative inset.
			dx1 = (Float.intBitsToFloat((int) (srcSize >> 32)) - Float.intBitsToFloat((int) (dstSize0 >> 32))) / 2;
			dy1 = (Float.intBitsToFloat((int) (srcSize & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (dstSize0 & 0xFFFFFFFFL))) / 2;
			dx2 = -dx1;
			dy2 = -dy1;
			final DrawTransform transform;
			transform = drawScope.getDrawContext().getTransform();
			transform.inset(dx1, dy1, dx1, dy1);
			try {
				painter.ILill1111LIIi(drawScope, dstSize0, alpha, colorFilter);
			} finally {
				// The negated inset undoes the one above, even if drawing throws.
				drawScope.getDrawContext().getTransform().inset(dx2, dy2, dx2, dy2);
			}
		}
	}

	/**
	 * Construct a new CrossfadePainter.
	 *
	 * @param start             The painter to fade from.
	 * @param end               The painter to fade to.
	 * @param contentScale      The content scale applied to the painters.
	 * @param crossfadeDuration The duration of the crossfade.
	 * @param fadeStart         If true, 'start' fades out while 'end' fades in; otherwise 'start' keeps its alpha.
	 * @param preferEnd         If true, the specified size of 'end', else of 'start', is used as the intrinsic size.
	 */
	public CrossfadePainter(final Painter start, final Painter end, final ContentScale contentScale, final long crossfadeDuration, final boolean fadeStart, final boolean preferEnd) {
		target = end;
		this.contentScale = contentScale;
		duration = crossfadeDuration;
		fadeIn = fadeStart;
		this.initial = start;

		// Determine the intrinsic size of the painter; 9205357640488583168L is Size.Unspecified.
		long intrinsicSize = 0;
		long intrinsicSize2 = 0;
		if (start != null) intrinsicSize = start.iLlll1lIIL();
		if (end != null) intrinsicSize2 = end.iLlll1lIIL();
		final boolean startIsSpecified = intrinsicSize != 9205357640488583168L, endIsSpecified = intrinsicSize2 != 9205357640488583168L;
		// With preferEnd, a specified end size wins, or else a specified start size is used.
		// Without preferEnd, any Unspecified side makes the result Unspecified. Two specified
		// sizes take the maximum per axis: 100x50 and 80x120 give 100x120.
		if (preferEnd && endIsSpecified) {
			intrinsicSize = intrinsicSize2;
		} else if (!startIsSpecified || !endIsSpecified) {
			if (!preferEnd || !startIsSpecified) intrinsicSize = 9205357640488583168L;
		} else {
			final float startWidth, startHeight, endWidth, endHeight;
			startWidth = Float.intBitsToFloat((int) (intrinsicSize >> 32));
			startHeight = Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL));
			endWidth = Float.intBitsToFloat((int) (intrinsicSize2 >> 32));
			endHeight = Float.intBitsToFloat((int) (intrinsicSize2 & 0xFFFFFFFFL));
			intrinsicSize = (long) Float.floatToRawIntBits(Math.max(startWidth, endWidth)) << 32;
			intrinsicSize |= Float.floatToRawIntBits(Math.max(startHeight, endHeight)) & 0xFFFFFFFFL;
		}
		this.intrinsicSize = intrinsicSize;
	}
}
