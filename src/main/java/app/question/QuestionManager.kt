/*
 * Turns a QuestionBean into a QuestionData, decides whether the question may be shown, and holds
 * the Compose state that drives its dialog. showQuestion stores the data and rebuilds the
 * condition rules. Once the feature-flag callback runs, it sets showEnabled only if no rules were
 * kept and an activity exists. showQuestionDialog then fills the observed state, and
 * finishQuestion records the answered URL and pays any tips reward.
 */
package app.question

import androidx.compose.runtime.mutableStateOf
import app.analysis.Analytics
import app.bribenex.BribeNex
import app.data.prefs.AppsFlyerPrefs
import app.remoteconfig.FeatureFlags
import com.melnelia.framework.AppHolder
import com.melnelia.shared.bean.QuestionBean
import comparison.ComparisonParser

object QuestionManager {

    var questionInfo: QuestionData? = null
    var showEnabled = false

    /**
     * Rebuilt from the bean's conditions; when the bean has no condition list, the rules from an
     * earlier call are kept.
     */
    val rules = mutableListOf<ConditionRule.Condition>()

    /** What the question dialog shows, and whether it is open. */
    val dialogQuestion = mutableStateOf<QuestionData?>(null)
    val dialogVisible = mutableStateOf(false)

    fun showQuestion(
        bean: QuestionBean,
    ) {
        // Reset first so the flag stays false unless the callback below enables this question.
        showEnabled = false
        val title = bean.title

        val msg = bean.msg

        val url = bean.url

        val rewardNum = bean.rewardNum ?: 0

        // Code 2 maps to gems and 1 to tips; every other code gives None.
        val rewardType = when (bean.rewardType) {
            2 -> RewardType.Gems
            1 -> RewardType.Tips
            else -> RewardType.None
        }

        // Stored before the blank check, so questionInfo is replaced even when the question is not
        // shown.
        questionInfo = QuestionData(
            title = title,
            msg = msg,
            url = url,
            rewardNum = rewardNum,
            rewardType = rewardType
        )

        // A blank title, message or URL ends the call here, so the rules are left unchanged and
        // the callback is never launched.
        if (title.isBlank() || msg.isBlank() || url.isBlank()) {
            return
        }

        bean.conditions?.let { conditions ->
            rules.clear()

            for (condition in conditions) {
                // Action 1 gives TipsCount, 2 gives InstallDay and 3 gives BoosterUsed; any other
                // action gives null and is dropped at the add below.
                val conditionModel = when {
                    condition.action == 2 -> ConditionRule.Condition(
                        type = ConditionRule.ConditionType.InstallDay,
                        value = condition.value,
                        comparison = ComparisonParser.parse(condition.equal)
                    )
                    condition.action == 3 -> ConditionRule.Condition(
                        type = ConditionRule.ConditionType.BoosterUsed,
                        value = condition.value,
                        comparison = ComparisonParser.parse(condition.equal)
                    )
                    condition.action == 1 -> ConditionRule.Condition(
                        type = ConditionRule.ConditionType.TipsCount,
                        value = condition.value,
                        comparison = ComparisonParser.parse(condition.equal)
                    )
                    else -> null
                }

                conditionModel?.let { rules.add(it) }
            }
        }

        FeatureFlags.launchWithCallback {
            AppHolder.mainActivity?.let {
                // Any kept condition leaves showEnabled false, so only a question without rules is
                // enabled and tracked.
                if (rules.isEmpty()) {
                    showEnabled = true
                    trackDialogShow(showEnabled)
                }
            }
        }
    }

    fun showQuestionDialog(question: QuestionData) {
        dialogQuestion.value = question
        dialogVisible.value = true
    }

    /** The survey page was sent: kept for the page's exit event, and a tips reward paid. */
    fun finishQuestion(question: QuestionData) {
        AppsFlyerPrefs.COMMON.putString("question_finished", question.url)
        // Only a tips reward above zero is paid: a payedTips2 of 5 plus a rewardNum of 3 becomes 8
        // before pushTotalHints. Gems rewards are not added here.
        if (question.rewardType == RewardType.Tips && question.rewardNum > 0) {
            BribeNex.payedTips2 = BribeNex.payedTips2 + question.rewardNum
            BribeNex.pushTotalHints()
        }
    }

    fun trackDialogShow(show: Boolean) {
        Analytics.logEvent(name = "question_dialog_show", params = hashMapOf<String, Any>().apply {
            // true logs start and false logs close.
            put("action", (if (show) "start" else "close"))
        })
    }
}
