/*
 * Holds the theme test state: the two chosen tabs, published across threads through @Volatile, and
 * the test's for-you list. fetchThemeTests returns null while the stored flag is off. Otherwise it
 * serves a JSON list cached in storage. Only when that cache is empty or unreadable does it load
 * the list from ColorRepository, mark each item, cache the result and store whether anything was
 * found as the new enable flag.
 */
package app.theme

import app.api.ColorRepository
import app.api.SuccessResult
import app.data.prefs.KeyValueStore
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.bean.ColorBean
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ThemeTestRepository(val storage: KeyValueStore) {

    @Volatile
    var currentCategory: CategoryBean? = null

    @Volatile
    var selectedCategory: CategoryBean? = null

    fun isThemeTestEnabled(): Boolean? = storage.getBoolean("theme_test_enable", false)

    suspend fun fetchThemeTests(): List<ColorBean>? {
        if (isThemeTestEnabled() != true) return null
        val cachedJson = storage.getString("theme_test_test_for_you_list", null)
        // A corrupt cache decodes to an empty list instead of failing, which falls through to a
        // fresh fetch.
        var dataList = if (cachedJson.isNullOrEmpty()) emptyList<ColorBean>() else try {
            Json.decodeFromString(ListSerializer(ColorBean.serializer()), cachedJson)
        } catch (e: Exception) {
            emptyList<ColorBean>()
        }
        // A cached list is returned as is, without touching the enable flag.
        if (dataList.isNotEmpty()) return dataList
        val testId = storage.getLong("theme_test_test_for_you_id", -1L)
        // Uses the stored test for-you ID, or -1 when none was saved.
        val result = ColorRepository.fetchColorList(testId, 180, 0)
        if (result is SuccessResult) {
            result.data.forEach { it.cornerMarker = 4 }
            dataList = result.data
            storage.putString("theme_test_test_for_you_list", Json.encodeToString(ListSerializer(ColorBean.serializer()), dataList))
        }
        // A failed or empty fetch turns the test off, so later calls return null and never retry.
        storage.putBoolean("theme_test_enable", dataList.isNotEmpty())
        return dataList
    }
}
