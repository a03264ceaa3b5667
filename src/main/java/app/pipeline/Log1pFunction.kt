/*
 * Exposes Kotlin's ln1p, which computes ln(1 + x), as a storable function value.
 */
package app.pipeline

import kotlin.math.ln1p

val Log1pFunction: (Double) -> Double = ::ln1p
