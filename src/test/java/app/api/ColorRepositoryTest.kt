package app.api

import app.colorcache.ColorCacheStore
import app.colorparse.PaintParseTask
import com.melnelia.framework.ApplicationBase
import com.melnelia.shared.bean.ColorBean
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class ColorRepositoryTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> ok(result: ApiResult<T>): T = (result as SuccessResult<T>).data

    // Job 10: the categories of /api/init and a category's pictures page by page from /api/cate/<id>
    @Test
    fun libraryCategoriesAndPagesComeFromTheServer() = runBlocking {
        val init = ok(ColorRepository.fetchInit())
        val animals = init.categoryList!!.single { it.categoryUid == "animals" }
        assertEquals(listOf("cat_face"), ok(ColorRepository.fetchColorList(animals.id, 1, 0)).map { it.paintId })
        assertEquals(listOf("fish"), ok(ColorRepository.fetchColorList(animals.id, 42, 1)).map { it.paintId })
        assertEquals(emptyList<ColorBean>(), ok(ColorRepository.fetchColorList(animals.id, 42, 2)))
    }

    // Job 11: the daily pictures, newest first, from the offset the daily tab has reached
    @Test
    fun dailyPagesFollowTheOffset() = runBlocking {
        val first = ok(ColorRepository.fetchColorsPage(page = 0, size = 2))
        assertEquals(listOf("cat_face", "fish"), first.map { it.paintId })
        assertEquals(listOf("tulip", "blocks"), ok(ColorRepository.fetchColorsPage(page = 2, size = 42)).map { it.paintId })
    }

    // Job 36: the init response carries the remote config and the country codes
    @Test
    fun initCarriesConfigAndCountries() = runBlocking {
        val init = ok(ColorRepository.fetchInit())
        assertEquals(5, init.config!!["free_tips_num"]!!.jsonPrimitive.content.toInt())
        assertEquals("US", init.countries!!.ipCountry)
    }

    // Job 13: a picture's archive is downloaded to its zip path, unpacked and parsed into its colour groups
    @Test
    fun pictureIsDownloadedUnpackedAndParsed() = runBlocking {
        val fish = ok(ColorRepository.fetchColor("fish"))
        assertEquals(SaveSuccess, ColorRepository.downloadToFile(fish.downloadUrl!!, ColorCacheStore.zipPath("fish")))
        assertTrue(ColorCacheStore.unzip("fish"))
        val detail = PaintParseTask.read("fish")!!
        assertEquals(256, detail.width)
        assertEquals(4, detail.colorList.size)
        assertEquals(listOf(listOf(0), listOf(1), listOf(2), listOf(3)), detail.groupList)
    }

    // An unknown category is a failed call, not an exception
    @Test
    fun unknownCategoryIsAnErrorResult() = runBlocking {
        assertTrue(ColorRepository.fetchColorList(999, 42, 0) is TypedErrorResult)
    }

    // A download the server refuses leaves no file and reports the status
    @Test
    fun refusedDownloadIsAnError() = runBlocking {
        val path = ColorCacheStore.zipPath("nothing")
        val result = ColorRepository.downloadToFile(AppTestEnv.setUp() + "/files/nothing.zip", path)
        assertEquals("server return 404 Not Found", (result as ErrorResult).error)
        assertTrue(!java.io.File(path).exists())
    }

    // Job 31/36: the ads layering of the user group comes back as its bean
    @Test
    fun adsLayeringForTheUserGroup() = runBlocking {
        val layering = ok(ColorRepository.fetchAdsLayering("ad_by_user"))
        assertTrue(layering.success)
        assertEquals("inter_default", layering.data!!["ad_int_unit_id"]!!.jsonPrimitive.content)
    }
}
