/*
 * Hands kotlinx.serialization the shared ColorSourceDataSerializer instance through its
 * serializer() method.
 */
package app.colordata;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaintSerializerHolder {
  @NotNull
  public final KSerializer serializer() {
    return ColorSourceDataSerializer.INSTANCE;
  }
}
