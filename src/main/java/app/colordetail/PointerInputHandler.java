/*
 * A pointer input handler that passes a stored action to one of two gesture loops in the pointer
 * scope, chosen by tag. Tag 0 uses the press loop from PointerLoopLambda. Any other tag builds a
 * TapDetectionLambda bound to the caller's coroutine context. Either way, the scope call's outcome
 * is returned as a suspension marker or as Unit.
 */
package app.colordetail;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.compose.clickable.TapDetectionLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final Function0 action;
    public final int tag;

    public PointerInputHandler(int tag, Function0 action) {
        this.tag = tag;
        this.action = action;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        int tag = this.tag;
        PointerInputScope pointerScope = scope;
        Continuation cont = continuation;

        switch (tag) {
            case 0:
                Object result = pointerScope.IIiiL1IiiiL(PointerLoopLambda.INSTANCE.pressLoop(this.action), cont);
                // When the scope call suspends, the marker is passed up so the coroutine machinery
                // can resume later. A finished result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                // The tap detector takes the context of this call's continuation, so each
                // invocation binds to its own coroutine.
                CoroutineContext ctx = cont.getContext();
                Object result2 = pointerScope.IIiiL1IiiiL(new TapDetectionLambda(ctx, this.action), cont);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
