/*
 * Loads launch data, the daily color list and per-category color lists cache-first, using one
 * shared KeyValueStore that is created lazily on first use. Each getter checks whether its key
 * exists and, if so, reads the JSON on the IO dispatcher. Otherwise it loads fresh data and writes
 * it back. Null launch data and empty lists are returned but not cached by the getters, so the
 * next call tries loading again.
 */
package app.cache

import app.data.prefs.KeyValueStore
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.bean.InitBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 内容仓库
 */
internal object ContentRepository {

    val cacheServiceLazy = lazy { KeyValueStore() }

    fun getCacheService(): KeyValueStore = cacheServiceLazy.value

    /** 更新启动数据缓存 */
    suspend fun cacheInitData(data: InitBean) {
        // Any exception while writing is swallowed, so a failed write only means the next
        // getInitData loads again.
        runCatching {
            val cache = getCacheService()
            withContext(Dispatchers.IO) {
                cache.putJson("init_data_cache", data)
            }
        }
    }

    /** 获取初始化数据 */
    suspend fun getInitData(): InitBean? {
        val cache = getCacheService()
        // Once the key exists, the stored value is returned as is and loading is skipped.
        if (cache.contains("init_data_cache")) {
            return withContext(Dispatchers.IO) {
                cache.getJson<InitBean>("init_data_cache")
            }
        }

        val data = withContext(Dispatchers.IO) {
            loadInitData()
        }
        if (data != null) cacheInitData(data)
        return data
    }

    /** 获取每日数据 */
    suspend fun getDailyList(): List<ColorBean> {
        val c = getCacheService()
        return if (c.contains("daily_cache")) {
            withContext(Dispatchers.IO) {
                c.getJsonList<ColorBean>("daily_cache")
            }
        } else {
            val n = fetchDailyList()
            if (n.isNotEmpty()) withContext(Dispatchers.IO) {
                c.putJson("daily_cache", n)
            }
            n
        }
    }

    /** 获取分类数据 */
    suspend fun getLibraryList(category: CategoryBean): List<ColorBean> {
        val c = getCacheService()
        // Keys are per category, and a null categoryUid is formatted as "null" in the key.
        val ck = "library_cache_${category.categoryUid}"
        return if (c.contains(ck)) {
            withContext(Dispatchers.IO) {
                getCacheService().getJsonList<ColorBean>(ck)
            }
        } else {
            val n = fetchLibraryList(category)
            if (n.isNotEmpty()) cacheLibraryList(category, n)
            n
        }
    }

    /** 获取每日数据 */
    suspend fun fetchDailyList(): List<ColorBean> {
        return withContext(Dispatchers.IO) {
            CategoryColorLoader()
        } ?: emptyList()
    }

    /** 获取分类数据 */
    suspend fun fetchLibraryList(category: CategoryBean): List<ColorBean> {
        return withContext(Dispatchers.IO) {
            // A null result from the loader becomes an empty list, which getLibraryList then
            // leaves uncached.
            loadColorData(category.categoryUid ?: "")
        } ?: emptyList()
    }

    /** 缓存分类数据 */
    suspend fun cacheLibraryList(
        category: CategoryBean,
        data: List<ColorBean>
    ) {
        val c = getCacheService()
        val ck = "library_cache_${category.categoryUid}"
        withContext(Dispatchers.IO) {
            c.putJson(ck, data)
        }
    }
}
