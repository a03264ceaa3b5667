/*
 * Returns the KSerializer held by HomeDestination's cached serializer delegate, cast from the
 * delegate's value on each call.
 */
package app.navigation;

import com.melnelia.shared.home.HomeDestination;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DestinationSerializer {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) HomeDestination.$cachedSerializer$delegate.getValue();
    }
}
