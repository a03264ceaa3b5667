/*
 * Turns a fixed integer index into a Compose Multiplatform StringResource that describes one
 * localized string key. DismissContent implements Function0<Any>, so an instance can be passed to
 * anything that expects a no-argument function. Each call to invoke switches on caseIndex, which
 * is set once at construction and never changes. Indices 0 to 6, index 16 and the fallback build
 * their resource in place from an id, a key and a set of ResourceItem entries; each entry links a
 * qualifier set to one per-locale strings file and to an offset and size inside that file. No
 * mutable state is shared, so calls need no particular order.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource selected by caseIndex, either inline or through a helper.
class DismissContent(val caseIndex: Int) : Function0<Any> {
    /**
     * Builds a new StringResource object on every call and caches nothing, so two calls on the
     * same instance produce two separately constructed values. The declared return type is Any
     * because of the Function0<Any> contract, so callers must cast the result before they pass it
     * to resource-loading APIs. For delegated indices, the result is whatever that builder
     * returns. Because caseIndex is a val, one instance always takes the same branch.
     */
    override fun invoke(): Any {
        // Indices 0 through 28 each have their own branch. Every other Int, negative or 29 and
        // above, falls into else and yields color_loading_tips_3, so an out-of-range index never
        // throws here. For example, caseIndex = -1 and caseIndex = 40 both return the
        // color_loading_tips_3 resource. The pairing of index and key exists only in this when, so
        // renumbering a branch changes what every caller using that index receives.
        return when (caseIndex) {
            // Index 0 resolves to guide_color_filling. Like every multi-locale branch built in
            // place here, it lists 19 items: 14 language-only entries built through
            // LanguageSets.languageSet, 4 language-plus-region entries (es-ES, pt-BR, pt-PT,
            // zh-HK) spelled out with LanguageQualifier and RegionQualifier, and one entry with an
            // empty qualifier set.
            0 -> {
                // The id is the key prefixed with "string:", here "string:guide_color_filling".
                // The id and key are passed separately, so renaming one without the other leaves
                // them out of step. The third and fourth arguments of each ResourceItem are the
                // offset and size of this key's entry inside the named .cvr file. The Arabic item
                // therefore points at 115 bytes starting at byte 3745.
                StringResource(
                    id = "string:guide_color_filling",
                    key = "guide_color_filling",
                    items = setOf(
                        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3745, 115),
                        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3281, 115),
                        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3309, 91),
                        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3341, 91),
                        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3257, 99),
                        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3329, 107),
                        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 5569, 187),
                        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 3073, 95),
                        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3661, 91),
                        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3469, 115),
                        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3445, 99),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3293, 91),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3281, 91),
                        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 4397, 159),
                        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 5049, 127),
                        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3533, 107),
                        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2897, 71),
                        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2897, 71),
                        ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 2974, 87),
                    )
                )
            }
            // Index 1 resolves to guide_color_scale. In each file its entry sits directly after
            // guide_color_filling's, with one byte between them. For Arabic, 3745 + 115 = 3860,
            // and this branch's Arabic item starts at 3861. For the unqualified file, 2974 + 87 =
            // 3061, and this item starts at 3062. If an offset or size no longer matches the file,
            // the item points at the wrong bytes.
            1 -> {
                // Offsets and sizes differ between locales because each locale has its own file
                // with its own text lengths. The Hindi item spans 289 bytes from 5757, while the
                // German one spans 145 bytes from 3397.
                StringResource(
                    id = "string:guide_color_scale",
                    key = "guide_color_scale",
                    items = setOf(
                        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 3861, 161),
                        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3397, 145),
                        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3401, 133),
                        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3433, 133),
                        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3357, 149),
                        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3437, 141),
                        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 5757, 289),
                        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 3169, 125),
                        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3753, 121),
                        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3585, 141),
                        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3545, 137),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3385, 117),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3373, 121),
                        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 4557, 221),
                        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 5177, 197),
                        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3641, 133),
                        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 2969, 69),
                        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 2969, 69),
                        ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3062, 109),
                    )
                )
            }
            // Index 2 resolves to guide_group_tips. Its German item starts at 3543, which is 3397
            // + 145 + 1, the byte right after guide_color_scale's German entry. This follows the
            // same back-to-back layout as the earlier keys.
            2 -> {
                // The es-ES item and the plain es item name different files (values-es-rES and
                // values-es) with their own offsets, 3535 and 3567 here. A region-qualified
                // environment and a bare-language one can therefore receive different text. The
                // library picks among these items by comparing their qualifiers with the current
                // environment. The item with the empty set is the one left for environments that
                // no other item fits.
                StringResource(
                    id = "string:guide_group_tips",
                    key = "guide_group_tips",
                    items = setOf(
                        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 4023, 84),
                        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3543, 72),
                        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3535, 84),
                        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3567, 84),
                        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3507, 80),
                        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3579, 96),
                        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 6047, 120),
                        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 3295, 68),
                        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3875, 100),
                        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3727, 100),
                        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3683, 92),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3503, 80),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3495, 80),
                        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 4779, 124),
                        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 5375, 144),
                        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3775, 84),
                        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 3039, 56),
                        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 3039, 56),
                        ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3172, 68),
                    )
                )
            }
            // Index 3 resolves to guide_long_press. Portuguese appears only as pt-BR and pt-PT
            // items, with no language-only pt entry in this set. Which of them, if either, a pt
            // environment with another region gets is decided by the library's matching, not by
            // this code.
            3 -> {
                // The zh-HK and zh items have identical numbers, offset 3096 and size 88, but they
                // point at different files. Equal numbers only mean that this key sits at the same
                // position in both files, not that the items share one entry. Their paths differ,
                // so the set keeps both items.
                StringResource(
                    id = "string:guide_long_press",
                    key = "guide_long_press",
                    items = setOf(
                        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 4108, 136),
                        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3616, 116),
                        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3620, 108),
                        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3652, 112),
                        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3588, 108),
                        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3676, 128),
                        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 6168, 200),
                        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 3364, 88),
                        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 3976, 120),
                        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3828, 120),
                        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3776, 108),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3584, 104),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3576, 104),
                        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 4904, 172),
                        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 5520, 148),
                        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3860, 92),
                        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 3096, 88),
                        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 3096, 88),
                        ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3241, 96),
                    )
                )
            }
            // Index 4 resolves to guide_press_hint. In the unqualified file it covers 52 bytes
            // from 3338, directly after guide_long_press in that file (3241 + 96 + 1 = 3338).
            4 -> {
                // Sizes vary widely between locales even for one key. Here they range from 52
                // bytes in the unqualified file to 116 in Hindi, so they cannot be derived from
                // one another and are listed separately for each item.
                StringResource(
                    id = "string:guide_press_hint",
                    key = "guide_press_hint",
                    items = setOf(
                        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 4245, 88),
                        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3733, 60),
                        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3729, 72),
                        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3765, 68),
                        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3697, 68),
                        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3805, 56),
                        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 6369, 116),
                        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 3453, 64),
                        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 4097, 68),
                        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 3949, 76),
                        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3885, 92),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3689, 68),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3681, 68),
                        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 5077, 100),
                        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 5669, 112),
                        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 3953, 68),
                        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 3185, 60),
                        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 3185, 60),
                        ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3338, 52),
                    )
                )
            }
            // Index 5 resolves to color_loading_tips_1. Its offsets, such as 323 in the
            // unqualified file, lie far below those of the guide_* keys (2974 and up). The order
            // of indices in this when therefore does not follow the order of entries inside the
            // files.
            5 -> {
                // Each item points at the strings.commonMain.cvr file in its qualifier's values
                // directory. The unqualified item uses the plain values directory, which backs the
                // empty qualifier set.
                StringResource(
                    id = "string:color_loading_tips_1",
                    key = "color_loading_tips_1",
                    items = setOf(
                        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 406, 56),
                        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 374, 48),
                        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 342, 52),
                        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 350, 52),
                        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 318, 60),
                        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 354, 52),
                        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 638, 92),
                        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 302, 60),
                        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 326, 52),
                        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 362, 60),
                        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 358, 64),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 366, 52),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 374, 52),
                        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 466, 64),
                        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 598, 116),
                        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 354, 64),
                        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 266, 52),
                        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 266, 52),
                        ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 323, 48),
                    )
                )
            }
            // Index 6 resolves to guide_press_zoom, the last guide_* key built in place. In every
            // file it follows guide_press_hint: unqualified 3338 + 52 + 1 = 3391, and Arabic 4245
            // + 88 + 1 = 4334.
            6 -> {
                // The items are gathered with setOf, which keeps them in the listed order. As in
                // the other multi-locale branches, the region-qualified es and zh items come
                // before their plain-language counterparts, and the unqualified item comes last.
                StringResource(
                    id = "string:guide_press_zoom",
                    key = "guide_press_zoom",
                    items = setOf(
                        ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 4334, 144),
                        ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 3794, 112),
                        ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 3802, 104),
                        ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 3834, 104),
                        ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 3766, 104),
                        ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 3862, 124),
                        ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 6486, 208),
                        ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 3518, 104),
                        ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 4166, 116),
                        ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 4026, 124),
                        ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 3978, 112),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 3758, 100),
                        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 3750, 100),
                        ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 5178, 156),
                        ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 5782, 196),
                        ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 4022, 120),
                        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 3246, 64),
                        ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 3246, 64),
                        ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 3391, 92),
                    )
                )
            }
            // From index 7 onward, most branches hand off to a private builder and return its
            // result unchanged, with no cast or check in between. The runtime type returned for
            // these indices depends entirely on that builder.
            7 -> buildGuideRepeatHintResource()

            8 -> createHintResource()

            9 -> buildCompleteShareResource()

            10 -> imageSaveFailed()

            11 -> createImageSaveSuccessResource()

            12 -> createInviteDialogColorNow()

            // Indices 12 through 16 all cover invite keys, through the invite-named builders and
            // the in-place invite_suffix_text branch. They sit together here, although the indices
            // of other keys are not grouped by prefix.
            13 -> inviteDialogLabel()

            14 -> createInviteGuideBubbleResource()

            15 -> createInvitePrefixTextResource()

            // Index 16 is built in place but has a single item with an empty qualifier set. Every
            // environment, whatever its language or region, therefore gets the same entry: 62
            // bytes from offset 4063 in the unqualified file. Unlike the 19-item branches above,
            // no locale-specific file is consulted for this key.
            16 -> StringResource(
                id = "string:invite_suffix_text",
                key = "invite_suffix_text",
                items = setOf(
                    ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4063, 62),
                )
            )

            // Index 17 goes to the builder named for the second loading tip. It sits between index
            // 5 (tips_1, built in place) and the else branch (tips_3), so the three loading tips
            // are reached through three different paths in this when.
            17 -> createColorLoadingTips2Resource()

            18 -> createLibraryResource()

            19 -> buildLibraryFinishedAllTipsResource()

            20 -> createCompleteSkipResource()

            21 -> loadErrorTips()

            22 -> createLoadingMsgResource()

            // Indices 23 to 28 reach the month builders in text-sort order, not numeric order.
            // Index 23 calls createMonth1Resource, 24 calls createMonth10Resource, 25 calls
            // createMonth11Resource, 26 calls createMonth12Resource, 27 calls createMonth2 and 28
            // calls createMonth3. A caller that derives the index from a month number cannot
            // simply add 22: for month 2, 22 + 2 = 24 reaches the Month10 builder.
            23 -> createMonth1Resource()

            24 -> createMonth10Resource()

            25 -> createMonth11Resource()

            26 -> createMonth12Resource()

            27 -> createMonth2()

            // Index 28 is the highest explicit case, so the else branch below takes over from 29
            // and also catches every negative index. It returns color_loading_tips_3, built in
            // place with the same 19-item locale layout as indices 0 to 6. Its Arabic item starts
            // at 516 and spans 56 bytes, beyond color_loading_tips_1's Arabic entry, which ends at
            // 406 + 56 = 462 in the same file.
            28 -> createMonth3()

            else -> StringResource(
                id = "string:color_loading_tips_3",
                key = "color_loading_tips_3",
                items = setOf(
                    ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 516, 56),
                    ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 480, 56),
                    ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 460, 56),
                    ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 472, 56),
                    ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 452, 64),
                    ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 468, 60),
                    ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 832, 104),
                    ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 420, 52),
                    ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 444, 64),
                    ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 488, 68),
                    ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 488, 60),
                    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 484, 56),
                    ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 488, 60),
                    ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 608, 84),
                    ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 836, 104),
                    ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 492, 68),
                    ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 388, 60),
                    ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 388, 60),
                    ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 429, 56),
                )
            )
        }
    }

    private fun createMonth10Resource(): Any = TODO()
    private fun createImageSaveSuccessResource(): Any = TODO()
    private fun createHintResource(): Any = TODO()
    private fun createMonth1Resource(): Any = TODO()
    private fun createColorLoadingTips2Resource(): Any = TODO()
    private fun createMonth12Resource(): Any = TODO()
    private fun createInviteDialogColorNow(): Any = TODO()
    private fun createMonth2(): Any = TODO()
    private fun createMonth3(): Any = TODO()
    private fun createCompleteSkipResource(): Any = TODO()
    private fun createLoadingMsgResource(): Any = TODO()
    private fun createMonth11Resource(): Any = TODO()
    private fun buildLibraryFinishedAllTipsResource(): Any = TODO()
    private fun buildGuideRepeatHintResource(): Any = TODO()
    private fun buildCompleteShareResource(): Any = TODO()
    private fun createLibraryResource(): Any = TODO()
    private fun createInviteGuideBubbleResource(): Any = TODO()
    private fun createInvitePrefixTextResource(): Any = TODO()
    private fun inviteDialogLabel(): Any = TODO()
    private fun imageSaveFailed(): Any = TODO()
    private fun loadErrorTips(): Any = TODO()
}
