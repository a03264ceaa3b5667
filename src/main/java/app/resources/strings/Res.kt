/*
 * Describes where three translated strings sit inside compiled Compose resource files, so the
 * Compose resources runtime can load the right translation. Res.string exposes each string as a
 * StringResource, built on first use. Each StringResource holds items that pair a set of locale
 * qualifiers with a file path, a byte offset and a byte length. The runtime matches an item's
 * qualifiers against the current locale and reads that slice of the file. All three strings have
 * nineteen items over the same nineteen files, and one item with no qualifiers under values/
 * serves as the fallback.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resources for the exit-app tips, the dialog replay title and the error retry
// text, one entry per language.
@OptIn(InternalResourceApi::class)
public object Res {
  /** The URI of a file under composeResources/com.melnelia.shared.resources/, as Compose resources give it. */
  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/com.melnelia.shared.resources/" + path)

  /**
   * Groups the string descriptors, one property per key. Each property uses a lazy delegate, so
   * its StringResource and item set are allocated on the first read and the same instance is
   * returned afterwards. Kotlin's default lazy is synchronized, so concurrent first reads still
   * build only one instance.
   */
  public data object string {
    // Exit-app tip text. For example, a German locale matches the "de" item, so the runtime reads
    // 61 bytes from values-de/strings.commonMain.cvr starting at offset 3194, which covers bytes
    // 3194 to 3254.
    public val exit_app_tips: StringResource by 
        lazy {
          // The id is "string:" followed by the key, and the key matches the property name. The
          // four region entries, es-ES, pt-BR, pt-PT and zh-HK, spell out their qualifiers inline
          // as a language plus a region. All other entries take their qualifier set from
          // LanguageSets.languageSet. Offsets and lengths are byte positions in each file, so any
          // edit to a .cvr file that shifts its contents must be matched here. Otherwise the
          // runtime reads the wrong slice.
          StringResource(
            id = "string:exit_app_tips", 
            key = "exit_app_tips",
            items = setOf(
              ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3638, 73),
              ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3194, 61),
              ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3218, 61),
              ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3246, 61),
              ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3170, 57),
              ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3234, 65),
              ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 5394, 117),
              ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2990, 53),
              ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3554, 73),
              ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3354, 89),
              ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3350, 69),
              ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3198, 61),
              ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3186, 61),
              ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 4274, 89),
              ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 4902, 93),
              ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3442, 57),
              ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2814, 53),
              ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2814, 53),
              ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2895, 49),
            )
          )
        }

    // Title for the replay dialog. In the default values/ file it is the 43 bytes starting at
    // offset 2803, ending at byte 2845, and it sits before the exit tip at 2895 and the retry text
    // at 2847 in that file.
    public val dialog_replay_title: StringResource by 
        lazy {
          // Same nineteen files as the other two strings, but with offsets and lengths of its own.
          // Within each file, the three strings occupy different ranges. For Hindi, the range is
          // 99 bytes from offset 5126, against 117 bytes from 5394 for the exit tip. A Brazilian
          // Portuguese locale matches the pt plus BR entry, which reads 43 bytes at 3086 from
          // values-pt-rBR.
          StringResource(
            id = "string:dialog_replay_title", 
            key = "dialog_replay_title",
            items = setOf(
              ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3490, 63),
              ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3070, 39),
              ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3098, 43),
              ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3126, 43),
              ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3062, 43),
              ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3122, 47),
              ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 5126, 99),
              ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2886, 43),
              ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3438, 59),
              ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3194, 55),
              ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3198, 67),
              ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3086, 43),
              ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3074, 43),
              ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 4110, 63),
              ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 4706, 67),
              ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3322, 55),
              ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2710, 55),
              ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2710, 55),
              ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2803, 43),
            )
          )
        }

    // Retry text shown with errors. Lengths vary widely by language. The Hindi item is the largest
    // here at 167 bytes, read from offset 5226, while the zh and zh-HK items need only 47 bytes
    // each.
    public val error_retry: StringResource by 
        lazy {
          // The zh-HK item and the plain zh item carry the same offset 2766 and length 47, but
          // name different files, values-zh-rHK and values-zh. Each entry therefore reads from its
          // own file even though the numbers match. Because items sit in a set, two entries that
          // agree on qualifiers, path, offset and length would collapse into one.
          StringResource(
            id = "string:error_retry", 
            key = "error_retry",
            items = setOf(
              ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3554, 83),
              ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3110, 83),
              ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3142, 75),
              ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3170, 75),
              ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3106, 63),
              ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3170, 63),
              ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 5226, 167),
              ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2930, 59),
              ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3498, 55),
              ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3250, 103),
              ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3266, 83),
              ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3130, 67),
              ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3118, 67),
              ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 4174, 99),
              ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 4774, 127),
              ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3378, 63),
              ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2766, 47),
              ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2766, 47),
              ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2847, 47),
            )
          )
        }

  }

  /**
   * Holds no drawable resources. It exists beside string as a second nested object of Res.
   */
  public data object drawable
}
