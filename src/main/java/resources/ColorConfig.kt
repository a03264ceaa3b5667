/*
 * Maps an integer index to one of thirty drawable descriptors, each pairing a resource id with two
 * webp files under the shared composeResources drawable-hdpi and drawable-xxhdpi folders. An
 * instance holds only its index and acts as a zero-argument function, so it can be passed wherever
 * a () -> DrawableResource is expected, and callers get the descriptor by invoking it. Because
 * index is a val, one instance always resolves to the same branch, and @JvmField exposes it to
 * Java as a plain public field without a getter. Every call runs the when expression again and
 * constructs a new DrawableResource, so nothing is cached or shared between calls or between
 * instances.
 */
package resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Builds the drawable resource (hdpi and xxhdpi variants) selected by index; unknown indices fall back to the countryside badge.
class ColorConfig(@JvmField val index: Int) : () -> DrawableResource {
    /**
     * The opt-in is needed because the DrawableResource and ResourceItem constructors called in
     * every branch belong to the library's internal resource API; without it the compiler flags
     * each of those constructions.
     */
    @OptIn(InternalResourceApi::class)
    override fun invoke(): DrawableResource =
        when (index) {
            // Index 0. Every branch has the same shape: the id is "drawable:" plus a file name,
            // and the two items reuse that exact name under drawable-hdpi and drawable-xxhdpi, so
            // editing one of the three strings alone makes the id and its files disagree.
            0 -> DrawableResource(
                "drawable:achievement_badge_people",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_people.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_people.webp", -1, -1),
                ),
            )
            // Index 1. Cases are numbered by position, not by file name, so inserting a case or
            // renumbering one changes which drawable an existing index produces.
            1 -> DrawableResource(
                "drawable:achievement_target_value_30k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_30k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_30k.webp", -1, -1),
                ),
            )
            // Index 2. Each ResourceItem pairs one density qualifier with the file in the matching
            // folder; HDPI must stay with drawable-hdpi and XXHDPI with drawable-xxhdpi for the
            // pairing to hold.
            2 -> DrawableResource(
                "drawable:achievement_target_value_360",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_360.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_360.webp", -1, -1),
                ),
            )
            // Index 3. Only HDPI and XXHDPI variants are listed here, as in every branch, so no
            // other density qualifier has a file of its own.
            3 -> DrawableResource(
                "drawable:achievement_target_value_3k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_3k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_3k.webp", -1, -1),
                ),
            )
            // Index 4. The two trailing -1 arguments are identical in every ResourceItem of this
            // class, so a new branch copies them unchanged.
            4 -> DrawableResource(
                "drawable:achievement_target_value_400",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_400.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_400.webp", -1, -1),
                ),
            )
            // Index 5 is a badge placed between target-value entries, which shows that the case
            // order does not follow the file names; find a drawable by its case label, not by name
            // order.
            5 -> DrawableResource(
                "drawable:achievement_badge_color",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_color.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_color.webp", -1, -1),
                ),
            )
            // Index 6. ColorConfig(6)() returns a new descriptor whose id is
            // drawable:achievement_target_value_4000, with the hdpi and xxhdpi webp paths built
            // from the same name.
            6 -> DrawableResource(
                "drawable:achievement_target_value_4000",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_4000.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_4000.webp", -1, -1),
                ),
            )
            // Index 7. As in the other branches, the id string and both paths must be edited
            // together when the file is renamed.
            7 -> DrawableResource(
                "drawable:achievement_target_value_40k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_40k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_40k.webp", -1, -1),
                ),
            )
            // Index 8. Two instances built with 8 each yield their own descriptor object on every
            // invoke, with identical contents.
            8 -> DrawableResource(
                "drawable:achievement_target_value_500",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_500.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_500.webp", -1, -1),
                ),
            )
            // Index 9. Its name differs from index 6 only in its digits, so check the case label
            // carefully when editing neighbouring cases.
            9 -> DrawableResource(
                "drawable:achievement_target_value_5000",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_5000.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_5000.webp", -1, -1),
                ),
            )
            // Index 10. The id prefix "drawable:" comes before the file name, and the paths add
            // the .webp extension, which the id leaves out.
            10 -> DrawableResource(
                "drawable:achievement_target_value_50k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_50k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_50k.webp", -1, -1),
                ),
            )
            // Index 11 is another badge among the target values, again showing that case order and
            // name order differ.
            11 -> DrawableResource(
                "drawable:achievement_badge_return",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_return.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_return.webp", -1, -1),
                ),
            )
            // Index 12. The name ends in 5k and is distinct from index 9 (5000) and index 10
            // (50k); each has its own files in both folders.
            12 -> DrawableResource(
                "drawable:achievement_target_value_5k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_5k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_5k.webp", -1, -1),
                ),
            )
            // Index 13. The mapping is a fixed table: the same index always yields the same id and
            // paths, whatever order the calls come in.
            13 -> DrawableResource(
                "drawable:achievement_target_value_60",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_60.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_60.webp", -1, -1),
                ),
            )
            // Index 14. Both items sit under the same com.melnelia.shared.resources prefix that
            // every path in this class uses, so moving that folder means updating every branch.
            14 -> DrawableResource(
                "drawable:achievement_target_value_600",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_600.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_600.webp", -1, -1),
                ),
            )
            // Index 15. Like all explicit cases, it is matched only when index equals 15 exactly;
            // there is no range matching.
            15 -> DrawableResource(
                "drawable:achievement_target_value_60k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_60k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_60k.webp", -1, -1),
                ),
            )
            // Index 16. The id drawable:achievement_target_value_7 is distinct from the 700,
            // 7000-style 7k and 70k entries at indices 18, 20 and 19.
            16 -> DrawableResource(
                "drawable:achievement_target_value_7",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_7.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_7.webp", -1, -1),
                ),
            )
            // Index 17 is a badge, not a target value, even though it sits in the middle of the
            // target-value cases.
            17 -> DrawableResource(
                "drawable:achievement_badge_complete",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_complete.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_complete.webp", -1, -1),
                ),
            )
            // Index 18. ColorConfig(18)() gives drawable:achievement_target_value_700 with its
            // drawable-hdpi and drawable-xxhdpi webp paths.
            18 -> DrawableResource(
                "drawable:achievement_target_value_700",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_700.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_700.webp", -1, -1),
                ),
            )
            // Index 19. Each branch lists its items in the same order, HDPI first and XXHDPI
            // second.
            19 -> DrawableResource(
                "drawable:achievement_target_value_70k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_70k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_70k.webp", -1, -1),
                ),
            )
            // Index 20. Removing this case would send index 20 to the final else branch, not to an
            // error.
            20 -> DrawableResource(
                "drawable:achievement_target_value_7k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_7k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_7k.webp", -1, -1),
                ),
            )
            // Index 21. The density folder name in each path must match the qualifier on the same
            // item.
            21 -> DrawableResource(
                "drawable:achievement_target_value_800",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_800.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_800.webp", -1, -1),
                ),
            )
            // Index 22 is a badge; the remaining badges in this class are at indices 0, 5, 11 and
            // 17, plus the else branch.
            22 -> DrawableResource(
                "drawable:achievement_badge_share",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_share.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_share.webp", -1, -1),
                ),
            )
            // Index 23. Its name shares the 80 prefix only with index 21 (800); there is no
            // 8000-style entry in this table.
            23 -> DrawableResource(
                "drawable:achievement_target_value_80k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_80k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_80k.webp", -1, -1),
                ),
            )
            // Index 24. Indices 24 through 26 cover the 90, 900 and 90k names, in that order.
            24 -> DrawableResource(
                "drawable:achievement_target_value_90",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_90.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_90.webp", -1, -1),
                ),
            )
            // Index 25. As in every branch, the returned descriptor is built inline and not stored
            // anywhere in the instance.
            25 -> DrawableResource(
                "drawable:achievement_target_value_900",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_900.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_900.webp", -1, -1),
                ),
            )
            // Index 26 is the last target-value case; the two cases that follow use collection
            // names.
            26 -> DrawableResource(
                "drawable:achievement_target_value_90k",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_target_value_90k.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_target_value_90k.webp", -1, -1),
                ),
            )
            // Index 27. The id and both paths use the same spelling, collcection_placeholder, and
            // the three strings must stay identical to one another.
            27 -> DrawableResource(
                "drawable:collcection_placeholder",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/collcection_placeholder.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/collcection_placeholder.webp", -1, -1),
                ),
            )
            // Index 28 is the highest explicit case, so ColorConfig(29)() and ColorConfig(-1)()
            // match no case and reach the else branch that follows.
            28 -> DrawableResource(
                "drawable:collection_lock",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/collection_lock.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/collection_lock.webp", -1, -1),
                ),
            )
            else -> DrawableResource(
                "drawable:achievement_badge_countryside",
                setOf(
                    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_countryside.webp", -1, -1),
                    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_countryside.webp", -1, -1),
                ),
            )
        }
}
