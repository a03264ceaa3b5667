/*
 * Maps an integer index to a Compose Multiplatform DrawableResource, building it fresh on each
 * call, so a caller can hold a small function object and resolve the drawable only when needed.
 * The class stores the index, and its invoke method switches on it. Each result has a key starting
 * with "drawable:" and one or more items with file paths under the shared composeResources
 * directory. Items differ only in their qualifier set: an empty set for files in the plain
 * drawable folder, or a density qualifier for files in drawable-hdpi or drawable-xxhdpi.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Implements the Kotlin function type () -> DrawableResource, so an instance can be passed
 * wherever such a lambda is expected and called as supplier(). The index is fixed at construction
 * and there is no other state, so repeated calls describe the same resource.
 */
class DrawableResourceSupplier3(
  val resourceIndex: Int
) : () -> DrawableResource {
  /**
   * Each call allocates a new DrawableResource and new ResourceItem sets, and nothing is cached
   * here. Indices 0 through 28 have explicit branches, and any other value, including negatives
   * and 29 or above, falls through to the else branch. Every item passes -1 for both trailing
   * numeric arguments, so a new entry should copy that pair.
   */
  override fun invoke(): DrawableResource = when(resourceIndex) {
      // Single-item entry: an XML file in the unqualified drawable folder, marked by the empty
      // qualifier set. In every entry the key after "drawable:" equals the file's base name, here
      // including the spelling "liabrary", so a rename must change the key and the path together.
      0 -> DrawableResource(
        "drawable:icon_liabrary_tab_indicator",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_liabrary_tab_indicator.xml",
            -1, -1,
          )
        )
      )

      // PNG files such as guide_scale_44 also sit in the unqualified folder with an empty
      // qualifier set. The guide_scale numbers 44, 45 and 46 appear at indices 1, 13 and 25, so
      // the index and the number in the file name are unrelated.
      1 -> DrawableResource(
        "drawable:guide_scale_44",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_44.png",
            -1, -1,
          )
        )
      )

      // Two-density entry: the same file name appears once under drawable-hdpi with
      // DensityQualifier.HDPI and once under drawable-xxhdpi with XXHDPI. For each item, the
      // folder suffix and the qualifier must agree. Index 2 yields these two webp paths in one
      // set.
      2 -> DrawableResource(
        "drawable:icon_liabrary_top_title",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_liabrary_top_title.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_liabrary_top_title.webp",
            -1, -1,
          )
        )
      )

      3 -> DrawableResource(
        "drawable:icon_library_normal",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_library_normal.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_library_normal.webp",
            -1, -1,
          )
        )
      )

      4 -> DrawableResource(
        "drawable:home_nav_bg",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/home_nav_bg.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/home_nav_bg.webp",
            -1, -1,
          )
        )
      )

      // Indices 3 and 5 are the normal and selected forms of the library icon, and 10 and 11 are
      // the same pair for icon_my. The pairs are not always adjacent, so code picking a state must
      // use the exact index for each one.
      5 -> DrawableResource(
        "drawable:icon_library_selected",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_library_selected.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_library_selected.webp",
            -1, -1,
          )
        )
      )

      6 -> DrawableResource(
        "drawable:icon_long_press",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_long_press.xml",
            -1, -1,
          )
        )
      )

      7 -> DrawableResource(
        "drawable:icon_more",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_more.xml",
            -1, -1,
          )
        )
      )

      // Indices 8 and 9 hold the off and on music icons as neighbouring single-item XML entries,
      // so switching between the two icons means passing 8 or 9.
      8 -> DrawableResource(
        "drawable:icon_music_off",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_music_off.xml",
            -1, -1,
          )
        )
      )

      9 -> DrawableResource(
        "drawable:icon_music_on",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_music_on.xml",
            -1, -1,
          )
        )
      )

      10 -> DrawableResource(
        "drawable:icon_my_normal",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_my_normal.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_my_normal.webp",
            -1, -1,
          )
        )
      )

      11 -> DrawableResource(
        "drawable:icon_my_selected",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_my_selected.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_my_selected.webp",
            -1, -1,
          )
        )
      )

      // Index 12 follows the same two-density webp pattern as index 2, with one HDPI and one
      // XXHDPI item sharing the base name icon_new.
      12 -> DrawableResource(
        "drawable:icon_new",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_new.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_new.webp",
            -1, -1,
          )
        )
      )

      13 -> DrawableResource(
        "drawable:guide_scale_45",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_45.png",
            -1, -1,
          )
        )
      )

      14 -> DrawableResource(
        "drawable:icon_no_data",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_no_data.xml",
            -1, -1,
          )
        )
      )

      15 -> DrawableResource(
        "drawable:ic_launcher_background",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/ic_launcher_background.xml",
            -1, -1,
          )
        )
      )

      16 -> DrawableResource(
        "drawable:icon_picture",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_picture.xml",
            -1, -1,
          )
        )
      )

      // Index 17 mixes the two forms: an HDPI webp plus an unqualified XML with the same base
      // name, and no XXHDPI item. Because the items are a set, their written order here does not
      // rank them. Which file a screen receives depends on how the resources library matches these
      // qualifier sets.
      17 -> DrawableResource(
        "drawable:icon_play",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_play.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_play.xml",
            -1, -1,
          )
        )
      )

      // Indices 18 to 21 are four consecutive two-density entries. Each pairs an HDPI and an
      // XXHDPI webp of the same name.
      18 -> DrawableResource(
        "drawable:icon_premium_no_ads",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_premium_no_ads.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_premium_no_ads.webp",
            -1, -1,
          )
        )
      )

      19 -> DrawableResource(
        "drawable:icon_premium_no_watermarks",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_premium_no_watermarks.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_premium_no_watermarks.webp",
            -1, -1,
          )
        )
      )

      20 -> DrawableResource(
        "drawable:icon_premium_tips",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_premium_tips.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_premium_tips.webp",
            -1, -1,
          )
        )
      )

      21 -> DrawableResource(
        "drawable:icon_privacy",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_privacy.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_privacy.webp",
            -1, -1,
          )
        )
      )

      // Indices 22, 23 and 24 return to the single unqualified XML form. Their keys again equal
      // their file base names.
      22 -> DrawableResource(
        "drawable:icon_privacy_policy",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_privacy_policy.xml",
            -1, -1,
          )
        )
      )

      23 -> DrawableResource(
        "drawable:icon_progress_complete",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_progress_complete.xml",
            -1, -1,
          )
        )
      )

      24 -> DrawableResource(
        "drawable:icon_refresh",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_refresh.xml",
            -1, -1,
          )
        )
      )

      25 -> DrawableResource(
        "drawable:guide_scale_46",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/guide_scale_46.png",
            -1, -1,
          )
        )
      )

      // Index 26 places icon_arrow_left among the two-density webp entries. The numbering follows
      // no alphabetical or format grouping, so a lookup by name cannot infer the index.
      26 -> DrawableResource(
        "drawable:icon_arrow_left",
        setOf(
          ResourceItem(
            setOf(DensityQualifier.HDPI),
            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_arrow_left.webp",
            -1, -1,
          ),
          ResourceItem(
            setOf(DensityQualifier.XXHDPI),
            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_arrow_left.webp",
            -1, -1,
          )
        )
      )

      27 -> DrawableResource(
        "drawable:icon_related_recommend",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_related_recommend.xml",
            -1, -1,
          )
        )
      )

      // Index 28 is the last explicit branch. The else branch that follows returns icon_remove_vip
      // for every index not listed, so an out-of-range index such as -1 or 40 yields that icon
      // instead of throwing. Adding a drawable means adding a branch above it, for example with
      // index 29; otherwise 29 keeps mapping to icon_remove_vip.
      28 -> DrawableResource(
        "drawable:icon_sound",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_sound.xml",
            -1, -1,
          )
        )
      )

      else -> DrawableResource(
        "drawable:icon_remove_vip",
        setOf(
          ResourceItem(
            setOf(),
            "composeResources/com.melnelia.shared.resources/drawable/icon_remove_vip.xml",
            -1, -1,
          )
        )
      )
  }
}
