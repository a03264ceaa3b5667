/*
 * Returns the serializer object held in AdViewHolder.INSTANCE, the same object on each call.
 */
package app.registry2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TagSerializers {
    @NotNull
    public final KSerializer serializer() {
        return AdViewHolder.INSTANCE;
    }
}
