package app.model2

import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import image.ImageSource

class ImageValue(
    val image: ImageSource,
    extras: Map<String, Any?>,
) {
    /**
     * Extras take part in equality and hashing, so two values with the same image but different
     * extras are not equal.
     */
    val extras = IIILLlIi1IilI_2.iLiII1il(extras)

    override fun equals(other: Any?) = this === other || other is ImageValue && image == other.image && extras == other.extras

    override fun hashCode() = image.hashCode() * 31 + extras.hashCode()

    override fun toString() = "Value(image=$image, extras=$extras)"
}
