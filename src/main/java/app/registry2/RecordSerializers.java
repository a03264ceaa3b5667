/*
 * Returns the serializer object held in DismissContent.INSTANCE, the same object on each call.
 */
package app.registry2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RecordSerializers {
    @NotNull
    public final KSerializer serializer() {
        return DismissContent.INSTANCE;
    }
}
