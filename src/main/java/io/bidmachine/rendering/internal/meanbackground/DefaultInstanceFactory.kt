/*
 * Supplies a fresh ColorSampler on each call, typed as Any.
 */
package io.bidmachine.rendering.internal.meanbackground

private fun defaultInstanceFactory(): Any = ColorSampler()
