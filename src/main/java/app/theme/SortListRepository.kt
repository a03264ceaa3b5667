/*
 * Serves a ColorBean list cached as JSON in a KeyValueStore, fetching from ColorRepository when
 * the cache is missing, empty or unreadable. A successful fetch is marked and cached, then the
 * enable flag is rewritten from whether the list is non-empty.
 */
package app.theme

import app.api.ColorRepository
import app.api.SuccessResult
import app.data.prefs.KeyValueStore
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.bean.ColorBean
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * 《个人排序测试列表 - Content》数据源
 *
 * 本地缓存为空时，按分类 ID 通过 API 拉取数据并缓存
 *
 * SP key：
 *   "content_undertake_enable"          : Boolean  — 是否启用
 *   "content_undertake_test_sort_id"    : Long     — 《测试列表》分类 ID（默认 -1）
 *   "content_undertake_test_sort_list"  : String (JSON) — 排序列表缓存
 */
class SortListRepository(val storage: KeyValueStore) {

    companion object {
        private const val KEY_LIST_ENABLE = "content_undertake_enable"
        private const val KEY_LIST_DATA = "content_undertake_test_sort_list"
        private const val KEY_ENABLED_LIST_ID = "content_undertake_test_sort_id"
    }

    @Volatile
    var category: CategoryBean? = null

    // ══════════════════════════════════════════════════════════════════
    //  公开 API
    // ══════════════════════════════════════════════════════════════════

    /**
     * 加载排序列表
     *
     * @return null=未启用；[]=失败；[list]=成功
     */
    suspend fun loadSortList(): List<ColorBean>? {
        // The stored flag defaults to false, so a store that never set it returns null here.
        if (isEnabled() != true) return null

        // ── 读本地 ──
        val cached: String? = storage.getString(KEY_LIST_DATA, null)
        // Parse failures fall back to an empty list, which is then handled like a cache miss.
        var list: List<ColorBean> = if (cached.isNullOrEmpty()) emptyList() else try {
            Json {
                ignoreUnknownKeys = true
            }.decodeFromString(ListSerializer(ColorBean.serializer()), cached as String)
        } catch (e: Exception) {
            emptyList()
        }

        // ── 缓存有效 → 直接返回 ──
        if (list.isNotEmpty()) return list

        // ── 走 API 拉取 ──
        val catId = storage.getLong(KEY_ENABLED_LIST_ID, -1L)
        // A missing category id is passed as -1; 180 and 0 are forwarded unchanged.
        val result = ColorRepository.fetchColorList(catId, 180, 0)
        if (result is SuccessResult) {
            list = result.data as List<ColorBean>
            list.forEach { it.cornerMarker = 4 }
            storage.putString(
                KEY_LIST_DATA,
                Json.encodeToString(ListSerializer(ColorBean.serializer()), list)
            )
        }

        // If the fetch failed, list is still the empty cache result, so this writes false and the
        // next call returns null.
        val enable: Boolean = list.isNotEmpty()
        storage.putBoolean(KEY_LIST_ENABLE, enable == true)

        return list
    }

    fun isEnabled(): Boolean? = storage.getBoolean(KEY_LIST_ENABLE, false)
}
