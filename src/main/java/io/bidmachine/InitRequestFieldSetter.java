/*
 * Writes one string field of an InitRequest builder, picked by kind, when a value is handed in.
 */
package io.bidmachine;

import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.util.ValueHandler;

public final class InitRequestFieldSetter implements ValueHandler {

    public final InitRequest.Builder builder;
    public final int kind;  // 0=Model, 1=Hwv

    public InitRequestFieldSetter(InitRequest.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void execute(Object value) {
        // Any kind other than 0 sets Hwv; a non-String value throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                builder.setModel((String) value);
                return;
            default:
                builder.setHwv((String) value);
        }
    }
}
