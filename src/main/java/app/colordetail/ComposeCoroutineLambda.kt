package app.colordetail

import androidx.compose.runtime.MutableState
import app.bribenex.BottomNavViewModel
import app.bribenex.HintFlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * A merged suspend lambda; the response handler of garraRix.ConfigLambda case 2 is named in the
 * build without a body in the tree. Index 3 is the hint gain overlay's effect (app.bribenex.ScreenKt):
 * it hands the view model's events to a HintFlowCollector of the overlay's value and visible states.
 */
class ComposeCoroutineLambda(val captured: Any?, val completion: Any?, val index: Int) : suspend (CoroutineScope) -> Unit {
    var second: Any? = null
    var third: Any? = null

    constructor(captured: Any?, second: Any?, third: Any?, completion: Any?, index: Int) : this(captured, completion, index) {
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            3 -> (captured as BottomNavViewModel).events.collect(
                HintFlowCollector(second as MutableState<Any?>, third as MutableState<Boolean>, 0)
            )
            else -> throw IllegalStateException("No body for index $index")
        }
    }
}
