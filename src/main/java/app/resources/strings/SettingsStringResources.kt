@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.resources.strings

import app.resources.qualifiers.LanguageSets.languageSet
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each private builder returns one StringResource: an entry per language or language-plus-region
 * qualifier set, plus a default entry with no qualifiers.
 */
object SettingsStringResources {
    /**
     * Builds settings_show_completed. An entry's offset and size only make sense together with its
     * own path, because the same numbers in another .cvr file select unrelated bytes.
     */
    private fun buildShowCompletedResource(): StringResource {
        // The default entry carries no qualifiers
        val qualifiers = emptySet<Qualifier>()
        // With offset 9858 and size 55, this entry covers bytes 9858 through 9912 of the
        // unqualified values file. Having no qualifiers, it is the entry meant for locales that
        // none of the qualified entries match.
        val defaultItem = ResourceItem(
            qualifiers,
            path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
            offset = 9858L,
            size = 55L,
        )
        // Region-qualified entries such as es with ES sit beside the plain es entry and point at
        // separate files, so editing one slice never shifts the other. setOf keeps only one of any
        // equal entries, so a duplicated entry would collapse to one.
        val items = setOf(
            ResourceItem(
                languageSet("ar"),
                path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                offset = 13014L,
                size = 75L,
            ),
            ResourceItem(
                languageSet("de"),
                path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                offset = 10658L,
                size = 59L,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                offset = 10706L,
                size = 63L,
            ),
            ResourceItem(
                languageSet("es"),
                path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                offset = 10734L,
                size = 63L,
            ),
            ResourceItem(
                languageSet("fil"),
                path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                offset = 11174L,
                size = 75L,
            ),
            ResourceItem(
                languageSet("fr"),
                path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                offset = 11254L,
                size = 71L,
            ),
            ResourceItem(
                languageSet("hi"),
                path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                offset = 19698L,
                size = 99L,
            ),
            ResourceItem(
                languageSet("in"),
                path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                offset = 10226L,
                size = 67L,
            ),
            ResourceItem(
                languageSet("it"),
                path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                offset = 11574L,
                size = 63L,
            ),
            ResourceItem(
                languageSet("ja"),
                path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                offset = 11758L,
                size = 63L,
            ),
            ResourceItem(
                languageSet("ko"),
                path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                offset = 10802L,
                size = 59L,
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                offset = 10570L,
                size = 63L,
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                offset = 10686L,
                size = 59L,
            ),
            ResourceItem(
                languageSet("ru"),
                path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                offset = 15486L,
                size = 103L,
            ),
            ResourceItem(
                languageSet("th"),
                path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                offset = 18714L,
                size = 67L,
            ),
            ResourceItem(
                languageSet("vi"),
                path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                offset = 11702L,
                size = 55L,
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                offset = 8742L,
                size = 59L,
            ),
            ResourceItem(
                languageSet("zh"),
                path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                offset = 8682L,
                size = 59L,
            ),
            defaultItem,
        )

        // id is the key with a "string:" prefix, so a rename has to change both together.
        return StringResource(id = "string:settings_show_completed", key = "settings_show_completed", items = items)
    }

    /**
     * Same layout as buildShowCompletedResource, for settings_color_porgress. Its offsets are
     * further slices of the same per-language files.
     */
    private fun buildColorProgressResource(): StringResource {
        // The default entry carries no qualifiers
        val qualifiers = emptySet<Qualifier>()
        // Offset 9350 with size 63 covers bytes 9350 through 9412, which ends before the
        // show-completed slice at 9858 in the same file.
        val defaultItem = ResourceItem(
            qualifiers,
            path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
            offset = 9350L,
            size = 63L,
        )
        // Equal numbers in different files do not collide. 10110 is the start both for de and for
        // pt with PT, but one is read from values-de and the other from values-pt-rPT. The default
        // entry is added as the last element of the set.
        val items = setOf(
            ResourceItem(
                languageSet("ar"),
                path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                offset = 12338L,
                size = 75L,
            ),
            ResourceItem(
                languageSet("de"),
                path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                offset = 10110L,
                size = 63L,
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                offset = 10166L,
                size = 59L,
            ),
            ResourceItem(
                languageSet("es"),
                path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                offset = 10174L,
                size = 75L,
            ),
            ResourceItem(
                languageSet("fil"),
                path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                offset = 10570L,
                size = 71L,
            ),
            ResourceItem(
                languageSet("fr"),
                path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                offset = 10670L,
                size = 67L,
            ),
            ResourceItem(
                languageSet("hi"),
                path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                offset = 18842L,
                size = 91L,
            ),
            ResourceItem(
                languageSet("in"),
                path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                offset = 9706L,
                size = 63L,
            ),
            ResourceItem(
                languageSet("it"),
                path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                offset = 10926L,
                size = 59L,
            ),
            ResourceItem(
                languageSet("ja"),
                path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                offset = 11154L,
                size = 75L,
            ),
            ResourceItem(
                languageSet("ko"),
                path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                offset = 10246L,
                size = 63L,
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                offset = 10002L,
                size = 71L,
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                offset = 10110L,
                size = 71L,
            ),
            ResourceItem(
                languageSet("ru"),
                path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                offset = 14706L,
                size = 75L,
            ),
            ResourceItem(
                languageSet("th"),
                path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                offset = 17822L,
                size = 107L,
            ),
            ResourceItem(
                languageSet("vi"),
                path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                offset = 11134L,
                size = 63L,
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                offset = 8298L,
                size = 59L,
            ),
            ResourceItem(
                languageSet("zh"),
                path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                offset = 8238L,
                size = 59L,
            ),
            defaultItem,
        )

        // id and key keep the same spelling, with id carrying the "string:" prefix. Change both
        // together.
        return StringResource(id = "string:settings_color_porgress", key = "settings_color_porgress", items = items)
    }
}
