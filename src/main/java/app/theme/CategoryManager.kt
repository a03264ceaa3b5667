/*
 * Decides whether a first install takes part in a theme test or a content test, and uses that
 * decision to pick the New, For You and selected categories for the theme list. The two test flags
 * are cached in memory and in the install preferences store. isTestOrContentEnabled answers from
 * those flags when they are set; otherwise, only on first install, it suspends until the deep link
 * result arrives. loadCategories has to run before updateCategoryList, because updateCategoryList
 * merges For You items only for the category that loadCategories stored as newCategory. The sort
 * list is loaded once and then reused by later calls.
 */
package app.theme

import app.analysis.Analytics
import app.analysis.EventBehavior
import app.colors.deeplink.DeepLinkHandler
import app.config.InstallPrefs
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * 类别管理器
 *
 * 负责管理主题列表中的类别数据，包括加载、分类筛选、For You状态处理等功能。
 */
object CategoryManager {

    /**
     * The flag accessors and both repositories share this one preferences store, created on first
     * access.
     */
    private val prefs by lazy { InstallPrefs.getStateStore().dataStore }
    internal val categoryRepository by lazy { SortListRepository(prefs) }
    internal val contentRepository by lazy { ThemeTestRepository(prefs) }

    /**
     * 是否命中实验内容测试
     */
    internal var themeTestEnabled: Boolean? = null
        get() {
            // The field is filled from preferences only while it is null and the key exists. With
            // no stored key it stays null, which isTestOrContentEnabled treats as undecided.
            if (field == null && prefs.contains("theme_test_enable")) {
                field = prefs.getBoolean("theme_test_enable", false)
            }
            return field
        }
        set(value) {
            field = value
            // A null value is stored as false, so after a restart the getter returns false rather
            // than null.
            prefs.putBoolean("theme_test_enable", value == true)
        }

    /**
     * 是否命中兜底内容测试
     */
    internal var contentUndertakeEnabled: Boolean? = null
        get() {
            if (field == null && prefs.contains("content_undertake_enable")) {
                field = prefs.getBoolean("content_undertake_enable", false)
            }
            return field
        }
        set(value) {
            field = value
            prefs.putBoolean("content_undertake_enable", value == true)
        }

    /**
     * 测试名称
     */
    internal var testName = ""

    /**
     * 兜底内容
     */
    internal var emptyText = ""

    /**
     * 新类别
     */
    @Volatile
    var newCategory: CategoryBean? = null
        private set

    /**
     * 测试选中的类别，未命中测试时为空
     */
    @Volatile
    var selectedCategory: CategoryBean? = null
        private set

    /**
     * 默认类别
     */
    val defaultCategory: CategoryBean?
        get() = newCategory

    /**
     * For You类别
     */
    @Volatile
    var forYouCategory: CategoryBean? = null
        private set

    /**
     * 分类列表
     */
    private var categoryList: List<ColorBean> = emptyList()

    /**
     * 是否命中测试
     */
    suspend fun isTestOrContentEnabled(): Boolean {
        // Once either flag holds any value, even false, the answer comes from the flags and the
        // deep link is not consulted again.
        if (contentUndertakeEnabled != null || themeTestEnabled != null) {
            return contentUndertakeEnabled == true || themeTestEnabled == true
        }
        // Installs that are not first installs never wait and count as not in a test.
        if (!InstallPrefs.getStateStore().isFirstInstall) return false
        return suspendCancellableCoroutine { continuation ->
            val callback: (String?, MutableMap<String?, Any?>?) -> Unit = { type, data ->
                themeTestEnabled = false
                contentUndertakeEnabled = false

                if (!type.isNullOrEmpty()) {
                    // For example, "theme_test_2" sets only themeTestEnabled. A type such as
                    // "x_A6" matches "a6" case-insensitively, so it sets contentUndertakeEnabled
                    // and emptyText. Any other non-empty type leaves both flags false and keeps
                    // the previous testName.
                    if (type == "theme_test_1" || type == "theme_test_2") {
                        themeTestEnabled = true
                        testName = type!!
                    } else if (type.contains("a6", ignoreCase = true)) {
                        contentUndertakeEnabled = true
                        testName = type!!
                        emptyText = "a6"
                    }
                    // Every non-empty type is reported, including ones that enable neither test.
                    reportTestEvent("deeplink", testName)
                }
                // Runs once: a later link (a new intent) must not resume the continuation again.
                DeepLinkHandler.listeners.remove(CategoryManager)
                continuation.resume(contentUndertakeEnabled == true || themeTestEnabled == true) { _, _, _ -> }
            }
            // 深链已就绪时直接回调，否则登记监听等待结果
            if (DeepLinkHandler.deepLinkReady) {
                callback(DeepLinkHandler.deepLinkType, DeepLinkHandler.conversionData)
            } else {
                // The listener is keyed by this object, so a second waiting call replaces the
                // first call's listener.
                DeepLinkHandler.listeners[this] = callback
                continuation.invokeOnCancellation {
                    // The listener is removed only if it is still this callback, so cancelling one
                    // call does not drop a listener registered by a later call.
                    if (DeepLinkHandler.listeners[CategoryManager] === callback) {
                        DeepLinkHandler.listeners.remove(CategoryManager)
                    }
                }
            }
        }
    }

