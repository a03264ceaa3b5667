/*
 * Declares three localized text resources for Compose's resource system, each stored on first read
 * and then reused. Every property follows one pattern: a StringResource whose id is its key
 * prefixed with "string:", whose key equals the property name minus the string_ prefix, and whose
 * items name one compiled strings file per locale plus one file with no qualifiers. The properties
 * share no state, so they may be read in any order, and reading one never builds another. The
 * resource library picks the item that fits the current locale and reads the bytes it names when
 * the string is requested.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import kotlin.LazyThreadSafetyMode.PUBLICATION
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily built string resources; each entry points into a locale's strings file by offset and size.
internal class StringResourceFactory {

    /**
     * With PUBLICATION mode, threads that read this property at the same moment may each run the
     * block. Only the first finished result is stored, and every caller, then and later, receives
     * that one instance; the extra results are discarded. That is acceptable here because the
     * block only constructs objects from constant arguments. The items cover 19 files: ar, de,
     * es-ES, es, fil, fr, hi, in, it, ja, ko, pt-BR, pt-PT, ru, th, vi, zh-HK, zh, and the plain
     * values directory.
     */
    val string_restore_failed: StringResource by lazy(mode = PUBLICATION) {
        // The id is the key with a "string:" prefix, matching the pattern the other properties
        // use. Locale items come in two forms. A language alone goes through languageSet with its
        // code. A language with a region is an explicit set of a LanguageQualifier and a
        // RegionQualifier. Offset and size are positions inside each item's own file, so the
        // Arabic entry covers 98 bytes from 10948 through 11045. The es-rES and es entries both
        // show 9104 and 82, but they refer to two different files and do not depend on each other.
        StringResource(
            id = "string:restore_failed",
            items = setOf(ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ar"),
                path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                offset = 10948L,
                size = 98L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("de"),
                path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                offset = 8952L,
                size = 90L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                offset = 9104L,
                size = 82L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("es"),
                path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                offset = 9104L,
                size = 82L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("fil"),
                path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                offset = 9404L,
                size = 74L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("fr"),
                path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                offset = 9456L,
                size = 82L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("hi"),
                path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                offset = 16740L,
                size = 150L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("in"),
                path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                offset = 8744L,
                size = 70L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("it"),
                path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                offset = 9808L,
                size = 90L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ja"),
                path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                offset = 9820L,
                size = 126L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ko"),
                path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                offset = 9088L,
                size = 94L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                offset = 8956L,
                size = 74L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                offset = 9016L,
                size = 74L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ru"),
                path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                offset = 13060L,
                size = 122L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("th"),
                path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                offset = 15800L,
                size = 166L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("vi"),
                path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                offset = 10004L,
                size = 98L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                offset = 7444L,
                size = 54L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("zh"),
                path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                offset = 7416L,
                size = 54L),
            ResourceItem(
                qualifiers =
                    emptySet(),
                path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                offset = 8420L,
                size = 66L)),
            key = "restore_failed",
        )
    }

    /**
     * Initialized on its own first read, independently of the other two properties, under the same
     * PUBLICATION rule. It lists the same 19 locale files as string_restore_failed. A locale
     * present in one property's items but absent from another's would have its own text only for
     * the properties that list it. Keeping the locale lists aligned across properties therefore
     * matters whenever a file is added or removed.
     */
    val string_completed_picture: StringResource by lazy(mode = PUBLICATION) {
        // Only the offsets and sizes differ from the other properties, since each string sits at
        // its own place within each file. The default item, with an empty qualifier set and the
        // unsuffixed values path, covers 85 bytes from 829 through 913. Portuguese appears only as
        // the BR and PT region items with no language-only item, while es and zh each have both a
        // regional and a language-only entry. Here zh-rHK and zh both read 77 bytes at 792, but
        // from separate files.
        StringResource(
            id = "string:completed_picture",
            items = setOf(ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ar"),
                path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                offset = 984L,
                size = 105L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("de"),
                path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                offset = 916L,
                size = 81L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                offset = 888L,
                size = 97L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("es"),
                path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                offset = 924L,
                size = 97L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("fil"),
                path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                offset = 884L,
                size = 93L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("fr"),
                path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                offset = 900L,
                size = 89L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("hi"),
                path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                offset = 1524L,
                size = 161L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("in"),
                path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                offset = 840L,
                size = 77L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("it"),
                path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                offset = 956L,
                size = 93L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ja"),
                path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                offset = 944L,
                size = 113L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ko"),
                path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                offset = 924L,
                size = 105L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                offset = 912L,
                size = 85L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                offset = 920L,
                size = 89L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ru"),
                path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                offset = 1204L,
                size = 125L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("th"),
                path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                offset = 1412L,
                size = 173L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("vi"),
                path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                offset = 928L,
                size = 89L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                offset = 792L,
                size = 77L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("zh"),
                path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                offset = 792L,
                size = 77L),
            ResourceItem(
                qualifiers =
                    emptySet(),
                path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                offset = 829L,
                size = 85L)),
            key = "completed_picture",
        )
    }

    /**
     * Follows the same pattern and thread-publication rule as the two properties above and is
     * stored independently of them. Any further string in this class would repeat this shape: a
     * lazy property named string_ plus the key, and a StringResource with the matching id and key.
     * It would also need one item per locale file, each giving that string's offset and size in
     * that file.
     */
    val string_related_recommend_footer_tips: StringResource by lazy(mode = PUBLICATION) {
        // Worked example for the Hindi item: 113 bytes starting at 16538, ending at 16650 in
        // values-hi. Equal pairs across files carry no link: de and pt-rBR both read 69 bytes at
        // 8830, and es-rES and es both read 69 bytes at 8978, each from its own path. The size
        // also varies by language for the same key, from 69 bytes in several files up to 129 in
        // the th file, so no fixed length can be assumed when reading an item.
        StringResource(
            id = "string:related_recommend_footer_tips",
            items = setOf(ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ar"),
                path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                offset = 10786L,
                size = 97L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("de"),
                path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                offset = 8830L,
                size = 69L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                offset = 8978L,
                size = 69L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("es"),
                path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                offset = 8978L,
                size = 69L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("fil"),
                path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                offset = 9254L,
                size = 81L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("fr"),
                path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                offset = 9322L,
                size = 73L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("hi"),
                path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                offset = 16538L,
                size = 113L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("in"),
                path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                offset = 8614L,
                size = 77L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("it"),
                path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                offset = 9674L,
                size = 73L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ja"),
                path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                offset = 9686L,
                size = 81L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ko"),
                path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                offset = 8938L,
                size = 89L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                offset = 8830L,
                size = 69L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                offset = 8890L,
                size = 69L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("ru"),
                path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                offset = 12878L,
                size = 97L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("th"),
                path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                offset = 15594L,
                size = 129L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("vi"),
                path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                offset = 9870L,
                size = 77L),
            ResourceItem(
                qualifiers =
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                offset = 7322L,
                size = 73L),
            ResourceItem(
                qualifiers =
                    LanguageSets.SupportUtils.languageSet("zh"),
                path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                offset = 7294L,
                size = 73L),
            ResourceItem(
                qualifiers =
                    emptySet(),
                path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                offset = 8290L,
                size = 73L)),
            key = "related_recommend_footer_tips",
        )
    }
}
