/*
 * Fills a CategorySelection with the category list and tabs for whichever test is active once the
 * test config has been applied. loadCategories returns without touching the selection unless
 * isTestOrContentEnabled() holds, and content undertake takes priority over the theme test. Each
 * test branch runs its filter or selector on the IO dispatcher and copies the chosen categories
 * from the matching repository. It then reports an event, clearing the manager's flag when the
 * repository no longer reports the test as enabled.
 */
package app.theme

import com.melnelia.shared.bean.CategoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Receives the loaded categories and the categories picked for the active test.
 */
class CategorySelection {
    var categories: List<CategoryBean>? = null
    var selectedCategory: CategoryBean? = null
    var currentCategory: CategoryBean? = null

    companion object {
        /** With no test hit, the start tab is the default category. */
        fun useDefaultCategory(): Boolean =
            CategoryManager.contentUndertakeEnabled != true && CategoryManager.themeTestEnabled != true
    }
}

/**
 * Both test branches force categories with !!, so it must be non-null whenever a test is on; the
 * plain normal path never reads it.
 */
suspend fun CategoryManager.loadCategories(categories: List<CategoryBean>?, selection: CategorySelection) {
    if (!isTestOrContentEnabled()) return
    if (contentUndertakeEnabled != true) {
        if (themeTestEnabled != true) {
            reportTestEvent("normal", "unknown")
        } else {
            selection.categories = withContext(Dispatchers.IO) { ThemeCategorySelector(contentRepository, categories!!).select() }
            selection.selectedCategory = contentRepository.selectedCategory
            selection.currentCategory = contentRepository.currentCategory
            // The stored flag is read again after selection; if it is now off, the manager flag is
            // cleared and a fallback normal event is reported.
            if (contentRepository.isThemeTestEnabled() == true) {
                reportTestEvent("theme_test", "")
            } else {
                themeTestEnabled = false
                reportTestEvent("normal", "unable to find category")
            }
        }
    } else {
        val filtered = withContext(Dispatchers.IO) { CategoryFilter(categoryRepository, categories!!).filter() }
        selection.categories = filtered
        // The first filtered category becomes the selected tab, or null when the list is empty.
        selection.selectedCategory = filtered.firstOrNull()
        selection.currentCategory = categoryRepository.category
        // CategoryFilter.filter stores false for the content undertake flag when either configured
        // category is missing, and the repository's enabled state after filtering decides which
        // event is sent.
        if (categoryRepository.isEnabled() == true) {
            reportTestEvent("content_undertake", "")
        } else {
            contentUndertakeEnabled = false
            reportTestEvent("normal", "unable to find category")
        }
    }
}
