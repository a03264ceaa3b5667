package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource for the monthly premium rules text, with one item
// per supported locale and a default item without qualifiers.
private fun createPremiumRulesMonthlyString(): StringResource {
    // Each item's two numbers are a byte offset and a byte length inside the named .cvr file. The
    // Arabic entry, for example, reads 929 bytes starting at byte 6910, so it covers bytes 6910
    // through 7838. These positions fit one exact build of each file, so editing a strings file
    // without updating its offsets makes the read land on the wrong bytes. Items with a region
    // qualifier, such as es with ES or pt with BR, sit beside the language-only items so a locale
    // can match the more specific one. The item with an empty qualifier set is the fallback when
    // no locale item matches, and without it a locale missing from this list has nothing to
    // resolve to.
    return StringResource(
        "string:premium_rules_monthly", "premium_rules_monthly", setOf(
            ResourceItem(LanguageSets.SupportUtils.languageSet("ar"), 
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                6910, 929),
            ResourceItem(LanguageSets.SupportUtils.languageSet("de"), 
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                5898, 677),
            ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), 
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                5842, 753),
            ResourceItem(LanguageSets.SupportUtils.languageSet("es"), 
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                5846, 749),
            ResourceItem(LanguageSets.SupportUtils.languageSet("fil"), 
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                5918, 817),
            ResourceItem(LanguageSets.SupportUtils.languageSet("fr"), 
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                6006, 817),
            ResourceItem(LanguageSets.SupportUtils.languageSet("hi"), 
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                10322, 1621),
            ResourceItem(LanguageSets.SupportUtils.languageSet("in"), 
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                5582, 721),
            ResourceItem(LanguageSets.SupportUtils.languageSet("it"), 
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                6334, 797),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ja"), 
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                6306, 841),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ko"), 
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                6138, 649),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), 
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                5746, 741),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), 
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                5750, 745),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ru"), 
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                8138, 1153),
            ResourceItem(LanguageSets.SupportUtils.languageSet("th"), 
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                9342, 1593),
            ResourceItem(LanguageSets.SupportUtils.languageSet("vi"), 
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                6374, 837),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), 
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                5018, 513),
            ResourceItem(LanguageSets.SupportUtils.languageSet("zh"), 
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                4978, 513),
            ResourceItem(emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                5346, 713)
        ))
}

/**
 * Builds the string resource for the related recommendation title, with the same per-locale layout
 * as the monthly premium rules text.
 */
private fun createRelatedRecommendTitleString(): StringResource {
    // The es-rES and es items share offset 9048 and length 55, but they point into different
    // files. Equal numbers do not mean shared bytes, so each pair must be kept in step with its
    // own file. The Hindi entry here covers bytes 16652 through 16738, which is 87 bytes. The
    // first argument is the id and the second the key. Both are kept in this exact form in every
    // function, and they must stay unique across resources.
    return StringResource(
        "string:related_recommend_title", "related_recommend_title", setOf(
            ResourceItem(LanguageSets.SupportUtils.languageSet("ar"), 
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                10884, 63),
            ResourceItem(LanguageSets.SupportUtils.languageSet("de"), 
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                8900, 51),
            ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), 
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                9048, 55),
            ResourceItem(LanguageSets.SupportUtils.languageSet("es"), 
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                9048, 55),
            ResourceItem(LanguageSets.SupportUtils.languageSet("fil"), 
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                9336, 67),
            ResourceItem(LanguageSets.SupportUtils.languageSet("fr"), 
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                9396, 59),
            ResourceItem(LanguageSets.SupportUtils.languageSet("hi"), 
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                16652, 87),
            ResourceItem(LanguageSets.SupportUtils.languageSet("in"), 
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                8692, 51),
            ResourceItem(LanguageSets.SupportUtils.languageSet("it"), 
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                9748, 59),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ja"), 
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                9768, 51),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ko"), 
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                9028, 59),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), 
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                8900, 55),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), 
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                8960, 55),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ru"), 
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                12976, 83),
            ResourceItem(LanguageSets.SupportUtils.languageSet("th"), 
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                15724, 75),
            ResourceItem(LanguageSets.SupportUtils.languageSet("vi"), 
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                9948, 55),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), 
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                7396, 47),
            ResourceItem(LanguageSets.SupportUtils.languageSet("zh"), 
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                7368, 47),
            ResourceItem(emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                8364, 55)
        ))
}
