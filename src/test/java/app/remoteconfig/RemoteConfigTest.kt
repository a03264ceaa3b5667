/*
 * Checks that RemoteConfig.applyConfig turns a JSON config into the values the app reads, and that
 * a questionnaire condition compares the hints consumed so far against its value. The first test
 * fetches the init bean through DownloadInitCoroutine, so AppTestEnv.setUp must run first. The
 * other tests build small JsonObjects by hand. RemoteConfig keeps whatever the last applyConfig
 * set, so within one test each assertion depends on the configs applied before it.
 */
package app.remoteconfig

import app.ads.actions.DownloadInitCoroutine
import app.callback.ComparisonMode
import app.question.ConditionRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // The served init bean's config changes what the app reads
    @Test
    fun servedInitConfigIsApplied() = runBlocking {
        val init = DownloadInitCoroutine.requestInit("splash")!!
        RemoteConfig.applyConfig(init.config)
        assertEquals(5, RemoteConfig.tipsMaxCount)
        assertEquals(45_000L, InterAdIntervalManager.interOnResumeIntervalMs)
        assertEquals(80, RemoteConfig.downloadTimeoutSec)
        assertEquals(30, RemoteConfig.interAdResumeWaitTime)
        assertEquals(60_000L, RemoteConfig.readTimeoutMs)
    }

    // A value of the wrong type is skipped; a config without "ad_by_user" turns that mode off
    @Test
    fun wrongTypesKeepValuesAndAdByUserResets() {
        RemoteConfig.applyConfig(buildJsonObject { put("free_tips_num", JsonPrimitive(7)); put("ad_by_user", JsonPrimitive(2)) })
        // The integer 2 under ad_by_user maps to ConfigMode.ABTest.
        assertEquals(ConfigMode.ABTest, RemoteConfig.adByUserMode)
        RemoteConfig.applyConfig(buildJsonObject { put("free_tips_num", JsonPrimitive("many")) })
        // "many" is not an integer, so tipsMaxCount keeps the 7 from the first call instead of
        // being reset.
        assertEquals(7, RemoteConfig.tipsMaxCount)
        assertEquals(ConfigMode.Disable, RemoteConfig.adByUserMode)
    }

    // The questionnaire rules compare the hints used so far with their value
    @Test
    fun questionRuleComparesHintsUsed() {
        val type = ConditionRule.ConditionType.BoosterUsed
        val used = app.bribenex.BribeNex.getConsumeTips2()
        // With the current count as the value, EQUAL holds and GREATER_THAN fails, while LESS_THAN
        // holds against used + 1.
        assertTrue(ConditionRule.Condition(type, used, ComparisonMode.EQUAL).checkRule())
        assertFalse(ConditionRule.Condition(type, used, ComparisonMode.GREATER_THAN).checkRule())
        assertTrue(ConditionRule.Condition(type, used + 1, ComparisonMode.LESS_THAN).checkRule())
    }
}
