/*
 * Supplies kotlinx.serialization with the shared RelatedRecommendDataSerializer instance through
 * serializer().
 */
package app.colordata;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ColorSerializerHolder {
  @NotNull
  public final KSerializer serializer() {
    return RelatedRecommendDataSerializer.INSTANCE;
  }
}
