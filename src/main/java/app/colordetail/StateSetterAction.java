/*
 * Runs a callback after writing a Boolean into a MutableState, with kind choosing the value. Kinds
 * 1, 5 and 6 write false, while 0, 4 and any value outside 0 to 6 write true. Kind 2 also writes
 * true and records a dialog close through VersionUpdateChecker before the callback. Kind 3 hands
 * the state and callback to b.a.
 */
package app.colordetail;

import androidx.compose.runtime.MutableState;

import app.ui.update.VersionUpdateChecker;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {

    // Selects which flag value is written before the action runs
    public final int kind;
    public final MutableState flag;
    public final Function0 action;

    public StateSetterAction(MutableState flag, Function0 action, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is written before the callback runs, so the callback already sees the
                // new value.
                this.flag.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                // Reading the singleton first means a null instance throws here, before the
                // tracking call and the callback.
                VersionUpdateChecker.instance.getClass();
                VersionUpdateChecker.trackDialogClose(true);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                return b.a(this.flag, this.action);
            case 4:
                this.flag.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.flag.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.flag.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the same fields as the other constructor, with the first two parameters in reverse
     * order.
     */
    public StateSetterAction(Function0 action, MutableState flag, int kind) {
        this.kind = kind;
        this.action = action;
        this.flag = flag;
    }
}
