/*
 * Returns the single LinearSerializer instance, shared by every caller.
 */
package app.callbacks2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LinearCompanion {
    public final @NotNull KSerializer serializer() {
        return LinearSerializer.INSTANCE;
    }
}
