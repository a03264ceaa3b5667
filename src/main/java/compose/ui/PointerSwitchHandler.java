/*
 * Starts pointer handling for a shared MutableState by running a PressIndicatorSuspend block
 * inside awaitPointerEventScope. The variant chosen at construction selects the mode number handed
 * to that block. The same state object is handed to the block in every case.
 */
package compose.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class PointerSwitchHandler
    implements PointerInputEventHandler
{
    public final MutableState state;
    public final int variant;

    public PointerSwitchHandler(MutableState state, int n) {
        this.variant = n;
        this.state = state;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation2) {
        // Variants 0 to 3 pass their own number through. Any other value, for example 7 or -1,
        // falls to the default branch and uses 4.
        switch (this.variant) {
            default:
                Object object = scope.awaitPointerEventScope(new PressIndicatorSuspend(this.state, null, 4), continuation2);
                // When awaitPointerEventScope suspends it returns COROUTINE_SUSPENDED, which must
                // be returned unchanged so the calling coroutine can resume later. Any other
                // result means the block finished, and Unit is returned.
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
                return Unit.INSTANCE;
            case 3:
                Object object2 = scope.awaitPointerEventScope(new PressIndicatorSuspend(this.state, null, 3), continuation2);
                if (object2 == CoroutineSingletons.COROUTINE_SUSPENDED) return object2;
                return Unit.INSTANCE;
            case 2:
                Object object3 = scope.awaitPointerEventScope(new PressIndicatorSuspend(this.state, null, 2), continuation2);
                if (object3 == CoroutineSingletons.COROUTINE_SUSPENDED) return object3;
                return Unit.INSTANCE;
            case 1:
                Object object4 = scope.awaitPointerEventScope(new PressIndicatorSuspend(this.state, null, 1), continuation2);
                if (object4 == CoroutineSingletons.COROUTINE_SUSPENDED) return object4;
                return Unit.INSTANCE;
            case 0:
        }
        Object object5 = scope.awaitPointerEventScope(new PressIndicatorSuspend(this.state, null, 0), continuation2);
        if (object5 == CoroutineSingletons.COROUTINE_SUSPENDED) return object5;
        return Unit.INSTANCE;
    }
}
