/*
 * Declares three localized strings for the Compose resources runtime, each tying one string key to
 * the place its text sits in every locale's packed strings file. Each private builder returns a
 * StringResource whose items pair a qualifier set with a file path, a byte offset and a byte
 * length. invoke calls the three builders and gathers the results into one list. No state is
 * shared between calls and no call order is needed, since every call builds new objects. At
 * runtime the library picks the item whose qualifiers best fit the current locale, then reads that
 * byte slice of the named file.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Because it implements () -> Any, an instance can be passed wherever a no-argument producer is
 * expected, and a caller gets the entries by calling the instance itself. The class has no
 * constructor parameters and no fields. All three builders list the same nineteen qualifier sets
 * in the same order: eighteen localized entries, then one entry with an empty set. So every key
 * here has a text for each listed locale plus a default. If a locale is added to one builder but
 * not the others, the other keys fall back to a different text for that locale.
 */
class SettingsStringResources : () -> Any {

  /**
   * The list keeps the order settings_store, settings_content_matching, share_cancel_tips, so a
   * caller that reads entries by position depends on this order. Both the list and its elements
   * are statically typed Any, so a caller must cast to List and to StringResource to use them.
   * Such a cast throws ClassCastException at runtime if a builder is changed to return another
   * type. Each call runs the three builders again and returns a new list holding new objects, so
   * repeated calls do not share instances.
   */
  override fun invoke(): Any = listOf(settingsStore(), settingsContentMatching(), shareCancelTips())

  /**
   * Builds settings_store. The first argument is the id, which is the key prefixed with its kind
   * ("string:"). The second argument is the bare key. In each ResourceItem the last two numbers
   * are a start offset and a length, both in bytes, within the .cvr file. For example, the German
   * text spans bytes 10745 through 10778 (10745 + 34 − 1) of values-de. Selection: for locale
   * es-ES, the item holding both es and ES wins, reading 30 bytes from 10801 of values-es-rES. For
   * es-MX no region matches, so the es-only item at 10825 is read. For an unlisted language such
   * as nl, only the empty-set default at 9945 in values fits.
   */
  private fun settingsStore(): Any =
            StringResource(
          "string:settings_store",
          "settings_store",
          setOf(
            ResourceItem(
                      setOf(LanguageQualifier("ar")),
              "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
              13129L,
              38L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("de")),
              "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
              10745L,
              34L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("es"), RegionQualifier("ES")),
              "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
              10801L,
              30L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("es")),
              "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
              10825L,
              30L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("fil")),
              "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
              11281L,
              34L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("fr")),
              "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
              11353L,
              34L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("hi")),
              "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
              19841L,
              42L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("in")),
              "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
              10325L,
              30L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("it")),
              "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
              11685L,
              50L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ja")),
              "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
              11881L,
              26L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ko")),
              "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
              10893L,
              30L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
              "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
              10661L,
              30L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
              "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
              10773L,
              30L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ru")),
              "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
              15625L,
              42L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("th")),
              "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
              18825L,
              38L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("vi")),
              "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
              11793L,
              38L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
              "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
              8833L,
              30L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("zh")),
              "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
              8773L,
              30L
            )
          ,
            // default strings, used when no qualifier matches
            ResourceItem(
                      emptySet(),
              "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
              9945L,
              30L
            )
            )
                )

  /**
   * Builds settings_content_matching. Its offsets point into the same files as settings_store, so
   * within one file the byte ranges of different keys must not overlap. In values-de this key
   * covers bytes 10174 through 10226 (53 bytes), which ends before settings_store starts at 10745.
   * Lengths differ per locale because each translation has its own byte size: the default takes 57
   * bytes starting at 9414, while ru and th each take 93. For a pt-BR locale, the item with region
   * BR, at 10074 in values-pt-rBR, is chosen over the pt-PT item at 10182.
   */
  private fun settingsContentMatching(): Any =
            StringResource(
          "string:settings_content_matching",
          "settings_content_matching",
          setOf(
            ResourceItem(
                      setOf(LanguageQualifier("ar")),
              "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
              12414L,
              69L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("de")),
              "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
              10174L,
              53L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("es"), RegionQualifier("ES")),
              "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
              10226L,
              69L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("es")),
              "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
              10250L,
              69L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("fil")),
              "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
              10642L,
              65L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("fr")),
              "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
              10738L,
              69L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("hi")),
              "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
              18934L,
              85L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("in")),
              "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
              9770L,
              57L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("it")),
              "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
              10986L,
              61L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ja")),
              "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
              11230L,
              65L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ko")),
              "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
              10310L,
              57L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
              "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
              10074L,
              73L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
              "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
              10182L,
              73L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ru")),
              "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
              14782L,
              93L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("th")),
              "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
              17930L,
              93L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("vi")),
              "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
              11198L,
              57L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
              "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
              8358L,
              49L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("zh")),
              "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
              8298L,
              49L
            )
          ,
            // default strings, used when no qualifier matches
            ResourceItem(
                      emptySet(),
              "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
              9414L,
              57L
            )
            )
                )

  /**
   * Builds share_cancel_tips. Its hi entry takes 113 bytes from 20078, ending at byte 20190, well
   * past the hi range of settings_store (19841 to 19882). Keys therefore sit at unrelated
   * positions in each file, and one key's offset cannot be worked out from another's. For a zh-HK
   * locale the item with HK, at 8974 in values-zh-rHK, is read. A zh locale with any other region,
   * such as zh-CN, gets the zh-only item at 8914 in values-zh. If a file's content is edited
   * without updating every offset and length pointing into it, reads return the wrong slice of
   * bytes.
   */
  private fun shareCancelTips(): Any =
            StringResource(
          "string:share_cancel_tips",
          "share_cancel_tips",
          setOf(
            ResourceItem(
                      setOf(LanguageQualifier("ar")),
              "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
              13322L,
              69L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("de")),
              "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
              10918L,
              49L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("es"), RegionQualifier("ES")),
              "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
              10966L,
              53L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("es")),
              "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
              10990L,
              53L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("fil")),
              "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
              11454L,
              61L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("fr")),
              "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
              11526L,
              45L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("hi")),
              "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
              20078L,
              113L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("in")),
              "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
              10486L,
              49L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("it")),
              "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
              11922L,
              73L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ja")),
              "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
              12058L,
              77L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ko")),
              "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
              11042L,
              49L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
              "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
              10830L,
              61L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
              "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
              10938L,
              49L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("ru")),
              "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
              15850L,
              61L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("th")),
              "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
              19106L,
              89L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("vi")),
              "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
              11978L,
              61L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
              "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
              8974L,
              41L
            )
          ,
            ResourceItem(
                      setOf(LanguageQualifier("zh")),
              "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
              8914L,
              41L
            )
          ,
            // default strings, used when no qualifier matches
            ResourceItem(
                      emptySet(),
              "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
              10102L,
              45L
            )
            )
                )
}
