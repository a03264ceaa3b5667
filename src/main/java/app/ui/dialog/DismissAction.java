/*
 * A no-argument callback that sets visible to false and then may call onConfirm. The two
 * constructors, told apart only by parameter order, fix which of two behaviours runs.
 */
package app.ui.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction
        implements Function0 {
    public final int variant;
    public final MutableState visible;
    public final MutableState confirmed;
    public final Function0 onConfirm;

    public DismissAction(MutableState visible, Function0 function0, MutableState confirmed) {
        this.variant = 0;
        this.visible = visible;
        this.onConfirm = function0;
        this.confirmed = confirmed;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.visible.setValue(Boolean.FALSE);
                // Variant 0 calls onConfirm only if confirmed was already true before this call.
                if (((Boolean) this.confirmed.getValue()).booleanValue()) {
                    this.onConfirm.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.visible.setValue(Boolean.FALSE);
                // Setting confirmed before calling onConfirm lets the callback read true from that
                // state.
                this.confirmed.setValue(Boolean.TRUE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
        }
    }

    public DismissAction(Function0 function0, MutableState visible, MutableState confirmed) {
        this.variant = 1;
        this.onConfirm = function0;
        this.visible = visible;
        this.confirmed = confirmed;
    }
}
