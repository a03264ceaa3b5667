/*
 * Assembles three Compose StringResource values, each tying a resource key to where its text sits,
 * per locale, inside compiled strings.commonMain.cvr files. invoke calls the three private
 * builders in a fixed order and returns their results as one list typed only as Any. Each builder
 * follows the same steps: it makes nineteen qualifier sets, pairs each one with a file path and an
 * offset and length, and wraps the resulting items in a StringResource. Nothing is cached or
 * shared between builders or calls, so every invoke creates new objects.
 */
package app.resources.strings

import app.resources.qualifiers.SupportUtils
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resources for the complete-save, dialog-rating-button and
// dialog-rating-label strings, one resource per string with an item for each locale.
class ClientType : Function0<Any> {
    /**
     * The list order is complete_save, dialog_rating_button, dialog_rating_label. Function0<Any>
     * gives the result no element type, so a caller must cast it and must rely on this order to
     * pick a resource.
     */
    override fun invoke(): Any =
        listOf(createCompleteSaveResource(), createDialogRatingButtonResource(), createDialogRatingLabelResource())

    /**
     * All qualifier sets are built before set19 refers to them. set2, set11, set12 and set16 pair
     * a LanguageQualifier with a RegionQualifier. The others come from SupportUtils.languageSet,
     * which is given only a language code.
     */
    private fun createCompleteSaveResource(): StringResource {
        // Each suffixed set feeds the ResourceItem at the same position in set19, so set feeds the
        // values-ar item and set1 feeds the values-de item. Reordering or dropping a set means
        // editing set19 to match.
        val set = SupportUtils.languageSet("ar")
        val set1 = SupportUtils.languageSet("de")
        // Spanish with region ES gets its own set, separate from set3, so Compose resources can
        // prefer the values-es-rES file for that region. Other Spanish locales use the plain
        // values-es item.
        val set2 = setOf(
            LanguageQualifier("es"), RegionQualifier("ES")
        )
        val set3 = SupportUtils.languageSet("es")
        val set4 = SupportUtils.languageSet("fil")
        val set5 = SupportUtils.languageSet("fr")
        val set6 = SupportUtils.languageSet("hi")
        // The code passed here is "in", which is the same code the values-in folder in the
        // matching path uses.
        val set7 = SupportUtils.languageSet("in")
        val set8 = SupportUtils.languageSet("it")
        val set9 = SupportUtils.languageSet("ja")
        val set10 = SupportUtils.languageSet("ko")
        // Brazil and Portugal each get a language-plus-region set, and no plain "pt" set is made.
        // A Portuguese locale with another region therefore has no language-only item of its own
        // in this resource.
        val set11 = setOf(
            LanguageQualifier("pt"), RegionQualifier("BR")
        )
        // Pairs with the values-pt-rPT path in set19.
        val set12 = setOf(
            LanguageQualifier("pt"), RegionQualifier("PT")
        )
        val set13 = SupportUtils.languageSet("ru")
        val set14 = SupportUtils.languageSet("th")
        val set15 = SupportUtils.languageSet("vi")
        // The HK region set sits next to the plain zh set17, so a Chinese locale without that
        // region still has a language-only item.
        val set16 = setOf(
            LanguageQualifier("zh"), RegionQualifier("HK")
        )
        val set17 = SupportUtils.languageSet("zh")
        // The empty qualifier set marks the values/ item as the default, which is the one that
        // applies when no language or region item fits the current locale.
        val set18 = setOf<LanguageQualifier>()
        // Each ResourceItem takes a qualifier set, a .cvr path, and two Longs giving a byte offset
        // and a length inside that file. For example, the ar item reads 29 bytes starting at 776,
        // which covers bytes 776 through 804.
        val set19 = setOf(
            ResourceItem(
                set,
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                776L,
                29L
            ), ResourceItem(
                set1,
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                704L,
                33L
            ), ResourceItem(
                set2,
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                684L,
                33L
            ), ResourceItem(
                set3,
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                720L,
                29L
            ), ResourceItem(
                set4,
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                676L,
                29L
            ), ResourceItem(
                set5,
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                688L,
                37L
            ), ResourceItem(
                set6,
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                1216L,
                41L
            ), ResourceItem(
                set7,
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                640L,
                29L
            ), ResourceItem(
                set8,
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                704L,
                45L
            ), ResourceItem(
                set9,
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                724L,
                29L
            ), ResourceItem(
                set10,
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                732L,
                29L
            ), ResourceItem(
                set11,
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                708L,
                29L
            ), ResourceItem(
                set12,
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                716L,
                29L
            ), ResourceItem(
                set13,
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                908L,
                45L
            ), ResourceItem(
                set14,
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                1160L,
                45L
            ), ResourceItem(
                set15,
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                728L,
                29L
            ), ResourceItem(
                set16,
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                604L,
                29L
            ), ResourceItem(
                set17,
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                604L,
                29L
            ), ResourceItem(
                set18,
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                637L,
                29L
            )
        )
        // The first argument is the id with the string: type prefix. The second is the bare key.
        // set19 carries the per-locale items that locale resolution chooses between.
        return StringResource(
            "string:complete_save",
            "complete_save",
            set19
        )
    }

