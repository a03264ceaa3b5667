/*
 * Maps an integer code to a Compose Multiplatform DrawableResource that describes one image and
 * the files behind it. The top-level constants name the 29 codes, 0 through 28. AdEventSource
 * wraps one code so it can be called as a no-argument function. Each call runs a when over the
 * code and builds a DrawableResource from a "drawable:" id and a set of ResourceItem entries.
 * Items tagged HDPI or XXHDPI point to raster files in density folders, and items with an empty
 * qualifier set point to XML files in the plain drawable folder.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Codes 0 through 28 form a range with no gaps, and invoke compares against these exact values.
 * Every value must stay distinct: when takes the first matching branch, so a duplicate would make
 * the later branch unreachable without any error. A new image needs both a new constant and a
 * matching branch in invoke, or its code lands in the default branch.
 */
const val TYPE_SETTING_SUBS_RESTORE = 0
const val TYPE_COLOR_GROUP_FINISHED = 1
const val TYPE_DAILY_HEAD_DECORATE = 2
const val TYPE_DAILY_HEAD_DIVIDER = 3
const val TYPE_DIALOG_BG = 4
const val TYPE_REPLAY = 5
const val TYPE_FINISHED_EMPTY = 6
const val TYPE_FINISHED_LIGHT = 7
const val TYPE_GUIDE_ARROW = 8
const val TYPE_GUIDE_FINGER = 9
const val TYPE_IN_PROGRESS_EMPTY = 10
const val TYPE_SHARE = 11
const val TYPE_LIBRARY_EMPTY = 12
const val TYPE_LIBRARY_HEAD = 13
/**
 * The wide-screen variant has its own code and resource name rather than a qualifier. The items
 * built for it carry only density qualifiers, so the caller decides when to pass this code instead
 * of TYPE_LIBRARY_HEAD.
 */
const val TYPE_LIBRARY_HEAD_SW600DP = 14
const val TYPE_LOADING = 15
const val TYPE_MAIN_HEAD = 16
const val TYPE_RESTORE = 17
const val TYPE_MONTH_DIVIDER = 18
/**
 * Like TYPE_LIBRARY_HEAD_SW600DP, this is chosen by the caller passing this code, not by any
 * screen-width qualifier in the items built for it.
 */
const val TYPE_MONTH_DIVIDER_LEFT = 19
const val TYPE_NEW_USER_GUIDE_ARROW = 20
const val TYPE_NEW_USER_GUIDE_ARROW_FLIP = 21
const val TYPE_SHARE_CIRCLE = 22
const val TYPE_PAINT_ERROR = 23
const val TYPE_PAINT_ITEM_PROGRESS = 24
const val TYPE_PAINT_LOADING = 25
const val TYPE_PHOTO_FRAME = 26
const val TYPE_PHOTO_FRAME_SW600DP = 27
/**
 * This is the highest code. Any value of 29 or more, or any negative value, has no constant and
 * reaches the default branch in invoke.
 */
const val TYPE_PREMIUM_BG = 28

/** Builds the drawable resource selected by [type]; any unknown type yields icon_save. */
class AdEventSource(@JvmField val type: Int) : () -> DrawableResource {
    /**
     * Reads only the immutable type field, so repeated calls on one instance always take the same
     * branch. Each call constructs a new DrawableResource and item set; nothing is cached here.
     * Because the class implements () -> DrawableResource, an instance can be passed to any API
     * that expects a zero-argument function returning a drawable, and that API runs this body when
     * it calls the function.
     */
    override fun invoke(): DrawableResource {
        // The when is an expression, so its else branch is required for this to compile and
        // guarantees a result for every Int. Example: type 5 matches TYPE_REPLAY and returns
        // drawable:icon_replay with one XML item, while type 42 matches no constant and takes
        // else.
        return when (type) {
            // This is a density pair: one item tagged HDPI under drawable-hdpi and one tagged
            // XXHDPI under drawable-xxhdpi, both using the base name from the id. The resource
            // library picks between them by device density. The folder in each path mirrors its
            // item's qualifier, so a change to one should be made to the other.
            TYPE_SETTING_SUBS_RESTORE ->
                DrawableResource(
                    "drawable:icon_setting_subs_restore",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_setting_subs_restore.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_setting_subs_restore.webp", -1L, -1L),
                    ),
                )

            // A single item with an empty qualifier set makes this XML file the only candidate
            // listed, whatever the device density.
            TYPE_COLOR_GROUP_FINISHED ->
                DrawableResource(
                    "drawable:img_color_group_finished",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/img_color_group_finished.xml", -1L, -1L),
                    ),
                )

