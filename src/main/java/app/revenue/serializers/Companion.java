/*
 * Returns the shared RevenueConditionSerializer instance for serialization lookups.
 */
package app.revenue.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Companion {
    @NotNull
    public final KSerializer serializer() {
        return RevenueConditionSerializer.INSTANCE;
    }
}
