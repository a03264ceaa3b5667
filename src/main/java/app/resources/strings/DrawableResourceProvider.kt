/*
 * Maps an integer index, fixed when the object is built, to one drawable description for the
 * Compose Multiplatform resources library. Calling the object as a function runs a single when
 * over that index and constructs a new DrawableResource whose id has the form drawable:name, along
 * with a set of ResourceItem entries that point at packaged files. Most entries offer an HDPI and
 * an XXHDPI WebP file. A few offer one file with no density qualifier. Every index outside 0 to 28
 * yields the watermark logo, and since calls share no state they can run in any order and repeat
 * freely.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Builds the drawable resource selected by the index given at construction.
class DrawableResourceProvider(
    val resourceIndex: Int
) : () -> DrawableResource {
    /**
     * Because the class implements the function type () -> DrawableResource, an instance can be
     * passed to any code that expects such a function and called as provider(). Each call builds
     * new DrawableResource and ResourceItem objects instead of returning a stored one. The result
     * depends only on resourceIndex, which is a read-only val, so repeated calls on one instance
     * describe the same drawable. Nothing here opens or reads the files; the paths are only
     * recorded for the library to resolve later.
     */
    override fun invoke(): DrawableResource {
        // The when is an expression with an else branch, so every Int gets a result and no index
        // throws. For example, 7 returns journey_path_segment_end_0, while -1, 29 or Int.MAX_VALUE
        // all reach else and return logo_watermask. Indices are not in name order, so callers rely
        // on the exact number-to-name pairing. Renumbering a branch, or adding a branch for 29 or
        // above, changes what existing callers passing that number receive.
        return when (resourceIndex) {
            // Index 0 shows the common shape: one ResourceItem tagged HDPI and one tagged XXHDPI,
            // each with a path under the matching density-named folder, so the library can choose
            // a file by screen density. The two trailing -1 arguments fill the offset and size
            // parameters of ResourceItem and are the same in every entry.
            0 -> DrawableResource(
                "drawable:journey_path_finished_segment_middle_0",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_middle_0.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_middle_0.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 1 is the second of four finished middle segments, which occupy indices 0 to 3,
            // so here the index and the file suffix agree. That does not hold later, where end
            // segments 0, 1 and 2 sit at indices 7, 9 and 21.
            1 -> DrawableResource(
                "drawable:journey_path_finished_segment_middle_1",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_middle_1.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_middle_1.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 2 keeps the two-density pair. The id and both paths are separate literals, so
            // renaming this drawable means editing all three strings in the branch.
            2 -> DrawableResource(
                "drawable:journey_path_finished_segment_middle_2",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_middle_2.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_middle_2.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 3 closes the run of finished middle segments; index 4 moves on to the start
            // piece rather than a fifth middle one.
            3 -> DrawableResource(
                "drawable:journey_path_finished_segment_middle_3",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_middle_3.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_middle_3.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 4 is the finished start segment; its id has no number suffix, unlike the
            // middle and end pieces around it.
            4 -> DrawableResource(
                "drawable:journey_path_finished_segment_start",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_start.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_start.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 5 departs from the two-density pattern. It holds a single ResourceItem with an
            // empty qualifier set, pointing at an XML file in the plain drawable folder, so that
            // one file is not tied to any density and is the only candidate for this id.
            5 -> DrawableResource(
                "drawable:icon_setting",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_setting.xml",
                        -1,
                        -1
                    )
                )
            )
            // Index 6 repeats the single unqualified XML layout of index 5; with exactly one item
            // in the set, there is no density choice to make.
            6 -> DrawableResource(
                "drawable:icon_skip",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_skip.xml",
                        -1,
                        -1
                    )
                )
            )
            // Index 7 returns to the HDPI and XXHDPI pair for end segment 0. Screens of other
            // densities are still served from one of these two files, because no other variant is
            // listed.
            7 -> DrawableResource(
                "drawable:journey_path_segment_end_0",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_end_0.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_end_0.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 8 is a single WebP with no qualifiers in the unsuffixed drawable folder, so an
            // unqualified entry is not limited to XML files.
            8 -> DrawableResource(
                "drawable:play_effect_star",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/play_effect_star.webp",
                        -1,
                        -1
                    )
                )
            )
            // Index 9 is end segment 1, two slots after end segment 0 because index 8 sits between
            // them.
            9 -> DrawableResource(
                "drawable:journey_path_segment_end_1",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_end_1.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_end_1.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 10 uses the standard pair. setOf builds a read-only set of both items, and
            // because they differ in qualifier and path, neither is dropped as a duplicate.
            10 -> DrawableResource(
                "drawable:play_finished_frame",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_finished_frame.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_finished_frame.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Indices 11 to 17 and 19 to 20 cover play icon borders and clear icons in dark, plain
            // and white forms with normal and selected states; index 11 is the dark border in its
            // normal state.
            11 -> DrawableResource(
                "drawable:play_icon_border_dark_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_border_dark_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_border_dark_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 12 is the selected counterpart of index 11, so moving a dark border between
            // normal and selected means changing the index by one.
            12 -> DrawableResource(
                "drawable:play_icon_border_dark_selected",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_border_dark_selected.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_border_dark_selected.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 13 starts the plain border pair, and its selected form follows at index 14.
            13 -> DrawableResource(
                "drawable:play_icon_border_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_border_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_border_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 14, the plain selected border, keeps the same two-density layout as its normal
            // form at 13.
            14 -> DrawableResource(
                "drawable:play_icon_border_selected",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_border_selected.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_border_selected.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 15 is the white border. Only a normal state is listed for white, so no index
            // returns a white selected border.
            15 -> DrawableResource(
                "drawable:play_icon_border_white_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_border_white_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_border_white_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 16 begins the clear icons with the dark normal form; no index returns a dark
            // selected clear icon.
            16 -> DrawableResource(
                "drawable:play_icon_clear_dark_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_clear_dark_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_clear_dark_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 17 is the plain clear icon in its normal state. Its selected form is not
            // adjacent but sits at index 19.
            17 -> DrawableResource(
                "drawable:play_icon_clear_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_clear_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_clear_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 18 breaks the run of play icons with a library start image, so clear_selected
            // lands on 19 instead of 18.
            18 -> DrawableResource(
                "drawable:library_recent_start",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/library_recent_start.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/library_recent_start.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 19 is the selected clear icon, two steps away from its normal form at 17.
            19 -> DrawableResource(
                "drawable:play_icon_clear_selected",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_clear_selected.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_clear_selected.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 20 is the white clear icon, normal state only, matching the white border at
            // 15.
            20 -> DrawableResource(
                "drawable:play_icon_clear_white_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_clear_white_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_clear_white_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 21 is end segment 2, the last numbered end piece, well apart from segments 0
            // and 1 at indices 7 and 9.
            21 -> DrawableResource(
                "drawable:journey_path_segment_end_2",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_end_2.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_end_2.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 22 is the shop icon, and its dark form follows directly at 23.
            22 -> DrawableResource(
                "drawable:play_icon_shop",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_shop.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_shop.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 23, the dark shop icon, has no selected or white form listed in this table.
            23 -> DrawableResource(
                "drawable:play_icon_shop_dark",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_shop_dark.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_shop_dark.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 24 opens the theme icons, which follow the border layout: dark normal and dark
            // selected at 24 and 25, plain normal and selected at 26 and 27, and white normal at
            // 28.
            24 -> DrawableResource(
                "drawable:play_icon_theme_dark_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_theme_dark_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_theme_dark_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 25 is the dark selected theme icon, the partner of 24, with the same
            // two-density pair.
            25 -> DrawableResource(
                "drawable:play_icon_theme_dark_selected",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_theme_dark_selected.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_theme_dark_selected.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 26 is the plain theme icon in its normal state; its selected form follows at
            // 27.
            26 -> DrawableResource(
                "drawable:play_icon_theme_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_theme_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_theme_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 27 is the plain selected theme icon, the last paired state before the white
            // entry.
            27 -> DrawableResource(
                "drawable:play_icon_theme_selected",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_theme_selected.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_theme_selected.webp",
                        -1,
                        -1
                    ),
                )
            )
            // Index 28 is the highest explicit index. Anything above it, and every negative value,
            // skips this branch and falls through to the watermark logo in the else branch, which
            // keeps the same HDPI and XXHDPI layout.
            28 -> DrawableResource(
                "drawable:play_icon_theme_white_normal",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_theme_white_normal.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_theme_white_normal.webp",
                        -1,
                        -1
                    ),
                )
            )
            else -> DrawableResource(
                "drawable:logo_watermask",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/logo_watermask.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/logo_watermask.webp",
                        -1,
                        -1
                    ),
                )
            )
        }
    }
}
