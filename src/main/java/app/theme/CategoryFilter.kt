package app.theme

import com.melnelia.shared.bean.CategoryBean

class CategoryFilter(
    private val repository: SortListRepository,
    private val categories: List<CategoryBean>
) {

    /**
     * Returns the categories of attribute type 0; when content undertake is enabled and both
     * configured categories are found, the default one is replaced by the test one.
     */
    fun filter(): List<CategoryBean> {
        if (repository.isEnabled() != true) {
            return categories.filter { it.attributeType == 0 }
        }

        val defaultId = repository.storage.getLong("content_undertake_default_for_you_id", -1L)
        val testId = repository.storage.getLong("content_undertake_test_sort_id", -1L)

        val resultList = mutableListOf<CategoryBean>()
        var testCategory: CategoryBean? = null
        var defaultPosition = -1
        var defaultCategory: CategoryBean? = null

        // Keeps type-0 categories in order and records where the default one landed. The type-2
        // test category is not added itself. If an id repeats, the last match wins.
        categories.forEach { category ->
            if (category.attributeType == 0) {
                resultList.add(category)
                if (category.id == defaultId) {
                    defaultPosition = resultList.size - 1
                    defaultCategory = category
                }
            } else if (category.attributeType == 2 && category.id == testId) {
                testCategory = category
            }
        }

        // If either configured category is missing, the enable flag is stored as false and the
        // plain type-0 list is returned.
        if (testCategory == null || defaultCategory == null) {
            repository.category = defaultCategory
            repository.storage.putBoolean("content_undertake_enable", false)
            return categories.filter { it.attributeType == 0 }
        }

        repository.category = testCategory
        try {
            // Example: with type-0 list [A, D, B], default D and test T, the result is [A, T, B].
            resultList[defaultPosition] = testCategory!!
        } catch (e: Exception) {
            // The list is returned unchanged if the replacement fails.
        }
        return resultList
    }
}
