/*
 * Returns the shared RevenueConfigSerializer instance for serialization lookups.
 */
package app.revenue.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ItemSerializers {
    @NotNull
    public final KSerializer serializer() {
        return RevenueConfigSerializer.INSTANCE;
    }
}
