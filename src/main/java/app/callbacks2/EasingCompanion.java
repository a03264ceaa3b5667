/*
 * Returns the single AnimationTicker instance as this type's serializer, shared by all callers.
 */
package app.callbacks2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EasingCompanion {
    public final @NotNull KSerializer serializer() {
        return AnimationTicker.INSTANCE;
    }
}
