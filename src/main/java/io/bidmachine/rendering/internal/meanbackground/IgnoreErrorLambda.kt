/*
 * Accepts a Throwable and discards it, doing nothing with the error.
 */
package io.bidmachine.rendering.internal.meanbackground

private fun ignoreErrorLambda(@Suppress("UNUSED_PARAMETER") error: Throwable): Unit = Unit
