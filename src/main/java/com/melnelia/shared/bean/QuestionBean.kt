package com.melnelia.shared.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The remote config "question_config": a questionnaire page, its reward and when to offer it. */
@Serializable
data class QuestionBean(
    val title: String = "",
    val msg: String = "",
    val url: String = "",
    @SerialName("reward_num") val rewardNum: Int? = null,
    @SerialName("reward_type") val rewardType: Int? = null,
    val conditions: List<QuestionCondition>? = null,
)
