/*
 * No-argument callback over a MutableState and a Function1: case 0 flips a Boolean state and
 * reports the new value, and any other case forwards the current String value unchanged.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int caseIndex;
    public final Function1 onToggle;
    public final MutableState toggleState;

    public ToggleAction(Function1 function1, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.onToggle = function1;
        this.toggleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                MutableState mutableState = this.toggleState;
                // Negates the current value and writes it back, then rereads it so onToggle gets
                // the value after the flip; for example, a state of false becomes true and true is
                // passed on.
                mutableState.setValue(!((Boolean)mutableState.getValue()).booleanValue());
                Boolean value = (Boolean) mutableState.getValue();
                value.getClass();
                this.onToggle.invoke(value);
                return Unit.INSTANCE;
            default:
                // Here the state must hold a String or null, and a Boolean state would fail this
                // cast with ClassCastException.
                this.onToggle.invoke((String)this.toggleState.getValue());
                return Unit.INSTANCE;
        }
    }
}
