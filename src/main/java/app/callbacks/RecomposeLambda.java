/*
 * Adapts showQuestionDialog to a two-argument function that Compose can call with a Composer and
 * an int, passing along the three captured state objects.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int kind;
    public final MutableState $afterStartSelfRecomposeStates;
    public final State $appReCompose$delegate;
    public final Function1 $changeAppReComposeState;

    public RecomposeLambda(MutableState mutableState, State state, Function1 function1, int i, int kind) {
        this.kind   = kind;
        this.$afterStartSelfRecomposeStates   = mutableState;
        this.$appReCompose$delegate   = state;
        this.$changeAppReComposeState   = function1;
    }

    /**
     * Every kind value reaches the single default branch, so each instance behaves the same
     * whatever its kind.
     */
    public Object invoke(Object composer, Object obj) {
        switch(kind) {
            default:
                Composer composer2 = (Composer) composer;
                ((Number) obj).intValue();

                // The second argument is only unboxed; the change flags given to the dialog come
                // from this fixed constant, not from that argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(439);
                QuestionDialogKt.showQuestionDialog(this.$afterStartSelfRecomposeStates, this.$appReCompose$delegate, this.$changeAppReComposeState, composer2, changedFlags);
                return Unit.INSTANCE;
        }

    }
}
