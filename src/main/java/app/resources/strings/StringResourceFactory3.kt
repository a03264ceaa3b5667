/*
 * Builds two Compose resource descriptors for dialog strings, each mapping locale qualifier sets
 * to a byte range inside a per-locale strings file. invoke is the only entry point: it calls the
 * two private builders in turn and returns their results as a two-element list typed as Any, so a
 * caller must cast it before use. No state is kept between calls, and every invoke constructs
 * fresh StringResource and ResourceItem objects. The resource library chooses the entry whose
 * qualifiers match the current locale, and the entry with the empty qualifier set is the fallback
 * when nothing more specific matches.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Implementing a no-argument function type lets this object be passed wherever a supplier is
 * expected and be run simply by calling it.
 */
internal class StringResourceFactory3 :
  () -> Any {
  /**
   * The order is fixed: index 0 holds the download-video resource and index 1 the watermark
   * resource, so any caller that reads by position depends on this sequence.
   */
  override fun invoke(): Any = listOf(buildDownloadVideoString(), buildRemoveWatermarkWatchString())

  /**
   * Each of the 19 entries pairs a qualifier set with a file path, a byte offset and a byte length
   * within that file. For Arabic, reading starts at byte 2408 and takes 45 bytes, ending before
   * byte 2453. Most entries get their qualifiers from LanguageSets.languageSet. The es-ES, pt-BR,
   * pt-PT and zh-HK entries instead build an explicit LanguageQualifier plus RegionQualifier set.
   * The zh-HK and zh entries share offset 1928 and length 37 but point at different files, so a
   * change to one file's layout must update only its own entry.
   */
  private fun buildDownloadVideoString(): StringResource = StringResource(
    "string:dialog_download_video", "dialog_download_video",
    items = setOf(
        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 2408, 45),
        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 2152, 37),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 2176, 37),
        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 2204, 37),
        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2160, 37),
        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 2192, 37),
        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 3608, 53),
        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2004, 37),
        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 2392, 53),
        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 2248, 41),
        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 2228, 41),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 2184, 37),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 2184, 37),
        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 2860, 45),
        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 3400, 53),
        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 2324, 37),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 1928, 37),
        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 1928, 37),
        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2013, 37),
    )
  )

  /**
   * Uses the same qualifiers and files as the download-video builder. Every offset is larger, so
   * this key sits further into each file; in the default file it starts at byte 2646 and takes 45
   * bytes. Offsets and lengths must match the compiled file contents exactly, since a stale pair
   * would read the wrong bytes.
   */
  private fun buildRemoveWatermarkWatchString(): StringResource = StringResource(
    "string:dialog_remove_watermark_watch", "dialog_remove_watermark_watch",
    items = setOf(
        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3289, 49),
        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 2909, 49),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 2933, 41),
        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 2965, 41),
        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2901, 45),
        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 2945, 49),
        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 4885, 53),
        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2725, 49),
        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3221, 61),
        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3049, 45),
        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3017, 45),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 2917, 49),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 2905, 49),
        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 3865, 61),
        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 4457, 57),
        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3137, 41),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2565, 45),
        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2565, 45),
        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2646, 45),
    )
  )

}
