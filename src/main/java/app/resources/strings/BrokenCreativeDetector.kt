/*
 * Maps an integer index to a Compose Multiplatform drawable resource description, with a fixed
 * table from index to asset. An instance holds the index and behaves as a no-argument function
 * returning DrawableResource, so callers can store it or pass it where a lazy factory is expected
 * and call it later. Each call to invoke runs the when table again and builds a new
 * DrawableResource with its ResourceItem set. Indices 0 to 7 map to WebP images that come in HDPI
 * and XXHDPI variants, 8 to 28 map to single PNG files, and every other value falls through to one
 * default image.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Builds the drawable resource selected by [index]; any index past 28 yields gift_10.
 */
class BrokenCreativeDetector(@JvmField val index: Int) : () -> DrawableResource {

    /**
     * The result depends only on the index fixed at construction, so repeated calls return equal
     * content but a freshly built object each time. The when has no range check: a negative index
     * such as -1 also lands in the else branch, the same as 29 or 1000, and nothing throws.
     */
    override fun invoke(): DrawableResource = when(index) {
        // The first argument is the resource key and the set holds one ResourceItem per density
        // variant, whose path points into the matching drawable-hdpi or drawable-xxhdpi folder;
        // the library chooses between the variants by the device's density. The two trailing -1
        // arguments are the offset and size fields, left unset so the whole file is read. Index 0
        // gives gems_reward_10.
        0 -> DrawableResource(
            "drawable:gems_reward_10",
            setOf(
                ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_reward_10.webp", -1, -1),
                ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_reward_10.webp", -1, -1),
            )
        )
        // Gem reward images follow the number in their name, not the index: 1 gives 15, 2 gives
        // 20, 3 gives 25 and 4 gives 40.
        1 -> DrawableResource(
            "drawable:gems_reward_15",
            setOf(
                ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_reward_15.webp", -1, -1),
                ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_reward_15.webp", -1, -1),
            )
        )
        2 -> DrawableResource(
            "drawable:gems_reward_20",
            setOf(
                ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_reward_20.webp", -1, -1),
                ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_reward_20.webp", -1, -1),
            )
        )
        3 -> DrawableResource(
            "drawable:gems_reward_25",
            setOf(
                ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_reward_25.webp", -1, -1),
                ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_reward_25.webp", -1, -1),
            )
        )
        4 -> DrawableResource(
            "drawable:gems_reward_40",
            setOf(
                ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_reward_40.webp", -1, -1),
                ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_reward_40.webp", -1, -1),
            )
        )
        // Indices 5 and 6 sit between the gem rewards but name achievement images, so the sequence
        // of gem amounts resumes only at index 7.
        5 -> DrawableResource(
            "drawable:achievement_badge_food",
            setOf(
                ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_food.webp", -1, -1),
                ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_food.webp", -1, -1),
            )
        )
        // Like the other WebP entries, this pairs the HDPI and XXHDPI files, so the key and both
        // paths must change together when an asset is renamed.
        6 -> DrawableResource(
            "drawable:achievement_explore_top_icon",
            setOf(
                ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_explore_top_icon.webp", -1, -1),
                ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_explore_top_icon.webp", -1, -1),
            )
        )
        // Index 7 is the last entry with density variants; gems_reward_75 follows gems_reward_40
        // with no amount in between.
        7 -> DrawableResource(
            "drawable:gems_reward_75",
            setOf(
                ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_reward_75.webp", -1, -1),
                ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_reward_75.webp", -1, -1),
            )
        )
        // From here on each resource has a single item with an empty qualifier set and a path in
        // the plain drawable folder, so the same PNG serves every density. Index 8 gives gift_18.
        8 -> DrawableResource(
            "drawable:gift_18",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_18.png", -1, -1),
            )
        )
        // The gift numbers do not follow the index: 9 gives gift_00, while 10 to 17 give gift_19
        // to gift_26 in order.
        9 -> DrawableResource(
            "drawable:gift_00",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_00.png", -1, -1),
            )
        )
        10 -> DrawableResource(
            "drawable:gift_19",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_19.png", -1, -1),
            )
        )
        11 -> DrawableResource(
            "drawable:gift_20",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_20.png", -1, -1),
            )
        )
        12 -> DrawableResource(
            "drawable:gift_21",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_21.png", -1, -1),
            )
        )
        13 -> DrawableResource(
            "drawable:gift_22",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_22.png", -1, -1),
            )
        )
        14 -> DrawableResource(
            "drawable:gift_23",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_23.png", -1, -1),
            )
        )
        15 -> DrawableResource(
            "drawable:gift_24",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_24.png", -1, -1),
            )
        )
        16 -> DrawableResource(
            "drawable:gift_25",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_25.png", -1, -1),
            )
        )
        17 -> DrawableResource(
            "drawable:gift_26",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_26.png", -1, -1),
            )
        )
        // Index 18 breaks the run with gift_09, and 19 and 20 continue with gift_27 and gift_28.
        18 -> DrawableResource(
            "drawable:gift_09",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_09.png", -1, -1),
            )
        )
        19 -> DrawableResource(
            "drawable:gift_27",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_27.png", -1, -1),
            )
        )
        20 -> DrawableResource(
            "drawable:gift_28",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_28.png", -1, -1),
            )
        )
        // Index 21 gives gift_01, and 22 to 28 return to the run from gift_29 to gift_35, so
        // inserting an entry means renumbering every index after it.
        21 -> DrawableResource(
            "drawable:gift_01",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_01.png", -1, -1),
            )
        )
        22 -> DrawableResource(
            "drawable:gift_29",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_29.png", -1, -1),
            )
        )
        23 -> DrawableResource(
            "drawable:gift_30",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_30.png", -1, -1),
            )
        )
        24 -> DrawableResource(
            "drawable:gift_31",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_31.png", -1, -1),
            )
        )
        25 -> DrawableResource(
            "drawable:gift_32",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_32.png", -1, -1),
            )
        )
        26 -> DrawableResource(
            "drawable:gift_33",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_33.png", -1, -1),
            )
        )
        27 -> DrawableResource(
            "drawable:gift_34",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_34.png", -1, -1),
            )
        )
        // Index 28 is the highest explicit case; any larger index, and any negative one, returns
        // the gift_10 default built below.
        28 -> DrawableResource(
            "drawable:gift_35",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_35.png", -1, -1),
            )
        )
        else -> DrawableResource(
            "drawable:gift_10",
            setOf(
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/drawable/gift_10.png", -1, -1),
            )
        )
    }
}
