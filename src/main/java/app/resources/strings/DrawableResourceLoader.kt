/*
 * Maps an integer position to a Compose Multiplatform drawable descriptor that holds a resource
 * key and one or more packaged file paths. An instance is built with a fixed index and then called
 * as a function with no arguments. Each call runs the when expression in invoke and builds a new
 * DrawableResource, and nothing is cached or shared between calls or instances. The index alone
 * decides which image comes back, so the numbering below is what callers depend on. Any index that
 * is not listed, negative ones included, yields the calendar-day-finish icon.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Because the class implements the function type () -> DrawableResource, an instance can be passed
 * wherever a no-argument producer of a drawable is accepted. The index is captured as a read-only
 * val when the instance is built.
 */
internal class DrawableResourceLoader(val index: Int) : () -> DrawableResource {
  /**
   * The DrawableResource and ResourceItem constructors are marked InternalResourceApi in the
   * resources library, so invoke needs this opt-in to compile.
   */
  @OptIn(InternalResourceApi::class)
override fun invoke(): DrawableResource {
    // Cases match by exact integer, not by name order, so guide_scale images are mixed in with
    // gift and icon entries. Inserting or renumbering a case changes what existing indices return;
    // for example, index 3 gives gift_07 while index 4 goes back to guide_scale_27.
    return when (index) {
      // Every entry has the same shape. The key is drawable: plus the file's base name, and each
      // ResourceItem holds its qualifier set, the path inside composeResources for the resource
      // package, and -1 in the offset and size positions. An empty qualifier set means this single
      // PNG is the only variant listed.
      0 -> DrawableResource(
        "drawable:guide_scale_24",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_24.png",
            -1,
            -1,
          ),
        )
      )
      1 -> DrawableResource(
        "drawable:guide_scale_25",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_25.png",
            -1,
            -1,
          ),
        )
      )
      2 -> DrawableResource(
        "drawable:guide_scale_26",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_26.png",
            -1,
            -1,
          ),
        )
      )
      // The gift images gift_07, gift_16, gift_08 and gift_17 sit at indices 3, 5, 15 and 16,
      // which is not the numeric order of their names.
      3 -> DrawableResource(
        "drawable:gift_07",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/gift_07.png",
            -1,
            -1,
          ),
        )
      )
      4 -> DrawableResource(
        "drawable:guide_scale_27",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_27.png",
            -1,
            -1,
          ),
        )
      )
      5 -> DrawableResource(
        "drawable:gift_16",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/gift_16.png",
            -1,
            -1,
          ),
        )
      )
      // From index 6 through 14, the guide_scale number equals the index plus 22, so 6 gives
      // guide_scale_28 and 14 gives guide_scale_36. Outside that run the rule does not hold: 4
      // gives 27, 17 gives 37 and 28 gives 47. The image cannot be computed from the index and
      // must be looked up here.
      6 -> DrawableResource(
        "drawable:guide_scale_28",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_28.png",
            -1,
            -1,
          ),
        )
      )
      7 -> DrawableResource(
        "drawable:guide_scale_29",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_29.png",
            -1,
            -1,
          ),
        )
      )
      8 -> DrawableResource(
        "drawable:guide_scale_30",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_30.png",
            -1,
            -1,
          ),
        )
      )
      9 -> DrawableResource(
        "drawable:guide_scale_31",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_31.png",
            -1,
            -1,
          ),
        )
      )
      10 -> DrawableResource(
        "drawable:guide_scale_32",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_32.png",
            -1,
            -1,
          ),
        )
      )
      11 -> DrawableResource(
        "drawable:guide_scale_33",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_33.png",
            -1,
            -1,
          ),
        )
      )
      12 -> DrawableResource(
        "drawable:guide_scale_34",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_34.png",
            -1,
            -1,
          ),
        )
      )
      13 -> DrawableResource(
        "drawable:guide_scale_35",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_35.png",
            -1,
            -1,
          ),
        )
      )
      14 -> DrawableResource(
        "drawable:guide_scale_36",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_36.png",
            -1,
            -1,
          ),
        )
      )
      15 -> DrawableResource(
        "drawable:gift_08",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/gift_08.png",
            -1,
            -1,
          ),
        )
      )
      16 -> DrawableResource(
        "drawable:gift_17",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/gift_17.png",
            -1,
            -1,
          ),
        )
      )
      17 -> DrawableResource(
        "drawable:guide_scale_37",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_37.png",
            -1,
            -1,
          ),
        )
      )
      // This is the first entry with density variants: an HDPI and an XXHDPI WebP under
      // drawable-hdpi and drawable-xxhdpi. The resources library chooses between them by screen
      // density, so DrawableResourceLoader(18)() yields the key drawable:icon_arrow_right with two
      // items.
      18 -> DrawableResource(
        "drawable:icon_arrow_right",
        setOf(
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_arrow_right.webp",
            -1,
            -1,
          ),
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_arrow_right.webp",
            -1,
            -1,
          ),
        )
      )
      19 -> DrawableResource(
        "drawable:guide_scale_38",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_38.png",
            -1,
            -1,
          ),
        )
      )
      // XML vector files, such as this one and those at indices 21 and 24, are listed as a single
      // item with no qualifier, so one file serves every density.
      20 -> DrawableResource(
        "drawable:icon_auto_select_color",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_auto_select_color.xml",
            -1,
            -1,
          ),
        )
      )
      21 -> DrawableResource(
        "drawable:icon_back",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_back.xml",
            -1,
            -1,
          ),
        )
      )
      // Indices 22, 23, 25, 26 and 27 follow the same two-density WebP pattern as index 18. Adding
      // another density means adding another ResourceItem to the set, with its own qualifier and
      // folder path.
      22 -> DrawableResource(
        "drawable:icon_back_circle",
        setOf(
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_back_circle.webp",
            -1,
            -1,
          ),
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_back_circle.webp",
            -1,
            -1,
          ),
        )
      )
      23 -> DrawableResource(
        "drawable:icon_back_circle_white",
        setOf(
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_back_circle_white.webp",
            -1,
            -1,
          ),
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_back_circle_white.webp",
            -1,
            -1,
          ),
        )
      )
      // The key icon_back_write matches its file name exactly. Keys and paths are plain strings,
      // and nothing in this code checks that a path exists or that the key and file name agree.
      24 -> DrawableResource(
        "drawable:icon_back_write",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_back_write.xml",
            -1,
            -1,
          ),
        )
      )
      25 -> DrawableResource(
        "drawable:icon_black_transparent",
        setOf(
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_black_transparent.webp",
            -1,
            -1,
          ),
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_black_transparent.webp",
            -1,
            -1,
          ),
        )
      )
      26 -> DrawableResource(
        "drawable:icon_btn_get_sub_offer",
        setOf(
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_btn_get_sub_offer.webp",
            -1,
            -1,
          ),
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_btn_get_sub_offer.webp",
            -1,
            -1,
          ),
        )
      )
      27 -> DrawableResource(
        "drawable:icon_calendar_day_bg",
        setOf(
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_calendar_day_bg.webp",
            -1,
            -1,
          ),
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_calendar_day_bg.webp",
            -1,
            -1,
          ),
        )
      )
      // Index 28 is the last explicit case. The else branch below catches 29 and every other
      // unmatched value, including negatives. So DrawableResourceLoader(29)() and
      // DrawableResourceLoader(-1)() both return drawable:icon_calendar_day_finish with its HDPI
      // and XXHDPI WebP items instead of failing.
      28 -> DrawableResource(
        "drawable:guide_scale_47",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_47.png",
            -1,
            -1,
          ),
        )
      )
      else -> DrawableResource(
        "drawable:icon_calendar_day_finish",
        setOf(
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_calendar_day_finish.webp",
            -1,
            -1,
          ),
          ResourceItem(
            setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_calendar_day_finish.webp",
            -1,
            -1,
          ),
        )
       )
    }
  }
}
