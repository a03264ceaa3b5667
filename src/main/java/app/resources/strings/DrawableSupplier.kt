/*
 * Maps an integer, fixed when the object is constructed, to one Compose Multiplatform
 * DrawableResource by evaluating a single `when` on every call to invoke. Each result pairs a
 * "drawable:" id string with a set of ResourceItems. Each item ties a set of density qualifiers to
 * an asset path, and the library chooses among a resource's items by those qualifiers.
 * Density-qualified items point to webp files in hdpi and xxhdpi folders, while unqualified items
 * point to one png or xml file used at any density. No state is kept besides `$id`, so instances
 * can be shared freely and invoked in any order.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Builds the drawable resource selected by `$id`; any unmatched id yields icon_daily_selected.
class DrawableSupplier(val `$id`: Int) : Function0<DrawableResource> {
  /**
   * Each call builds a fresh DrawableResource rather than returning a stored one, so repeated
   * calls on one instance give objects with equal contents but separate allocations. Numbers 0
   * through 28 have explicit branches; anything else, such as -1, 29 or Int.MAX_VALUE, falls
   * through to else. The number-to-resource pairing exists only in this `when`, so renumbering a
   * branch silently changes what every caller passing that number receives.
   */
  override fun invoke(): DrawableResource = when (`$id`) {
      // Case 0 holds two items, one qualified HDPI and one XXHDPI, each a webp under its own
      // density folder. In every branch the text after "drawable:" in the id equals the file's
      // base name.
      0 -> DrawableResource(
      id = "drawable:icon_calendar_day_today",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_calendar_day_today.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_calendar_day_today.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 1 has a single item with an empty qualifier set, so the same png serves every
      // density. The set is passed positionally here, but it fills the same items parameter that
      // case 0 names explicitly.
      1 -> DrawableResource(
      id = "drawable:guide_scale_39",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/guide_scale_39.png",
          -1,
          -1,
        ),
      ),
    )
      // Case 2 follows the same two-density webp pattern as case 0, with matching hdpi and xxhdpi
      // paths.
      2 -> DrawableResource(
      id = "drawable:icon_calendar_finger",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_calendar_finger.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_calendar_finger.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 3 is another HDPI/XXHDPI webp pair, with the same base name in both paths and in the
      // id.
      3 -> DrawableResource(
      id = "drawable:icon_calendar_today",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_calendar_today.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_calendar_today.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 4 spells the name icon_calender in the id and in both paths. Any rename has to change
      // all three together, or the id and files stop matching.
      4 -> DrawableResource(
      id = "drawable:icon_calender",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_calender.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_calender.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 5 is unqualified and points to an xml file rather than a bitmap, so one file covers
      // all densities.
      5 -> DrawableResource(
      id = "drawable:icon_close",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/icon_close.xml",
          -1,
          -1,
        ),
      ),
    )
      // Case 6 pairs hdpi and xxhdpi webp files, the same shape as cases 0, 2, 3 and 4.
      6 -> DrawableResource(
      id = "drawable:icon_close_circle_black",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_close_circle_black.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_close_circle_black.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 7 is a single unqualified xml item, the same shape as case 5.
      7 -> DrawableResource(
      id = "drawable:icon_close_white",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/icon_close_white.xml",
          -1,
          -1,
        ),
      ),
    )
      // Case 8 pairs with case 10, which uses the same two-density layout under the name
      // icon_collection_selected.
      8 -> DrawableResource(
      id = "drawable:icon_collection_normal",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_collection_normal.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_collection_normal.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 9 is the second guide_scale png, each of which has exactly one unqualified item.
      9 -> DrawableResource(
      id = "drawable:guide_scale_48",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/guide_scale_48.png",
          -1,
          -1,
        ),
      ),
    )
      // Case 10 is the selected counterpart of case 8, with the same HDPI/XXHDPI webp pair.
      10 -> DrawableResource(
      id = "drawable:icon_collection_selected",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_collection_selected.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_collection_selected.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 11 is an unqualified xml item, so no density variant exists to fall back between.
      11 -> DrawableResource(
      id = "drawable:icon_color_group_selected_top",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/icon_color_group_selected_top.xml",
          -1,
          -1,
        ),
      ),
    )
      // Case 12 likewise supplies a single unqualified xml file.
      12 -> DrawableResource(
      id = "drawable:icon_color_progress",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/icon_color_progress.xml",
          -1,
          -1,
        ),
      ),
    )
      // Case 13 shows that guide_scale numbers do not follow branch order. Cases 1, 9, 13, 20 and
      // 25 carry 39, 48, 40, 49 and 41, so the scale number cannot be derived from `$id`.
      13 -> DrawableResource(
      id = "drawable:guide_scale_40",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/guide_scale_40.png",
          -1,
          -1,
        ),
      ),
    )
      // Case 14 is a two-density webp pair.
      14 -> DrawableResource(
      id = "drawable:icon_color_store",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_color_store.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_color_store.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 15 is a two-density webp pair, with hdpi and xxhdpi paths that differ only in the
      // folder.
      15 -> DrawableResource(
      id = "drawable:icon_complete_cell_bg",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_complete_cell_bg.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_complete_cell_bg.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 16 is a density-qualified webp pair. The next two cases, 17 and 18, are unqualified
      // xml files.
      16 -> DrawableResource(
      id = "drawable:icon_completed",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_completed.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_completed.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 17 has one xml item with an empty qualifier set.
      17 -> DrawableResource(
      id = "drawable:icon_completed_delete",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/icon_completed_delete.xml",
          -1,
          -1,
        ),
      ),
    )
      // Case 18 has one xml item with an empty qualifier set, like case 17.
      18 -> DrawableResource(
      id = "drawable:icon_completed_replay",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/icon_completed_replay.xml",
          -1,
          -1,
        ),
      ),
    )
      // Case 19 is the last unqualified xml entry before case 20.
      19 -> DrawableResource(
      id = "drawable:icon_content_matching",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/icon_content_matching.xml",
          -1,
          -1,
        ),
      ),
    )
      // Case 20 is the guide_scale_49 png, unqualified like the other guide_scale cases.
      20 -> DrawableResource(
      id = "drawable:guide_scale_49",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/guide_scale_49.png",
          -1,
          -1,
        ),
      ),
    )
      // Case 21 begins a run of two-density webp entries that lasts through case 24.
      21 -> DrawableResource(
      id = "drawable:icon_daily_day",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_day.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_day.webp",
          -1,
          -1,
        ),
      ),
    )
      // Cases 22, 23 and 24 share one base name and differ only in their close, empty and open
      // suffixes, each with its own hdpi/xxhdpi pair.
      22 -> DrawableResource(
      id = "drawable:icon_daily_gift_box_close",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_gift_box_close.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_gift_box_close.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 23 is the empty variant of that trio, with the same two-item shape.
      23 -> DrawableResource(
      id = "drawable:icon_daily_gift_box_empty",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_gift_box_empty.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_gift_box_empty.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 24 is the open variant and the last entry of the trio.
      24 -> DrawableResource(
      id = "drawable:icon_daily_gift_box_open",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_gift_box_open.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_gift_box_open.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 25 is the guide_scale_41 png, the fifth and last guide_scale case.
      25 -> DrawableResource(
      id = "drawable:guide_scale_41",
      setOf(
        ResourceItem(
          emptySet(),
          "composeResources/com.melnelia.shared.resources/drawable/guide_scale_41.png",
          -1,
          -1,
        ),
      ),
    )
      // Case 26 is a two-density webp pair.
      26 -> DrawableResource(
      id = "drawable:icon_daily_month",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_month.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_month.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 27 is the normal state. The matching selected state has no number of its own and is
      // reached only through else.
      27 -> DrawableResource(
      id = "drawable:icon_daily_normal",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_normal.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_normal.webp",
          -1,
          -1,
        ),
      ),
    )
      // Case 28 is the highest explicit number. A new drawable given number 29 would return the
      // else resource until a branch is written for it, since the else arm catches every unlisted
      // value.
      28 -> DrawableResource(
      id = "drawable:icon_daily_reward_light",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_reward_light.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_reward_light.webp",
          -1,
          -1,
        ),
      ),
    )
      else -> DrawableResource(
      id = "drawable:icon_daily_selected",
      items = setOf(
        ResourceItem(
          setOf(DensityQualifier.HDPI),
          "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_daily_selected.webp",
          -1,
          -1,
        ),
        ResourceItem(
          setOf(DensityQualifier.XXHDPI),
          "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_daily_selected.webp",
          -1,
          -1,
        ),
      ),
    )
    }
}
