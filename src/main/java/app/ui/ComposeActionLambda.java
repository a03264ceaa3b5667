/*
 * Packs a composable call as a two-argument function: each constructor stores the arguments for
 * one composable and fixes caseIndex, and invoke replays that call with the Composer it receives.
 * Case 0 calls toggleItem with a drawable and a string resource, case 1 calls ModalPanel, and case
 * 2 calls GainTipsOverlay. The six fields are shared across the cases, so what each holds and its
 * runtime type depend on caseIndex, and invoke casts them back to the types its constructor took.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.animation.AnimatedOverlays;
import app.ui.animation.ModalPanelKt;
import app.ui.animation.SwipeSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

public final class ComposeActionLambda implements Function2 {
    public final int caseIndex;
    /**
     * Holds a Modifier in cases 0 and 1 but a Function1 in case 2.
     */
    public final Object modifierOrCallback;
    public final boolean enabledFlag;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Case 2 constructor: the final Function1 goes into modifierOrCallback, which invoke passes as
     * the fifth argument of GainTipsOverlay.
     */
    public ComposeActionLambda(boolean z, Function0 function0, Function0 function02, Function1 function1, Function1 function12, int i) {
        this.caseIndex = 2;
        this.enabledFlag = z;
        this.firstArg = function0;
        this.secondArg = function02;
        this.thirdArg = function1;
        this.modifierOrCallback = function12;
    }

    /**
     * Case 1 constructor; the stored order matches the argument order of the ModalPanel call in
     * invoke.
     */
    public ComposeActionLambda(Modifier modifier, boolean z, SwipeSettings swipeSettings, Function0 function0, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.caseIndex = 1;
        this.modifierOrCallback = modifier;
        this.enabledFlag = z;
        this.firstArg = swipeSettings;
        this.secondArg = function0;
        this.thirdArg = composableLambdaImpl;
    }

    /**
     * Case 0 constructor: the resources go to firstArg and secondArg, and the Function1 goes to
     * thirdArg.
     */
    public ComposeActionLambda(DrawableResource composeResources, StringResource str, boolean z, Modifier modifier, Function1 function1, int i) {
        this.caseIndex = 0;
        this.firstArg = composeResources;
        this.secondArg = str;
        this.enabledFlag = z;
        this.modifierOrCallback = modifier;
        this.thirdArg = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object rcScope) {
        // Constructors set only 0, 1 or 2, so the default branch is reached only for case 2.
        switch (this.caseIndex) {
            case 0:
                ((Integer)rcScope).getClass();
                // The second argument must be a non-null Integer, or the cast or getClass throws;
                // each case then passes its own fixed constant (1, 24961, 49) through
                // updateChangedFlags rather than the received value.
                InvokeQuaternaryUniV3.toggleItem(
                    (DrawableResource)this.firstArg,
                    (StringResource)this.secondArg,
                    this.enabledFlag,
                    (Modifier)this.modifierOrCallback,
                    (Function1)this.thirdArg,
                    (Composer)composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            case 1:
                ((Integer)rcScope).getClass();
                ModalPanelKt.ModalPanel(
                    (Modifier)this.modifierOrCallback,
                    this.enabledFlag,
                    (SwipeSettings)this.firstArg,
                    (Function0)this.secondArg,
                    (ComposableLambdaImpl)this.thirdArg,
                    (Composer)composer,
                    RecomposeScopeImplKt.updateChangedFlags(24961)
                );
                return Unit.INSTANCE;
            default:
                ((Integer)rcScope).getClass();
                // Casts follow the case 2 constructor: firstArg and secondArg are Function0,
                // thirdArg and modifierOrCallback are Function1, and a mismatch throws
                // ClassCastException.
                AnimatedOverlays.GainTipsOverlay(
                    this.enabledFlag,
                    (Function0)this.firstArg,
                    (Function0)this.secondArg,
                    (Function1)this.thirdArg,
                    (Function1)this.modifierOrCallback,
                    (Composer)composer,
                    RecomposeScopeImplKt.updateChangedFlags(49)
                );
                return Unit.INSTANCE;
        }
    }
}
