/*
 * Returns the serializer object held in AdListener2.INSTANCE, the same object on each call.
 */
package app.registry2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PageSerializers {
    @NotNull
    public final KSerializer serializer() {
        return AdListener2.INSTANCE;
    }
}
