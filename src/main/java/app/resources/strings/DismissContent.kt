/*
 * Declares localized string resources for a Compose Multiplatform app, where each resource maps
 * qualifier sets to a span inside one locale's strings.commonMain.cvr file. Three private
 * functions and three public extension properties on Res.string each return a StringResource whose
 * items pair a qualifier set with a file path, an offset and a size. At run time the resources
 * library compares those qualifiers with the current locale, picks one item and reads that span
 * from the file. Every call or property read builds a new StringResource from constants, so
 * nothing is shared and call order does not matter.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each function builds one string resource with its localized entries (offset and size inside the
// .cvr file); the item with no qualifiers is the default.
@OptIn(InternalResourceApi::class)
private fun createInviteDialogColorNow() = StringResource(
  id = "string:invite_dialog_color_now",
  key = "invite_dialog_color_now",
  items = setOf(
    ResourceItem(LanguageSets.SupportUtils.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 4831, 51),
    ResourceItem(LanguageSets.SupportUtils.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 4211, 51),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 4191, 51),
    ResourceItem(LanguageSets.SupportUtils.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 4207, 51),
    ResourceItem(LanguageSets.SupportUtils.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 4175, 51),
    ResourceItem(LanguageSets.SupportUtils.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 4291, 59),
    ResourceItem(LanguageSets.SupportUtils.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 7251, 75),
    ResourceItem(LanguageSets.SupportUtils.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 3887, 51),
    ResourceItem(LanguageSets.SupportUtils.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 4639, 47),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 4511, 51),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 4431, 59),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 4115, 51),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 4107, 51),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 5775, 75),
    ResourceItem(LanguageSets.SupportUtils.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 6535, 59),
    ResourceItem(LanguageSets.SupportUtils.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 4455, 51),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 3539, 47),
    ResourceItem(LanguageSets.SupportUtils.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 3539, 47),
    ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3736, 43)
  )
)

/**
 * Builds month_2 the same way as the function above, with the id set to "string:" followed by the
 * key. Offsets only make sense within the one file an item names. In the default values file
 * month_2 covers bytes 4455 to 4481 (4455 + 27 - 1), while in values-de it covers 4927 to 4953. If
 * a translation is rewritten, its size and offset here must match the new file, or the read span
 * will cut the text short or run past it.
 */
@OptIn(InternalResourceApi::class)
private fun createMonth2() = StringResource(
  id = "string:month_2",
  key = "month_2",
  items = setOf(
    ResourceItem(LanguageSets.SupportUtils.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 5711, 31),
    ResourceItem(LanguageSets.SupportUtils.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 4927, 27),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 4863, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 4879, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 4883, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 5019, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 8603, 35),
    ResourceItem(LanguageSets.SupportUtils.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 4591, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 5327, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 5243, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 5135, 23),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 4795, 27),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 4787, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 6839, 35),
    ResourceItem(LanguageSets.SupportUtils.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 7687, 55),
    ResourceItem(LanguageSets.SupportUtils.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 5247, 31),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 4111, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 4111, 23),
    ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4455, 27)
  )
)

/**
 * Builds month_3, whose spans follow month_2's with a one-byte gap in every file listed. In the
 * default file month_2 ends at 4455 + 27 = 4482 exclusive and month_3 starts at 4483. In values-hi
 * it is 8603 + 35 = 8638 and then 8639, and in values-th 7687 + 55 = 7742 and then 7743. Sizes
 * vary widely by language: 95 for hi against 23 for the default. Any number copied from one locale
 * into another would therefore read the wrong bytes.
 */
@OptIn(InternalResourceApi::class)
private fun createMonth3() = StringResource(
  id = "string:month_3",
  key = "month_3",
  items = setOf(
    ResourceItem(LanguageSets.SupportUtils.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 5743, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 4955, 23),
    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 4891, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 4907, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 4911, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 5047, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 8639, 95),
    ResourceItem(LanguageSets.SupportUtils.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 4619, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 5355, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 5267, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 5159, 23),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 4823, 23),
    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 4815, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 6875, 27),
    ResourceItem(LanguageSets.SupportUtils.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 7743, 39),
    ResourceItem(LanguageSets.SupportUtils.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 5279, 27),
    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 4135, 23),
    ResourceItem(LanguageSets.SupportUtils.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 4135, 23),
    ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4483, 23)
  )
)

/**
 * String resources with the offset and size of each localized value
 * inside the packed strings.commonMain.cvr files.
 */

public val Res.string.complete_skip: StringResource
  /**
   * The OptIn sits on the getter because StringResource and ResourceItem are constructed here
   * under InternalResourceApi, which requires the opt-in at each use site. Named arguments let key
   * follow items without changing meaning. The es-ES item (offset 753) and the es item (offset
   * 789) point into different files, so the region-specific text can differ even though both sizes
   * are 29. The zh-rHK and zh items use identical numbers, 665 and 29, in their separate files.
   */
  @OptIn(InternalResourceApi::class)
  get() = StringResource(
    id = "string:complete_skip", 
    items = setOf(
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ar"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
          offset = 845, size = 33
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("de"),
          path =
              "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
          offset = 769, size = 41
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
          path =
              "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
          offset = 753, size = 29
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("es"),
          path =
              "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
          offset = 789, size = 29
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("fil"),
          path =
              "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
          offset = 741, size = 33
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("fr"),
          path =
              "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
          offset = 761, size = 29
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("hi"),
          path =
              "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
          offset = 1297, size = 45
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("in"),
          path =
              "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
          offset = 705, size = 29
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("it"),
          path =
              "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
          offset = 801, size = 45
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ja"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
          offset = 789, size = 37
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ko"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
          offset = 793, size = 37
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
          path =
              "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
          offset = 777, size = 29
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
          path =
              "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
          offset = 785, size = 29
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ru"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
          offset = 1005, size = 49
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("th"),
          path =
              "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
          offset = 1245, size = 37
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("vi"),
          path =
              "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
          offset = 793, size = 33
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
          path =
              "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
          offset = 665, size = 29
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("zh"),
          path =
              "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
          offset = 665, size = 29
        ),
        ResourceItem(
          qualifiers = setOf(),
          path =
              "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
          offset = 698, size = 29
        ),
    ),
    key = "complete_skip"
  )

