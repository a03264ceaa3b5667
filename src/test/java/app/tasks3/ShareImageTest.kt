package app.tasks3

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareImageTest {
    // Job 17: sharing writes the picture to the cache and offers it to other apps through the
    // FileProvider, with read access granted.
    @Test
    fun sharedPictureGoesToTheChooserThroughTheFileProvider() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        i1iL1ILlll1lL_2.IIILLlIi1IilI = activity
        val bytes = byteArrayOf(1, 2, 3)
        runBlocking { shareImage(Ref.ObjectRef<ByteArray?>().apply { element = bytes }) }

        assertArrayEquals(bytes, File(activity.cacheDir, "shared_image.png").readBytes())
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.melnelia.gowncolor.FileProvider", uri.authority)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
