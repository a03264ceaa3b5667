package app.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.billing.BillingActivity
import app.billing.BillingStore
import app.resources.strings.Res
import app.resources.strings.settings_auto_select_color
import app.resources.strings.settings_fill_animation
import app.resources.strings.settings_show_completed
import app.resources.strings.settings_sound
import app.resources.strings.settings_vibration
import com.melnelia.billing.google.BillingGooglePlay
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import kotlin.math.abs
import testsupport.AppScreen

/** The Setting and Premium routes show their screens through MainActivity. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsPremiumScreensTest {
    @get:Rule
    val screen = AppScreen(rearm = false)

    private fun open(dest: MainDest) {
        screen.launch()
        screen.idle(3000)
        MainNavigator.navigateTo(dest)
        screen.idle(2000)
    }

    /** The five toggleItem rows' tappable indicators: each on the line of its title, at the right. */
    private fun toggles(): List<SemanticsNode> {
        val titles = listOf(Res.string.settings_sound, Res.string.settings_vibration, Res.string.settings_auto_select_color,
            Res.string.settings_fill_animation, Res.string.settings_show_completed).map { runBlocking { getString(it) } }
        screen.layout()
        return titles.map { title ->
            val label = screen.text(title).single().boundsInRoot
            screen.nodes().single {
                SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null &&
                    abs(it.boundsInRoot.center.y - label.center.y) < 2f && it.boundsInRoot.left > label.left
            }
        }
    }

    // A switch tapped on Settings is kept: after an activity restart (and with nothing read yet, as in a new process)
    // the screen shows it as stored, so the next tap sets it back.
    @Test
    fun aToggledSettingPersistsAcrossARestart() {
        val before = WinterConfig.isSoundEnable == true
        open(MainDest.Setting)
        assertEquals(5, toggles().size)
        screen.click(toggles()[0])
        screen.idle(300)
        assertEquals(!before, WinterConfig.isSoundEnable == true)

        screen.controller!!.pause().stop().destroy()
        WinterConfig.isSoundEnableOverride = null
        open(MainDest.Setting)
        assertEquals(!before, WinterConfig.isSoundEnable == true)
        screen.click(toggles()[0])
        screen.idle(300)
        assertEquals(before, WinterConfig.isSoundEnable == true)
    }

    // The top bar's back icon, tapped where it is drawn, leaves Settings and Premium for Home.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theBackIconLeavesSettingsAndPremiumForHome() = with(screen) {
        launch()
        runUntil("Home") { MainNavigator.pendingJob != null && text("My Gallery").isNotEmpty() }
        for (dest in listOf(MainDest.Setting, MainDest.Premium)) {
            MainNavigator.navigateTo(dest)
            runUntil("$dest") { text("My Gallery").isEmpty() }
            tap(nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("common.a11y.cd_back") == true })
            runUntil("Home after $dest's back icon") { text("My Gallery").isNotEmpty() }
        }
    }

    // The Premium screen lists the plans and hint packs from the Play catalogue; its purchase ends unpaid.
    @Test
    fun premiumListsTheCatalogAndAPurchaseEndsUnpaid() {
        open(MainDest.Premium)
        screen.runUntil("the catalogue prices") { listOf("$4.99", "$9.99", "$49.99").all { it in screen.texts() } }
        val billing = BillingStore.billingClient as BillingGooglePlay
        billing.tradeType = BillingActivity.Goods
        screen.click(screen.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Start ") } })
        screen.idle(1000)
        assertEquals(BillingActivity.Subs, billing.tradeType)
        assertFalse(BillingStore.isPremiumUser())
    }
}
