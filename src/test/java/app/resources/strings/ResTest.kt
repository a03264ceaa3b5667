package app.resources.strings

import com.melnelia.shared.home.HomeTab
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResTest {
    // The tab titles are read from the default strings file at the offsets the code gives
    @Test
    fun tabTitlesComeFromTheStringsFile() = runBlocking {
        assertEquals(listOf("Library", "Daily", "My gallery"), HomeTab.entries.map { getString(it.titleRes) })
    }

    // A tab icon built by the code's own factory (ActionButton) resolves to a file
    @Test
    fun tabIconResolvesToAFile() = runBlocking {
        val bytes = getDrawableResourceBytes(getSystemResourceEnvironment(), HomeTab.Library.icon)
        assertTrue(String(bytes).contains("<vector"))
    }
}
