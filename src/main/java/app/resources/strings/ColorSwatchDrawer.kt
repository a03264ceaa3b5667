/*
 * Maps an integer case index to a Compose Multiplatform StringResource: each invoke either builds
 * a resource literal inline or returns the value of a named builder function. Each inline literal
 * pairs an id of the form "string:" plus key with a set of ResourceItem entries, one per locale
 * qualifier set. Each entry names a compiled .cvr strings file, a byte offset and a byte length
 * inside that file. The Compose resource reader later picks the entry whose qualifiers best match
 * the current locale, falling back to the entry with no qualifiers. The only state is caseIndex,
 * which is fixed at construction and read by invoke.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource selected by caseIndex, or delegates to the builder for that index.
class ColorSwatchDrawer(@JvmField val caseIndex: Int) : () -> Any {

    override fun invoke(): Any {
        // Dispatch is a plain when over caseIndex with no range check. Indices 0 to 28 each have
        // their own branch, and any other value lands in the else branch and yields
        // restore_success. For example, caseIndex = -1 and caseIndex = 40 both return
        // restore_success, just as 29 does, so an out-of-range index gives a valid-looking
        // resource instead of throwing. The mapping of index to key follows no alphabetical or
        // numeric order, since index 1 is completed_btn_explore between month_4 and month_5, so
        // callers' indices must change together with this table.
        return when (caseIndex) {
            // Index 0 yields month_4. Its 19 items cover ar, de, es-ES, es, fil, fr, hi, in, it,
            // ja, ko, pt-BR, pt-PT, ru, th, vi, zh-HK and zh, plus a default with the empty
            // qualifier set. Offset and size count bytes into the named file, so the default entry
            // reads 23 bytes from 4507, which is bytes 4507 through 4529. The zh-HK and zh entries
            // share 4159 and 23 but name different files, so they read separate bytes.
            // Language-only entries get their set from LanguageSets.SupportUtils.languageSet,
            // while region entries build LanguageQualifier plus RegionQualifier inline.
            0 -> StringResource(
                "string:month_4",
                "month_4",
                setOf(
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        5771,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        4979,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        4915,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        4931,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        4935,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        5071,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        8735,
                        39
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        4643,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        5379,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        5291,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        5183,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        4847,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        4839,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        6903,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        7783,
                        39
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        5307,
                        31
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        4159,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        4159,
                        23
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        4507,
                        23
                    ),
                )
            )

            // Index 1 yields completed_btn_explore, with the same 19 qualifier sets and files as
            // the month branches but its own offsets, since it is a separate entry in each file.
            // Sizes vary by locale: the default entry is 41 bytes at 728, while the hi entry is 85
            // bytes at 1343. Each size must therefore come from that locale's own file rather than
            // be copied from another locale. The region sets here are spread over several lines
            // but hold the same pairs as elsewhere, for example LanguageQualifier("pt") with
            // RegionQualifier("BR").
            1 -> StringResource(
                "string:completed_btn_explore",
                "completed_btn_explore",
                setOf(
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        879,
                        45
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        811,
                        41
                    ),
                    ResourceItem(
                        setOf(
                            LanguageQualifier("es"),
                            RegionQualifier("ES")
                        ),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        783,
                        41
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        819,
                        41
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        775,
                        41
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        791,
                        41
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        1343,
                        85
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        735,
                        41
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        847,
                        41
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        827,
                        37
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        831,
                        37
                    ),
                    ResourceItem(
                        setOf(
                            LanguageQualifier("pt"),
                            RegionQualifier("BR")
                        ),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        807,
                        41
                    ),
                    ResourceItem(
                        setOf(
                            LanguageQualifier("pt"),
                            RegionQualifier("PT")
                        ),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        815,
                        41
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        1055,
                        61
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        1283,
                        49
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        827,
                        45
                    ),
                    ResourceItem(
                        setOf(
                            LanguageQualifier("zh"),
                            RegionQualifier("HK")
                        ),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        695,
                        37
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        695,
                        37
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        728,
                        41
                    ),
                )
            )

            // Index 2 yields month_5. In the files checked, consecutive month entries leave one
            // byte between them. In the default file, month_4 covers 4507 plus 23 and ends at
            // 4529, and month_5 starts at 4531. In the de file, month_4 ends at 5001 and month_5
            // starts at 5003. If a string earlier in a .cvr file changes length, the offsets in
            // this and the neighbouring month branches shift together and must all be updated, or
            // the reader decodes the wrong byte range.
            2 -> StringResource(
                "string:month_5",
                "month_5",
                setOf(
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        5803,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        5003,
                        19
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        4939,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        4955,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        4959,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        5095,
                        19
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        8775,
                        51
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        4667,
                        19
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        5403,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        5315,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        5207,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        4871,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        4863,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        6935,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        7823,
                        43
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        5339,
                        31
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        4183,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        4183,
                        23
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        4531,
                        19
                    ),
                )
            )

            // Index 3 yields month_6. Size is set per locale and per key. The default entry here
            // is 23 bytes at 4551, right after month_5's 19 bytes at 4531 (4531 + 19 = 4550, then
            // a one-byte gap). The hi entry uses 27 bytes at 8827, just past month_5's 51 bytes at
            // 8775. The th entry uses 47 bytes at 7867.
            3 -> StringResource(
                "string:month_6",
                "month_6",
                setOf(
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        5831,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        5023,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        4963,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        4979,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        4983,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        5115,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        8827,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        4687,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        5427,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        5339,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        5231,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        4895,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        4887,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        6959,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        7867,
                        47
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        5371,
                        31
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        4207,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        4207,
                        23
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        4551,
                        23
                    ),
                )
            )

            // Index 4 yields month_7. As in the other month branches, zh-HK and zh carry identical
            // numbers, here 4231 and 23, yet read from values-zh-rHK and values-zh respectively.
            // Locale matching decides which file is opened, and only then do the offset and size
            // apply. The pt-BR and pt-PT offsets differ by 8 (4919 against 4911), so even close
            // variants of one language need their own numbers.
            4 -> StringResource(
                "string:month_7",
                "month_7",
                setOf(
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        5863,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        5047,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        4987,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        5003,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        5007,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        5139,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        8855,
                        35
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        4711,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        5451,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        5363,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        5255,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        4919,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        4911,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        6987,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        7915,
                        43
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        5403,
                        31
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        4231,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        4231,
                        23
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        4575,
                        23
                    ),
                )
            )

            // Index 5 yields month_8. In the ar file, month_7 covers 31 bytes from 5863 and ends
            // at 5893. Month_8 starts at 5895 and runs 31 bytes to 5925, and month_9 then begins
            // at 5927. The in entry is 27 bytes here against 23 for month_7, so sizes of
            // neighbouring keys can't be assumed equal when editing.
            5 -> StringResource(
                "string:month_8",
                "month_8",
                setOf(
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        5895,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        5071,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        5011,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        5027,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        5031,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        5167,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        8891,
                        35
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        4735,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        5475,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        5387,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        5279,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        4943,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        4935,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        7015,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        7959,
                        43
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        5435,
                        31
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        4255,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        4255,
                        23
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        4599,
                        23
                    ),
                )
            )

            // Index 6 yields month_9, the last inline case before the delegated block. Its default
            // entry is 27 bytes at 4623, ending at 4649. The es-ES and es entries sit at 5035 and
            // 5051, each 31 bytes, in separate files. Every item is listed explicitly. A locale
            // added to only some branches leaves the other keys resolving through whichever
            // remaining entry matches best, such as the default.
            6 -> StringResource(
                "string:month_9",
                "month_9",
                setOf(
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        5927,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        5095,
                        27
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        5035,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        5051,
                        31
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        5055,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        5191,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        8927,
                        39
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        4763,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        5499,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        5411,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        5303,
                        23
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        4967,
                        27
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        4959,
                        27
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        7047,
                        39
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        8003,
                        43
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        5467,
                        31
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        4279,
                        23
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        4279,
                        23
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        4623,
                        27
                    ),
                )
            )

            // Indices 7 through 28 return the value of a named function instead of an inline
            // literal. The call is made afresh on every invoke, and its result is returned as Any
            // without checks or wrapping. Any exception it raises passes straight to the caller of
            // invoke, since nothing here catches it. Index 7 goes to getMyGalleryResource.
            7 -> getMyGalleryResource()
            8 -> buildMyGalleryFinishedEmptyTipsResource()
            9 -> buildMyGalleryInProgressEmptyTips()
            10 -> getMyGalleryTotalCountTitle()
            11 -> colorSmallBlockEncourage()
            12 -> getCompletedNumberOfPiecesResource()
            13 -> getNeedPermissionTips()
            14 -> buildNoMoreDataString()
            15 -> buildOopsString()
            16 -> buildOpenResource()
            17 -> buildPremiumString()
            18 -> getPremiumAdsResource()
            19 -> getPremiumContinueButton()
            20 -> buildPremiumHints()
            21 -> buildPremiumPriceMonthlyResource()
            22 -> premiumPriceWeekly()
            // Index 23 calls createCompletedPictureResource between the weekly price (22) and
            // yearly price (24) builders. Indices are not grouped by name, so look up the index
            // here rather than inferring it from neighbouring cases.
            23 -> createCompletedPictureResource()
            24 -> buildPremiumPriceYearly()
            25 -> createRelatedRecommendFooterTipsResource()
            26 -> createPremiumRulesMonthlyString()
            27 -> createRelatedRecommendTitleString()
            // Index 28 is the last explicit index. Every unmatched value, including 29 and
            // negatives, reaches the else branch after it, which builds restore_success inline
            // with the same 19 qualifier sets. In that branch, es-ES and es share 9187 and 71 in
            // separate files, while zh-HK uses 7499 and zh uses 7471. Equal numbers between
            // variants are therefore not a rule and must be taken from each file.
            28 -> createRestoreFailedResource()
            else -> StringResource(
                "string:restore_success",
                "restore_success",
                setOf(
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ar"),
                        "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                        11047,
                        91
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("de"),
                        "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                        9043,
                        79
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                        "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                        9187,
                        71
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("es"),
                        "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                        9187,
                        71
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fil"),
                        "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                        9479,
                        79
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("fr"),
                        "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                        9539,
                        67
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("hi"),
                        "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                        16891,
                        147
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("in"),
                        "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                        8815,
                        63
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("it"),
                        "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                        9899,
                        91
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ja"),
                        "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                        9947,
                        99
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ko"),
                        "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                        9183,
                        71
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                        9031,
                        67
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                        "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                        9091,
                        67
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("ru"),
                        "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                        13183,
                        103
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("th"),
                        "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                        15967,
                        139
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("vi"),
                        "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                        10103,
                        79
                    ),
                    ResourceItem(
                        setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                        "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                        7499,
                        47
                    ),
                    ResourceItem(
                        LanguageSets.SupportUtils.languageSet("zh"),
                        "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                        7471,
                        47
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                        8487,
                        71
                    ),
                )
            )
        }
    }
}
