package animation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to the serializer held by FlowUtils.
 */
public final class DescriptorHolder
{
    /**
     * Every call returns the same FlowUtils.INSTANCE; no new serializer is built.
     */
    @NotNull
    public final KSerializer serializer() {
        return FlowUtils.INSTANCE;
    }
}
