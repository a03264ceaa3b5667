/*
 * Plain value holder for a question's texts, link and reward.
 */
package app.question

data class QuestionData(
    val title: String,
    val msg: String,
    val url: String,
    val rewardNum: Int,
    val rewardType: RewardType,
)
