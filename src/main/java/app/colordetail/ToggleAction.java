/*
 * A Function0 whose two untyped fields mean different things per tag. Tag 0 treats target as a
 * Boolean MutableState and argument as a ConstraintSetForInlineDsl. It flips the state and then
 * sets a field on the constraint set. Any other tag treats target as a SerializerProvider and
 * argument as a KClass, and returns a new SerializerHolder built from the provider's factory.
 */
package app.colordetail;

import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import serialization2.SerializerHolder;
import serialization2.SerializerProvider;

public final class ToggleAction implements Function0 {
    public final Object target;
    public final Object argument;
    public final int tag;

    public ToggleAction(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int tag = this.tag;

        switch (tag) {
            case 0:
                MutableState state = (MutableState) this.target;
                Object current = state.getValue();

                // The state must hold a non-null Boolean, and each call inverts it: true becomes
                // false and false becomes true.
                boolean value = !((Boolean) current).booleanValue();
                state.setValue(value);

                ConstraintSetForInlineDsl constraints = (ConstraintSetForInlineDsl) this.argument;
                // The constraint-set field is set to true after every toggle and is never cleared
                // here.
                constraints.I1IIilIii1l = true;
                
                return Unit.INSTANCE;
            default:
                SerializerProvider provider = (SerializerProvider) this.target;
                SerializerHolder holder;
                
                Function1 factory = (Function1) provider.factory;
                // The factory result is cast to KSerializer, so the factory must return one for
                // the given class. Every call creates a new holder rather than reusing one.
                Object result = factory.invoke((KClass) this.argument);
                holder = new SerializerHolder((KSerializer) result);

                return holder;
        }
     }
}
