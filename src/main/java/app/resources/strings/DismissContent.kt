package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each function builds one string resource with its localized entries (offset and size inside the
// .cvr file); the item with no qualifiers is the default.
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
 * In each function here the id is the key with a "string:" prefix, so month_2 has id
 * "string:month_2". The zh and zh-rHK items name different files but share offset 4111 and size
 * 23. That holds only while both files keep identical bytes up to the end of this entry, since a
 * lookup reads only the file whose qualifiers matched. If one of the two files is edited alone,
 * its numbers here go wrong. Region items such as es-rES, pt-rBR and pt-rPT carry a
 * LanguageQualifier plus a RegionQualifier, so their qualifier set differs from the plain language
 * set and they stay separate items. They also sit at their own offsets, for example 4863 for
 * es-rES against 4879 for es.
 */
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
 * In every file this entry begins exactly one byte after month_2 ends, so the offsets are bound to
 * the byte layout of each .cvr file. In de, month_2 sits at 4927 with size 27 and ends at 4954,
 * and month_3 starts at 4955. In hi it is 8603 + 35 = 8638, then 8639. In the default file it is
 * 4455 + 27 = 4482, then 4483. Changing the length of month_2 in any one locale shifts every later
 * offset in that file, so a change to a file needs new offsets here for all keys after it. Sizes
 * for the same key differ by locale (hi needs 95 bytes here, de and ja only 23), so an offset or
 * size taken from one locale never carries over to another.
 */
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
