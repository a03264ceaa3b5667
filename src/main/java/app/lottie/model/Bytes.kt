/*
 * Wraps a raw byte array as a ByteContent; the generated equals compares the array by reference,
 * not by its contents.
 */
package app.lottie.model

data class Bytes(val bytes: ByteArray) : ByteContent
