/*
 * Averages a sampler's output over a window of times centred on a state's position, then passes
 * the mean to wrap together with resultWrapper. If source is not a BatchSampler or sampleCount is
 * at most 1, it takes one sample instead. Otherwise it takes sampleCount evenly spaced samples
 * through state.runAtTime and sums them, as numbers or as numeric lists added element by element,
 * then divides by sampleCount.
 */
package app.lookup

import app.callbacks2.BatchSampler
import app.callbacks2.Sampler
import app.coroutine2.SuspendEngine
import app.lottie.AnimationState2
import app.pipeline.ScreenIntent
import app.pipeline.wrap
import com.google.android.play.core.appupdate.totalDuration

class SvgPathAverager(
    private val source: Sampler<AnimationState2, out Any>,
    private val spread: Float,
    private val sampleCount: Int,
    private val resultWrapper: SuspendEngine<*, *>,
) : (AnimationState2) -> ScreenIntent<*> {
    override fun invoke(state: AnimationState2): ScreenIntent<*> {
        val result: Any
        if (source !is BatchSampler || sampleCount <= 1) {
            result = source.sample(state)
        } else {
            val half = spread / 2f
            val center = totalDuration(state)
            val rangeStart = center - half
            val rangeEnd = center + half
            // The spacing includes both ends: spread 2 around a centre of 5 with sampleCount 5
            // gives times 4, 4.5, 5, 5.5 and 6.
            val step = (rangeEnd - rangeStart) / (sampleCount - 1)
            var acc: Any? = null
            for (i in 0 until sampleCount) {
                val value = state.runAtTime(rangeStart + step * i, source)
                // A sample whose kind differs from the running sum leaves the sum unchanged but
                // still counts in the divisor below.
                acc = when {
                    (acc == null || acc is Number) && value is Number ->
                        if (acc != null) value.toFloat() + (acc as Number).toFloat() else value

                    (acc == null || acc is List<*>) && value is List<*> -> {
                        // The first list is copied so the in-place sums that follow never change
                        // the sampled value, and the sum keeps that list's length.
                        if (acc == null) value.toMutableList() else {
                            val a = value
                            val b = acc as MutableList<Any?>
                            b.indices.forEach { j ->
                                b[j] = (a[j] as Number).toFloat() + (b[j] as Number).toFloat()
                            }
                            acc
                        }
                    }

                    else -> acc
                }
            }
            // For numbers 1, 2 and 3 with sampleCount 3 this gives 6 / 3 = 2.0 as a Float, and a
            // list is divided in place element by element.
            result = when (acc) {
                is Number -> acc.toFloat() / sampleCount
                is MutableList<*> -> {
                    val values = acc as MutableList<Any?>
                    values.indices.forEach { j ->
                        values[j] = (values[j] as Number).toFloat() / sampleCount
                    }
                    acc
                }

                else -> acc!!
            }
        }
        return wrap(result, resultWrapper)
    }
}
