/*
 * Maps an integer index to a Compose Multiplatform resource descriptor, returning either a
 * DrawableResource or a StringResource that is built fresh on every call. ActionButton stores the
 * index when it is constructed. When invoked as a zero-argument function, it switches on that
 * index: 0 to 13 give drawables, 14 to 28 give strings (some written inline, some built by private
 * helper functions), and every other value falls through to the billing_premium_restore_failed
 * string. Each descriptor lists one ResourceItem per qualifier variant, and the resource library
 * then picks the variant that matches the device's language, region or screen density and reads
 * its bytes. Calls share no state, so an instance can be invoked any number of times in any order.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * ActionButton implements the function type () -> Any, so an instance can be passed wherever a
 * lambda producing a resource is expected and is called with plain parentheses. resourceIndex is
 * fixed at construction and is the only input. It is never range-checked, so a value outside 0 to
 * 28 raises no error and selects the else branch instead. Because the declared result is Any,
 * callers have to check or cast it to DrawableResource or StringResource before passing it to
 * library calls such as painterResource or stringResource. Indices 0 to 13 produce the drawable
 * type and all other indices the string type.
 */
class ActionButton(val resourceIndex: Int) : () -> Any {
    /**
     * The when expression is the whole mapping. Each branch calls a constructor, so two
     * invocations with the same index return two distinct descriptor objects rather than a cached
     * one. Examples traced through the branches: ActionButton(3)() yields the
     * journey_path_segment_start drawable, ActionButton(22)() reaches
     * contentMatchingDialogTitleResource, and both ActionButton(29)() and ActionButton(-1)() land
     * in else. Moving, inserting or removing a branch silently changes what every holder of an
     * existing index receives, because nothing else records which index means which resource.
     */
    override fun invoke(): Any = when (resourceIndex) {
        // Index 0 has one ResourceItem with an empty qualifier set, so it matches any environment
        // and the library has only this XML file to hand back. In the resource library, an offset
        // and size of -1 mean that no byte range is given and the whole file at the path is read.
        // The string branches below work differently: each of their items slices one entry out of
        // a shared .cvr file. The path is relative to the packaged resource root, and no code here
        // checks that the file exists, so a path that drifts from the shipped file fails only when
        // the resource is loaded.
        0 -> DrawableResource(
            "drawable:tab_daily_def",
            setOf(
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/drawable/tab_daily_def.xml",
                    -1,
                    -1,
                ),
            )
        )

