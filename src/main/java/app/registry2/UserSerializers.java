/*
 * Returns the serializer object held in UserEntrySerializer.INSTANCE, the same object on each
 * call.
 */
package app.registry2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserSerializers {
    @NotNull
    public final KSerializer serializer() {
        return UserEntrySerializer.INSTANCE;
    }
}
