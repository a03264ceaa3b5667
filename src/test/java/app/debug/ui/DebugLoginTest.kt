/*
 * Drives the Settings screen through Compose semantics to check the debug entry points. The
 * clickable version label opens a password form, and a wrong code leaves debug off. With debug
 * switched on by the test, the Privacy row opens the Debug screen instead. The activity is then
 * restarted to check that the close-interstitial switch is read back from its store.
 */
package app.debug.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import ZalriNor.DebugConfig
import app.config.AppInfoProvider
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import ads.events.AdHolder
import app.data.prefs.KeyValueStore
import app.resources.strings.Res
import app.resources.strings.settings_privacy_policy
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import switches.AdsSwitch
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen

/** A tap on the Settings version label asks for the debug code; without the native password it is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugLoginTest {
    @get:Rule
    val screen = AppScreen()

    @Test
    fun versionLabelAsksForTheCodeAndRefusesIt() = with(screen) {
        launch()
        // pendingJob being set is taken as the sign that the main host is up and can navigate.
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.navigateTo(MainDest.Setting)
        val version = AppInfoProvider.loadAppInfo().versionName
        // Only a node with a click action counts, so any plain text repeating the version is
        // skipped.
        fun label() = nodes().firstOrNull { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == version }
        }
        runUntil("the version label") { label() != null }
        click(label()!!)
        runUntil("the login form") { tagged("debug_password_dialog_btn_confirm").isNotEmpty() }

        // The code is set through the field's SetText semantics action rather than typed, and the
        // wait below confirms it reached the editable text.
        tagged("debug_password_dialog_input_text").first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1234"))
        runUntil("the typed code") {
            tagged("debug_password_dialog_input_text").first().config.getOrNull(SemanticsProperties.EditableText)?.text == "1234"
        }
        click(tagged("debug_password_dialog_btn_confirm").first())
        runUntil("the form to close") { tagged("debug_password_dialog_input_text").isEmpty() }
        // 1234 is refused, so the debug state stays off.
        assertFalse(DebugConfig.anyDebugState.value)
    }

    // Behind debug (set on by test code alone), Settings' Privacy row opens the Debug screen; its close-interstitial
    // switch is kept in DebugConfig (and its store) across a restart of the activity, and its test rewarded action runs
    @Test
    fun privacyRowOpensTheDebugScreen() = with(screen) {
        DebugConfig.anyDebugState.value = true
        // The row's text is read from the string resources, so the match follows the locale the
        // test runs in.
        val privacy = runBlocking { getString(Res.string.settings_privacy_policy) }
        fun openDebug() {
            launch()
            runUntil("the main host") { MainNavigator.pendingJob != null }
            MainNavigator.navigateTo(MainDest.Setting)
            runUntil("the Privacy row") { text(privacy).isNotEmpty() }
            click(text(privacy).single())
            runUntil("the Debug screen") { text("关闭插屏广告").isNotEmpty() }
        }
        // DebugConfig holds process-wide state, so the finally block resets the flags this test
        // sets even when an assertion fails.
        try {
            openDebug()
            assertTrue(texts().containsAll(listOf("Debug 设置", "保持Debug模式", "显示打点日志", "GAID：获取中...", "A/B Testing Token：获取中...")))
            // Waits until the AppsFlyer id line no longer ends with the suffix that the GAID and
            // token lines still show above, meaning the id was read.
            runUntil("the AppsFlyer id") { texts().any { it.startsWith("Appsflyer id：") && !it.endsWith("获取中...") } }
            click(text("关闭插屏广告").single())
            runUntil("the switch") { DebugConfig.closeIntersState.value }
            assertTrue(AdsSwitch.isAdsDisabled())
            click(text("test rewardAds").single())
            runUntil("the test rewarded scene") { AdHolder.rewardScene.adCode == "test rewardAds" }

            close()
            // close() then setUp() start a fresh activity, so the switch can only read as on if
            // its state was kept.
            setUp()
            openDebug()
            // The default here is false, so true proves the switch was written to the debug_record
            // store.
            assertTrue(KeyValueStore("debug_record").getBoolean("close_inters", false))
            // The screen reads the kept state: a tap turns it off
            click(text("关闭插屏广告").single())
            runUntil("the switch off") { !DebugConfig.closeIntersState.value }
            // The default here is true, so false proves the off state was written as well.
            assertEquals(false, KeyValueStore("debug_record").getBoolean("close_inters", true))
        } finally {
            DebugConfig.closeInters = false
            DebugConfig.closeIntersState.value = false
            DebugConfig.anyDebugState.value = false
        }
    }
}