        // Index 1 has the same shape as index 0: a single unqualified XML item that is read whole.
        // The two paths differ only in the _def and _selected suffix. This class has no notion of
        // a selected state, so any pairing of indices 0 and 1 comes from whoever chooses the
        // index. All six XML drawables in this switch (indices 0, 1, 2, 4, 6 and 7) carry exactly
        // one item with no density qualifier. Most webp images further down list separate files
        // per density instead.
        1 -> DrawableResource(
            "drawable:tab_daily_selected",
            setOf(
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/drawable/tab_daily_selected.xml",
                    -1,
                    -1,
                ),
            )
        )

        // Index 2 is another single unqualified XML file. Indices are not grouped by file kind or
        // by pairing. tab_library_def sits here, but its _selected partner sits at index 4, with
        // the journey_path_segment_start image between them. So the kind of a drawable and the
        // variants it offers cannot be inferred from its index; the branch itself has to be read.
        2 -> DrawableResource(
            "drawable:tab_library_def",
            setOf(
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/drawable/tab_library_def.xml",
                    -1,
                    -1,
                ),
            )
        )

        // Index 3 offers two density variants of one webp image: an HDPI item whose path is under
        // drawable-hdpi and an XXHDPI item whose path is under drawable-xxhdpi. When the resource
        // is loaded, the library compares each DensityQualifier with the screen density and serves
        // the matching file. A device whose density is neither of the two still receives one of
        // these two files, since no other variant exists. The library selects by the qualifier and
        // then opens the path exactly as written, so the folder in a path and the qualifier in the
        // same item must agree.
        3 -> DrawableResource(
            "drawable:journey_path_segment_start",
            setOf(
            ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_start.webp",
                    -1,
                    -1,
                ),
            ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_start.webp",
                    -1,
                    -1,
                ),
            )
        )

        // Index 4 is the _selected partner of index 2 and, like it, a single unqualified XML file.
        // Every drawable branch from 0 through 13 passes -1 for both offset and size, so none of
        // them reads a sub-range of a file. A new drawable written in the same form will likewise
        // be read in full.
        4 -> DrawableResource(
            "drawable:tab_library_selected",
            setOf(
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/drawable/tab_library_selected.xml",
                    -1,
                    -1,
                ),
            )
        )

        // Index 5 lists only an XXHDPI webp, with no HDPI or unqualified file. Because there is
        // just one candidate, density matching cannot change the outcome, and devices of every
        // density get this same file. Index 13 follows the same single-density pattern. That
        // separates these two from the drawables at 3, 8, 9, 11 and 12, which each offer an HDPI
        // and an XXHDPI file.
        5 -> DrawableResource(
            "drawable:play_bg_5",
            setOf(
            ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_bg_5.webp",
                    -1,
                    -1,
                ),
            )
        )

        // Index 6 is an unqualified XML file that is read whole. Its _selected counterpart is at
        // the very next index, 7. Arithmetic such as index + 1 therefore reaches the matching
        // _selected file only for the pairs 0/1 and 6/7. Starting from 2, it yields the
        // journey_path_segment_start image at 3 rather than tab_library_selected at 4.
        6 -> DrawableResource(
            "drawable:tab_my_gallery_def",
            setOf(
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/drawable/tab_my_gallery_def.xml",
                    -1,
                    -1,
                ),
            )
        )

        // Index 7 completes the 6/7 pair and has the same single-item, no-qualifier shape as its
        // partner. For these XML drawables, no qualifier of any kind can change which file is
        // opened. Adding density or other variants later would mean adding items to this set, each
        // carrying its own qualifier and path.
        7 -> DrawableResource(
            "drawable:tab_my_gallery_selected",
            setOf(
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/drawable/tab_my_gallery_selected.xml",
                    -1,
                    -1,
                ),
            )
        )

        // Index 8 has the same two-density shape as index 3. Both items point at a file named
        // timer.webp, and only the directory and the DensityQualifier tell them apart. setOf keeps
        // just one of any equal elements, so the two items must keep differing in qualifier and
        // path. Otherwise the set would shrink and the density choice would be lost.
        8 -> DrawableResource(
            "drawable:timer",
            setOf(
            ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/timer.webp",
                    -1,
                    -1,
                ),
            ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/timer.webp",
                    -1,
                    -1,
                ),
            )
        )

        // Index 9 is another HDPI/XXHDPI pair. Every paired drawable in this switch lists the HDPI
        // item first and the XXHDPI item second. Which file is served is decided by the qualifiers
        // each item carries when the library matches them against the device. Each pair's paths
        // must stay in the drawable-hdpi and drawable-xxhdpi folders that match those qualifiers.
        9 -> DrawableResource(
            "drawable:tips_ads_icon",
            setOf(
            ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/tips_ads_icon.webp",
                    -1,
                    -1,
                ),
            ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/tips_ads_icon.webp",
                    -1,
                    -1,
                ),
            )
        )

        // Index 10 is the only webp image in this switch that is stored in the unqualified
        // drawable directory with an empty qualifier set, so this one file serves every screen
        // density. Its neighbour tips_icon_small at index 11 ships separate HDPI and XXHDPI files
        // instead. The two are independent descriptors, and nothing in this class ties their files
        // or sizes together.
        10 -> DrawableResource(
            "drawable:tips_icon_big",
            setOf(
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/drawable/tips_icon_big.webp",
                    -1,
                    -1,
                ),
            )
        )

        // Index 11 is an HDPI/XXHDPI pair. Traced through the qualifiers: on an XXHDPI screen the
        // second item matches exactly, and drawable-xxhdpi/tips_icon_small.webp is opened in full.
        // On an HDPI screen the first item matches, and the drawable-hdpi file is used. Screens of
        // any other density still receive one of these two files, because no third variant is
        // listed.
        11 -> DrawableResource(
            "drawable:tips_icon_small",
            setOf(
            ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/tips_icon_small.webp",
                    -1,
                    -1,
                ),
            ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/tips_icon_small.webp",
                    -1,
                    -1,
                ),
            )
        )

        // Index 12 is the last of the five two-density drawables (3, 8, 9, 11 and 12). The library
        // can only choose among the items listed in this set and does not look for other density
        // folders on its own. Supporting another density therefore means adding another
        // ResourceItem here, with its own DensityQualifier and a file in the folder that matches
        // it.
        12 -> DrawableResource(
            "drawable:journey_recommend_holder",
            setOf(
            ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_recommend_holder.webp",
                    -1,
                    -1,
                ),
            ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_recommend_holder.webp",
                    -1,
                    -1,
                ),
            )
        )

        // Index 13 is the last drawable branch and, like index 5, offers only an XXHDPI file,
        // which every device receives. From the next index onward, the branches build
        // StringResource. That constructor takes a separate key argument after the id, and its
        // items carry real byte offsets and sizes instead of -1.
        13 -> DrawableResource(
            "drawable:play_bg_6",
            setOf(
            ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_bg_6.webp",
                    -1,
                    -1,
                ),
            )
        )

        // Index 14 opens the string branches. Its 19 items are: 14 language-only locales; es-ES,
        // pt-BR, pt-PT and zh-HK, which add a RegionQualifier; and one unqualified default. Each
        // offset and size gives the byte range of this key's entry inside that locale's
        // strings.commonMain.cvr. For de, that is 38 bytes starting at 589. The library matches on
        // language and region: an es-ES environment reads values-es-rES at 565, other es regions
        // read values-es at 601, and a language with no item here reads the default file at 534.
        14 -> StringResource(
            "string:complete_animation",
            "complete_animation",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    633,
                    54,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    589,
                    38,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    565,
                    42,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    601,
                    42,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    565,
                    38,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    577,
                    38,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    1017,
                    54,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    529,
                    38,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    565,
                    42,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    605,
                    38,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    609,
                    46,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    589,
                    42,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    597,
                    42,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    757,
                    50,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    1005,
                    62,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    613,
                    42,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    497,
                    34,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    497,
                    34,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    534,
                    38,
                ),
            )
        )

        // Index 15 shows how entries in one .cvr file are laid out. In the default file,
        // completed_recommend_title takes 57 bytes from offset 915, so its last byte is 971.
        // completed_screen_continue_button, at index 16, then starts at 973, one byte further on.
        // Every string key traced here in the default file follows this pattern. If one
        // translation changes length, every later entry in that file moves, and the offset in each
        // affected descriptor has to change to match.
        15 -> StringResource(
            "string:completed_recommend_title",
            "completed_recommend_title",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1090,
                    69,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    998,
                    77,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    986,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1022,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    978,
                    57,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    990,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    1686,
                    117,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    918,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1050,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1058,
                    49,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1030,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    998,
                    69,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1010,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    1330,
                    101,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    1586,
                    69,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1018,
                    73,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    870,
                    57,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    870,
                    57,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    915,
                    57,
                ),
            )
        )

        // Index 16 shows that sizes differ per locale for the same key: 60 bytes in the default
        // file, 48 in de and ko, 88 in th and 76 in hi. The library reads exactly size bytes from
        // offset. A size that no longer matches the file would therefore stop short of the entry's
        // end or run into the following entry. Its default-file entry ends at byte 1032, and
        // content_matching_dialog_change_now at index 18 begins at 1034.
        16 -> StringResource(
            "string:completed_screen_continue_button",
            "completed_screen_continue_button",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1160,
                    56,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1076,
                    48,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1052,
                    52,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1088,
                    52,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1036,
                    56,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1056,
                    52,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    1804,
                    76,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    984,
                    52,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1116,
                    68,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1108,
                    52,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1084,
                    48,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1068,
                    52,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1076,
                    52,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    1432,
                    68,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    1656,
                    88,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1092,
                    56,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    928,
                    56,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    928,
                    56,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    973,
                    60,
                ),
            )
        )

        // Index 17 has a single unqualified item, so every locale, including all those listed for
        // other keys, reads this one entry: 32 bytes from offset 76 of the default file. In that
        // file it sits between two other keys. ad_not_loaded occupies offsets 10 to 74, and
        // billing_premium_restore_failed starts at 109, which is 76 plus 32 plus one. In every
        // other locale file, billing_premium_restore_failed follows ad_not_loaded directly.
        17 -> StringResource(
            "string:app_name",
            "app_name",
            setOf(
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    76,
                    32,
                ),
            )
        )

        // Index 18 introduces a pattern that holds in every string branch: the zh and zh-HK items
        // carry identical numbers, here offset 985 and size 58. They still name two different
        // files, values-zh and values-zh-rHK. The shared numbers stay correct only while both
        // files keep the same layout, so a change to one file's content has to be checked against
        // the other's offsets. Environments with the HK region match the region item, and other zh
        // environments match values-zh.
        18 -> StringResource(
            "string:content_matching_dialog_change_now",
            "content_matching_dialog_change_now",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1217,
                    70,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1125,
                    62,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1105,
                    62,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1141,
                    62,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1093,
                    62,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1109,
                    66,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    1881,
                    74,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1037,
                    62,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1185,
                    58,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1161,
                    62,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1133,
                    62,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1121,
                    58,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1129,
                    58,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    1501,
                    82,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    1745,
                    94,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1149,
                    66,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    985,
                    58,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    985,
                    58,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1034,
                    58,
                ),
            )
        )

        // Index 19 has the largest sizes of any string here: 357 bytes for hi and 349 for th,
        // against 141 in the default file. size is a count of bytes in the .cvr file, so it has to
        // be taken from that file rather than estimated from how long the text looks. In the
        // default file, this entry runs from 1093 to 1233, and the next key starts at 1235.
        19 -> StringResource(
            "string:content_matching_dialog_label",
            "content_matching_dialog_label",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1288,
                    177,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1188,
                    161,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1168,
                    161,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1204,
                    161,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1156,
                    177,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1176,
                    173,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    1956,
                    357,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1100,
                    153,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1244,
                    161,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1224,
                    185,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1196,
                    173,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1180,
                    165,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1188,
                    165,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    1584,
                    237,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    1840,
                    349,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1216,
                    241,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1044,
                    145,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1044,
                    145,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1093,
                    141,
                ),
            )
        )

        // Index 20 shows that offsets for the same key cannot be derived from one locale to
        // another. Here, es sits at 1366 while es-ES sits at 1330, 36 bytes earlier, and the
        // branches for indices 18 and 19 show the same gap. For ad_not_loaded and
        // billing_premium_restore_failed, however, es and es-ES share offsets 10 and 116. Each
        // item's numbers therefore belong to its own file only. In the default file this entry
        // ends at 1279, and the tips entry at index 21 begins at 1281.
        20 -> StringResource(
            "string:content_matching_dialog_later",
            "content_matching_dialog_later",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1466,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1350,
                    49,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1330,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1366,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1334,
                    45,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1350,
                    49,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    2314,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1254,
                    45,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1406,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1410,
                    49,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1370,
                    49,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1346,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1354,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    1822,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    2190,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1458,
                    49,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1190,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1190,
                    53,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1235,
                    45,
                ),
            )
        )

        // From index 21 through 28, the branch calls a private helper instead of building the
        // descriptor inline. Each helper returns Any and builds a StringResource with the same
        // 19-locale layout as the inline string branches. Because the helpers are private, invoke
        // is the only way to reach them, and the index each helper answers to is fixed only by
        // these branches.
        21 -> contentMatchingDialogTipsResource()

        // Index 22 calls contentMatchingDialogTitleResource. The helpers are defined in an order
        // different from their indices: the tips helper comes first, then adNotLoadedResource,
        // then the title helper. So the index a helper serves has to be read from these branches,
        // not from where the helper sits.
        22 -> contentMatchingDialogTitleResource()

        // Index 23 calls dailyResource. Its entries are among the shortest in the switch: as few
        // as 21 bytes, in the default, in, ja, ko, zh and zh-HK files.
        23 -> dailyResource()

        // Index 24 calls dialogColorCancelResource. In the default file, its entry directly
        // follows the daily entry for index 23 and directly precedes the entry for index 26, each
        // one byte apart.
        24 -> dialogColorCancelResource()

        // Index 25 calls adNotLoadedResource. It breaks the run of dialog_color keys at 24, 26, 27
        // and 28, yet every one of its items starts at offset 10, the lowest offset of any string
        // item in the switch.
        25 -> adNotLoadedResource()

        // Index 26 calls dialogColorExitResource. In every locale file traced, its entry sits
        // between dialog_color_cancel and dialog_color_label, one byte after the cancel entry
        // ends.
        26 -> dialogColorExitResource()

        // Index 27 calls dialogColorLabelResource. Its ru entry is 42 bytes, shorter than the
        // default's 58, so no single locale's sizes can serve as an upper bound for the others.
        27 -> dialogColorLabelResource()

        // Index 28 is the last explicit branch and calls dialogColorTipsFirstResource. Every index
        // above 28 and every negative index reaches the else branch, which inlines
        // billing_premium_restore_failed. Its items follow ad_not_loaded in each file: for
        // example, the ar entry starts at 136, right after ad_not_loaded's 125 bytes from offset
        // 10.
        28 -> dialogColorTipsFirstResource()

        else -> StringResource(
            "string:billing_premium_restore_failed",
            "billing_premium_restore_failed",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    136,
                    110,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    128,
                    98,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    116,
                    82,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    116,
                    82,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    92,
                    82,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    120,
                    94,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    228,
                    170,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    88,
                    86,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    112,
                    82,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    140,
                    74,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    136,
                    78,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    116,
                    90,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    128,
                    90,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    120,
                    134,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    196,
                    154,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    112,
                    98,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    84,
                    70,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    84,
                    70,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    109,
                    78,
                ),
            )
        )
    }

    /**
     * Builds content_matching_dialog_tips for index 21. The offsets continue the chain from the
     * branches above. In the default file, this entry covers 116 bytes from 1281, ending at 1396,
     * and contentMatchingDialogTitleResource starts at 1398. The same holds in zh, where 1244 plus
     * 104 ends at 1347 and the title follows at 1349. Equal numbers in different locales, such as
     * it and ja both at 1460, point into separate files, and the match between them means nothing.
     */
    private fun contentMatchingDialogTipsResource(): Any = StringResource(
            "string:content_matching_dialog_tips",
            "content_matching_dialog_tips",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1520,
                    168,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1400,
                    128,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1384,
                    144,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1420,
                    144,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1380,
                    128,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1400,
                    152,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    2380,
                    224,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1300,
                    128,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1460,
                    136,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1460,
                    132,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1420,
                    132,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1400,
                    160,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1408,
                    160,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    1876,
                    216,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    2256,
                    260,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1508,
                    152,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1244,
                    104,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1244,
                    104,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1281,
                    116,
                ),
            )
        )

    /**
     * Builds ad_not_loaded for index 25. Every item starts at offset 10, while sizes range from 65
     * bytes in the default file to 217 in hi. In every non-default locale,
     * billing_premium_restore_failed begins one byte after this entry ends. Traced for fil: 10
     * plus 81 ends at byte 90, and that key starts at 92. A length change here therefore shifts
     * the offsets of every other entry in that locale's file.
     */
    private fun adNotLoadedResource(): Any = StringResource(
            "string:ad_not_loaded",
            "ad_not_loaded",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    10,
                    125,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    10,
                    117,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    10,
                    105,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    10,
                    105,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    10,
                    81,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    10,
                    109,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    10,
                    217,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    10,
                    77,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    10,
                    101,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    10,
                    129,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    10,
                    125,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    10,
                    105,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    10,
                    117,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    10,
                    109,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    10,
                    185,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    10,
                    101,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    10,
                    73,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    10,
                    73,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    10,
                    65,
                ),
            )
        )

    /**
     * Builds content_matching_dialog_title for index 22. de and es-ES both place this key at
     * offset 1529, but their sizes differ (57 and 73), so each item has to be kept in step with
     * its own file. In each of them the daily entry follows one byte after this entry ends: de
     * 1529 plus 57 leads to 1587, and es-ES 1529 plus 73 leads to 1603. The default file's entry
     * ends at 1458, and daily starts there at 1460.
     */
    private fun contentMatchingDialogTitleResource(): Any = StringResource(
            "string:content_matching_dialog_title",
            "content_matching_dialog_title",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1689,
                    73,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1529,
                    57,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1529,
                    73,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1565,
                    73,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1509,
                    69,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1553,
                    73,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    2605,
                    89,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1429,
                    61,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1597,
                    65,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1593,
                    69,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1553,
                    61,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1561,
                    77,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1569,
                    77,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    2093,
                    97,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    2517,
                    97,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1661,
                    61,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1349,
                    53,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1349,
                    53,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1398,
                    61,
                ),
            )
        )

    /**
     * Builds daily for index 23, with the smallest string sizes in this switch. Six items use 21
     * bytes; the largest is th at 37. The chain continues in the default file: 1460 plus 21
     * reaches 1481, and dialog_color_cancel begins at 1482. In hi, 2695 plus 33 ends at 2727, and
     * the cancel entry starts at 2729.
     */
    private fun dailyResource(): Any = StringResource(
            "string:daily",
            "daily",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1763,
                    29,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1587,
                    25,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1603,
                    29,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1639,
                    29,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1579,
                    25,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1627,
                    25,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    2695,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1491,
                    21,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1663,
                    29,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1663,
                    21,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1615,
                    21,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1639,
                    25,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1647,
                    29,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    2191,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    2615,
                    37,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1723,
                    29,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1403,
                    21,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1403,
                    21,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1460,
                    21,
                ),
            )
        )

    /**
     * Builds dialog_color_cancel for index 24. Traced for ar: 43 bytes from offset 1793 end at
     * byte 1835, and dialog_color_exit starts at 1837. Traced for th: 2653 plus 51 ends at 2703,
     * and the exit entry begins at 2705. The same one-byte spacing holds in the other locales, so
     * these two descriptors must be updated together whenever this key's text changes in a file.
     */
    private fun dialogColorCancelResource(): Any = StringResource(
            "string:dialog_color_cancel",
            "dialog_color_cancel",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1793,
                    43,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1613,
                    39,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1633,
                    39,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1669,
                    39,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1605,
                    43,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1653,
                    39,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    2729,
                    63,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1513,
                    35,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1693,
                    55,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1685,
                    47,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1637,
                    35,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1665,
                    39,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1677,
                    39,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    2225,
                    43,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    2653,
                    51,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1753,
                    43,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1425,
                    35,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1425,
                    35,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1482,
                    35,
                ),
            )
        )

    /**
     * Builds dialog_color_exit for index 26. In hi, the entry runs 41 bytes from 2793 to 2833, and
     * dialog_color_label begins at 2835. The it item is noticeably longer at 49 bytes, against 33
     * in most locales. Each size is read straight from the offset with no length prefix checked
     * here, so an outdated size shows up only as wrong text.
     */
    private fun dialogColorExitResource(): Any = StringResource(
            "string:dialog_color_exit",
            "dialog_color_exit",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1837,
                    37,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1653,
                    37,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1673,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1709,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1649,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1693,
                    37,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    2793,
                    41,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1549,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1749,
                    49,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1733,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1673,
                    37,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1705,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1717,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    2269,
                    41,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    2705,
                    49,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1797,
                    37,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1461,
                    33,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1461,
                    33,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1518,
                    33,
                ),
            )
        )

    /**
     * Builds dialog_color_label for index 27. hi needs 150 bytes from 2835, ending at 2984, and
     * dialog_color_tips_first starts at 2986 in that file. The default entry covers 58 bytes from
     * 1552, ending at 1609, and the next entry follows at 1611. pt-PT and pt-BR differ in both
     * offset and size here (1751/46 and 1739/50), so region items cannot simply copy the numbers
     * of their language.
     */
    private fun dialogColorLabelResource(): Any = StringResource(
            "string:dialog_color_label",
            "dialog_color_label",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1875,
                    82,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1691,
                    50,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1707,
                    58,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1743,
                    58,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1683,
                    70,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1731,
                    54,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    2835,
                    150,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1583,
                    46,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1799,
                    74,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1767,
                    78,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1711,
                    70,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1739,
                    50,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1751,
                    46,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    2311,
                    42,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    2755,
                    66,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1835,
                    46,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1495,
                    58,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1495,
                    58,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1552,
                    58,
                ),
            )
        )

    /**
     * Builds dialog_color_tips_first for index 28, the last helper. Its es and es-ES items differ
     * in size as well as offset (55 at 1802 against 59 at 1766), so those two files do not hold
     * byte-identical entries for this key. The zh and zh-HK items still match at 1554 and 51. The
     * default entry takes 55 bytes from 1611, ending at 1665.
     */
    private fun dialogColorTipsFirstResource(): Any = StringResource(
            "string:dialog_color_tips_first",
            "dialog_color_tips_first",
            setOf(
            ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    1958,
                    55,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    1742,
                    43,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    1766,
                    59,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    1802,
                    55,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    1754,
                    59,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    1786,
                    55,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    2986,
                    79,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    1630,
                    55,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    1874,
                    59,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    1846,
                    39,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    1782,
                    43,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    1790,
                    51,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    1798,
                    43,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    2354,
                    55,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    2822,
                    63,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    1882,
                    63,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    1554,
                    51,
                ),
            ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    1554,
                    51,
                ),
            ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    1611,
                    55,
                ),
            )
        )
}