    /**
     * Builds the same nineteen qualifier sets in the same order as createCompleteSaveResource, and
     * only the offsets and lengths in set19 change. Supporting another locale means adding a set
     * and an item to every builder in this class.
     */
    private fun createDialogRatingButtonResource(): StringResource {
        // Feeds the values-ar item. The ar offset of 2714 here is far past the complete_save
        // offset of 776 in the same file.
        val set = SupportUtils.languageSet("ar")
        val set1 = SupportUtils.languageSet("de")
        // The Spain-specific set again, so values-es-rES can be chosen ahead of values-es.
        val set2 = setOf(
            LanguageQualifier("es"), RegionQualifier("ES")
        )
        val set3 = SupportUtils.languageSet("es")
        val set4 = SupportUtils.languageSet("fil")
        val set5 = SupportUtils.languageSet("fr")
        val set6 = SupportUtils.languageSet("hi")
        val set7 = SupportUtils.languageSet("in")
        val set8 = SupportUtils.languageSet("it")
        val set9 = SupportUtils.languageSet("ja")
        val set10 = SupportUtils.languageSet("ko")
        // pt-rBR and pt-rPT both point to offset 2462 with length 40, but each in its own file.
        val set11 = setOf(
            LanguageQualifier("pt"), RegionQualifier("BR")
        )
        val set12 = setOf(
            LanguageQualifier("pt"), RegionQualifier("PT")
        )
        val set13 = SupportUtils.languageSet("ru")
        val set14 = SupportUtils.languageSet("th")
        val set15 = SupportUtils.languageSet("vi")
        // zh-rHK and zh both use offset 2166 and length 36, each in its own file. The same pairing
        // also shows up in the other two builders.
        val set16 = setOf(
            LanguageQualifier("zh"), RegionQualifier("HK")
        )
        val set17 = SupportUtils.languageSet("zh")
        // Empty set for the default values/ file, where this string sits at 2247 with length 40.
        val set18 = setOf<LanguageQualifier>()
        // Offsets here are read together with those in createDialogRatingLabelResource. For de,
        // this item covers 2426 for 44 bytes, so it stops before byte 2470, and the de label item
        // starts at 2471, one byte later. ar follows the same pattern: 2714 plus 44 gives 2758,
        // and the label starts at 2759. Changing one length without the other would shift the
        // reads out of step.
        val set19 = setOf(
            ResourceItem(
                set,
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                2714L,
                44L
            ), ResourceItem(
                set1,
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                2426L,
                44L
            ), ResourceItem(
                set2,
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                2486L,
                40L
            ), ResourceItem(
                set3,
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                2514L,
                40L
            ), ResourceItem(
                set4,
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                2434L,
                44L
            ), ResourceItem(
                set5,
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                2490L,
                40L
            ), ResourceItem(
                set6,
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                4002L,
                72L
            ), ResourceItem(
                set7,
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                2266L,
                44L
            ), ResourceItem(
                set8,
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                2710L,
                40L
            ), ResourceItem(
                set9,
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                2550L,
                60L
            ), ResourceItem(
                set10,
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                2530L,
                36L
            ), ResourceItem(
                set11,
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                2462L,
                40L
            ), ResourceItem(
                set12,
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                2462L,
                40L
            ), ResourceItem(
                set13,
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                3202L,
                60L
            ), ResourceItem(
                set14,
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                3754L,
                52L
            ), ResourceItem(
                set15,
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                2626L,
                44L
            ), ResourceItem(
                set16,
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                2166L,
                36L
            ), ResourceItem(
                set17,
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                2166L,
                36L
            ), ResourceItem(
                set18,
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                2247L,
                40L
            )
        )
        // Same id-and-key shape as complete_save, with the key dialog_rating_button.
        return StringResource(
            "string:dialog_rating_button",
            "dialog_rating_button",
            set19
        )
    }

