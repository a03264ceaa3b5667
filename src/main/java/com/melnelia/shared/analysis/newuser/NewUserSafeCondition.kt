package com.melnelia.shared.analysis.newuser

import androidx.annotation.Keep
import serialization.WithSerializer

/**
 * 新用户安全阈值条件项
 */
@WithSerializer
@kotlinx.serialization.Serializable
@Keep
data class NewUserSafeCondition(
    val action: Int,
    val value: Long,
    val equal: Int,
    val logic: Int
)