/**
 * Extension properties cannot have a backing field, so this value exists only through its getter.
 * Each read constructs a fresh StringResource with all nineteen items, and nothing here caches it.
 * The item with an empty qualifier set is the fallback. It reads 35 bytes from offset 4304 of the
 * default file, covering 4304 to 4338.
 */
public val Res.string.loading_msg: StringResource
  /**
   * In every resource shown, the id is "string:" followed by the key, so renaming one means
   * renaming the other in step. Portuguese has only region-bound items, pt-BR at 4644 and pt-PT at
   * 4636, each with size 35. No language-only pt item exists, unlike es, which has both es-ES and
   * plain es. The fr span (51 bytes) and the hi and th spans (71 each) are larger than the
   * default's 35, because each file holds its own translated text.
   */
  @OptIn(InternalResourceApi::class)
  get() = StringResource(
    id = "string:loading_msg", 
    items = setOf(
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ar"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
          offset = 5524, size = 55
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("de"),
          path =
              "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
          offset = 4772, size = 43
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
          path =
              "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
          offset = 4716, size = 35
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("es"),
          path =
              "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
          offset = 4732, size = 35
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("fil"),
          path =
              "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
          offset = 4736, size = 35
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("fr"),
          path =
              "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
          offset = 4852, size = 51
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("hi"),
          path =
              "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
          offset = 8364, size = 71
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("in"),
          path =
              "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
          offset = 4440, size = 35
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("it"),
          path =
              "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
          offset = 5168, size = 43
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ja"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
          offset = 5108, size = 35
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ko"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
          offset = 4996, size = 39
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
          path =
              "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
          offset = 4644, size = 35
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
          path =
              "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
          offset = 4636, size = 35
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ru"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
          offset = 6652, size = 47
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("th"),
          path =
              "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
          offset = 7436, size = 71
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("vi"),
          path =
              "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
          offset = 5040, size = 47
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
          path =
              "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
          offset = 3964, size = 39
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("zh"),
          path =
              "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
          offset = 3964, size = 39
        ),
        ResourceItem(
          qualifiers = setOf(),
          path =
              "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
          offset = 4304, size = 35
        ),
    ),
    key = "loading_msg"
  )

/**
 * Offsets are not in month order within a file. In the default file month_11 starts at 4369, which
 * is before month_2 at 4455 and month_3 at 4483. Its 28-byte span ends at 4396 exclusive. Code
 * that locates a month's entry must therefore use the number stored for that key rather than infer
 * it from neighbouring months.
 */
public val Res.string.month_11: StringResource
  /**
   * The getter passes each offset and size through unchanged to ResourceItem, so these numbers
   * alone decide which bytes are read for each locale. The vi span is 44 bytes and the th span 52,
   * against 28 for the default, de, fr and the Spanish and Portuguese items. The zh-rHK and zh
   * entries again share offset 4029 and size 28 in separate files. Changing either file's text
   * means updating only that file's item.
   */
  @OptIn(InternalResourceApi::class)
  get() = StringResource(
    id = "string:month_11", 
    items = setOf(
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ar"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
          offset = 5613, size = 32
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("de"),
          path =
              "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
          offset = 4845, size = 28
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
          path =
              "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
          offset = 4781, size = 28
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("es"),
          path =
              "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
          offset = 4797, size = 28
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("fil"),
          path =
              "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
          offset = 4801, size = 28
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("fr"),
          path =
              "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
          offset = 4933, size = 28
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("hi"),
          path =
              "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
          offset = 8481, size = 40
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("in"),
          path =
              "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
          offset = 4505, size = 28
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("it"),
          path =
              "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
          offset = 5241, size = 28
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ja"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
          offset = 5169, size = 24
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ko"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
          offset = 5061, size = 24
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
          path =
              "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
          offset = 4709, size = 28
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
          path =
              "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
          offset = 4701, size = 28
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("ru"),
          path =
              "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
          offset = 6737, size = 32
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("th"),
          path =
              "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
          offset = 7549, size = 52
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("vi"),
          path =
              "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
          offset = 5125, size = 44
        ),
        ResourceItem(
          qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
          path =
              "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
          offset = 4029, size = 28
        ),
        ResourceItem(
          qualifiers = LanguageSets.forLanguage("zh"),
          path =
              "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
          offset = 4029, size = 28
        ),
        ResourceItem(
          qualifiers = setOf(),
          path =
              "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
          offset = 4369, size = 28
        ),
    ),
    key = "month_11"
  )
