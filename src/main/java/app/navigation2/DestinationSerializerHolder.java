/*
 * serializer() reads the Destination serializer from Destination's cached lazy delegate with
 * getValue() and casts it to KSerializer.
 */
package app.navigation2;

import com.melnelia.shared.navigation.Destination;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DestinationSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) Destination.$cachedSerializer$delegate.getValue();
    }
}
