package app.lottie

import kotlinx.serialization.json.JsonClassDiscriminator

// Annotation instance carrying the "ty" class discriminator.
val JsonDiscriminatorAnnotation: JsonClassDiscriminator = JsonClassDiscriminator(discriminator = "ty")
