/*
 * Describes three localized strings as Compose resources StringResource objects, each tying a
 * string key to one ResourceItem per locale variant plus one item with no qualifiers that serves
 * as the default. Every item names the compiled strings.commonMain.cvr file of one values folder,
 * then a byte offset and a byte length inside that file. Reading a string therefore means picking
 * the item whose qualifiers fit the current locale and reading only that slice of its file. The
 * three private builders share no state, build a new object on each call and return it typed as
 * Any?, so a caller must cast it to StringResource; invoke, required by Function0<Any?>, returns
 * null.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import kotlin.jvm.functions.Function0
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the StringResource values for the premium ads, my gallery and completed-pieces strings,
// each with its per-language resource items.
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
class StringResourceFactory : Function0<Any?> {
        override fun invoke(): Any? {
            return null
        }

        /**
         * Builds the resource for key premium_ads, with an id made of the "string:" prefix
         * followed by the same key. The set holds nineteen items: eighteen locale variants (ar,
         * de, es-ES, es, fil, fr, hi, in, it, ja, ko, pt-BR, pt-PT, ru, th, vi, zh-HK, zh) and the
         * default. Both other builders list the same nineteen variants, so adding a language means
         * adding an item to all three, each with the offset and length from that language's own
         * file.
         */
        private fun getPremiumAdsResource(): Any? {
            // The two Long values on each item are a start offset and a byte count inside that
            // item's file. For example, the de item reads the 43 bytes that start at 5624 in
            // values-de/strings.commonMain.cvr, which is bytes 5624 to 5666. An offset means
            // something only for its own path: pt-BR and pt-PT both read 5484 and 43, but from two
            // separate files. Whenever a cvr file is regenerated, the entries in it can move, and
            // every offset and length for that folder must be updated in all three builders.
            return StringResource(
                id = "string:premium_ads",
                key = "premium_ads",
                items = setOf(
                    ResourceItem(
                        LanguageSets.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        6584L,
                        67L
                    ),
                    //DE
                    ResourceItem(
                        LanguageSets.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        5624L,
                        43L
                    ),
                    //ESPANA
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        5576L,
                        43L
                    ),
                    //ES
                    ResourceItem(
                        LanguageSets.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        5580L,
                        43L
                    ),
                    //FIL
                    ResourceItem(
                        LanguageSets.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        5616L,
                        51L
                    ),
                    //FR
                    ResourceItem(
                        LanguageSets.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        5744L,
                        43L
                    ),
                    //HI
                    ResourceItem(
                        LanguageSets.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        9904L,
                        99L
                    ),
                    //IN (indonesian)
                    ResourceItem(
                        LanguageSets.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        5308L,
                        39L
                    ),
                    //IT
                    ResourceItem(
                        LanguageSets.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        6044L,
                        59L
                    ),
                    //JA
                    ResourceItem(
                        LanguageSets.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        6040L,
                        39L
                    ),
                    //KO
                    ResourceItem(
                        LanguageSets.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        5888L,
                        39L
                    ),
                    //BRAZILIAN PORTUGUESE
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        5484L,
                        43L
                    ),
                    //PORTUGUESE
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        5484L,
                        43L
                    ),
                    //RU
                    ResourceItem(
                        LanguageSets.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        7800L,
                        47L
                    ),
                    //TH
                    ResourceItem(
                        LanguageSets.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        8944L,
                        75L
                    ),
                    //VIETNAMESE
                    ResourceItem(
                        LanguageSets.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        6072L,
                        59L
                    ),
                    //CHINESE TRADITIONAL
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        4780L,
                        35L
                    ),
                    //CHINESE SIMPLIFIED
                    ResourceItem(
                        LanguageSets.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        4740L,
                        35L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        5092L,
                        39L
                    )
                )
            )
        }

        /**
         * Builds the resource for key my_gallery, in the same shape and with the same nineteen
         * qualifier sets as the premium_ads builder. Only the offsets and lengths differ, because
         * this entry sits at its own place in each file. The lengths vary widely from language to
         * language, from 26 bytes for vi, zh-HK and zh up to 78 bytes for th, so a length can
         * never be copied from one item to another.
         */
        private fun getMyGalleryResource(): Any? {
            // The library chooses among these items by their qualifiers, not by the order in which
            // they are listed. An item with a region, such as es-ES with offset 5373 and length
            // 34, is meant for that region, and the plain es item (5381, 34) covers other Spanish
            // regions. When the locale matches no listed language, the item with the empty
            // qualifier set is used, reading 34 bytes from offset 4913 of the unqualified values
            // file. Removing that default item would leave such a locale with no item to read.
            return StringResource(
                id = "string:my_gallery",
                key = "my_gallery",
                items = setOf(
                    ResourceItem(
                        LanguageSets.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        6357L,
                        34L
                    ),
                    //DE
                    ResourceItem(
                        LanguageSets.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        5429L,
                        38L
                    ),
                    //ESPANA
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        5373L,
                        34L
                    ),
                    //ES
                    ResourceItem(
                        LanguageSets.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        5381L,
                        34L
                    ),
                    //FIL
                    ResourceItem(
                        LanguageSets.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        5405L,
                        38L
                    ),
                    //FR
                    ResourceItem(
                        LanguageSets.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        5537L,
                        34L
                    ),
                    //HI
                    ResourceItem(
                        LanguageSets.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        9573L,
                        58L
                    ),
                    //IN (indonesian)
                    ResourceItem(
                        LanguageSets.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        5113L,
                        34L
                    ),
                    //IT
                    ResourceItem(
                        LanguageSets.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        5805L,
                        38L
                    ),
                    //JA
                    ResourceItem(
                        LanguageSets.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        5817L,
                        46L
                    ),
                    //KO
                    ResourceItem(
                        LanguageSets.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        5681L,
                        38L
                    ),
                    //BRAZILIAN PORTUGUESE
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        5285L,
                        38L
                    ),
                    //PORTUGUESE
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        5285L,
                        38L
                    ),
                    //RU
                    ResourceItem(
                        LanguageSets.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        7517L,
                        46L
                    ),
                    //TH
                    ResourceItem(
                        LanguageSets.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        8585L,
                        78L
                    ),
                    //VIETNAMESE
                    ResourceItem(
                        LanguageSets.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        5865L,
                        26L
                    ),
                    //CHINESE TRADITIONAL
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        4621L,
                        26L
                    ),
                    //CHINESE SIMPLIFIED
                    ResourceItem(
                        LanguageSets.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        4581L,
                        26L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        4913L,
                        34L
                    )
                )
            )
        }

        /**
         * Builds the resource for key completed_number_of_pieces, again with the same nineteen
         * qualifier sets. Its offsets are all below 1500 (from 733 for zh-HK and zh up to 1429 for
         * hi), while the offsets of the other two strings are all above 4500. In every file, this
         * entry therefore comes well before the premium_ads and my_gallery entries.
         */
        private fun getCompletedNumberOfPiecesResource(): Any? {
            // Unlike the other two strings, pt-BR and pt-PT differ here: they read 62 bytes from
            // offsets 849 and 857. This shows that matching numbers in one builder say nothing
            // about another, and each pair has to be checked against its own file. By contrast,
            // zh-HK and zh share 733 and 58, yet those bytes still come from two different files.
            // The default item reads 58 bytes from offset 770, so the unqualified file must keep
            // this entry at that exact position for the fallback to return the intended text.
            return StringResource(
                id = "string:completed_number_of_pieces",
                key = "completed_number_of_pieces",
                items = setOf(
                    ResourceItem(
                        LanguageSets.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        925L,
                        58L
                    ),
                    //DE
                    ResourceItem(
                        LanguageSets.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        853L,
                        62L
                    ),
                    //ESPANA
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        825L,
                        62L
                    ),
                    //ES
                    ResourceItem(
                        LanguageSets.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        861L,
                        62L
                    ),
                    //FIL
                    ResourceItem(
                        LanguageSets.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        817L,
                        66L
                    ),
                    //FR
                    ResourceItem(
                        LanguageSets.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        833L,
                        66L
                    ),
                    //HI
                    ResourceItem(
                        LanguageSets.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        1429L,
                        94L
                    ),
                    //IN (indonesian)
                    ResourceItem(
                        LanguageSets.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        777L,
                        62L
                    ),
                    //IT
                    ResourceItem(
                        LanguageSets.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        889L,
                        66L
                    ),
                    //JA
                    ResourceItem(
                        LanguageSets.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        865L,
                        78L
                    ),
                    //KO
                    ResourceItem(
                        LanguageSets.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        869L,
                        54L
                    ),
                    //BRAZILIAN PORTUGUESE
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        849L,
                        62L
                    ),
                    //PORTUGUESE
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        857L,
                        62L
                    ),
                    //RU
                    ResourceItem(
                        LanguageSets.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        1117L,
                        86L
                    ),
                    //TH
                    ResourceItem(
                        LanguageSets.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        1333L,
                        78L
                    ),
                    //VIETNAMESE
                    ResourceItem(
                        LanguageSets.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        873L,
                        54L
                    ),
                    //CHINESE TRADITIONAL
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        733L,
                        58L
                    ),
                    //CHINESE SIMPLIFIED
                    ResourceItem(
                        LanguageSets.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        733L,
                        58L
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        770L,
                        58L
                    )
                )
            )
        }
}