            // This has the same two-density shape as TYPE_SETTING_SUBS_RESTORE. The id suffix
            // img_daily_head_decorate matches the file base name in both paths.
            TYPE_DAILY_HEAD_DECORATE ->
                DrawableResource(
                    "drawable:img_daily_head_decorate",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_daily_head_decorate.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_daily_head_decorate.webp", -1L, -1L),
                    ),
                )

            // This is XML only and untagged, so no density-specific file exists for this divider.
            TYPE_DAILY_HEAD_DIVIDER ->
                DrawableResource(
                    "drawable:img_daily_head_divider",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/img_daily_head_divider.xml", -1L, -1L),
                    ),
                )

            // Only an HDPI item is listed, with no XXHDPI or qualifier-free entry, so this HDPI
            // file is the only candidate on any device.
            TYPE_DIALOG_BG ->
                DrawableResource(
                    "drawable:img_dialog_bg",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_dialog_bg.webp", -1L, -1L),
                    ),
                )

            // Type 5 reaches this branch. The icon is one qualifier-free XML file with no raster
            // variants.
            TYPE_REPLAY ->
                DrawableResource(
                    "drawable:icon_replay",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/icon_replay.xml", -1L, -1L),
                    ),
                )

            // This branch has three items: HDPI and XXHDPI webp files plus an untagged XML file
            // with the same base name. The set therefore offers density-tagged rasters alongside
            // an entry that has no qualifier at all.
            TYPE_FINISHED_EMPTY ->
                DrawableResource(
                    "drawable:img_finished_empty",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_finished_empty.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_finished_empty.webp", -1L, -1L),
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/img_finished_empty.xml", -1L, -1L),
                    ),
                )

            // Both density files use .png, while the other density pairs in this when use .webp.
            // The extension in each path has to match the file that is actually packaged at that
            // location.
            TYPE_FINISHED_LIGHT ->
                DrawableResource(
                    "drawable:img_finished_light",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_finished_light.png", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_finished_light.png", -1L, -1L),
                    ),
                )

            // This is a single untagged XML item. Its companion guide image, TYPE_GUIDE_FINGER, is
            // instead a density pair.
            TYPE_GUIDE_ARROW ->
                DrawableResource(
                    "drawable:img_guide_arrow",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/img_guide_arrow.xml", -1L, -1L),
                    ),
                )

            // Two density-tagged webp files. No untagged fallback is listed for this image.
            TYPE_GUIDE_FINGER ->
                DrawableResource(
                    "drawable:img_guide_finger",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_guide_finger.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_guide_finger.webp", -1L, -1L),
                    ),
                )

            // This is the same three-item mix as TYPE_FINISHED_EMPTY: two density-tagged webp
            // files and an untagged XML file sharing the base name img_in_progress_empty.
            TYPE_IN_PROGRESS_EMPTY ->
                DrawableResource(
                    "drawable:img_in_progress_empty",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_in_progress_empty.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_in_progress_empty.webp", -1L, -1L),
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/img_in_progress_empty.xml", -1L, -1L),
                    ),
                )

            // This is a single untagged XML item. The circular share icon under TYPE_SHARE_CIRCLE
            // is a separate density pair with its own id.
            TYPE_SHARE ->
                DrawableResource(
                    "drawable:icon_share",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/icon_share.xml", -1L, -1L),
                    ),
                )

            // This is a single untagged XML item, unlike TYPE_LIBRARY_HEAD and
            // TYPE_LIBRARY_HEAD_SW600DP, which are webp density pairs.
            TYPE_LIBRARY_EMPTY ->
                DrawableResource(
                    "drawable:img_library_empty",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/img_library_empty.xml", -1L, -1L),
                    ),
                )

            // This is a density pair whose files are separate from the img_library_head_sw600dp
            // files.
            TYPE_LIBRARY_HEAD ->
                DrawableResource(
                    "drawable:img_library_head",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_library_head.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_library_head.webp", -1L, -1L),
                    ),
                )

            // Paths use the img_library_head_sw600dp base name, which differs from
            // TYPE_LIBRARY_HEAD's files, so the two codes never share items.
            TYPE_LIBRARY_HEAD_SW600DP ->
                DrawableResource(
                    "drawable:img_library_head_sw600dp",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_library_head_sw600dp.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_library_head_sw600dp.webp", -1L, -1L),
                    ),
                )

            // This is a single untagged XML item. TYPE_PAINT_LOADING is a different image, stored
            // as a density pair under its own id.
            TYPE_LOADING ->
                DrawableResource(
                    "drawable:img_loading",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/img_loading.xml", -1L, -1L),
                    ),
                )

            // This is a density pair. The id suffix and the base name in both paths are all
            // img_main_head.
            TYPE_MAIN_HEAD ->
                DrawableResource(
                    "drawable:img_main_head",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_main_head.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_main_head.webp", -1L, -1L),
                    ),
                )

            // This is a single untagged XML item. TYPE_SETTING_SUBS_RESTORE is a different image,
            // stored as a density pair under icon_setting_subs_restore.
            TYPE_RESTORE ->
                DrawableResource(
                    "drawable:icon_restore",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/icon_restore.xml", -1L, -1L),
                    ),
                )

            // This is untagged XML, while the left-hand variant below is a webp density pair, so
            // the two dividers differ in format as well as in name.
            TYPE_MONTH_DIVIDER ->
                DrawableResource(
                    "drawable:img_month_divider",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/img_month_divider.xml", -1L, -1L),
                    ),
                )

            // Two density-tagged webp files. No untagged XML entry is listed, unlike
            // TYPE_MONTH_DIVIDER.
            TYPE_MONTH_DIVIDER_LEFT ->
                DrawableResource(
                    "drawable:img_month_divider_left",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_month_divider_left.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_month_divider_left.webp", -1L, -1L),
                    ),
                )

            // This is a density pair for the unflipped arrow.
            TYPE_NEW_USER_GUIDE_ARROW ->
                DrawableResource(
                    "drawable:img_new_user_guide_arrow",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_new_user_guide_arrow.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_new_user_guide_arrow.webp", -1L, -1L),
                    ),
                )

            // The flipped arrow is its own pair of files under its own id, not a transform applied
            // to TYPE_NEW_USER_GUIDE_ARROW's image.
            TYPE_NEW_USER_GUIDE_ARROW_FLIP ->
                DrawableResource(
                    "drawable:img_new_user_guide_arrow_flip",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_new_user_guide_arrow_flip.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_new_user_guide_arrow_flip.webp", -1L, -1L),
                    ),
                )

            // This is a density pair of webp files, unlike TYPE_SHARE, which is a single XML file.
            TYPE_SHARE_CIRCLE ->
                DrawableResource(
                    "drawable:icon_share_circle",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_share_circle.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_share_circle.webp", -1L, -1L),
                    ),
                )

            // This is a density pair. Its id and file base name both use img_paint_error.
            TYPE_PAINT_ERROR ->
                DrawableResource(
                    "drawable:img_paint_error",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_paint_error.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_paint_error.webp", -1L, -1L),
                    ),
                )

            // Two density-tagged webp files sharing the base name img_paint_item_progress.
            TYPE_PAINT_ITEM_PROGRESS ->
                DrawableResource(
                    "drawable:img_paint_item_progress",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_paint_item_progress.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_paint_item_progress.webp", -1L, -1L),
                    ),
                )

            // This is a density pair, separate from TYPE_LOADING's XML image.
            TYPE_PAINT_LOADING ->
                DrawableResource(
                    "drawable:img_paint_loading",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_paint_loading.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_paint_loading.webp", -1L, -1L),
                    ),
                )

            // This is a density pair for the standard frame. The wide-screen frame is requested
            // through code 27.
            TYPE_PHOTO_FRAME ->
                DrawableResource(
                    "drawable:img_photo_frame",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_photo_frame.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_photo_frame.webp", -1L, -1L),
                    ),
                )

            // These files use the img_photo_frame_sw600dp base name, so they never overlap with
            // TYPE_PHOTO_FRAME's items.
            TYPE_PHOTO_FRAME_SW600DP ->
                DrawableResource(
                    "drawable:img_photo_frame_sw600dp",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_photo_frame_sw600dp.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_photo_frame_sw600dp.webp", -1L, -1L),
                    ),
                )

            // This is the last named code, 28. Any code without its own branch is handled by the
            // else branch that follows, which returns a single untagged XML item.
            TYPE_PREMIUM_BG ->
                DrawableResource(
                    "drawable:img_premium_bg",
                    setOf(
                        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_premium_bg.webp", -1L, -1L),
                        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_premium_bg.webp", -1L, -1L),
                    ),
                )

            else ->
                DrawableResource(
                    "drawable:icon_save",
                    setOf(
                        ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/icon_save.xml", -1L, -1L),
                    ),
                )
        }
    }
}
