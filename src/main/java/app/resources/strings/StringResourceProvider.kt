/*
 * Acts as a zero-argument factory that, on each call, picks one of three fixed string resource
 * descriptors by the index given at construction and returns it as a plain Any. invoke is the only
 * entry point. It dispatches to one private builder, which assembles a set of ResourceItem entries
 * and wraps them in a StringResource under a fixed id and key. Each entry pairs a qualifier set
 * with a per-locale .cvr file and a byte span inside it. The immutable caseIndex is the only
 * state, and nothing is cached, so every call builds and returns a new object that callers must
 * cast themselves.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import app.resources.qualifiers.LanguageSets

// Builds the string resources for the month_10, image_save_success and hint entries,
// one resource item per locale.
class StringResourceProvider(@JvmField val caseIndex: Int) : () -> Any {

    /**
     * The match is exact on caseIndex: 11 gives image_save_success and 24 gives month_10. Every
     * other value, including zero and negative numbers, falls through to hint, so an unexpected
     * index never throws but quietly yields the hint resource.
     */
    override fun invoke(): Any = when (caseIndex) {
        // The builders are only reached through this when, so changing which index maps to which
        // entry changes what every caller holding that index receives.
        11 -> create_image_save_success()
        24 -> create_month_10()
        else -> create_hint()
    }

    /**
     * Builds the month_10 descriptor from nineteen items: eighteen qualified locales plus one
     * unqualified default. Every path names the same strings.commonMain.cvr file under a different
     * values-* folder, so each item's two numbers are only valid for its own file.
     */
    private fun create_month_10(): Any {
        // The two numbers after each path are the byte offset and byte length of this entry inside
        // that file. For example, the de item reads 28 bytes starting at offset 4816, covering
        // bytes 4816 through 4843 of values-de/strings.commonMain.cvr. The zh-rHK and zh items
        // both use 4004 and 24, but they point at different files, so they read different data.
        val items = setOf(
            ResourceItem(
                LanguageSets.languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                5580, 32
            ),
            ResourceItem(
                LanguageSets.languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                4816, 28
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                4752, 28
            ),
            ResourceItem(
                LanguageSets.languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                4768, 28
            ),
            ResourceItem(
                LanguageSets.languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                4772, 28
            ),
            ResourceItem(
                LanguageSets.languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                4904, 28
            ),
            ResourceItem(
                LanguageSets.languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                8436, 44
            ),
            ResourceItem(
                LanguageSets.languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                4476, 28
            ),
            ResourceItem(
                LanguageSets.languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                5212, 28
            ),
            ResourceItem(
                LanguageSets.languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                5144, 24
            ),
            ResourceItem(
                LanguageSets.languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                5036, 24
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                4680, 28
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                4672, 28
            ),
            ResourceItem(
                LanguageSets.languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                6700, 36
            ),
            ResourceItem(
                LanguageSets.languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                7508, 40
            ),
            ResourceItem(
                LanguageSets.languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                5088, 36
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                4004, 24
            ),
            ResourceItem(
                LanguageSets.languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                4004, 24
            ),
            ResourceItem(
                emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                4340, 28
            )
        )
        // Wraps the items under id string:month_10 and key month_10. These values and every offset
        // above must stay in step with the contents of the .cvr files. A shifted offset would read
        // the wrong span of the file rather than this entry.
        return StringResource("string:month_10", "month_10", items)
    }

    /**
     * Builds the image_save_success descriptor with the same nineteen qualifier sets and paths as
     * month_10, but with its own spans. The lengths vary widely by locale because the translated
     * text differs in encoded size. For example, th takes 138 bytes, while zh and zh-rHK take only
     * 58.
     */
    private fun create_image_save_success(): Any {
        // Language-plus-region items such as es with ES, and pt with BR or PT, sit beside plain
        // language items, so a device region can select a different file from the language-only
        // entry. The item with an empty qualifier set carries no language or region restriction
        // and serves as the default. Worked span: ru reads 106 bytes from offset 5668, ending at
        // byte 5773.
        val items = setOf(
            ResourceItem(
                LanguageSets.languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                4744, 86
            ),
            ResourceItem(
                LanguageSets.languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                4140, 70
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                4112, 78
            ),
            ResourceItem(
                LanguageSets.languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                4140, 66
            ),
            ResourceItem(
                LanguageSets.languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                4108, 66
            ),
            ResourceItem(
                LanguageSets.languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                4208, 82
            ),
            ResourceItem(
                LanguageSets.languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                7124, 126
            ),
            ResourceItem(
                LanguageSets.languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                3820, 66
            ),
            ResourceItem(
                LanguageSets.languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                4544, 94
            ),
            ResourceItem(
                LanguageSets.languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                4424, 86
            ),
            ResourceItem(
                LanguageSets.languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                4344, 86
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                4048, 66
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                4040, 66
            ),
            ResourceItem(
                LanguageSets.languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                5668, 106
            ),
            ResourceItem(
                LanguageSets.languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                6396, 138
            ),
            ResourceItem(
                LanguageSets.languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                4372, 82
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                3480, 58
            ),
            ResourceItem(
                LanguageSets.languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                3480, 58
            ),
            ResourceItem(
                emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                3669, 66
            )
        )
        // Uses the same id pattern as the other builders: the string: prefix followed by the key.
        return StringResource("string:image_save_success", "image_save_success", items)
    }

    /**
     * Builds the hint descriptor, which is also what invoke returns for every index other than 11
     * or 24. Its items cover the same nineteen qualifier sets and files, each with its own offset
     * and length.
     */
    private fun create_hint(): Any {
        // Spans here are short, 20 to 36 bytes. For example, the default item reads 20 bytes from
        // offset 3582, ending at byte 3601 of values/strings.commonMain.cvr. Hindi starts much
        // further in, at 6969, with 32 bytes, so offsets are specific to each file and cannot be
        // copied from one locale to another.
        val items = setOf(
            ResourceItem(
                LanguageSets.languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                4621, 32
            ),
            ResourceItem(
                LanguageSets.languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                4033, 24
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                4013, 20
            ),
            ResourceItem(
                LanguageSets.languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                4045, 20
            ),
            ResourceItem(
                LanguageSets.languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                3997, 32
            ),
            ResourceItem(
                LanguageSets.languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                4089, 24
            ),
            ResourceItem(
                LanguageSets.languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                6969, 32
            ),
            ResourceItem(
                LanguageSets.languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                3725, 24
            ),
            ResourceItem(
                LanguageSets.languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                4413, 28
            ),
            ResourceItem(
                LanguageSets.languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                4325, 24
            ),
            ResourceItem(
                LanguageSets.languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                4229, 20
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                3953, 20
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                3945, 20
            ),
            ResourceItem(
                LanguageSets.languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                5497, 36
            ),
            ResourceItem(
                LanguageSets.languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                6225, 32
            ),
            ResourceItem(
                LanguageSets.languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                4273, 24
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                3409, 20
            ),
            ResourceItem(
                LanguageSets.languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                3409, 20
            ),
            ResourceItem(
                emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                3582, 20
            )
        )
        // The key hint here must match the key the caller looks up. The item set must keep its
        // unqualified entry so that some file still matches when no locale-specific one does.
        return StringResource("string:hint", "hint", items)
    }
}
