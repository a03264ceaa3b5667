package app.settings

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.util.concurrent.TimeUnit

/** Jobs 19 and 20: the Setting and Premium routes show their screens through MainActivity. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsPremiumScreensTest {
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        AppServer.stop()
    }

    private fun open(dest: MainDest): RootForTest {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3000)
        MainNavigator.navigateTo(dest)
        idle(2000)
        val content = controller!!.get().findViewById<ViewGroup>(android.R.id.content)
        return (content!!.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
    }

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun nodes(root: RootForTest): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    @Test
    fun settingShowsSwitchesAndAToggleChangesTheStoredSetting() {
        val before = WinterConfig.isSoundEnable == true
        val root = open(MainDest.Setting)
        val switches = nodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(5, switches.size)
        // The first switch is Sound.
        switches[0].config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
        assertEquals(!before, WinterConfig.isSoundEnable == true)
        WinterConfig.setSoundEnabled(before)
    }

    @Test
    fun premiumShowsTheCatalogPrices() {
        val root = open(MainDest.Premium)
        idle(4000)
        val texts = nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.any { it.contains("0.99") })
    }
}