    /**
     * Same nineteen qualifier sets as the other builders. The label items in set19 are longer than
     * the button items, for example 159 bytes against 44 for ar.
     */
    private fun createDialogRatingLabelResource(): StringResource {
        // Feeds the values-ar item at offset 2759, which lies just past the end of the ar button
        // item at 2714 plus 44.
        val set = SupportUtils.languageSet("ar")
        val set1 = SupportUtils.languageSet("de")
        // Spain-specific Spanish set, paired with the values-es-rES item at 2527 for 119 bytes.
        val set2 = setOf(
            LanguageQualifier("es"), RegionQualifier("ES")
        )
        val set3 = SupportUtils.languageSet("es")
        val set4 = SupportUtils.languageSet("fil")
        val set5 = SupportUtils.languageSet("fr")
        val set6 = SupportUtils.languageSet("hi")
        val set7 = SupportUtils.languageSet("in")
        val set8 = SupportUtils.languageSet("it")
        val set9 = SupportUtils.languageSet("ja")
        val set10 = SupportUtils.languageSet("ko")
        // Brazil set. Its item starts at the same offset as the Portugal item, 2503, but reads 135
        // bytes against 127, so the two files' label texts differ in length.
        val set11 = setOf(
            LanguageQualifier("pt"), RegionQualifier("BR")
        )
        // Portugal set, paired with the values-pt-rPT item at 2503 for 127 bytes.
        val set12 = setOf(
            LanguageQualifier("pt"), RegionQualifier("PT")
        )
        val set13 = SupportUtils.languageSet("ru")
        val set14 = SupportUtils.languageSet("th")
        val set15 = SupportUtils.languageSet("vi")
        // HK set. Its item shares offset 2203 and length 127 with the plain zh item.
        val set16 = setOf(
            LanguageQualifier("zh"), RegionQualifier("HK")
        )
        val set17 = SupportUtils.languageSet("zh")
        // Default set for the values/ item, which reads 107 bytes from 2288. The default button
        // item is at 2247 plus 40, which ends at 2287, so the label starts right after it there.
        val set18 = setOf<LanguageQualifier>()
        // Worked range for hi: 319 bytes from 4075 covers bytes 4075 through 4393, the longest
        // label item in this set.
        val set19 = setOf(
            ResourceItem(
                set,
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                2759L,
                159L
            ), ResourceItem(
                set1,
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                2471L,
                143L
            ), ResourceItem(
                set2,
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                2527L,
                119L
            ), ResourceItem(
                set3,
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                2555L,
                119L
            ), ResourceItem(
                set4,
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                2479L,
                147L
            ), ResourceItem(
                set5,
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                2531L,
                127L
            ), ResourceItem(
                set6,
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                4075L,
                319L
            ), ResourceItem(
                set7,
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                2311L,
                147L
            ), ResourceItem(
                set8,
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                2751L,
                147L
            ), ResourceItem(
                set9,
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                2611L,
                147L
            ), ResourceItem(
                set10,
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                2567L,
                147L
            ), ResourceItem(
                set11,
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                2503L,
                135L
            ), ResourceItem(
                set12,
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                2503L,
                127L
            ), ResourceItem(
                set13,
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                3263L,
                219L
            ), ResourceItem(
                set14,
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                3807L,
                275L
            ), ResourceItem(
                set15,
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                2671L,
                183L
            ), ResourceItem(
                set16,
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                2203L,
                127L
            ), ResourceItem(
                set17,
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                2203L,
                127L
            ), ResourceItem(
                set18,
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                2288L,
                107L
            )
        )
        // Key dialog_rating_label, and this is the last element of the list returned by invoke.
        return StringResource(
            "string:dialog_rating_label",
            "dialog_rating_label",
            set19
        )
    }
}
