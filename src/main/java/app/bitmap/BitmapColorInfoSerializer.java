/*
 * serializer() returns the shared BitmapColorDetailSerializer.INSTANCE instead of creating a
 * serializer per call.
 */
package app.bitmap;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BitmapColorInfoSerializer {
    @NotNull
    public final KSerializer serializer() {
        return BitmapColorDetailSerializer.INSTANCE;
    }
}
