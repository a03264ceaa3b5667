/*
 * One Function2 class serves two Compose call sites, selected by the switchState each constructor
 * fixes. In state 0 it stores the arguments of a NavHostContent.NavHost call and replays that call
 * with the Composer passed to invoke. In state 1 it stores a ComposableLambdaImpl plus nine values
 * and invokes the lambda with them. In both states the second invoke argument must be an Integer,
 * but its value is not used. invoke returns Unit.INSTANCE.
 */
package app.navigation2;

import CallbackUtils.Callbacks;

import app.flow.RequestItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class NavHostContentLambda implements Function2 {
    /**
     * Only 0 selects the NavHost branch; any other value falls to the default branch.
     */
    public final int switchState;

    /**
     * The ten Object slots change meaning with switchState. invoke casts them back, so a slot
     * holding the wrong type throws ClassCastException.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    public final Object fifthArg;

    public final Object sixthArg;

    public final Object seventhArg;

    public final Object eighthArg;

    public final Object ninthArg;

    public final Object tenthArg;

    /**
     * In state 0 this is passed unchanged as NavHost's last argument. In state 1 it goes through
     * updateChangedFlags and has bit 1 set.
     */
    public final int flags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchState) {
            case 0:
                Modifier modifier = (Modifier) this.firstArg;
                Alignment alignment = (Alignment) this.secondArg;
                NavHostController navHostController = (NavHostController) this.thirdArg;
                KClass kClass = (KClass) this.fourthArg;
                Function1 function1 = (Function1) this.fifthArg;
                Function1 function12 = (Function1) this.sixthArg;
                Function1 function13 = (Function1) this.seventhArg;
                Function1 function14 = (Function1) this.eighthArg;
                // The constructor stores requestItem in tenthArg and function15 in ninthArg.
                // Reading them back the same crossed way hands NavHost its arguments in declared
                // order.
                RequestItem requestItem = (RequestItem) this.tenthArg;
                Function1 function15 = (Function1) this.ninthArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags come from the fixed 805527553 passed through
                // updateChangedFlags, not from the caller.
                NavHostContent.NavHost(modifier, alignment, navHostController, kClass, function1, function12, function13, function14, requestItem, function15, composer, RecomposeScopeImplKt.updateChangedFlags(805527553), this.flags);
                return Unit.INSTANCE;
            default:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.firstArg;
                Boolean bool = (Boolean) this.thirdArg;
                Boolean bool2 = (Boolean) this.fourthArg;
                Boolean bool3 = (Boolean) this.seventhArg;
                Callbacks callbacks = (Callbacks) this.ninthArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, if updateChangedFlags returns 6, then changed is 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                // The nine stored values are passed in slot order two through ten, followed by the
                // Composer and the computed flags.
                composableLambdaImpl.invoke(this.secondArg, bool, bool2, this.fifthArg, this.sixthArg, bool3, this.eighthArg, callbacks, this.tenthArg, composer2, changed);
                return Unit.INSTANCE;
        }
    }

    public NavHostContentLambda(ComposableLambdaImpl composableLambdaImpl, Object obj, Boolean bool, Boolean bool2, Object obj2, Object obj3, Boolean bool3, Object obj4, Callbacks callbacks, Object obj5, int i) {
        this.switchState = 1;
        this.firstArg = composableLambdaImpl;
        this.secondArg = obj;
        this.thirdArg = bool;
        this.fourthArg = bool2;
        this.fifthArg = obj2;
        this.sixthArg = obj3;
        this.seventhArg = bool3;
        this.eighthArg = obj4;
        this.ninthArg = callbacks;
        this.tenthArg = obj5;
        this.flags = i;
    }

    /**
     * Fixes state 0. Of the two trailing ints, only i2 is stored, as flags.
     */
    public NavHostContentLambda(Modifier modifier, Alignment alignment, NavHostController navHostController, KClass kClass, Function1 function1, Function1 function12, Function1 function13, Function1 function14, RequestItem requestItem, Function1 function15, int i, int i2) {
        this.switchState = 0;
        this.firstArg = modifier;
        this.secondArg = alignment;
        this.thirdArg = navHostController;
        this.fourthArg = kClass;
        this.fifthArg = function1;
        this.sixthArg = function12;
        this.seventhArg = function13;
        this.eighthArg = function14;
        this.tenthArg = requestItem;
        this.ninthArg = function15;
        this.flags = i2;
    }
}
