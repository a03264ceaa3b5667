/*
 * Supplies string resources on demand, keyed by a numeric case index. An instance holds one index
 * and, when invoked as a no-argument function, builds and returns the matching StringResource, or
 * null if the index is unknown. Each StringResource pairs an id and key with a set of
 * ResourceItems, one per qualifier set. Each item names a per-locale strings file plus a byte
 * offset and size inside it. Nothing is cached, so every invoke constructs a fresh object, and
 * callers that want a single instance must keep the result themselves.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import kotlin.jvm.functions.Function0
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resources for the premium_time_yearly and subject strings, each with its
// per-locale resource items. The default (unqualified) item comes last.
class StringResourceFactory2(@JvmField val caseIndex: Int) : Function0<StringResource?> {
    /**
     * Every item points into a different per-locale file, so an offset only means something
     * together with its own path. For example, the de entry reads 39 bytes starting at 8015, that
     * is, bytes 8015 to 8053 of the values-de file. Region-qualified locales (es-ES, pt-BR, pt-PT,
     * zh-HK) are written as an explicit language-plus-region qualifier set. They sit apart from
     * the plain language entry, so es and es-ES keep distinct items with their own files and
     * offsets.
     */
    private fun buildPremiumTimeYearly(): StringResource = StringResource(
        id = "string:premium_time_yearly", key = "premium_time_yearly", items = setOf(
            ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset=9803, size=43),
            ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset=8015, size=39),
            ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset=8183, size=43),
            ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset=8179, size=43),
            ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset=8455, size=35),
            ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset=8547, size=35),
            ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset=15331, size=51),
            ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset=7827, size=39),
            ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset=8823, size=39),
            ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset=8903, size=35),
            ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset=8159, size=35),
            ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset=8043, size=35),
            ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset=8079, size=43),
            ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset=11683, size=39),
            ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset=14243, size=47),
            ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset=8963, size=43),
            ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset=6639, size=39),
            ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset=6599, size=39),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset=7559, size=35),
        )
    )

    /**
     * This builder uses the same file paths as the other one but its own offsets and sizes, since
     * this string sits at a different place in each file. Sizes are mostly 23 bytes, with longer
     * spans for hi (31), ja and ru (27), vi (31) and th (39). The two item sets are listed
     * independently, so a locale added to one builder does not appear in the other.
     */
    private fun buildSubject(): StringResource = StringResource(
        id = "string:subject", key = "subject", items = setOf(
            ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", offset=14101, size=23),
            ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", offset=11553, size=23),
            ResourceItem(setOf<Qualifier>(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", offset=11597, size=23),
            ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", offset=11645, size=23),
            ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", offset=12141, size=23),
            ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", offset=12165, size=23),
            ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", offset=21189, size=31),
            ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", offset=11109, size=23),
            ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", offset=12605, size=23),
            ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", offset=12765, size=27),
            ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", offset=11713, size=23),
            ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", offset=11497, size=23),
            ResourceItem(setOf<Qualifier>(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", offset=11593, size=23),
            ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", offset=16761, size=27),
            ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", offset=20173, size=39),
            ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", offset=12665, size=31),
            ResourceItem(setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", offset=9553, size=23),
            ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", offset=9493, size=23),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", offset=10669, size=23),
        )
    )

    /**
     * The result depends only on the caseIndex fixed at construction, so repeated calls return the
     * same data in separate objects.
     */
    override fun invoke(): StringResource? {
        // Only the two indices below are recognised. Any other value, including zero and
        // negatives, falls through the when without a match.
        when (caseIndex) {
            // Index 14 selects premium_time_yearly; for example, StringResourceFactory2(14)()
            // builds that resource with its 19 items.
            14 -> return buildPremiumTimeYearly()
            // Index 221 selects subject, which also carries 19 items covering the same qualifier
            // sets.
            221 -> return buildSubject()
        }
        // This line is reached for every unmatched index, so callers of the nullable return must
        // handle null rather than expect a fallback resource.
        return null
    }
}
