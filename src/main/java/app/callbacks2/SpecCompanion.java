/*
 * Returns the single SpecSerializer instance, shared by every caller.
 */
package app.callbacks2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SpecCompanion {
    public final @NotNull KSerializer serializer() {
        return SpecSerializer.INSTANCE;
    }
}
