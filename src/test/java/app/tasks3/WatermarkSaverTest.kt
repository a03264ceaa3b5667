/*
 * Runs WatermarkSaver on a 200 × 200 solid red PNG and checks both the file it writes to the
 * public Pictures folder and what it reports through its callback. setUp rebuilds the source image
 * and empties Pictures before every test, so saved() can expect exactly one image_<digits>.png.
 * save() collects each callback result into a list. Because runBlocking returns only after save()
 * finishes, the list is complete when it is read.
 */
package app.tasks3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import app.watermark.WatermarkAlign
import com.melnelia.framework.AppHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkSaverTest {
    private lateinit var colored: File
    private val pictures get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        colored = File(app.filesDir, "colored.png")
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        colored.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Emptying Pictures keeps single() in saved() from failing on a file left by an earlier
        // test.
        pictures.listFiles()?.forEach { it.delete() }
    }

    private fun save(applyWatermark: Boolean, path: String = colored.path): List<DeepLinkRouter> {
        val results = ArrayList<DeepLinkRouter>()
        runBlocking {
            WatermarkSaver(path, { results.add(it) }, applyWatermark, 200, 200, WatermarkAlign.BOTTOM_LEFT).save()
        }
        return results
    }

    private fun saved(): File = pictures.listFiles()!!.single { it.name.matches(Regex("image_\\d+\\.png")) }

    // A picture saved without premium carries the watermark at the bottom left and lands in
    // Pictures as image_<ms>.png.
    @Test
    fun savedPictureCarriesTheWatermark() {
        assertEquals(listOf(DeepLinkRouter.Success), save(applyWatermark = true))
        val bytes = saved().readBytes()
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(200, image.width)
        // the watermark is a fifth of the shorter side, 4% in from the left and bottom edges
        assertNotEquals(Color.RED, image.getPixel(20, 180))
        assertEquals(Color.RED, image.getPixel(180, 20))
    }

    @Test
    fun withoutTheWatermarkTheColoredImageIsSavedAsItIs() {
        assertEquals(listOf(DeepLinkRouter.Success), save(applyWatermark = false))
        // Without the watermark, the saved file must be byte-for-byte equal to the source PNG.
        assertArrayEquals(colored.readBytes(), saved().readBytes())
    }

    @Test
    fun aMissingPictureFailsOnce() {
        // A source path that does not exist gives exactly one Fail and no Success.
        assertEquals(listOf(DeepLinkRouter.Fail), save(applyWatermark = true, path = File(colored.parentFile, "none.png").path))
    }
}
