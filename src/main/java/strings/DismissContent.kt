/*
 * Supplies a fixed table of localized string lookups for the Compose Multiplatform resources
 * library. Calling the object builds three StringResource entries. Each entry maps qualifier sets
 * to a byte span inside a compiled strings .cvr file, with one values folder per qualifier set.
 * Control runs from invoke through the three private builders in a fixed order. Each builder
 * returns a freshly built value, so nothing is cached or shared between calls. The offsets and
 * lengths are only valid for those exact files, so any change to a file's bytes means recomputing
 * every span that points into it.
 */
package strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import app.resources.qualifiers.LanguageSets

// Builds the string resource entries for the library, invite guide bubble and invite prefix text,
// one item per locale, with the unqualified default values last.
class DismissContent : () -> Any? {

  /**
   * Returns a List typed as Any?, so callers must cast both the list and each element before use.
   * Callers that read by index see library, then invite_guide_bubble, then invite_prefix_text.
   * Each call builds a new list and new resource objects, so two calls never return the same
   * instances.
   */
  override fun invoke(): Any? = listOf(
    createLibraryResource(),
    createInviteGuideBubbleResource(),
    createInvitePrefixTextResource(),
  )

  /**
   * Uses the key "string:library" with the name "library". Each ResourceItem pairs a qualifier set
   * with a file path, a byte offset and a byte length in that file. For example, the Arabic value
   * is read from offset 5380 for 35 bytes, which is bytes 5380 through 5414 of values-ar.
   * Region-qualified items (es-ES, pt-BR, pt-PT, zh-HK) sit beside language-only ones, so a locale
   * with that region can be told apart from the plain language. The emptySet item carries no
   * qualifiers and is the default when no language matches. Lookup goes by qualifiers, so the
   * order of items in setOf does not pick the result.
   */
  private fun createLibraryResource(): Any = StringResource(
    "string:library",
    "library",
    setOf(
      ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 5380L, 35L),
      ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 4648L, 31L),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 4596L, 31L),
      ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 4616L, 31L),
      ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 4628L, 27L),
      ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 4740L, 35L),
      ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 8132L, 51L),
      ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 4336L, 31L),
      ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 5060L, 31L),
      ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 4972L, 35L),
      ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 4880L, 27L),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 4528L, 31L),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 4520L, 31L),
      ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 6460L, 35L),
      ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 7252L, 47L),
      ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 4928L, 31L),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 3884L, 23L),
      ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 3884L, 23L),
      ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4204L, 27L),
    ),
  )

  /**
   * These spans share files with the other two builders, and within one file they do not overlap.
   * In values-ar, this entry covers bytes 4963 through 5121 (4963 + 159). invite_prefix_text
   * starts at 5123, and library starts later at 5380. Lengths vary widely by language, from 327
   * bytes for hi down to 83 for zh. Each span holds that locale's encoded text, so its size
   * follows the script and wording rather than the key.
   */
  private fun createInviteGuideBubbleResource(): Any = StringResource(
    "string:invite_guide_bubble",
    "invite_guide_bubble",
    setOf(
      ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 4963L, 159L),
      ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 4319L, 115L),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 4303L, 103L),
      ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 4319L, 107L),
      ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 4279L, 135L),
      ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 4411L, 119L),
      ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 7419L, 327L),
      ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 3991L, 127L),
      ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 4743L, 115L),
      ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 4611L, 115L),
      ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 4555L, 111L),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 4219L, 111L),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 4211L, 119L),
      ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 5927L, 207L),
      ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 6683L, 187L),
      ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 4575L, 95L),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 3639L, 83L),
      ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 3639L, 83L),
      ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3832L, 123L),
    ),
  )

  /**
   * Both pt-BR and pt-PT point at offset 4331 with 122 bytes, and zh-HK and zh both point at 3723
   * with 94 bytes. Each pair names a different file, though, so equal numbers do not mean a shared
   * value, and editing one file leaves the other's span as it is. The default entry reads
   * values/strings at offset 3956 for 106 bytes. invite_guide_bubble's default span ends at byte
   * 3954 (3832 + 123 − 1), so the two spans stay apart.
   */
  private fun createInvitePrefixTextResource(): Any = StringResource(
    "string:invite_prefix_text",
    "invite_prefix_text",
    setOf(
      ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 5123L, 162L),
      ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 4435L, 130L),
      ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 4407L, 114L),
      ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 4427L, 114L),
      ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 4415L, 130L),
      ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 4531L, 126L),
      ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 7747L, 242L),
      ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 4119L, 130L),
      ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 4859L, 122L),
      ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 4727L, 158L),
      ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 4667L, 130L),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 4331L, 122L),
      ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 4331L, 122L),
      ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 6135L, 218L),
      ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 6871L, 250L),
      ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 4671L, 166L),
      ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 3723L, 94L),
      ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 3723L, 94L),
      ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3956L, 106L),
    ),
  )
}
