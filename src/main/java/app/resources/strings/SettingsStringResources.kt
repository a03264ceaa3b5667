/*
 * Describes five localized settings strings as Compose resource descriptors, each mapping locale
 * qualifiers to a byte range inside a compiled strings file under composeResources. Every
 * descriptor is a StringResource whose items pair a qualifier set with a path, an offset and a
 * size, and the resource library later picks among those items for the current locale and reads
 * that slice. The object is invoked like a function, and the call yields the background-music
 * descriptor, built afresh each time and typed as Any. The opt-in on this line lets the file call
 * library constructors marked InternalResourceApi, which the compiler would otherwise flag.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.resources.strings

import app.resources.qualifiers.LanguageSets
import app.resources.qualifiers.LanguageSets.Companion.languageSet
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * As a singleton implementing the zero-argument function type, the object can be passed wherever a
 * () -> Any is expected, or called directly as SettingsStringResources(). Its builders are private
 * and share no state: each creates its qualifier sets, items and StringResource on every call and
 * keeps nothing between calls.
 */
object SettingsStringResources : () -> Any {
    /**
     * Assembles the show-completed descriptor from nineteen items, eighteen tied to a locale plus
     * one default with no qualifiers. The default is built first in its own local so it can be
     * appended at the end of the set, after all the localized entries.
     */
    private fun buildShowCompletedResource(): StringResource {
        // The default entry carries no qualifiers
        val qualifiers = emptySet<Qualifier>()
        // Points at the base values directory. The reader starts at byte 9858 and takes 55 bytes,
        // so the range ends just before byte 9913 of that file. Because the qualifier set is
        // empty, this is the entry the library falls back to when no locale-specific item fits.
        val defaultItem = ResourceItem(
            qualifiers,
            path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
            offset = 9858L,
            size = 55L,
        )
        // Each localized entry names its own .cvr file, so an offset only has meaning for the path
        // beside it. The es and es-ES entries at 10734 and 10706 are in different files even
        // though the numbers are close. Most entries take their qualifiers from languageSet with a
        // language code. The es-ES, pt-BR, pt-PT and zh-HK entries instead pair a
        // LanguageQualifier with a RegionQualifier. That lets es-ES and zh-HK sit beside plain es
        // and zh entries, while Portuguese has only the two regional entries. Because these are
        // collected with setOf, two items that compared equal would merge into one.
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

        // The id is the key with a string: prefix, for example string:settings_show_completed for
        // the key settings_show_completed. Keep the two in step if the entry is renamed.
        return StringResource(id = "string:settings_show_completed", key = "settings_show_completed", items = items)
    }

    /**
     * Follows the same layout as the show-completed builder but with its own byte ranges. For
     * example, the Thai entry spans 107 bytes starting at 17822 and ends just before 17929 in the
     * Thai file.
     */
    private fun buildColorProgressResource(): StringResource {
        // The default entry carries no qualifiers
        val qualifiers = emptySet<Qualifier>()
        // This is the fallback entry with no qualifiers. It covers offset 9350 plus size 63 in the
        // base file, ending before byte 9413, and it is appended last to the set below.
        val defaultItem = ResourceItem(
            qualifiers,
            path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
            offset = 9350L,
            size = 63L,
        )
        // Offsets repeat across paths here. For example, de and pt-PT both start at 10110, with
        // sizes 63 and 71. That causes no overlap, since each range is read from the file named
        // next to it rather than from a shared file.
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

        // The id and key are passed exactly as written. Any lookup by key elsewhere must use this
        // exact spelling to reach these items.
        return StringResource(id = "string:settings_color_porgress", key = "settings_color_porgress", items = items)
    }

    /**
     * Fulfils the function type by returning the background-music descriptor. The declared type is
     * Any, so a caller has to cast the result to StringResource before handing it to APIs that
     * expect one.
     */
    override fun invoke(): Any {
        // A new StringResource and a new item set are built on every call rather than cached, so
        // two calls give two distinct objects.
        return createSettingBackgroundMusic()
    }

    /**
     * Uses an expression body with positional ResourceItem arguments, in the order qualifiers,
     * path, offset, size. LanguageSets.languageSet reaches the same companion function that the
     * block builders call through the import. For example, the German entry reads 40 bytes
     * starting at 9994, and the default entry with the empty set reads 40 bytes starting at 9250.
     */
    private fun createSettingBackgroundMusic(): Any =
        // string:setting_background_music
        StringResource(
            id = "string:setting_background_music",
            key = "setting_background_music",
            items = setOf(
                ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12202L, 48L),
                ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 9994L, 40L),
                ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10062L, 44L),
                ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10070L, 44L),
                ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 10454L, 40L),
                ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 10558L, 44L),
                ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 18698L, 52L),
                ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 9610L, 40L),
                ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 10798L, 40L),
                ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11054L, 40L),
                ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10150L, 40L),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 9894L, 44L),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10002L, 44L),
                ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 14598L, 48L),
                ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 17674L, 48L),
                ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11018L, 48L),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8198L, 40L),
                ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8138L, 40L),
                ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9250L, 40L)
            )
        )

    /**
     * Same shape as the other builders, again with eighteen localized items followed by the
     * default. Here es-ES and es share offset 8499 and size 58 but still refer to separate files.
     * The Hindi entry is the widest, at 94 bytes starting at 15823 and ending before 15917.
     */
    private fun createPremiumWatermarks(): Any =
        // string:premium_watermarks
        StringResource(
            id = "string:premium_watermarks",
            key = "premium_watermarks",
            items = setOf(
                ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 10203L, 70L),
                ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 8335L, 58L),
                ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 8499L, 58L),
                ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 8499L, 58L),
                ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 8779L, 50L),
                ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 8847L, 58L),
                ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 15823L, 94L),
                ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 8159L, 46L),
                ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 9163L, 50L),
                ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 9231L, 50L),
                ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 8463L, 54L),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 8363L, 54L),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 8415L, 54L),
                ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 12167L, 86L),
                ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 14863L, 70L),
                ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 9347L, 58L),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 6915L, 42L),
                ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 6895L, 42L),
                ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7855L, 46L)
            )
        )

    /**
     * Nineteen items again, with the empty qualifier set last as the default, at 59 bytes starting
     * at 9664 in the base file. The Hindi range is the largest here, at 147 bytes starting at
     * 19356 and ending before 19503. The zh and zh-HK entries are 51 bytes each, in their own
     * files.
     */
    private fun createSettingsLongPress(): Any =
        // string:settings_long_press
        StringResource(
            id = "string:settings_long_press",
            key = "settings_long_press",
            items = setOf(
                ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12776L, 75L),
                ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10444L, 63L),
                ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10492L, 67L),
                ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10516L, 71L),
                ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 10936L, 87L),
                ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11028L, 71L),
                ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19356L, 147L),
                ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10020L, 67L),
                ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11300L, 71L),
                ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11544L, 63L),
                ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10596L, 63L),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10356L, 67L),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10468L, 71L),
                ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15160L, 103L),
                ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18360L, 107L),
                ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11480L, 67L),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8568L, 51L),
                ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8508L, 51L),
                ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9664L, 59L)
            )
        )
}
