/*
 * Declares three settings labels as Compose string resources whose text is chosen per locale from
 * compiled strings files. Each public property delegates to a private lazy holder, so a
 * StringResource and its item set are built only on the first read and then reused. Each item
 * pairs a set of locale qualifiers with a file path and a byte offset and length inside that file,
 * and the resources library reads that slice for whichever item best matches the current
 * environment. The opt-in is required because ResourceItem and the StringResource constructor
 * belong to the library's internal API.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem

/**
 * The inspection would otherwise flag every member here, because the backing holders start with an
 * underscore and the public properties use snake_case names.
 */
@Suppress("ObjectPropertyName")
object SettingsStringResources {
    /**
     * PUBLICATION mode lets concurrent first reads each run this block, but only the first
     * finished value is stored, and every caller afterwards sees that one instance. An extra copy
     * built by a losing thread is simply discarded. That is harmless because the block only
     * constructs a data object and touches no shared state.
     */
    private val _fill_animation = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // The id is the key prefixed with "string:". Each item's offset is an absolute byte
        // position in its own file, so a German lookup reads 51 bytes starting at 10228 of the
        // values-de file, which is bytes 10228 through 10278. A Spanish-in-Spain locale matches
        // the es-rES item at 10296, while other Spanish regions fall back to the plain es item at
        // 10320. A language with no item here uses the emptySet entry, which is the default values
        // file.
        org.jetbrains.compose.resources.StringResource(
            id = "string:settings_fill_animation", key = "settings_fill_animation", items = setOf(
ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12484L, 99L),
ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10228L, 51L),
ResourceItem(setOf(LanguageQualifier("es"),
                RegionQualifier("ES")),
"composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10296L, 59L),
ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10320L, 59L),
ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 10708L, 55L),
ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 10808L, 63L),
ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19020L, 75L),
ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 9828L, 59L),
ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11048L, 79L),
ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11296L, 79L),
ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10368L, 67L),
ResourceItem(setOf(LanguageQualifier("pt"),
                RegionQualifier("BR")),
"composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10148L, 67L),
ResourceItem(setOf(LanguageQualifier("pt"),
                RegionQualifier("PT")),
"composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10256L, 67L),
ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 14876L, 87L),
ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18024L, 99L),
ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11256L, 59L),
ResourceItem(setOf(LanguageQualifier("zh"),
                RegionQualifier("HK")),
"composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8408L, 47L),
ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8348L, 47L),
ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9472L, 51L)
            )
        )
    }

    /**
     * Reading this property calls getValue on the Lazy holder, which runs the initializer above on
     * first access only. Later reads return the same StringResource instance.
     */
    val settings_fill_animation: org.jetbrains.compose.resources.StringResource by _fill_animation

    /**
     * This holder follows the same lazy pattern, and its slices come before those of
     * fill_animation in every file. For example, in values-de it ends at 10035 + 74 = 10109, below
     * 10228, so the two entries never overlap. When a strings file is rebuilt, every offset
     * pointing into that file must be updated together.
     */
    private val _auto_select_color = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // There are 19 items: eighteen qualified locales plus the unqualified default. Because
        // items is a Set, two identical ResourceItem entries would collapse into one, so each
        // locale must appear with a distinct qualifier set and path.
        org.jetbrains.compose.resources.StringResource(
            id = "string:settings_auto_select_color", key = "settings_auto_select_color", items = setOf(
ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12251L, 86L),
ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10035L, 74L),
ResourceItem(setOf(LanguageQualifier("es"),
                RegionQualifier("ES")),
"composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10107L, 58L),
ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10115L, 58L),
ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 10495L, 74L),
ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 10603L, 66L),
ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 18751L, 90L),
ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 9651L, 54L),
ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 10839L, 86L),
ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11095L, 58L),
ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10191L, 54L),
ResourceItem(setOf(LanguageQualifier("pt"),
                RegionQualifier("BR")),
"composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 9939L, 62L),
ResourceItem(setOf(LanguageQualifier("pt"),
                RegionQualifier("PT")),
"composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10047L, 62L),
ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 14647L, 58L),
ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 17723L, 98L),
ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11067L, 66L),
ResourceItem(setOf(LanguageQualifier("zh"),
                RegionQualifier("HK")),
"composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8239L, 58L),
ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8179L, 58L),
ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9291L, 58L)
            )
        )
    }

    /**
     * This public accessor is backed by _auto_select_color. The first read builds the resource and
     * later reads reuse it.
     */
    val settings_auto_select_color: org.jetbrains.compose.resources.StringResource by _auto_select_color

    /**
     * Region-qualified entries are resolved the same way here. A Hong Kong Chinese locale reads 32
     * bytes at 8668 of the zh-rHK file. Other Chinese locales read the plain zh slice at 8608, and
     * any unlisted language reads the default slice at 9776.
     */
    private val _restore = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // In every file this key's offset is the highest of the three. The default file, for
        // instance, has 9291 for auto_select_color, 9472 for fill_animation and 9776 here. Lengths
        // vary per locale, such as 56 bytes for it and ru against 32 for ja, ko and both zh files,
        // so none of them can be assumed constant.
        org.jetbrains.compose.resources.StringResource(
            id = "string:settings_restore", key = "settings_restore", items = setOf(
ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12920L, 44L),
ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10568L, 48L),
ResourceItem(setOf(LanguageQualifier("es"),
                RegionQualifier("ES")),
"composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10624L, 36L),
ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10652L, 36L),
ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 11088L, 36L),
ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11172L, 36L),
ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19588L, 40L),
ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10144L, 36L),
ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11456L, 56L),
ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11680L, 32L),
ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10728L, 32L),
ResourceItem(setOf(LanguageQualifier("pt"),
                RegionQualifier("BR")),
"composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10488L, 36L),
ResourceItem(setOf(LanguageQualifier("pt"),
                RegionQualifier("PT")),
"composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10604L, 36L),
ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15368L, 56L),
ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18584L, 48L),
ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11612L, 40L),
ResourceItem(setOf(LanguageQualifier("zh"),
                RegionQualifier("HK")),
"composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8668L, 32L),
ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8608L, 32L),
ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9776L, 36L)
            )
        )
    }

    /**
     * This public accessor is backed by _restore. Like the other two, it builds its StringResource
     * on the first read and returns the cached instance afterwards.
     */
    val settings_restore: org.jetbrains.compose.resources.StringResource by _restore

}