    /**
     * 上报事件
     */
    internal fun reportTestEvent(type: String, reason: String) {
        // Only first installs log this event, and the url field is always sent as an empty string.
        if (!InstallPrefs.getStateStore().isFirstInstall) return
        Analytics.logEvent("theme_test_or_content_enable", buildMap {
            put("type", type)
            put("test_name", testName)
            put("url", "")
            put("reason", reason)
        }, EventBehavior.ActivityLifecycle)
    }

    /**
     * 更新分类列表并处理For You合并逻辑
     */
    suspend fun updateCategoryList(
        isFirst: Boolean,
        category: CategoryBean,
        network: List<LibraryData>
    ): List<LibraryData> {
        // Until loadCategories sets newCategory, every call returns the network list unchanged.
        if (newCategory == null || category.id != newCategory?.id) {
            return network
        }
        // The loaded list is kept for later calls. A null load returns the network list and is
        // tried again next call.
        if (categoryList.isEmpty()) {
            // The sort list repository is checked before the theme test repository. If neither is
            // enabled, the list stays empty, the merge receives it empty, and the load is tried
            // again on the next call.
            if (categoryRepository.isEnabled() == true) {
                categoryList = categoryRepository.loadSortList() ?: return network
            } else if (contentRepository.isThemeTestEnabled() == true) {
                categoryList = contentRepository.fetchThemeTests() ?: return network
            }
        }
        return ForYouManager.mergeForYouItems(isFirst, network.toMutableList(), categoryList)
    }

    /**
     * 解析并设置分类
     */
    suspend fun loadCategories(categoryList: List<CategoryBean>, timeout: Long): List<CategoryBean> {
        // These attributeType 0 entries are the result used when the timeout fires or the
        // selection supplies no categories.
        var result = categoryList.filter { it.attributeType == 0 }
        var newBean: CategoryBean? = null
        var forYouBean: CategoryBean? = null

        try {
            // Leaves a one-second margin, never below 1000 ms: timeout 5000 gives 4000, timeout
            // 1500 and the splash's shortest budget of 500 give 1000.
            withTimeout((timeout - 1000).coerceAtLeast(1000)) {
                // Waits for the deep link to decide the test, then takes the test's list and tabs.
                val selection = CategorySelection()
                loadCategories(categoryList, selection)
                newBean = selection.selectedCategory
                selection.categories?.let { result = it }
                forYouBean = selection.currentCategory
            }
        } catch (e: TimeoutCancellationException) {
            // Storing both flags as false makes later isTestOrContentEnabled calls return false at
            // once. Values the selection had not yet assigned remain null.
            contentUndertakeEnabled = false
            themeTestEnabled = false
        }

        selectedCategory = newBean
        // For example, with no selection and names [Hot, New Art, For You], "New Art" is chosen.
        // An empty list gives null.
        newCategory = newBean ?: (result.firstOrNull { it.categoryName?.contains("New", true) == true }
            ?: result.firstOrNull())
        // If no name contains "For You", the second entry is used. getOrNull returns null when the
        // list has fewer than two entries.
        forYouCategory = forYouBean
            ?: result.firstOrNull { it.categoryName?.contains("For You", true) == true }
        ?: result.getOrNull(1)

        ForYouManager.currentCategory = forYouCategory
        // With isNewForYou set, [New, For You, Art] becomes [New, Art], and the removed entry
        // becomes ForYouManager.currentCategory.
        result = if (!ForYouManager.isNewForYou) result
        else result.toMutableList().apply {
            val index = indexOfFirst {
                (forYouCategory != null && it.id == forYouCategory?.id) || it.categoryName?.contains("For You", true) == true
            }
            if (index != -1) {
                ForYouManager.currentCategory = this[index]
                removeAt(index)
            }
        }
        return result
    }
}
