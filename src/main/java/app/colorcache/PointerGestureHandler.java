/*
 * Starts gesture handling for a pointer-input modifier. It reads the touch slop and long-press
 * timeout from the scope's view configuration, then runs a TransformGestureHandler inside
 * awaitPointerEventScope with the captured listener proxy and coroutine scope.
 */
package app.colorcache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final ListenerProxy listenerProxy;
    public final CoroutineScope coroutineScope;

    public PointerGestureHandler(ListenerProxy listenerProxy, CoroutineScope coroutineScope2) {
        this.listenerProxy = listenerProxy;
        this.coroutineScope = coroutineScope2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation2) {
        Object data;
        // Both thresholds are read on each invocation, so they follow the view configuration of
        // the current scope.
        float touchSlop = pointerInputScope.getViewConfiguration().getTouchSlop();
        long timeMillis = pointerInputScope.getViewConfiguration().getLongPressTimeoutMillis();
        data = pointerInputScope.awaitPointerEventScope(new TransformGestureHandler(this.listenerProxy, this.coroutineScope, touchSlop, timeMillis, null), continuation2);
        // Returns the suspension marker unchanged so the coroutine machinery can resume the call
        // later; otherwise returns Unit.
        return data == CoroutineSingletons.COROUTINE_SUSPENDED ? data : Unit.INSTANCE;
    }
}
