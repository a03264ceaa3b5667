/*
 * Checks that DeepLinkRoutingCoroutine turns the fields of an install deep link and of a push
 * message into DeeplinkManager events. Each test calls the returned block in its own runBlocking
 * scope and then reads the first value of the destination flow, and of paintFlow where a Home tab
 * is involved.
 */
package app.deeplink

import app.colors.deeplink.DeeplinkManager
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainDest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingCoroutineTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        AppTestEnv.serveOnRepositoryPort()
        // Overwrites any destination that an earlier test left on the flow, so that first() can
        // only see what this test routes.
        DeeplinkManager.destinationEvents.tryEmit(null)
    }

    @After
    fun tearDown() {
        AppServer.stop()
    }

    // The AppsFlyer field names stand in when type and id are missing
    @Test
    fun dailyDeepLinkValueOpensTheDailyTab() = runBlocking {
        DeepLinkRoutingCoroutine.launchWithDeeplink(mapOf("deep_link_value" to "daily")).invoke(this)
        assertEquals(MainDest.Home, DeeplinkManager.destinationEvents.first())
        assertEquals(HomeTab.Daily, DeeplinkManager.paintFlow.first())
    }

    // A push page action routes by its detail
    @Test
    fun pushSettingPageOpensSettings() = runBlocking {
        DeepLinkRoutingCoroutine.routePushMessage(mapOf("action" to "page", "detail" to "setting")).invoke(this)
        assertEquals(MainDest.Setting, DeeplinkManager.destinationEvents.first())
    }
}
