/*
 * Maps an integer index to one Compose Multiplatform drawable resource descriptor, built again on
 * every invocation. A CategoryState captures its index once at construction and never changes it.
 * Because it implements the function type () -> DrawableResource, an instance can be passed
 * wherever such a producer is accepted, for example to Kotlin's lazy. The single when expression
 * in invoke chooses among 29 explicit cases (0 to 28) plus a catch-all. Each case lists one or
 * more file variants under a drawable: id, and calls share no state and need no particular order.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/** Lazily builds the drawable resource selected by [index]; unknown indices fall back to the last entry. */
class CategoryState(val index: Int) : () -> DrawableResource {
    /**
     * Each call constructs a new DrawableResource and new item sets, and nothing is cached, so
     * repeated calls allocate again; wrapping the instance in lazy gives one shared result
     * instead. The mapping is purely positional, and the ids are not in name order: index 8 is
     * icon_setting_rate, sitting between icon_tips_anim and icon_tips_big. Inserting or reordering
     * a branch therefore silently changes which image every later index returns.
     */
    override fun invoke(): DrawableResource {
        return when (index) {
            // Index 0 has only two raster variants, an HDPI webp and an XXHDPI webp, and no
            // unqualified item. In each item the folder suffix matches the qualifier, and the file
            // base name matches the part of the id after drawable:. Every item in this file passes
            // the same two trailing -1 arguments, so a new entry should copy that pair unchanged.
            0 -> DrawableResource(
                "drawable:icon_special",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_special.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_special.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 1 mixes formats under one id: an HDPI webp and an XML file with an empty
            // qualifier set. The empty set puts no density requirement on the XML item, while the
            // webp is tied to HDPI. setOf keeps both items because their paths differ.
            1 -> DrawableResource(
                "drawable:icon_stop",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_stop.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_stop.xml",
                        -1,
                        -1
                    ),
                )
            )

            // Index 2 has a single unqualified XML item, so one file serves every density and
            // there is no raster alternative to choose between.
            2 -> DrawableResource(
                "drawable:icon_store",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_store.xml",
                        -1,
                        -1
                    ),
                )
            )

            // Index 3 follows the same HDPI/XXHDPI webp pattern as index 0. Supporting another
            // density would take one more ResourceItem carrying that qualifier and a path in the
            // matching drawable-<density> folder.
            3 -> DrawableResource(
                "drawable:icon_store_tips",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_store_tips.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_store_tips.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 4 is another HDPI/XXHDPI webp pair. Its id and both file names must stay
            // identical apart from the folder, as in every other entry.
            4 -> DrawableResource(
                "drawable:icon_sub_offer_top_bar",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_sub_offer_top_bar.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_sub_offer_top_bar.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 5 is a lone unqualified XML item, the same shape as index 2.
            5 -> DrawableResource(
                "drawable:icon_terms_of_service",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_terms_of_service.xml",
                        -1,
                        -1
                    ),
                )
            )

            // Index 6 is the first of four icon_tips entries (6, 7, 9 and 10). They share a name
            // prefix but are separate ids, so swapping their indices changes which image callers
            // get.
            6 -> DrawableResource(
                "drawable:icon_tips",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_tips.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_tips.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 7 is an HDPI/XXHDPI webp pair. It is kept separate from index 6 even though
            // the names differ only by a suffix.
            7 -> DrawableResource(
                "drawable:icon_tips_anim",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_tips_anim.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_tips_anim.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 8 breaks the name ordering of its neighbours, as index 19 does. Callers reach
            // an image only through its number, so sorting the branches by name would remap both.
            8 -> DrawableResource(
                "drawable:icon_setting_rate",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_setting_rate.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_setting_rate.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 9 is an HDPI/XXHDPI webp pair in the icon_tips group.
            9 -> DrawableResource(
                "drawable:icon_tips_big",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_tips_big.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_tips_big.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 10 is the last icon_tips entry. It is distinct from index 14, whose icon_video
            // is an unqualified XML file rather than a webp pair.
            10 -> DrawableResource(
                "drawable:icon_tips_video",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_tips_video.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_tips_video.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 11 is an unqualified XML item. Its name is close to index 23
            // (icon_remove_watermark), which is a webp pair, so the two are not interchangeable.
            11 -> DrawableResource(
                "drawable:icon_remove_watch",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_remove_watch.xml",
                        -1,
                        -1
                    ),
                )
            )

            // Index 12 (icon_vibrate) is a webp pair, while the next index, 13 (icon_vibration),
            // is a single XML file. They are two ids with two formats despite the similar names.
            12 -> DrawableResource(
                "drawable:icon_vibrate",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_vibrate.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_vibrate.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 13 has a single unqualified XML item.
            13 -> DrawableResource(
                "drawable:icon_vibration",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_vibration.xml",
                        -1,
                        -1
                    ),
                )
            )

            // Index 14 has a single unqualified XML item.
            14 -> DrawableResource(
                "drawable:icon_video",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_video.xml",
                        -1,
                        -1
                    ),
                )
            )

            // Index 15 is an HDPI/XXHDPI webp pair.
            15 -> DrawableResource(
                "drawable:icon_vip",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_vip.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_vip.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 16 (icon_watch_ad_white) and index 17 (icon_watch_ads) are separate webp pairs
            // whose names differ only in their endings.
            16 -> DrawableResource(
                "drawable:icon_watch_ad_white",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_watch_ad_white.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_watch_ad_white.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 17 is an HDPI/XXHDPI webp pair.
            17 -> DrawableResource(
                "drawable:icon_watch_ads",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_watch_ads.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_watch_ads.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 18 is an HDPI/XXHDPI webp pair.
            18 -> DrawableResource(
                "drawable:icon_water_remove_offer_most",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_water_remove_offer_most.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_water_remove_offer_most.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 19 is the second icon_setting entry placed out of name order; see index 8.
            19 -> DrawableResource(
                "drawable:icon_setting_share",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_setting_share.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_setting_share.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 20 is the only entry whose unqualified item is a raster webp rather than XML.
            // It sits in the plain drawable folder with no density qualifier, unlike the paired
            // webp entries.
            20 -> DrawableResource(
                "drawable:icon_watermark",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_watermark.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 21 is an HDPI/XXHDPI webp pair.
            21 -> DrawableResource(
                "drawable:icon_watermark_close",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_watermark_close.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_watermark_close.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 22 has a single unqualified XML item.
            22 -> DrawableResource(
                "drawable:icon_zoom",
                setOf(
                    ResourceItem(
                        emptySet(),
                        "composeResources/com.melnelia.shared.resources/drawable/icon_zoom.xml",
                        -1,
                        -1
                    ),
                )
            )

            // Index 23 is an HDPI/XXHDPI webp pair; compare index 11.
            23 -> DrawableResource(
                "drawable:icon_remove_watermark",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_remove_watermark.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_remove_watermark.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 24 starts the img_ entries, which run to the catch-all branch. Indices 24 to
            // 27 are webp pairs in the same HDPI/XXHDPI layout as the icons.
            24 -> DrawableResource(
                "drawable:img_banner_error",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_banner_error.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_banner_error.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 25 is an HDPI/XXHDPI webp pair.
            25 -> DrawableResource(
                "drawable:img_banner_loading",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_banner_loading.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_banner_loading.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 26 is an HDPI/XXHDPI webp pair.
            26 -> DrawableResource(
                "drawable:img_buy_tips_bottom",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_buy_tips_bottom.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_buy_tips_bottom.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 27 is an HDPI/XXHDPI webp pair, the last webp entry before the png files.
            27 -> DrawableResource(
                "drawable:img_buy_tips_top",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_buy_tips_top.webp",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_buy_tips_top.webp",
                        -1,
                        -1
                    ),
                )
            )

            // Index 28 and the catch-all branch after it are the only entries using png files. The
            // extension is part of each path, so changing the format means editing both paths. The
            // catch-all answers every index other than 0 to 28, for example 29, -1 or 500, with
            // img_color_double_ad. The when itself therefore never fails, but an out-of-range
            // index cannot be told apart from a deliberate request for that image.
            28 -> DrawableResource(
                "drawable:img_color_double",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_color_double.png",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_color_double.png",
                        -1,
                        -1
                    ),
                )
            )

            else -> DrawableResource(
                "drawable:img_color_double_ad",
                setOf(
                    ResourceItem(
                        setOf(DensityQualifier.HDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_color_double_ad.png",
                        -1,
                        -1
                    ),
                    ResourceItem(
                        setOf(DensityQualifier.XXHDPI),
                        "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_color_double_ad.png",
                        -1,
                        -1
                    ),
                )
            )
        }
    }
}
