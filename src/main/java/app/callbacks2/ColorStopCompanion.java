/*
 * Returns the single ColorStopSerializer instance, so every caller shares one serializer object.
 */
package app.callbacks2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ColorStopCompanion {
    public final @NotNull KSerializer serializer() {
        return ColorStopSerializer.INSTANCE;
    }
}
