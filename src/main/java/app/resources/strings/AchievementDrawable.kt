/*
 * Turns a small integer index into a drawable resource description for the Compose resources
 * library, building it only when the object is called as a function. The constructor just stores
 * the index, and nothing is allocated until invoke evaluates the when expression. Each branch
 * pairs a resource id of the form "drawable:<name>" with two webp files of that same base name,
 * one in the drawable-hdpi directory and one in drawable-xxhdpi. Index numbers are the only link
 * between a caller and an image, so a changed branch number silently changes which picture the
 * caller gets.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Lazily builds one achievement drawable resource selected by [index];
 * any index outside 0..28 yields the "target value 3000" drawable.
 */
class AchievementDrawable(
    @JvmField val index: Int,
) : () -> Any {
    /**
     * The return type is Any because the class implements the plain function type () -> Any, so
     * using the result as a DrawableResource needs a cast. Every call allocates a new
     * DrawableResource and new item sets. Nothing is cached, so calling it twice with the same
     * index gives two separate objects.
     */
    override fun invoke(): Any = when (index) {
        // The id after "drawable:" and the file base name in both paths are the same string. When
        // renaming an image, change all three together, or the id and the files no longer match.
        0 -> DrawableResource(
          "drawable:achievement_new_right_icon",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_new_right_icon.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_new_right_icon.webp", -1, -1),
          )
        )
        // Only HDPI and XXHDPI items exist for each image, so the library chooses between just
        // these two for any device density. Adding another density means adding a third
        // ResourceItem to every branch, the fallback included.
        1 -> DrawableResource(
          "drawable:achievement_share_badge_bg",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_share_badge_bg.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_share_badge_bg.webp", -1, -1),
          )
        )
        // Indices 0 to 5 name images that are not target values. An index is a slot in this table,
        // not a measure of progress.
        2 -> DrawableResource(
          "drawable:achievement_share_logo",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_share_logo.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_share_logo.webp", -1, -1),
          )
        )
        // Indices 3, 4 and 5 are the three obtain-time pieces (left, right, star) and sit at
        // consecutive indices.
        3 -> DrawableResource(
          "drawable:achievement_share_obtain_time_left",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_share_obtain_time_left.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_share_obtain_time_left.webp", -1, -1),
          )
        )
        4 -> DrawableResource(
          "drawable:achievement_share_obtain_time_right",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_share_obtain_time_right.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_share_obtain_time_right.webp", -1, -1),
          )
        )
        5 -> DrawableResource(
          "drawable:achievement_share_obtain_time_star",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_share_obtain_time_star.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_share_obtain_time_star.webp", -1, -1),
          )
        )
        // Target values begin at 6 and follow the string order of their suffixes, not numeric
        // order: 1000 comes before 100k and 10k, and 3 lands at 26. For example, the 15 image is
        // index 12, which cannot be computed from the number 15.
        6 -> DrawableResource(
          "drawable:achievement_target_value_1000",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_1000.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_1000.webp", -1, -1),
          )
        )
        // 100k sorts after 1000 because the character '0' comes before 'k'. This is why the
        // compact k names are interleaved with the plain numbers.
        7 -> DrawableResource(
          "drawable:achievement_target_value_100k",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_100k.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_100k.webp", -1, -1),
          )
        )
        // Badge images are mixed into the target-value run at 8, 11, 19 and 23. Target-value
        // indices are therefore not contiguous (6, 7, 9, 10, 12, ...), and stepping the index by
        // one will also hit badges.
        8 -> DrawableResource(
          "drawable:achievement_badge_home",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_home.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_home.webp", -1, -1),
          )
        )
        // 10k is at 9, and the badge at 8 separates it from 100k at 7.
        9 -> DrawableResource(
          "drawable:achievement_target_value_10k",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_10k.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_10k.webp", -1, -1),
          )
        )
        // 120 follows 10k because '2' sorts after '0' at the second character.
        10 -> DrawableResource(
          "drawable:achievement_target_value_120",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_120.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_120.webp", -1, -1),
          )
        )
        // Second badge, placed between 120 and 15.
        11 -> DrawableResource(
          "drawable:achievement_badge_bible",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_bible.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_bible.webp", -1, -1),
          )
        )
        // 15 sorts after 120 and before 150 because it is the shorter string with the same prefix.
        12 -> DrawableResource(
          "drawable:achievement_target_value_15",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_15.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_15.webp", -1, -1),
          )
        )
        // 150 at 13 is followed by 1500 at 14, again by string order.
        13 -> DrawableResource(
          "drawable:achievement_target_value_150",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_150.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_150.webp", -1, -1),
          )
        )
        // 1500 and 15k are different files at neighbouring indices 14 and 15, so a mistake of one
        // here shows a similar-looking target.
        14 -> DrawableResource(
          "drawable:achievement_target_value_1500",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_1500.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_1500.webp", -1, -1),
          )
        )
        // 15k at 15, sorted after 1500 since 'k' follows '0'.
        15 -> DrawableResource(
          "drawable:achievement_target_value_15k",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_15k.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_15k.webp", -1, -1),
          )
        )
        // 180 at 16 sits after all the 15-prefixed names.
        16 -> DrawableResource(
          "drawable:achievement_target_value_180",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_180.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_180.webp", -1, -1),
          )
        )
        // 1k at 17 and 1000 at 6 are separate files with separate ids, even though the numbers are
        // equal. A caller must choose one index on purpose.
        17 -> DrawableResource(
          "drawable:achievement_target_value_1k",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_1k.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_1k.webp", -1, -1),
          )
        )
        // 200 at 18 starts the 2-prefixed group, which the nature badge at 19 then interrupts.
        18 -> DrawableResource(
          "drawable:achievement_target_value_200",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_200.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_200.webp", -1, -1),
          )
        )
        // Third badge, at 19.
        19 -> DrawableResource(
          "drawable:achievement_badge_nature",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_nature.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_nature.webp", -1, -1),
          )
        )
        // 2000 at 20 resumes the 2-prefixed targets after the badge.
        20 -> DrawableResource(
          "drawable:achievement_target_value_2000",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_2000.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_2000.webp", -1, -1),
          )
        )
        // 20k at 21 sorts after 2000 for the same '0' before 'k' reason.
        21 -> DrawableResource(
          "drawable:achievement_target_value_20k",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_20k.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_20k.webp", -1, -1),
          )
        )
        // 2500 at 22.
        22 -> DrawableResource(
          "drawable:achievement_target_value_2500",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_2500.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_2500.webp", -1, -1),
          )
        )
        // Fourth and last badge, at 23, between 2500 and 270.
        23 -> DrawableResource(
          "drawable:achievement_badge_buildings",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_buildings.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_buildings.webp", -1, -1),
          )
        )
        // 270 at 24 sorts after 2500 because '7' follows '5'.
        24 -> DrawableResource(
          "drawable:achievement_target_value_270",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_270.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_270.webp", -1, -1),
          )
        )
        // 2k at 25 is a different file from 2000 at 20, as with 1k and 1000.
        25 -> DrawableResource(
          "drawable:achievement_target_value_2k",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_2k.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_2k.webp", -1, -1),
          )
        )
        // 3 at 26 is the smallest number in the set but one of the last indices, because the
        // 3-prefixed names sort after every 1- and 2-prefixed name.
        26 -> DrawableResource(
          "drawable:achievement_target_value_3",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_3.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_3.webp", -1, -1),
          )
        )
        // 30 at 27.
        27 -> DrawableResource(
          "drawable:achievement_target_value_30",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_30.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_30.webp", -1, -1),
          )
        )
        // 28 is the last explicit index. Passing 29, -1 or any larger value falls to the else
        // branch with no exception and no sign that the index was out of range, so an index
        // mistake shows up only as the 3000 image.
        28 -> DrawableResource(
          "drawable:achievement_target_value_300",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_300.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_300.webp", -1, -1),
          )
        )
        else -> DrawableResource(
          "drawable:achievement_target_value_3000",
          setOf(
            ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_3000.webp", -1, -1),
            ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_3000.webp", -1, -1),
          )
        )
    }
}
