/*
 * Checks that opening a category deep link goes to Home, selects the Library tab and passes the
 * category name, each on its own DeeplinkManager flow. It runs with the app's test environment and
 * a stub server on the repository port.
 */
package app.colors.deeplink

import app.colordata.DeepLinkSource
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
import org.robolectric.annotation.Config
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeeplinkManagerTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        AppTestEnv.serveOnRepositoryPort()
        // DeeplinkManager is an object shared by all tests, so a null is pushed first to clear any
        // destination an earlier test left.
        DeeplinkManager.destinationEvents.tryEmit(null)
    }

    @After
    fun tearDown() {
        AppServer.stop()
    }

    @Test
    fun categoryLinkGoesHomeToTheLibraryTabWithTheCategory() = runBlocking {
        DeeplinkManager.openCategory("animals", DeepLinkSource.Deeplink)
        assertEquals(MainDest.Home, DeeplinkManager.destinationEvents.first())
        assertEquals(HomeTab.Library, DeeplinkManager.paintFlow.first())
        assertEquals("animals", DeeplinkManager.resultFlow.first())
    }
}
