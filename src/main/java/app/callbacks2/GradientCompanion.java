/*
 * Returns the single GradientSerializer instance, so every caller shares one serializer object.
 */
package app.callbacks2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GradientCompanion {
    public final @NotNull KSerializer serializer() {
        return GradientSerializer.INSTANCE;
    }
}
