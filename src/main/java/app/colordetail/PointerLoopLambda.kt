package app.colordetail

import ILiLlLlLl.Ill1L1lILi1_2
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

object PointerLoopLambda {

    // Po každém prvním stisku zavolá block; smyčka běží, dokud není korutina zrušena
    fun pressLoop(block: () -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            // Suspends until a new press arrives, so block runs once per press, not once per
            // pointer move.
            awaitFirstDown()
            block()
        }
    }

    // Předá zachycenou hodnotu příjemci
    fun forwardValue(block: Any?): suspend Ill1L1lILi1_2.() -> Unit = {
        i1lLLiILI(block)
    }
}
