package app.colordetail

import app.analysis.Analytics

/**
 * Logs a five-star rating once the review request has ended (case 1). fromSettings is the rating
 * view's flag: true when the dialog was opened from Settings' feedback row.
 */
class RatingCallback(private val fromSettings: Boolean, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        val params = LinkedHashMap<String, Any>().apply {
            put("button_interaction", "click")
            put("save_action", 2)
            put("grade_assignment", 5)
            put("style_preference", if (fromSettings) "setting_feedback" else "score_guide")
        }
        Analytics.logEvent("assistance_rating_popup", params)
    }
}
