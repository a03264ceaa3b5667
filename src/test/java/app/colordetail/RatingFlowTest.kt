/*
 * Calls the rating dialog's star handler directly and compares five stars against three. A test
 * analytics backend collects every event into a list, the Play review stub counts launched flows,
 * and RatingPrefs hold the shown flag and the first rating time. setUp gives the handler a real
 * activity and resets the counter and the shown flag. tearDown clears the activity and the
 * analytics so later tests log nowhere here. Each rate call idles the main looper so that posted
 * work finishes before the asserts.
 */
package app.colordetail

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.analysis.Analytics
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.ui.dialog.RatingPrefs
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnelia.analysis.AnalysisImpl
import com.melnelia.framework.AppHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating dialog's star handler (StateUpdateLambda case 18): five stars ask Play for a review. */
@RunWith(RobolectricTestRunner::class)
class RatingFlowTest {
    /**
     * Each logged event name with its parameters, in the order they were logged.
     */
    private val events = ArrayList<Pair<String, Map<String, Any?>?>>()

    @Before
    fun setUp() {
        AppHolder.mainActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Analytics.analysisImpl = AnalysisImpl(listOf(object : BaseAnalysis() {
            override fun platformId() = 4
            override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
                events += eventName to params
            }
            override fun conversionData(campaign: String?, source: String?, medium: String?, campaignId: String?, adSetId: String?, firebaseData: Map<String, Any?>?) {}
        }))
        // launchedFlows is a shared counter, so it is reset before every test.
        ReviewManagerFactory.launchedFlows.set(0)
        RatingPrefs.ratingShown = false
    }

    @After
    fun tearDown() {
        Analytics.analysisImpl = null
        AppHolder.mainActivity = null
    }

    private fun rate(stars: Int, fromSettings: Boolean) {
        // The boolean state says where the dialog came from: the call with true expects
        // style_preference "setting_feedback", and the three-star call with false expects
        // "score_guide".
        StateUpdateLambda(mutableStateOf<Any?>(fromSettings), 18).invoke(stars)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the first rating time through the pref's delegate, using the stored KProperty
     * properties[0].
     */
    private fun firstRatingTime() = RatingPrefs.firstRatingTimePref.getLongValue(RatingPrefs.properties[0])

    @Test
    fun fiveStarsLaunchTheReviewFlowAndRecordTheFirstRating() {
        rate(5, fromSettings = true)
        // Only five stars launch a flow: one here, two after the second rating, and none in the
        // three-star test.
        assertEquals(1, ReviewManagerFactory.launchedFlows.get())
        assertTrue(RatingPrefs.ratingShown)
        val first = firstRatingTime()
        assertTrue(first > 0)
        val (name, params) = events.single()
        assertEquals("assistance_rating_popup", name)
        assertEquals(5, params!!["grade_assignment"])
        assertEquals("setting_feedback", params["style_preference"])

        // A later five-star rating keeps the first time.
        rate(5, fromSettings = false)
        assertEquals(2, ReviewManagerFactory.launchedFlows.get())
        // The first rating time is kept, so a second five-star rating leaves it unchanged.
        assertEquals(first, firstRatingTime())
    }

    @Test
    fun fewerStarsAreOnlyLogged() {
        val before = firstRatingTime()
        rate(3, fromSettings = false)
        assertEquals(0, ReviewManagerFactory.launchedFlows.get())
        // Three stars must leave the time where it was before.
        assertEquals(before, firstRatingTime())
        val (name, params) = events.single()
        assertEquals("assistance_rating_popup", name)
        assertEquals(3, params!!["grade_assignment"])
        assertEquals("score_guide", params["style_preference"])
    }
}
