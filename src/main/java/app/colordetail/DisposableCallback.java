/*
 * Runs a stored callback when a Compose disposable effect is torn down, depending on the Boolean
 * held in the shared state. Tag 0 runs it when the state is true. Every other tag runs it, if the
 * callback is non-null, when the state is false. The state must hold a non-null Boolean, or the
 * cast or unboxing fails.
 */
package app.colordetail;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DisposableCallback implements DisposableEffectResult {
    public final Function0 callback;
    public final MutableState state;
    public final int tag;

    public DisposableCallback(Function0 callback, MutableState state, int tag) {
        this.tag = tag;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final void dispose() {
        Function0 cb;
        int tag = this.tag;

        boolean flag = true;

        switch (tag) {
            case 0:
                // Tag 0 calls the callback without a null check, so a non-null callback is
                // required whenever the state is true.
                if (flag == ((Boolean) state.getValue()).booleanValue()) {
                    this.callback.invoke();
                }
                return;
            default:
                // true XOR (state equals true) reduces to the negated state, so false runs the
                // callback and true skips it.
                if (flag ^ (flag == ((Boolean) state.getValue()).booleanValue())) {
                    cb = this.callback;
                    if (cb != null) {
                        cb.invoke();
                    }
                }
                
                return;
            case 1:
            case 2:
                if (flag ^ (flag == ((Boolean) state.getValue()).booleanValue())) {
                    cb = this.callback;
                    if (cb != null) {
                        cb.invoke();
                    }
                }

                return;
        }
    }
}
