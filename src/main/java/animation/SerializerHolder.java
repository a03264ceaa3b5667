package animation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to the serializer held by AdHolder.
 */
public final class SerializerHolder
{
    /**
     * Every call returns the same AdHolder.INSTANCE; no new serializer is built.
     */
    @NotNull
    public final KSerializer serializer() {
        return AdHolder.INSTANCE;
    }
}
