/*
 * Runs one of four short coroutine actions, chosen by switchIndex, each using the $checked flag
 * and the object in content. Index 0 calls a Function0 when $checked is true. Index 1 stores a
 * FlagSupplier built from $checked under JsFlowOps.FLAG_KEY in a JsCollector's properties. Index 2
 * sets a ListenerProxy's gesture enabling to the inverse of $checked. Index 3 sets a MutableState
 * to null when $checked is true. invoke always calls create to get a fresh instance bound to the
 * new continuation and then runs invokeSuspend on it, and no branch suspends.
 */
package compose.ui;

import androidx.compose.runtime.MutableState;

import app.colorcache.ListenerProxy;
import app.ui.content.FlagSupplier;
import app.ui.content.JsFlowOps;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import http.request.JsCollector;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Fixed at construction: the ListenerProxy constructor sets 2, the boolean-only constructor
     * sets 1, and the general constructor takes the index from its last argument.
     */
    public final int switchIndex;
    /**
     * For index 1 the constructor leaves this null, and create fills it with the JsCollector
     * passed to invoke; for the other indexes it is the target object captured at construction.
     */
    public Object content;
    public final boolean $checked;

    public ComposeSuspendLambda(ListenerProxy listenerProxy, boolean z, Continuation continuation) {
        super(2, continuation);
        this.switchIndex = 2;
        this.content = listenerProxy;
        this.$checked = z;
    }

    public ComposeSuspendLambda(boolean z, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.switchIndex = i;
        this.$checked = z;
        this.content = obj;
    }

    public ComposeSuspendLambda(boolean z, Continuation continuation) {
        super(2, continuation);
        this.switchIndex = 1;
        this.$checked = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.switchIndex) {
            case 0:
                return new ComposeSuspendLambda(this.$checked, (Function0) this.content, continuation, 0);
            case 1:
                // Index 1 takes its target from the invoke argument rather than from this
                // instance, so the copy's content is assigned after construction.
                ComposeSuspendLambda lambda = new ComposeSuspendLambda(this.$checked, continuation);
                lambda.content = obj;
                return lambda;
            case 2:
                return new ComposeSuspendLambda((ListenerProxy) this.content, this.$checked, continuation);
            default:
                return new ComposeSuspendLambda(this.$checked, (MutableState) this.content, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                return ((ComposeSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ComposeSuspendLambda) create((JsCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ComposeSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ComposeSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.switchIndex;
        boolean z = this.$checked;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure passed in as the resume value before any action runs.
                ResultKt.throwOnFailure(obj);
                if (z) {
                    ((Function0) this.content).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                JsCollector jsCollector = (JsCollector) this.content;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                jsCollector.properties.set(JsFlowOps.FLAG_KEY, new FlagSupplier(z, 0));
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((ListenerProxy) this.content).setEnableGesture(!z);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (z) {
                    ((MutableState) this.content).setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
