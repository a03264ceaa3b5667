/*
 * Returns the single CurveDataSerializer instance, so every caller shares one serializer object.
 */
package app.callbacks2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CurveDataCompanion {
    public final @NotNull KSerializer serializer() {
        return CurveDataSerializer.INSTANCE;
    }
}
