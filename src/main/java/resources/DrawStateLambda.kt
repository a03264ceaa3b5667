/*
 * Maps an integer index to one of thirty drawable resource descriptions from the Compose
 * Multiplatform resources library, and builds the chosen description anew on each call. The index
 * is fixed when the object is constructed. Because the class implements a no-argument function
 * type, an instance can be stored or passed wherever a producer of DrawableResource is expected
 * and invoked later. Each description pairs a "drawable:" key with a set of ResourceItem variants,
 * and each variant gives qualifiers plus a packaged file path. Indexes 0 through 28 have explicit
 * cases, and every other Int, including negative ones, falls through to the final else branch.
 */
package resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/** Builds the drawable resource selected by [index]; any index above 28 yields the last entry. */
class DrawStateLambda(val index: Int) : () -> DrawableResource {
    /**
     * The when expression runs on every call, so this code keeps no cache and each invocation
     * constructs a new DrawableResource and new ResourceItem sets. In every case the name after
     * "drawable:" equals the file stem in each of that case's paths, so renaming an asset means
     * changing the key and all of its paths together. Worked example: index 5 yields
     * "drawable:img_share_frame_2", while index 29, 100 or -1 all yield
     * "drawable:journey_path_finished_segment_end_3" through else.
     */
    override fun invoke(): DrawableResource =
        when (index) {
            // Index 0 shows the most common shape here: two webp files for the same key, one
            // tagged HDPI under drawable-hdpi and one tagged XXHDPI under drawable-xxhdpi, with no
            // unqualified item. The library chooses between these variants by screen density.
            0 -> DrawableResource(
                    "drawable:img_rating_bg",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_rating_bg.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_rating_bg.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 1 uses the same two-density webp layout as index 0. Its key suffix
            // img_rating_logo matches the file stem in both the hdpi and the xxhdpi path.
            1 -> DrawableResource(
                    "drawable:img_rating_logo",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_rating_logo.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_rating_logo.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 2 has another HDPI/XXHDPI webp pair. Each qualifier set holds exactly one
            // DensityQualifier, and the folder name in each path matches that qualifier.
            2 -> DrawableResource(
                    "drawable:img_setting_head",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_setting_head.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_setting_head.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 3 is the first single-item case: one XML file in the unqualified drawable
            // folder, with an empty qualifier set, so the same file is offered for every density.
            // Indexes 11, 14 and 25 follow this same one-item XML shape.
            3 -> DrawableResource(
                    "drawable:icon_share_left",
                    setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/com.melnelia.shared.resources/drawable/icon_share_left.xml",
                            -1,
                            -1,
                        )
                    ),
                )
            // Index 4 returns to the webp pair. The numbering does not follow alphabetical order,
            // since icon_share_left sits at 3 between the rating and share images, so callers must
            // depend on these exact numbers and not on any sorting of names.
            4 -> DrawableResource(
                    "drawable:img_share_finished",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_share_finished.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_share_finished.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Indexes 5, 6 and 7 cover img_share_frame_2, _3 and _4, so the frame number equals
            // the index minus 3. For example, 5 − 3 = 2 gives frame_2 here. No frame_1 appears
            // among these cases.
            5 -> DrawableResource(
                    "drawable:img_share_frame_2",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_share_frame_2.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_share_frame_2.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 6 gives frame_3, following the same rule of index minus 3 (6 − 3 = 3). It has
            // the usual HDPI and XXHDPI webp variants.
            6 -> DrawableResource(
                    "drawable:img_share_frame_3",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_share_frame_3.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_share_frame_3.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 7 gives frame_4 (7 − 3 = 4) and is the last of the three consecutive share
            // frames. Inserting a case between 5 and 7 would shift every later index that callers
            // rely on.
            7 -> DrawableResource(
                    "drawable:img_share_frame_4",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_share_frame_4.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_share_frame_4.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 8 holds the share image asset, and index 9 holds its video counterpart right
            // after it. Both use the two-density webp layout.
            8 -> DrawableResource(
                    "drawable:img_share_image",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_share_image.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_share_image.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 9 is a two-density webp entry. Its key and both paths share the stem
            // img_share_video.
            9 -> DrawableResource(
                    "drawable:img_share_video",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_share_video.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_share_video.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 10 starts the splash assets. They are not contiguous: index 11 is
            // icon_save_finish, and the splash entries resume at 12 and 13.
            10 -> DrawableResource(
                    "drawable:img_splash_all",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_splash_all.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_splash_all.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 11 is a one-item case with an XML file and an empty qualifier set, like index
            // 3. It is the only non-splash entry between the splash indexes 10 and 12.
            11 -> DrawableResource(
                    "drawable:icon_save_finish",
                    setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/com.melnelia.shared.resources/drawable/icon_save_finish.xml",
                            -1,
                            -1,
                        )
                    ),
                )
            // Index 12 is the splash logo, offered as HDPI and XXHDPI webp files with no
            // unqualified fallback item.
            12 -> DrawableResource(
                    "drawable:img_splash_logo",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_splash_logo.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_splash_logo.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 13 is the last splash entry and has the same two-density layout as indexes 10
            // and 12.
            13 -> DrawableResource(
                    "drawable:img_splash_slogan",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_splash_slogan.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_splash_slogan.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 14 is the right-hand share icon, a single unqualified XML item. Its left-hand
            // counterpart is at index 3, not next to it.
            14 -> DrawableResource(
                    "drawable:icon_share_right",
                    setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/com.melnelia.shared.resources/drawable/icon_share_right.xml",
                            -1,
                            -1,
                        )
                    ),
                )
            // Index 15 is one of only two cases whose set holds three items. Besides the HDPI and
            // XXHDPI webp files, an XML file with an empty qualifier set is listed under the same
            // key, so both raster and XML sources exist for img_star_def.
            15 -> DrawableResource(
                    "drawable:img_star_def",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_star_def.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_star_def.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/com.melnelia.shared.resources/drawable/img_star_def.xml",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 16 mirrors index 15 in layout, with two density-tagged webp files plus one
            // unqualified XML file. The two form a default/selected pair at adjacent indexes.
            16 -> DrawableResource(
                    "drawable:img_star_selected",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_star_selected.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_star_selected.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            emptySet(),
                            "composeResources/com.melnelia.shared.resources/drawable/img_star_selected.xml",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 17 returns to the plain two-density webp layout used by most cases. It has no
            // XML variant.
            17 -> DrawableResource(
                    "drawable:img_sub_offer_dialog_bg",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_sub_offer_dialog_bg.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_sub_offer_dialog_bg.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 18 is paired by name with the loading image at index 19. Both offer only the
            // HDPI and XXHDPI webp variants.
            18 -> DrawableResource(
                    "drawable:img_subject_error",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_subject_error.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_subject_error.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 19 follows index 18 and has the same structure. Its key and paths share the
            // stem img_subject_loading.
            19 -> DrawableResource(
                    "drawable:img_subject_loading",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_subject_loading.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_subject_loading.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 20 is the bottom part of the subscribe-continue pair, and index 21 is the top
            // part. The order is bottom then top.
            20 -> DrawableResource(
                    "drawable:img_subscribe_continue_bottom",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_subscribe_continue_bottom.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_subscribe_continue_bottom.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 21 completes that pair. Like its neighbour, it lists one HDPI and one XXHDPI
            // webp file.
            21 -> DrawableResource(
                    "drawable:img_subscribe_continue_top",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_subscribe_continue_top.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_subscribe_continue_top.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 22 is a dialog background in the usual two-density webp layout. Its key suffix
            // equals the file stem img_version_update_dialog_bg in both paths.
            22 -> DrawableResource(
                    "drawable:img_version_update_dialog_bg",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_version_update_dialog_bg.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_version_update_dialog_bg.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 23 is the only "icon_" entry with density-tagged webp files. The other icon_
            // entries at indexes 3, 11, 14 and 25 are single unqualified XML files.
            23 -> DrawableResource(
                    "drawable:icon_service",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/icon_service.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/icon_service.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 24 is the watermark image, supplied as HDPI and XXHDPI webp files.
            24 -> DrawableResource(
                    "drawable:img_watermark",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/img_watermark.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/img_watermark.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 25 is the last single-item XML case. Its qualifier set is empty, so one file
            // serves all densities.
            25 -> DrawableResource(
                    "drawable:icon_show_finished",
                    setOf(
                        ResourceItem(
                            emptySet(),
                            "composeResources/com.melnelia.shared.resources/drawable/icon_show_finished.xml",
                            -1,
                            -1,
                        )
                    ),
                )
            // Indexes 26, 27 and 28 plus the else branch cover the four journey path segment-end
            // images. The suffix number equals the index minus 26, so 26 gives end_0 and 28 gives
            // end_2, while end_3 is reachable only through else.
            26 -> DrawableResource(
                    "drawable:journey_path_finished_segment_end_0",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_end_0.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_end_0.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 27 gives segment end_1 (27 − 26 = 1). It uses the same two-density webp layout
            // as its neighbours.
            27 -> DrawableResource(
                    "drawable:journey_path_finished_segment_end_1",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_end_1.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_end_1.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            // Index 28 is the last explicit case and gives end_2. Adding a case for 29 would take
            // that value away from the else branch, which now returns end_3 for 29 and above and
            // for every negative index.
            28 -> DrawableResource(
                    "drawable:journey_path_finished_segment_end_2",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_end_2.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_end_2.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
            else -> DrawableResource(
                    "drawable:journey_path_finished_segment_end_3",
                    setOf(
                        ResourceItem(
                            setOf(DensityQualifier.HDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_finished_segment_end_3.webp",
                            -1,
                            -1,
                        ),
                        ResourceItem(
                            setOf(DensityQualifier.XXHDPI),
                            "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_finished_segment_end_3.webp",
                            -1,
                            -1,
                        ),
                    ),
                )
        }
}
