/*
 * Builds the list of categories to show, and while a theme test is on, puts two test categories in
 * the slots of two default ones. It reads four stored ids and a display day from
 * themeState.storage and records the chosen categories on themeState. The test is switched off
 * when any of the four categories is not found. Without an active test, only attributeType 0
 * categories are returned, in input order.
 */
package app.theme

import com.melnelia.shared.bean.CategoryBean
import app.config.InstallPrefs

class ThemeCategorySelector constructor(
        val themeState: ThemeTestRepository, val categories: List<CategoryBean>
) {

    fun select(): List<CategoryBean> {
        // Comparing with true sends both false and null to the plain path at the end.
        if (themeState.isThemeTestEnabled() == true) {
            val defaultNewId: Long = themeState.storage.getLong("theme_test_default_new_id", -1)
            val defaultForYouId: Long = themeState.storage.getLong("theme_test_default_for_you_id", -1)
            val testNewId: Long = themeState.storage.getLong("theme_test_test_new_id", -1)
            val testForYouId: Long = themeState.storage.getLong("theme_test_test_for_you_id", -1)
            val displayDate: Int = themeState.storage.getInt("theme_test_test_display_date", 0)
            val newList: MutableList<CategoryBean> = ArrayList()

            var defaultNew: CategoryBean? = null
            var defaultForYou: CategoryBean? = null
            var testNew: CategoryBean? = null
            var testForYou: CategoryBean? = null

            var defaultNewIndex = -1
            var defaultForYouIndex = -1
            // Only attributeType 0 beans go into newList, and the two indices mark their positions
            // there; attributeType 1 beans are only matched against the test ids. An id equal to
            // defaultNewId is never checked against defaultForYouId.
            for (bean in categories) {
                if (bean.attributeType == 0) {
                    newList.add(bean)
                    if (bean.id == defaultNewId) {
                        defaultNewIndex = newList.size - 1
                        defaultNew = bean
                    } else if (bean.id == defaultForYouId) {
                        defaultForYouIndex = newList.size - 1
                        defaultForYou = bean
                    }
                } else if (bean.attributeType == 1) {
                    if (bean.id == testNewId) {
                        testNew = bean
                    } else if (bean.id == testForYouId) {
                        testForYou = bean
                    }
                }
            }
            // All four must match; for example, a stored id left at -1 with no bean of id -1 sends
            // control to the else branch.
            if (defaultNew != null && defaultForYou != null && testNew != null && testForYou != null) {
                themeState.selectedCategory = testNew
                themeState.currentCategory = testForYou
                try {
                    // Put the test categories in place of the defaults; once the install age
                    // passes the display date, the default "new" category goes back in front.
                    newList[defaultNewIndex] = testNew
                    newList[defaultForYouIndex] = testForYou
                    // With displayDate 3 and install day 4, defaultNew is inserted at index 0 and
                    // every other entry moves right by one; on day 3 it stays out.
                    if (InstallPrefs.getStateStore().getInstallDayNumber() > displayDate) {
                        newList.add(0, defaultNew)
                    }
                } catch (e: Exception) {
                }
                return newList
            } else {
                // Either value may be null here, and the stored theme_test_enable flag is cleared.
                themeState.selectedCategory = defaultNew
                themeState.currentCategory = defaultForYou
                themeState.storage.putBoolean("theme_test_enable", false)

                val result: MutableList<CategoryBean> = ArrayList()
                categories.filter { v: CategoryBean -> v.attributeType == 0 }
                        .forEach { e: CategoryBean ->
                            result.add(e)
                        }
                return result
            }
        } else {
            val result: MutableList<CategoryBean> = ArrayList()
            categories.filter { v: CategoryBean -> v.attributeType == 0 }
                    .forEach { e: CategoryBean ->
                        result.add(e)
                    }
            return result
        }
    }

}
