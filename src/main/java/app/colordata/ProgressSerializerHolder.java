/*
 * Hands kotlinx.serialization the shared SubjectDataSerializer instance through its serializer()
 * method.
 */
package app.colordata;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProgressSerializerHolder {
  @NotNull
  public final KSerializer serializer() {
    return SubjectDataSerializer.INSTANCE;
  }
}
