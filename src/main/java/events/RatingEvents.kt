package events

import app.analysis.Analytics

/** Where the rating dialog's events go. */
object RatingEvents {
    @JvmStatic
    val reporter: Analytics = Analytics
}
