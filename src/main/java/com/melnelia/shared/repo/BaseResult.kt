/*
 * Serializable generic wrapper pairing a status string, which may be null, with a payload of type
 * T.
 */
package com.melnelia.shared.repo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BaseResult<T>(
    val status: String? = "",
    val data: T
)
