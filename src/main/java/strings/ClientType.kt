/*
 * Declares three localized text entries as lazily built StringResource values on the ClientType
 * object: a gift dialog's content, the gift dialog's title and a watermark-removal dialog's title.
 * Each value pairs a lookup key with one ResourceItem per locale. Each item points at a
 * strings.commonMain.cvr file under composeResources, plus a byte offset and length inside that
 * file. At display time the Compose resources library matches the device's language and region
 * against these qualifier sets and reads only the chosen slice. The properties share no state and
 * can be read in any order; each is created on first access and then kept.
 */
package strings

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import app.resources.qualifiers.LanguageSets

// Builders that create the localized string resources for the gift dialog and the
// watermark-removal dialog.
@OptIn(ExperimentalResourceApi::class)
public object ClientType {

  /**
   * Holds the gift dialog's content text. Items built with setOf(LanguageQualifier,
   * RegionQualifier) narrow a language to one region, such as es with ES or zh with HK, and sit
   * next to a language-only entry for the same code. The entry with an empty qualifier set names
   * the plain values directory and serves as the default. Offsets count within their own file, so
   * the matching 2001 and 75 for zh-rHK and zh address two different files.
   */
  public val dialog_gift_content: StringResource by lazy {
      // The first argument is an id made of string: followed by the key. The second is the key
      // itself, which equals the property name, and the third is the set of per-locale items. In
      // each item the two numbers are the start offset and length the library reads from the named
      // file. If a file's contents are regenerated and move, these numbers have to change with
      // them.
      StringResource(
  	"string:dialog_gift_content",
    "dialog_gift_content",
    setOf(
      ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 2497, 115),
      ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 2225, 107),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 2253, 131),
      ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 2281, 131),
      ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2241, 91),
      ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 2269, 119),
      ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 3725, 151),
      ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2081, 107),
      ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 2501, 99),
      ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 2329, 127),
      ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 2305, 131),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 2261, 99),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 2261, 99),
      ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 2961, 123),
      ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 3505, 127),
      ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 2405, 103),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2001, 75),
      ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2001, 75),
      ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2086, 71),
    )
    )
  }

  /**
   * Holds the gift dialog's title. Its slices never overlap the content text in the same file. In
   * the default file, for example, the content starts at 2086 and runs 71 bytes to 2157, and the
   * title begins later, at 2201. In the ar file the content ends at 2497 plus 115, which is 2612,
   * before the title's 2664.
   */
  public val dialog_gift_title: StringResource by lazy {
      // Built the same way as the content entry, but with shorter lengths, from 33 for in up to 73
      // for hi. Offsets differ from file to file because each file lays out its own translations,
      // so the hi title starts at 3928 while the de title starts at 2380.
      StringResource(
  	"string:dialog_gift_title",
    "dialog_gift_title",
    setOf(
      ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 2664, 49),
      ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 2380, 45),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 2432, 53),
      ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 2460, 53),
      ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2380, 53),
      ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 2436, 53),
      ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 3928, 73),
      ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2232, 33),
      ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 2648, 61),
      ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 2500, 49),
      ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 2480, 49),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 2408, 53),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 2408, 53),
      ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 3136, 65),
      ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 3692, 61),
      ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 2564, 61),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2120, 45),
      ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2120, 45),
      ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2201, 45),
    )
    )
  }

  /**
   * Holds the watermark-removal dialog's title. Through by lazy, the item set is not built until
   * the first read, and every later read returns that same instance.
   */
  public val dialog_remove_watermark_title: StringResource by lazy {
      // Every locale listed for the two gift entries appears here too: nineteen items, including
      // the default, so all three properties resolve for the same set of languages. In the two
      // gift entries pt-rBR and pt-rPT share offsets, 2261 and then 2408. Here they differ, at
      // 2811 and 2799, so region files need not line up even when earlier entries did.
      StringResource(
  	"string:dialog_remove_watermark_title",
    "dialog_remove_watermark_title",
    setOf(
      ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3143, 93),
      ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 2799, 69),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 2823, 69),
      ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 2855, 69),
      ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 2795, 65),
      ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 2835, 69),
      ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 4739, 85),
      ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 2627, 57),
      ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3087, 77),
      ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 2947, 61),
      ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 2911, 65),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 2811, 65),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 2799, 65),
      ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 3727, 97),
      ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 4347, 69),
      ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3035, 61),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2471, 53),
      ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2471, 53),
      ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2544, 61),
    )
    )
  }
}
