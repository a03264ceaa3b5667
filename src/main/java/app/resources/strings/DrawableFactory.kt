/*
 * Maps an integer index to one Compose Multiplatform DrawableResource describing a bundled image.
 * The class implements Function0, so an instance can be handed to any code that expects a
 * no-argument function, and calling it runs a single when over the index fixed at construction.
 * Each result pairs an id of the form "drawable:" plus the file stem with a set of ResourceItem
 * entries, and each entry ties a set of density qualifiers to a path under composeResources. WebP
 * images mostly come in HDPI and XXHDPI folders, while PNG and XML files use an empty qualifier
 * set in the unqualified drawable folder. No state is shared apart from the immutable index.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/** Builds the drawable resource selected by [index]; any index past 28 yields icon_journey_selected. */
class DrawableFactory(val index: Int): Function0<DrawableResource> {
    /**
     * Builds a fresh DrawableResource on every call, with no caching, so repeated calls give equal
     * content but new objects. The existing note only covers indices past 28: any Int outside
     * 0..28, negatives such as -1 included, also reaches the else branch. For example,
     * DrawableFactory(3)() yields icon_daily_task_item_go and DrawableFactory(-5)() yields
     * icon_journey_selected. Indices are positional, so inserting or reordering a branch silently
     * changes which image every existing caller receives.
     */
    override operator fun invoke(): DrawableResource = when(index) {
        // Index 0 has two density variants whose paths differ only in the folder, drawable-hdpi
        // versus drawable-xxhdpi. The stem in the id must match the file name in both paths when
        // an entry is edited.
        0 -> DrawableResource(
            "drawable:icon_daily_task_finish_mask",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_task_finish_mask.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_task_finish_mask.webp",
                    -1, -1,
                ),
            )
        )
        // Index 1 has one item with an empty qualifier set, so it is not tied to any density
        // bucket. The guide_scale entries sit at indices 1, 7, 12, 19 and 23 with suffixes 50, 42,
        // 51, 43 and 52, so index order does not follow name order.
        1 -> DrawableResource(
            "drawable:guide_scale_50",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/guide_scale_50.png",
                   -1, -1,
               ),
           )
        )
        // Index 2 follows the two-density WebP layout used by most icons here: one HDPI item and
        // one XXHDPI item under the same stem.
        2 -> DrawableResource(
            "drawable:icon_daily_task_float_finish",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_task_float_finish.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_task_float_finish.webp",
                    -1, -1,
                ),
            )
        )
        // Index 3, the value used in the example above, resolves to a two-density WebP pair.
        3 -> DrawableResource(
            "drawable:icon_daily_task_item_go",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_task_item_go.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_task_item_go.webp",
                    -1, -1,
                ),
            )
        )
        // Index 4 points to an XML file in the unqualified drawable folder, so it has a single
        // item with no density qualifier.
        4 -> DrawableResource(
            "drawable:icon_delete",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/icon_delete.xml",
                   -1, -1,
               ),
           )
        )
        // Index 5 has the same single unqualified XML layout as index 4. Only the stem in the id
        // and path differs.
        5 -> DrawableResource(
            "drawable:icon_fill_animation",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/icon_fill_animation.xml",
                   -1, -1,
               ),
           )
        )
        // Index 6 returns the two-density WebP pair for icon_finger.
        6 -> DrawableResource(
            "drawable:icon_finger",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_finger.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_finger.webp",
                    -1, -1,
                ),
            )
        )
        // Index 7 is a guide_scale PNG. Its suffix 42 has no arithmetic relation to the index, so
        // an index cannot be computed from the name.
        7 -> DrawableResource(
            "drawable:guide_scale_42",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/guide_scale_42.png",
                   -1, -1,
               ),
           )
        )
        // Index 8 returns a two-density WebP pair, with HDPI listed first and XXHDPI second.
        8 -> DrawableResource(
            "drawable:icon_gift",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_gift.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_gift.webp",
                    -1, -1,
                ),
            )
        )
        // Index 9 uses an unqualified XML file, which gives a single item with an empty qualifier
        // set.
        9 -> DrawableResource(
            "drawable:icon_highlighted_areas",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/icon_highlighted_areas.xml",
                   -1, -1,
               ),
           )
        )
        // Index 10 returns a two-density WebP pair.
        10 -> DrawableResource(
            "drawable:icon_hot",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_hot.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_hot.webp",
                    -1, -1,
                ),
            )
        )
        // Index 11 uses an unqualified XML file, the third of the four XML entries at indices 4,
        // 5, 9 and 11, plus 13.
        11 -> DrawableResource(
            "drawable:icon_into",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/icon_into.xml",
                   -1, -1,
               ),
           )
        )
        // Index 12 is guide_scale_51, a single unqualified PNG item.
        12 -> DrawableResource(
            "drawable:guide_scale_51",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/guide_scale_51.png",
                   -1, -1,
               ),
           )
        )
        // Index 13 uses an unqualified XML file. It is the last XML-backed entry before the
        // journey icons begin.
        13 -> DrawableResource(
            "drawable:icon_invite",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/icon_invite.xml",
                   -1, -1,
               ),
           )
        )
        // Index 14 starts the run of journey images that spans 14 to 28. Within that run, only 19
        // and 23 are guide_scale PNGs.
        14 -> DrawableResource(
            "drawable:icon_journey_empty_place",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_empty_place.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_empty_place.webp",
                    -1, -1,
                ),
            )
        )
        // Index 15 returns a two-density WebP pair, laid out the same way as index 14.
        15 -> DrawableResource(
            "drawable:icon_journey_error_place",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_error_place.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_error_place.webp",
                    -1, -1,
                ),
            )
        )
        // Index 16 lists only an HDPI item, so that one file is the sole candidate at every screen
        // density. Supporting XXHDPI would need a second ResourceItem here as well as the file.
        16 -> DrawableResource(
            "drawable:icon_journey_gift_claim_top",
           setOf(
               ResourceItem(
                   setOf(DensityQualifier.HDPI),
                   "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_gift_claim_top.webp",
                   -1, -1,
               ),
           )
        )
        // Index 17 returns a two-density WebP pair.
        17 -> DrawableResource(
            "drawable:icon_journey_gift_empty_place",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_gift_empty_place.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_gift_empty_place.webp",
                    -1, -1,
                ),
            )
        )
        // Index 18 returns a two-density WebP pair.
        18 -> DrawableResource(
            "drawable:icon_journey_gift_entry",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_gift_entry.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_gift_entry.webp",
                    -1, -1,
                ),
            )
        )
        // Index 19 is guide_scale_43, a single unqualified PNG placed inside the journey run.
        19 -> DrawableResource(
            "drawable:guide_scale_43",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/guide_scale_43.png",
                   -1, -1,
               ),
           )
        )
        // Index 20 returns a two-density WebP pair.
        20 -> DrawableResource(
            "drawable:icon_journey_lock_empty_place",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_lock_empty_place.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_lock_empty_place.webp",
                    -1, -1,
                ),
            )
        )
        // Index 21 returns a two-density WebP pair.
        21 -> DrawableResource(
            "drawable:icon_journey_normal",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_normal.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_normal.webp",
                    -1, -1,
                ),
            )
        )
        // Index 22 is the base of the icon_journey_path_level family. Its variants occupy 24 to
        // 28, with index 23 falling in between.
        22 -> DrawableResource(
            "drawable:icon_journey_path_level",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_path_level.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_path_level.webp",
                    -1, -1,
                ),
            )
        )
        // Index 23 is guide_scale_52, the last guide_scale entry, stored as a single unqualified
        // PNG.
        23 -> DrawableResource(
            "drawable:guide_scale_52",
           setOf(
               ResourceItem(
                   emptySet(),
                   "composeResources/com.melnelia.shared.resources/drawable/guide_scale_52.png",
                   -1, -1,
               ),
           )
        )
        // Index 24 is the complete variant of the path-level image, as a two-density WebP pair.
        24 -> DrawableResource(
            "drawable:icon_journey_path_level_complete",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_path_level_complete.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_path_level_complete.webp",
                    -1, -1,
                ),
            )
        )
        // Index 25 is the gift variant of the path-level image, as a two-density WebP pair.
        25 -> DrawableResource(
            "drawable:icon_journey_path_level_gift",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_path_level_gift.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_path_level_gift.webp",
                    -1, -1,
                ),
            )
        )
        // Index 26 is the gift-finish variant, as a two-density WebP pair.
        26 -> DrawableResource(
            "drawable:icon_journey_path_level_gift_finish",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_path_level_gift_finish.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_path_level_gift_finish.webp",
                    -1, -1,
                ),
            )
        )
        // Index 27 is the not-finished variant, as a two-density WebP pair.
        27 -> DrawableResource(
            "drawable:icon_journey_path_level_not_finished",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_path_level_not_finished.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_path_level_not_finished.webp",
                    -1, -1,
                ),
            )
        )
        // Index 28 is the highest explicit case, so the explicit range is 0 to 28, or 29 values.
        // Like index 16 it has only an HDPI item, whereas the fallback below carries both
        // densities.
        28 -> DrawableResource(
            "drawable:icon_journey_path_level_timer",
           setOf(
               ResourceItem(
                   setOf(DensityQualifier.HDPI),
                   "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_path_level_timer.webp",
                   -1, -1,
               ),
           )
        )
        else -> DrawableResource(
            "drawable:icon_journey_selected",
            setOf(
                ResourceItem(
                    setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_journey_selected.webp",
                    -1, -1,
                ),
                ResourceItem(
                    setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_journey_selected.webp",
                    -1, -1,
                ),
            )
        )
    }
}
