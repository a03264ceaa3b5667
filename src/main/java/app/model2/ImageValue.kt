/*
 * Pairs a coil Image with a copied extras map, comparing both by value for equality and hashing.
 */
package app.model2

import coil3.Image

class ImageValue(
    val image: Image,
    extras: Map<String, Any?>,
) {
    val extras = extras.toMap()

    override fun equals(other: Any?) = this === other || other is ImageValue && image == other.image && extras == other.extras

    override fun hashCode() = image.hashCode() * 31 + extras.hashCode()

    override fun toString() = "Value(image=$image, extras=$extras)"
}
