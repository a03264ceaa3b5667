/*
 * Serves as a callback that takes a test category name and its config map, stores the IDs for that
 * test, and resumes a suspended caller with whether any test is now enabled. The category string
 * goes to CategoryManager. "content_undertake" writes two IDs to the category repository's
 * storage, and "theme_test" writes four IDs and a display-date value to the content repository's
 * storage, each along with its enable flag. Any other category writes nothing and leaves both
 * flags as they were. When the continuation is no longer active, or resuming it throws,
 * CategoryManager is removed from DeepLinkHandler.listeners.
 */
package app.theme

import app.colors.deeplink.DeepLinkHandler
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ThemeTestConfigHandler(private val continuation: CancellableContinuation<Boolean>) : (String?, Map<String, Any?>) -> Unit {
    override fun invoke(category: String?, config: Map<String, Any?>) {
        CategoryManager.emptyText = category ?: ""
        CategoryManager.testName = config["test_name"]?.toString() ?: ""
        if (CategoryManager.emptyText == "content_undertake") {
            // Each value goes through toString and then toLongOrNull, so "42" and 42 both give 42,
            // while a missing or non-numeric value such as "abc" gives -1.
            val defaultForYouId = config["default_foryou"]?.toString()?.toLongOrNull() ?: -1L
            val testSortId = config["test_sort"]?.toString()?.toLongOrNull() ?: -1L
            CategoryManager.categoryRepository.storage.putLong("content_undertake_default_for_you_id", defaultForYouId)
            CategoryManager.categoryRepository.storage.putLong("content_undertake_test_sort_id", testSortId)
            // The flag is on only when both IDs parsed, yet the IDs are stored either way.
            val enabled = defaultForYouId != -1L && testSortId != -1L
            CategoryManager.categoryRepository.storage.putBoolean("content_undertake_enable", enabled)
            CategoryManager.contentUndertakeEnabled = enabled
        } else if (CategoryManager.emptyText == "theme_test") {
            val defaultNewId = config["default_new"]?.toString()?.toLongOrNull() ?: -1L
            val defaultForYouId = config["default_foryou"]?.toString()?.toLongOrNull() ?: -1L
            val testNewId = config["test_new"]?.toString()?.toLongOrNull() ?: -1L
            val testForYouId = config["test_foryou"]?.toString()?.toLongOrNull() ?: -1L
            // A missing or unparsable value becomes 0, which fails the greater-than-zero check
            // below.
            val testDisplayDate = config["test_display_date"]?.toString()?.toIntOrNull() ?: 0
            CategoryManager.contentRepository.storage.putLong("theme_test_default_new_id", defaultNewId)
            CategoryManager.contentRepository.storage.putLong("theme_test_default_for_you_id", defaultForYouId)
            CategoryManager.contentRepository.storage.putLong("theme_test_test_new_id", testNewId)
            CategoryManager.contentRepository.storage.putLong("theme_test_test_for_you_id", testForYouId)
            CategoryManager.contentRepository.storage.putInt("theme_test_test_display_date", testDisplayDate)
            // All four IDs must have parsed and the display value must be positive, so "3" enables
            // the test when the IDs are present, while "0" disables it.
            val enabled = defaultNewId != -1L && defaultForYouId != -1L && testNewId != -1L && testForYouId != -1L && testDisplayDate > 0
            CategoryManager.contentRepository.storage.putBoolean("theme_test_enable", enabled)
            CategoryManager.themeTestEnabled = enabled
        }
        if (continuation.isActive) {
            try {
                // Resumes with true when either manager flag is true, which can include a flag
                // left over from an earlier call.
                continuation.resume(CategoryManager.contentUndertakeEnabled == true || CategoryManager.themeTestEnabled == true)
            } catch (e: Exception) {
                // Resuming a continuation that has already completed throws, so the listener is
                // dropped instead of letting the exception escape.
                DeepLinkHandler.listeners.remove(CategoryManager)
            }
        } else {
            DeepLinkHandler.listeners.remove(CategoryManager)
        }
    }
}
