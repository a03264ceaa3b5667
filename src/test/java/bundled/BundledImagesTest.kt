/*
 * Checks that every picture the shapes category lists has a thumbnail shipped with the app. The
 * file name is derived from the thumbnail url through UrlHasher, then looked up in
 * BundledImages.fileNames and read from the packaged assets.
 */
package bundled

import app.cache.ContentRepository
import com.melnelia.framework.AppHolder
import com.melnelia.framework.ApplicationBase
import com.melnelia.shared.bean.CategoryBean
import hashing.UrlHasher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class BundledImagesTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // Every bundled library picture has its thumbnail shipped under the hash of its thumbUrl
    @Test
    fun bundledPicturesHaveBundledThumbnails() = runBlocking {
        // Fails at once on an empty list, which would otherwise let the loop pass without checking
        // anything.
        val shapes = ContentRepository.fetchLibraryList(CategoryBean(id = 103, categoryUid = "shapes"))
        assertTrue(shapes.isNotEmpty())
        for (bean in shapes) {
            // The shipped name is the hash of the thumbUrl plus ".png"; the non-null assertion
            // fails the test if a bean has no thumbUrl.
            val name = UrlHasher.hash(bean.thumbUrl!!) + ".png"
            // The name is also the failure message, so a missing file is named in the report.
            assertTrue(name, name in BundledImages.fileNames)
            val bytes = AppHolder.application.assets
                .open("composeResources/com.melnelia.shared.resources/files/init_data/images/$name").use { it.readBytes() }
            // a PNG signature
            assertTrue(bytes.size > 8 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte())
        }
    }
}
