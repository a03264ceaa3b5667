/*
 * Builds three Compose Multiplatform StringResource descriptors: the yearly premium rules text,
 * the sound settings label and the privacy policy label. Invoking the class as a function returns
 * them as one list. Each descriptor pairs a lookup key with a set of ResourceItem entries. Each
 * entry names a qualifier set, a .cvr strings file in the packaged composeResources folder, and a
 * byte offset and length inside that file. No state is kept between calls: each invoke builds
 * fresh objects. The three loaders don't depend on each other, so their call order only fixes the
 * order of the returned list.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Private loaders that build the string resource entries for premium rules, sound settings
// and privacy policy text, one entry per localized strings file.
class AdPhaseController : () -> Any? {
  /**
   * Returns a List<Any?> with the descriptors in fixed positions: index 0 is the yearly premium
   * rules, 1 the sound setting and 2 the privacy policy. Both the function type and the loaders
   * erase the static type to Any, so a consumer has to cast each element back to StringResource.
   * Anything that reads by position breaks if this order changes. Adding a fourth string means
   * writing a new loader and appending its result here, after the existing three.
   */
  override fun invoke(): Any? = listOf(loadPremiumRulesYearly(), loadSettingsSound(), loadSettingsPrivacyPolicy())

  /**
   * The id is the key prefixed with "string:", the same form the other two loaders use. In each
   * ResourceItem the two numbers are a byte offset and a byte length into the named .cvr file. For
   * example, the es-rES entry reads 744 bytes starting at 7349, ending before byte 8093. Lengths
   * for the same text differ per locale, such as 1636 for hi against 512 for zh, so one entry
   * can't be derived from another. Each pair must match the bytes of the packaged file and must
   * change whenever that file is regenerated.
   */
  private fun loadPremiumRulesYearly(): Any = StringResource(
    id = "string:premium_rules_yearly",
    key = "premium_rules_yearly",
    items = setOf(
        ResourceItem(LanguageSets.SupportUtils.languageSet("ar"),
        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 8777, 928),
        ResourceItem(LanguageSets.SupportUtils.languageSet("de"),
        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 7261, 668),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 7349, 744),
        ResourceItem(LanguageSets.SupportUtils.languageSet("es"),
        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 7345, 744),
        ResourceItem(LanguageSets.SupportUtils.languageSet("fil"),
        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 7557, 816),
        ResourceItem(LanguageSets.SupportUtils.languageSet("fr"),
        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 7649, 812),
        ResourceItem(LanguageSets.SupportUtils.languageSet("hi"),
        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 13581, 1636),
        ResourceItem(LanguageSets.SupportUtils.languageSet("in"),
        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 7025, 720),
        ResourceItem(LanguageSets.SupportUtils.languageSet("it"),
        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 7941, 796),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ja"),
        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 7989, 840),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ko"),
        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 7437, 648),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 7229, 736),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 7245, 744),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ru"),
        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 10449, 1136),
        ResourceItem(LanguageSets.SupportUtils.languageSet("th"),
        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 12545, 1568),
        ResourceItem(LanguageSets.SupportUtils.languageSet("vi"),
        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 8045, 828),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 6045, 512),
        ResourceItem(LanguageSets.SupportUtils.languageSet("zh"),
        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 6005, 512),
        ResourceItem(emptySet(),
        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 6769, 712),
    ),
      )

  /**
   * Locales with a region (es-ES, pt-BR, pt-PT and zh-HK) are spelled out as a LanguageQualifier
   * plus RegionQualifier pair. The others go through LanguageSets.SupportUtils.languageSet with
   * just the language code. The emptySet() entry points at the unqualified values folder, and the
   * Compose resource lookup falls back to it when no qualifier set matches. Removing it would
   * leave unmatched locales without text. These entries sit later in the same files than the
   * premium rules text, for example 9914 against 6769 in the default file.
   */
  private fun loadSettingsSound(): Any = StringResource(
    id = "string:settings_sound",
    key = "settings_sound",
    items = setOf(
        ResourceItem(LanguageSets.SupportUtils.languageSet("ar"),
        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 13090, 38),
        ResourceItem(LanguageSets.SupportUtils.languageSet("de"),
        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10718, 26),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10770, 30),
        ResourceItem(LanguageSets.SupportUtils.languageSet("es"),
        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10798, 26),
        ResourceItem(LanguageSets.SupportUtils.languageSet("fil"),
        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 11250, 30),
        ResourceItem(LanguageSets.SupportUtils.languageSet("fr"),
        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11326, 26),
        ResourceItem(LanguageSets.SupportUtils.languageSet("hi"),
        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19798, 42),
        ResourceItem(LanguageSets.SupportUtils.languageSet("in"),
        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10294, 30),
        ResourceItem(LanguageSets.SupportUtils.languageSet("it"),
        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11638, 46),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ja"),
        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11822, 58),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ko"),
        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10862, 30),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10634, 26),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10746, 26),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ru"),
        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15590, 34),
        ResourceItem(LanguageSets.SupportUtils.languageSet("th"),
        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18782, 42),
        ResourceItem(LanguageSets.SupportUtils.languageSet("vi"),
        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11758, 34),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8802, 30),
        ResourceItem(LanguageSets.SupportUtils.languageSet("zh"),
        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8742, 30),
        ResourceItem(emptySet(),
        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9914, 30),
    ),
      )

  /**
   * Uses the same nineteen files as the sound loader. In every one of them this text lies just
   * before the sound label. In the default file, for instance, 9724 + 51 = 9775, which is still
   * short of the sound entry at 9914, so the two byte ranges stay apart. Because items is a Set,
   * two entries equal in qualifiers, path, offset and length would collapse into one. Each locale
   * therefore needs its own distinct entry.
   */
  private fun loadSettingsPrivacyPolicy(): Any = StringResource(
    id = "string:settings_privacy_policy",
    key = "settings_privacy_policy",
    items = setOf(
        ResourceItem(LanguageSets.SupportUtils.languageSet("ar"),
        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12852, 67),
        ResourceItem(LanguageSets.SupportUtils.languageSet("de"),
        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10508, 59),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")),
        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10560, 63),
        ResourceItem(LanguageSets.SupportUtils.languageSet("es"),
        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10588, 63),
        ResourceItem(LanguageSets.SupportUtils.languageSet("fil"),
        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 11024, 63),
        ResourceItem(LanguageSets.SupportUtils.languageSet("fr"),
        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11100, 71),
        ResourceItem(LanguageSets.SupportUtils.languageSet("hi"),
        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19504, 83),
        ResourceItem(LanguageSets.SupportUtils.languageSet("in"),
        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10088, 55),
        ResourceItem(LanguageSets.SupportUtils.languageSet("it"),
        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11372, 83),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ja"),
        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11608, 71),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ko"),
        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10660, 67),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")),
        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10424, 63),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")),
        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10540, 63),
        ResourceItem(LanguageSets.SupportUtils.languageSet("ru"),
        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15264, 103),
        ResourceItem(LanguageSets.SupportUtils.languageSet("th"),
        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18468, 115),
        ResourceItem(LanguageSets.SupportUtils.languageSet("vi"),
        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11548, 63),
        ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")),
        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8620, 47),
        ResourceItem(LanguageSets.SupportUtils.languageSet("zh"),
        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8560, 47),
        ResourceItem(emptySet(),
        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9724, 51),
    ),
      )
}
