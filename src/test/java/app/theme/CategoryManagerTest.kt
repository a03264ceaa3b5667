/*
 * Checks how CategoryManager.loadCategories reshapes the category list under two experiments,
 * content undertake and theme test. Each test writes the experiment's category ids into the
 * install state store and turns on exactly one experiment flag. It then inspects the returned list
 * and the selection state held by CategoryManager, CategorySelection and ForYouManager. The beans'
 * last constructor value is 0 for the ordinary tabs, 1 for themeNew and 2 for testSort, and the
 * second test checks that only 0 survives.
 */
package app.theme

import app.config.InstallPrefs
import com.melnelia.shared.bean.CategoryBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class CategoryManagerTest {
    private val animals = CategoryBean(101, "animals", "Animals", "Animals", 0)
    private val newest = CategoryBean(102, "new", "New Arrivals", "New Arrivals", 0)
    private val forYou = CategoryBean(103, "for_you", "For You", "For You", 0)
    private val testSort = CategoryBean(201, "test_sort", "Picked", "Picked", 2)
    private val themeNew = CategoryBean(301, "theme_new", "Theme New", "Theme New", 1)

    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    private val store get() = InstallPrefs.getStateStore().dataStore

    // Content undertake: the test list takes the place of the default For You tab and is the tab opened
    @Test
    fun contentUndertakeSwapsTheTestCategoryIn() = runBlocking {
        store.putLong("content_undertake_default_for_you_id", forYou.id)
        store.putLong("content_undertake_test_sort_id", testSort.id)
        CategoryManager.themeTestEnabled = false
        CategoryManager.contentUndertakeEnabled = true

        val result = CategoryManager.loadCategories(listOf(animals, newest, forYou, testSort), 5000)

        assertFalse(result.contains(forYou))
        assertTrue(result.containsAll(listOf(animals, newest)))
        assertFalse(CategorySelection.useDefaultCategory())
        // With For You removed, the first remaining tab, animals, is the one selected.
        assertEquals(animals, CategoryManager.selectedCategory)
        assertEquals(testSort, ForYouManager.currentCategory)
    }

    // A theme test whose stored categories are not in the list is switched off: type-0 tabs only, "New" opens
    @Test
    fun themeTestWithMissingCategoriesFallsBackToDefault() = runBlocking {
        // No bean has id 999, so the stored theme-test category is missing from the list.
        store.putLong("theme_test_default_new_id", 999)
        CategoryManager.contentUndertakeEnabled = false
        CategoryManager.themeTestEnabled = true

        val result = CategoryManager.loadCategories(listOf(animals, newest, forYou, themeNew), 5000)

        assertTrue(result.all { it.attributeType == 0 })
        assertTrue(CategorySelection.useDefaultCategory())
        // The flag is read with a default of true, so false shows that loadCategories stored it as
        // off.
        assertFalse(store.getBoolean("theme_test_enable", true))
        assertEquals(newest, CategoryManager.defaultCategory)
    }
}
