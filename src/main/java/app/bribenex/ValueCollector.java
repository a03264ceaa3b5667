/*
 * Flow collector that wraps each emitted value and hands it to the view model's accept. kind
 * chooses the wrapping. With 0, a Number's int value goes into an AdViewContainer, and any other
 * kind unboxes a Boolean into a MultiActionLambda. Both branches return Unit without suspending.
 */
package app.bribenex;

import app.colordetail.MultiActionLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class ValueCollector implements FlowCollector {
    // Selects how emitted values are wrapped before they reach the target.
    public final int kind;
    public final BottomNavViewModel target;

    public ValueCollector(BottomNavViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                {
                    // A value that is not a Number throws ClassCastException here.
                    int intValue = ((Number) value).intValue();
                    AdViewContainer container = new AdViewContainer(intValue, 2);
                    this.target.accept(container);
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean booleanValue = (Boolean) value;
                    MultiActionLambda action = new MultiActionLambda(booleanValue, 2);
                    this.target.accept(action);
                    return Unit.INSTANCE;
                }
        }
    }
}
