/*
 * Returns the single DeepLinkRouter instance as this type's serializer, shared by all callers.
 */
package app.callbacks2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ViewModel2 {
    public final @NotNull KSerializer serializer() {
        return DeepLinkRouter.INSTANCE;
    }
}
