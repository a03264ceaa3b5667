/*
 * Serializable abstract base type for navigation destinations, kept under shrinking by @Keep.
 */
package com.melnelia.shared.navigation

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
abstract class Destination
