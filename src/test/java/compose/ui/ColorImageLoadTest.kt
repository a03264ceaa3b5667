package compose.ui

import app.api.ColorRepository
import coil3.BitmapImage
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorImageLoadTest {
    // A Library picture's thumbUrl points at the server stand-in, and the app's coil image loader fetches it
    // over http and decodes the served thumbnail into a bitmap.
    @Test
    fun libraryThumbnailLoadsFromServer() = runBlocking {
        val host = AppTestEnv.setUp()
        val page = ColorRepository.fetchColorList(103, 42, 0)
        val bean = ((page as app.api.SuccessResult<*>).data as List<*>).first() as com.melnelia.shared.bean.ColorBean
        val thumbUrl = bean.thumbUrl!!
        assertTrue(thumbUrl, thumbUrl.startsWith("$host/thumbs/"))
        val app = RuntimeEnvironment.getApplication()
        // the decode runs on the main looper (AppTestEnv.decodeImagesOnMainThread), so the test thread turns it meanwhile
        val request = SingletonImageLoader.get(app).enqueue(ImageRequest.Builder(app).data(thumbUrl).build())
        val end = System.currentTimeMillis() + 20_000
        while (!request.job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val result = request.job.await()
        assertTrue(result.toString(), result is SuccessResult)
        val bitmap = ((result as SuccessResult).image as BitmapImage).bitmap
        // the stand-in renders the thumbnail at half the picture's size
        val (w, h) = bean.colorSize!!.split('x').map { it.toInt() }
        assertEquals(w / 2, bitmap.width)
        assertEquals(h / 2, bitmap.height)
    }
}
