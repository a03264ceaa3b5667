/*
 * Sealed marker type for byte content, so every implementation must sit in this module and
 * package.
 */
package app.lottie.model

sealed interface ByteContent
