package rate

import app.ui.dialog.RatingPrefs

/** Runs once Play's review flow has been launched (case 26): the rating counts as shown. */
class RateSuccessAction(private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        RatingPrefs.ratingShown = true
    }
}
