/*
 * Turns a fixed integer index into a Compose Multiplatform StringResource for one localized
 * string. Each resource has an id, a key and a set of items, and each item ties a language or
 * language-plus-region qualifier set to a compiled strings file and a byte range inside it. An
 * instance stores its index at construction and is called as a zero-argument function, and invoke
 * picks the branch. Inline branches build a new resource on each call; the other branches return
 * whatever a named helper builds. The result is typed Any, so callers cast it, and indexes outside
 * 0 to 28 all resolve to today_finished_count_tips_8.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource selected by caseIndex.
class StringResourceFactory2 private constructor(
    @JvmField val caseIndex: Int,
) : () -> Any {
    /**
     * caseIndex is a val, so one instance always yields the resource for one index. Changing which
     * number maps to which key changes the string every holder of that number gets. The when
     * covers every Int only through its else branch, so invoke never fails for an unknown index:
     * both -1 and 29 build today_finished_count_tips_8. Only the matching branch is evaluated, so
     * helpers in other branches are never called. Nothing here catches exceptions, so a failure
     * while building a branch reaches the caller directly.
     */
    override fun invoke(): Any = when (caseIndex) {
        // Index 0 builds share_frame_3_blocks from nineteen items. Eighteen carry a language or
        // language-and-region qualifier set, and one has an empty set, the library's default
        // entry. Language-only sets come from LanguageSets.SupportUtils.languageSet, while the
        // es-ES, pt-BR, pt-PT and zh-HK entries build their set directly from a LanguageQualifier
        // and a RegionQualifier. Each offset and size mark a byte range in the named file and must
        // match that file. For example, the Arabic entry covers 0x348c up to 0x34b8 exclusive
        // (0x2c, 44 bytes), and index 1's Arabic entry begins one byte later at 0x34b9.
        0 -> StringResource(
            id = "string:share_frame_3_blocks",
            key = "share_frame_3_blocks",
            items = setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 0x348cL,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 0x2b08L,
                    size = 0x24L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 0x2b3cL,
                    size = 0x24L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 0x2b60L,
                    size = 0x24L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 0x2d34L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 0x2d64L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 0x4f1cL,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 0x2954L,
                    size = 0x20L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 0x2f20L,
                    size = 0x24L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 0x2f94L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 0x2b80L,
                    size = 0x20L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 0x2ac8L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 0x2b28L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 0x3e84L,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 0x4b4cL,
                    size = 0x30L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 0x2f40L,
                    size = 0x20L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 0x2360L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 0x2324L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x27ccL,
                    size = 0x24L
                ),
            )
        )

        // Index 1, share_frame_3_images, repeats the locale layout of index 0 with its own ranges.
        // Within each file, the entries for these keys follow one another with one byte between
        // them. The default entry of index 0 ends at 0x27f0 (0x27cc plus 0x24). This one starts at
        // 0x27f1 and, with size 0x2c (44), ends at 0x281d, and index 3's default starts at 0x281e.
        // Lengthening one key's text in a file therefore shifts the offsets of every later key in
        // that file, and all branches pointing into that file must move with it.
        1 -> StringResource(
            id = "string:share_frame_3_images",
            key = "share_frame_3_images",
            items = setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 0x34b9L,
                    size = 0x3cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 0x2b2dL,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 0x2b61L,
                    size = 0x34L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 0x2b85L,
                    size = 0x34L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 0x2d5dL,
                    size = 0x34L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 0x2d8dL,
                    size = 0x34L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 0x4f45L,
                    size = 0x40L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 0x2975L,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 0x2f45L,
                    size = 0x30L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 0x2fbdL,
                    size = 0x30L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 0x2ba1L,
                    size = 0x30L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 0x2af1L,
                    size = 0x30L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 0x2b51L,
                    size = 0x34L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 0x3eb1L,
                    size = 0x40L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 0x4b7dL,
                    size = 0x44L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 0x2f61L,
                    size = 0x34L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 0x2389L,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 0x234dL,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x27f1L,
                    size = 0x2cL
                ),
            )
        )

        // Index 2, premium_time_monthly, has the same nineteen locale entries, but its ranges lie
        // earlier in each file and do not continue from index 1. Its default entry sits at 0x1d3a
        // with size 0x28 (40), well below index 1's 0x27f1. The order of branches in this when
        // therefore says nothing about where text sits in a file. Offsets count from the start of
        // their own path, so the Spain entry at 0x1f9e and the generic Spanish entry at 0x1f9a are
        // unrelated, even though they are four apart.
        2 -> StringResource(
            id = "string:premium_time_monthly",
            key = "premium_time_monthly",
            items = setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 0x25eaL,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 0x1efaL,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 0x1f9eL,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 0x1f9aL,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 0x20b6L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 0x210eL,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 0x3b72L,
                    size = 0x30L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 0x1e42L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 0x2222L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 0x227eL,
                    size = 0x24L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 0x1f96L,
                    size = 0x24L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 0x1f1eL,
                    size = 0x24L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 0x1f36L,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 0x2d42L,
                    size = 0x30L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 0x3722L,
                    size = 0x3cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 0x22aaL,
                    size = 0x2cL
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 0x199eL,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 0x1976L,
                    size = 0x28L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x1d3aL,
                    size = 0x28L
                ),
            )
        )

        // Index 3, share_frame_3_time, uses only three sizes. Most locales and the default use
        // 0x22 (34 bytes), Hindi uses 0x26 (38), and Russian, Thai, Vietnamese and both Chinese
        // entries use 0x2a (42). The chain of default ranges continues from index 1: this default
        // runs from 0x281e for 34 bytes to 0x2840, and index 4's default begins at 0x2841.
        // Portuguese, here as in every full branch, has only the BR and PT region entries and no
        // language-only pt entry, while Spanish and Chinese have both forms.
        3 -> StringResource(
            id = "string:share_frame_3_time",
            key = "share_frame_3_time",
            items = setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 0x34f6L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 0x2b5aL,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 0x2b96L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 0x2bbaL,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 0x2d92L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 0x2dc2L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 0x4f86L,
                    size = 0x26L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 0x29a2L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 0x2f76L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 0x2feeL,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 0x2bd2L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 0x2b22L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 0x2b86L,
                    size = 0x22L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 0x3ef2L,
                    size = 0x2aL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 0x4bc2L,
                    size = 0x2aL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 0x2f96L,
                    size = 0x2aL
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 0x23b6L,
                    size = 0x2aL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 0x237aL,
                    size = 0x2aL
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x281eL,
                    size = 0x22L
                ),
            )
        )

        // Index 4, share_frame_tagline, shows how far sizes can differ between the locales of one
        // key. The default, German and Indonesian entries use 0x43 (67 bytes), while Hindi and
        // Thai use 0x6f (111). A size must therefore be read from its own entry and never assumed
        // from a sibling locale. Arabic shows the chain again: 0x3519 plus 0x53 (83) ends at
        // 0x356c, and index 5's Arabic entry starts at 0x356d.
        4 -> StringResource(
            id = "string:share_frame_tagline",
            key = "share_frame_tagline",
            items = setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 0x3519L,
                    size = 0x53L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 0x2b7dL,
                    size = 0x43L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 0x2bb9L,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 0x2bddL,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 0x2db5L,
                    size = 0x57L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 0x2de5L,
                    size = 0x4bL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 0x4fadL,
                    size = 0x6fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 0x29c5L,
                    size = 0x43L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 0x2f99L,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 0x3011L,
                    size = 0x57L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 0x2bf5L,
                    size = 0x4fL
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 0x2b45L,
                    size = 0x4bL
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 0x2ba9L,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 0x3f1dL,
                    size = 0x4fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 0x4bedL,
                    size = 0x6fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 0x2fc1L,
                    size = 0x53L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 0x23e1L,
                    size = 0x4bL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 0x23a5L,
                    size = 0x4bL
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x2841L,
                    size = 0x43L
                ),
            )
        )

        // Index 5, share_link_error, has the widest spread of sizes among the inline branches. It
        // runs from 0x3c (60) for zh and 0x40 (64) for zh-HK, through 0x50 (80) for the default,
        // up to 0xa0 (160) for Russian, 0xb0 (176) for Hindi and 0xb4 (180) for Thai. Each range
        // is read on its own, so a long entry in one file has no effect on offsets in another. The
        // default chain continues: 0x2885 plus 0x50 ends at 0x28d5, and index 6 starts at 0x28d6.
        5 -> StringResource(
            id = "string:share_link_error",
            key = "share_link_error",
            items = setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 0x356dL,
                    size = 0x60L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 0x2bc1L,
                    size = 0x64L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 0x2c01L,
                    size = 0x68L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 0x2c25L,
                    size = 0x68L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 0x2e0dL,
                    size = 0x4cL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 0x2e31L,
                    size = 0x60L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 0x501dL,
                    size = 0xb0L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 0x2a09L,
                    size = 0x50L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 0x2fe1L,
                    size = 0x58L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 0x3069L,
                    size = 0x74L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 0x2c45L,
                    size = 0x70L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 0x2b91L,
                    size = 0x60L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 0x2bf1L,
                    size = 0x60L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 0x3f6dL,
                    size = 0xa0L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 0x4c5dL,
                    size = 0xb4L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 0x3015L,
                    size = 0x58L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 0x242dL,
                    size = 0x40L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 0x23f1L,
                    size = 0x3cL
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x2885L,
                    size = 0x50L
                ),
            )
        )

        // Index 6, share_success_tips, gives the Spain entry and the generic Spanish entry
        // different sizes: 0x36 (54 bytes) against 0x42 (66). The two files therefore hold
        // different text for this key, and editing one leaves the other as it is. Both Portuguese
        // regions use 0x42 here. The default range runs from 0x28d6 for 0x2e (46) bytes to 0x2904
        // exclusive, and the Arabic range runs from 0x35ce for 0x3e (62) bytes to 0x360c.
        6 -> StringResource(
            id = "string:share_success_tips",
            key = "share_success_tips",
            items = setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 0x35ceL,
                    size = 0x3eL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 0x2c26L,
                    size = 0x36L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 0x2c6aL,
                    size = 0x36L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 0x2c8eL,
                    size = 0x42L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 0x2e5aL,
                    size = 0x3aL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 0x2e92L,
                    size = 0x2eL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 0x50ceL,
                    size = 0x42L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 0x2a5aL,
                    size = 0x32L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 0x303aL,
                    size = 0x46L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 0x30deL,
                    size = 0x2eL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 0x2cb6L,
                    size = 0x2eL
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 0x2bf2L,
                    size = 0x42L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 0x2c52L,
                    size = 0x42L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 0x400eL,
                    size = 0x46L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 0x4d12L,
                    size = 0x4eL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 0x306eL,
                    size = 0x3aL
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 0x246eL,
                    size = 0x2aL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 0x242eL,
                    size = 0x2aL
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x28d6L,
                    size = 0x2eL
                ),
            )
        )

        // Indexes 7 to 11 leave construction to helper functions. Each helper's return value
        // passes back unchanged through invoke's Any result, so nothing here checks that it is a
        // StringResource, and the caller's cast is the first place the type is tested. Index 7
        // uses buildSplashSlogan.
        7 -> buildSplashSlogan()
        // Index 8 uses buildPurchaseFailed. A when evaluates only the matching branch, so this
        // helper runs only for instances holding 8. It runs again on every invoke of such an
        // instance, because invoke keeps no earlier result.
        8 -> buildPurchaseFailed()
        // Index 9 uses createSplashTips. Any exception it throws passes straight out of invoke to
        // the caller, because no branch here wraps its call.
        9 -> createSplashTips()
        // Index 10 uses startNowResource. Helper names in this when mix build, create, get and
        // bare-noun forms. Only the integer label decides which helper runs, so renaming a helper
        // leaves the mapping intact as long as this call is renamed with it.
        10 -> startNowResource()
        // Index 11 uses buildSubject. Delegating branches and inline branches alternate through
        // the when, so an index number gives no hint of which kind its branch is. Read the branch
        // itself before editing.
        11 -> buildSubject()
        // Index 12, subscribe_best_value, has a single item with an empty qualifier set. It is the
        // only candidate, so every language and region gets the same text from the default file.
        // Its range starts at 0x29c5 and spans 0x2c (44) bytes to 0x29f1 exclusive, and index 13
        // begins one byte later at 0x29f2. A translated variant would be another item carrying
        // that locale's qualifiers and its own range in that locale's file.
        12 -> StringResource(
            id = "string:subscribe_best_value",
            key = "subscribe_best_value",
            items = setOf(
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x29c5L,
                    size = 0x2cL
                )
            )
        )

        // Index 13, subscribe_popular, also has only the default item, covering 0x29f2 plus 0x25
        // (37) bytes and ending at 0x2a17 exclusive. In every inline branch the id is the key with
        // string: in front, so renaming a key means changing the id text as well.
        13 -> StringResource(
            id = "string:subscribe_popular",
            key = "subscribe_popular",
            items = setOf(
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x29f2L,
                    size = 0x25L
                )
            )
        )

        // Index 14 uses createPremiumTimeWeekly. premium_time_monthly is built inline at index 2
        // and buildPremiumTimeYearly is called at index 26, so related keys are spread across the
        // numbering rather than grouped.
        14 -> createPremiumTimeWeekly()
        // Index 15 uses subscriptionFailedResource. Like every branch, it is evaluated anew on
        // each invoke. Nothing in this class keeps a result between calls, so it guarantees no
        // shared identity between the results of separate calls.
        15 -> subscriptionFailedResource()
        // Index 16 uses getSubscriptionSuccessful. A new index needs its own branch before else.
        // An index with no branch falls silently into else and gets today_finished_count_tips_8
        // rather than an error.
        16 -> getSubscriptionSuccessful()
        // Index 17 uses getSwipeToViewMonths. caseIndex cannot change after construction, so an
        // instance built with 17 reaches only this helper for its whole life.
        17 -> getSwipeToViewMonths()
        // Index 18, today_day, is the third key with only a default item. Its range is 0x2ac9 plus
        // 0x1d (29 bytes), the smallest size among the inline entries, ending at 0x2ae6 exclusive.
        // With no locale entries, it resolves to the same bytes whatever language or region is
        // active.
        18 -> StringResource(
            id = "string:today_day",
            key = "today_day",
            items = setOf(
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x2ac9L,
                    size = 0x1dL
                )
            )
        )

        // Index 19 uses createPurchaseSuccessfulResource. Every labelled index from here to 28
        // delegates to a helper, and the only inline construction after index 18 is the else
        // branch.
        19 -> createPurchaseSuccessfulResource()
        // Index 20 uses createTodayFinishedCountTips1Resource, the first of the
        // today_finished_count_tips helpers. Their numeric suffixes do not follow index order:
        // suffix 1 is at 20, 10 at 21, 2 at 23, 4 at 24, 5 at 25 and 6 at 27.
        20 -> createTodayFinishedCountTips1Resource()
        // Index 21 uses getTodayFinishedCountTips10. Tip suffix and index are not linked by a
        // fixed offset (1 at 20, 10 at 21), so arithmetic from one to the other would not land on
        // the right branch.
        21 -> getTodayFinishedCountTips10()
        // Index 22 uses buildTodayFinishedCountTips, a name with no numeric suffix. Index 28 calls
        // createTodayFinishedCountTips, also without one, so the two differ only by prefix and
        // index.
        22 -> buildTodayFinishedCountTips()
        // Index 23 uses createTodayFinishedCountTips2. Like every helper here, it is called with
        // no arguments, so all that its resource needs comes from the helper itself and not from
        // this instance.
        23 -> createTodayFinishedCountTips2()
        // Index 24 uses createTodayFinishedCountTips4. Reordering these branches changes no
        // result, because each label is a distinct constant and the when picks the one equal to
        // caseIndex. Only changing the numbers alters the mapping.
        24 -> createTodayFinishedCountTips4()
        // Index 25 uses createTodayFinishedCountTips5Resource. It is called in the same way as its
        // neighbours without the Resource suffix, and the dispatch treats both kinds of name
        // alike.
        25 -> createTodayFinishedCountTips5Resource()
        // Index 26 uses buildPremiumTimeYearly, placed between tips helpers. Each index names one
        // resource, not a family, so neighbouring numbers can belong to unrelated keys.
        26 -> buildPremiumTimeYearly()
        // Index 27 uses createTodayFinishedCountTips6, whose result, like those of indexes 26 and
        // 28, reaches the caller without any wrapping or check.
        27 -> createTodayFinishedCountTips6()
        // Index 28 uses createTodayFinishedCountTips. Every other value, negative or above 28,
        // reaches the else branch below. That branch builds today_finished_count_tips_8 inline
        // with the same nineteen locale entries as index 0. Its default entry covers 0x2cd8 plus
        // 0x3f (63) bytes, ending at 0x2d17 exclusive, and Russian has the largest entry at 0x6b
        // (107). So caseIndex 100 and caseIndex -5 both return this key, and no labelled index
        // yields it.
        28 -> createTodayFinishedCountTips()
        else -> StringResource(
            id = "string:today_finished_count_tips_8",
            key = "today_finished_count_tips_8",
            items = setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 0x3a1fL,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 0x3007L,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 0x2ffbL,
                    size = 0x3fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 0x302fL,
                    size = 0x3fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 0x3277L,
                    size = 0x3fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 0x329fL,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 0x568bL,
                    size = 0x4fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 0x2e4bL,
                    size = 0x43L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 0x3417L,
                    size = 0x3fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 0x34c3L,
                    size = 0x53L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 0x308fL,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 0x2fa7L,
                    size = 0x3fL
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 0x300bL,
                    size = 0x3fL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 0x459bL,
                    size = 0x6bL
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 0x532bL,
                    size = 0x57L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 0x3493L,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK"),
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 0x283bL,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 0x27ffL,
                    size = 0x47L
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 0x2cd8L,
                    size = 0x3fL
                ),
            )
        )
    }
}
