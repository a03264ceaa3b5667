package app.flow2

import app.colordetail.StartupTaskLambda
import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.pipeline.UnitResult
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/**
 * Source that always completes with the unit result.
 */
class ConstantSource(private val value: InitFunction) : InitFunction() {

    /** Completes as a [UnitResult]. */
    override suspend fun doEvaluate(engine: SuspendEngine): Any? {
        // The wrapped value is never evaluated, so none of its effects run.
        return UnitResult
    }

    companion object {
        /**
         * Built once, when the companion initializes, and shared by every use.
         */
        val DEFAULT: SuspendHolder = i1iL1ILlll1lL_2.i1lLLiILI(StartupTaskLambda(2, null, 3))
    }
}
