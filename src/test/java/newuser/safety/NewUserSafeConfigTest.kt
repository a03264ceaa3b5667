package newuser.safety

import ads.events.InterstitialAdController
import analytics.stats.UserPrefs
import app.colorgame.stats.ColorGameStats
import app.remoteconfig.RemoteConfig
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv
import user.UserInfoStore

@RunWith(RobolectricTestRunner::class)
class NewUserSafeConfigTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        UserInfoStore.installTime = System.currentTimeMillis()
    }

    @After
    fun tearDown() {
        NewUserSafeConfig.enable = false
        NewUserSafeConfig.rebuildConditionLists(emptyList())
        ColorGameStats.finishedPicCount = 0
        UserPrefs.cachedActiveUserActiveTime = -1
        UserInfoStore.installTime = -1L
    }

    private fun rule(action: Int, value: Long, equal: Int, logic: Int) =
        buildJsonObject { put("action", action); put("value", value); put("equal", equal); put("logic", logic) }

    /** The scene is taken only once the new-user guard lets the request through. */
    private fun requestPassesGuard(): Boolean {
        val controller = InterstitialAdController()
        controller.requestAd("quit_paint", false)
        return controller.requestScene == "quit_paint"
    }

    // Served rules (enabled) keep interstitials from a new user until a picture is completed
    @Test
    fun servedRuleProtectsNewUserUntilAPictureIsCompleted() {
        NewUserSafeConfig.enable = true
        RemoteConfig.applyConfig(buildJsonObject {
            put("new_user_protect_rules", buildJsonArray { add(rule(2, 0, 1, 0)) })
        })
        ColorGameStats.finishedPicCount = 0
        assertEquals(false, requestPassesGuard())
        ColorGameStats.finishedPicCount = 1
        assertEquals(true, requestPassesGuard())
    }

    // Without served rules the built-in ones hold: more than 3 completed pictures and 3 active minutes end the protection
    @Test
    fun builtInRulesEndAfterThreePicturesAndThreeActiveMinutes() {
        NewUserSafeConfig.rebuildConditionLists(emptyList())
        ColorGameStats.finishedPicCount = 4
        UserPrefs.cachedActiveUserActiveTime = 2 * 60_000L
        assertEquals(false, requestPassesGuard())
        UserPrefs.cachedActiveUserActiveTime = 4 * 60_000L
        assertEquals(true, requestPassesGuard())
        // a user past the first day is never held
        UserPrefs.cachedActiveUserActiveTime = 0L
        UserInfoStore.installTime = System.currentTimeMillis() - 2L * 24 * 3600 * 1000
        assertEquals(true, requestPassesGuard())
    }

    // Or rules hold the user until all are met; install day counts from the install, opened pictures from the editor
    @Test
    fun orRulesHoldUntilAllAreMet() {
        NewUserSafeConfig.enable = true
        NewUserSafeConfig.rebuildConditionLists(listOf(
            com.melnelia.shared.analysis.newuser.NewUserSafeCondition(2, 1, 1, 1),
            com.melnelia.shared.analysis.newuser.NewUserSafeCondition(3, 5, 2, 1),
        ))
        assertEquals(2, NewUserSafeConfig.groupedConditions.size)
        assertNull(NewUserSafeConfig.convertCondition(com.melnelia.shared.analysis.newuser.NewUserSafeCondition(9, 1, 1, 1)))
        ColorGameStats.finishedPicCount = 1
        assertEquals(false, requestPassesGuard())
        ColorGameStats.finishedPicCount = 2
        assertEquals(true, requestPassesGuard())
    }
}
