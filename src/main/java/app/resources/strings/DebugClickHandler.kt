/*
 * Maps an integer fixed at construction to one drawable resource descriptor for the Compose
 * Multiplatform resources library. The class is itself a zero-argument function returning Any, so
 * it can be stored and passed wherever a () -> Any is expected. Each call of invoke builds a fresh
 * DrawableResource from the index. Each descriptor pairs an id, "drawable:" plus the file's base
 * name, with a set of ResourceItem entries, one per density folder that holds the file. No state
 * is changed between calls, so calls may come in any order and may repeat with the same result.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Builds the drawable resource chosen by index; any index above 28 gives subs_rights_xn_reward.
class DebugClickHandler(val index: Int): () -> Any {
    /**
     * Builds the descriptor on every call rather than caching it, so two calls return separate
     * objects with the same contents. The declared return type is Any, so a caller that needs the
     * DrawableResource API must cast the result. Every branch here returns a DrawableResource, so
     * that cast holds for all indexes.
     */
    override fun invoke(): Any {
        // The when is a statement with a return in each branch. The else branch is what lets every
        // path of this block-bodied function return; without it, an index outside 0 to 28 would
        // leave the function with no return value and the code would not compile. Negative indexes
        // also reach that else branch, so -1 and 29 both give the same resource.
        when(index) {
            // This is the common shape: one item qualified HDPI whose path sits in drawable-hdpi,
            // and one qualified XXHDPI whose path sits in drawable-xxhdpi, with the same file name
            // and the same pair of -1 values. The qualifier and the folder name must change
            // together. The id after "drawable:" equals the file name without its extension, as
            // red_dot_guide here.
            0 -> return DrawableResource("drawable:red_dot_guide", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/red_dot_guide.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/red_dot_guide.webp", 
                    -1, -1),))
            // Unlike most branches, this one has a single item with an empty qualifier set,
            // pointing at the unqualified drawable folder. The file is an XML drawable instead of
            // a webp image, so one file stands for every density.
            1 -> return DrawableResource("drawable:related_recommend_empty_image", 
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.melnelia.shared.resources/drawable/related_recommend_empty_image.xml", 
                    -1, -1),))
            // The index is the only link between a caller and the image it gets, so inserting or
            // reordering branches changes what existing callers receive. New images are safest
            // added as new numbers ahead of the else branch.
            2 -> return DrawableResource("drawable:place_holder_item", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/place_holder_item.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/place_holder_item.webp", 
                    -1, -1),))
            // Nothing checks that the id and the paths name the same file, because they are
            // separate string literals. Renaming an image means editing the id and both paths
            // together; reward_coins_image appears three times in this branch.
            3 -> return DrawableResource("drawable:reward_coins_image", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/reward_coins_image.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/reward_coins_image.webp", 
                    -1, -1),))
            4 -> return DrawableResource("drawable:select_confirm_dialog_image", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/select_confirm_dialog_image.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/select_confirm_dialog_image.webp", 
                    -1, -1),))
            5 -> return DrawableResource("drawable:setting_icon_subs", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/setting_icon_subs.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/setting_icon_subs.webp", 
                    -1, -1),))
            6 -> return DrawableResource("drawable:setting_icon_subs_manage", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/setting_icon_subs_manage.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/setting_icon_subs_manage.webp", 
                    -1, -1),))
            7 -> return DrawableResource("drawable:setting_icon_subs_restore", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/setting_icon_subs_restore.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/setting_icon_subs_restore.webp", 
                    -1, -1),))
            8 -> return DrawableResource("drawable:setting_top_bg", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/setting_top_bg.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/setting_top_bg.webp", 
                    -1, -1),))
            // The numbering does not follow the file names: journey_path_segment_middle_2 is index
            // 9 while middle_3 is index 21. A caller stepping through path segments therefore
            // cannot add one to reach the next segment.
            9 -> return DrawableResource("drawable:journey_path_segment_middle_2", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_middle_2.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_middle_2.webp", 
                    -1, -1),))
            10 -> return DrawableResource("drawable:splash_screen_bg_bottom", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/splash_screen_bg_bottom.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/splash_screen_bg_bottom.webp", 
                    -1, -1),))
            11 -> return DrawableResource("drawable:splash_screen_bg_top", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/splash_screen_bg_top.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/splash_screen_bg_top.webp", 
                    -1, -1),))
            12 -> return DrawableResource("drawable:splash_screen_logo", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/splash_screen_logo.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/splash_screen_logo.webp", 
                    -1, -1),))
            // The _2x in play_ads_tips_2x is part of the file name, not a density qualifier.
            // Density still comes only from the HDPI and XXHDPI qualifiers and their matching
            // folders.
            13 -> return DrawableResource("drawable:play_ads_tips_2x", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_ads_tips_2x.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_ads_tips_2x.webp", 
                    -1, -1),))
            // Like index 1, star_light has one item with an empty qualifier set in the plain
            // drawable folder, but here the file is a webp image rather than XML.
            14 -> return DrawableResource("drawable:star_light", 
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.melnelia.shared.resources/drawable/star_light.webp", 
                    -1, -1),))
            15 -> return DrawableResource("drawable:state_page_empty", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/state_page_empty.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/state_page_empty.webp", 
                    -1, -1),))
            16 -> return DrawableResource("drawable:sub_img_inter_ads_played", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/sub_img_inter_ads_played.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/sub_img_inter_ads_played.webp", 
                    -1, -1),))
            17 -> return DrawableResource("drawable:sub_opt_interstitial_button_remove_ads", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/sub_opt_interstitial_button_remove_ads.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/sub_opt_interstitial_button_remove_ads.webp", 
                    -1, -1),))
            // Only an XXHDPI item is listed for subs_bg, so this descriptor offers no
            // drawable-hdpi file for it.
            18 -> return DrawableResource("drawable:subs_bg", 
                setOf(ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_bg.webp", 
                    -1, -1),))
            19 -> return DrawableResource("drawable:subs_period_item_checked", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_period_item_checked.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_period_item_checked.webp", 
                    -1, -1),))
            20 -> return DrawableResource("drawable:subs_period_item_uncheck", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_period_item_uncheck.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_period_item_uncheck.webp", 
                    -1, -1),))
            21 -> return DrawableResource("drawable:journey_path_segment_middle_3", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_middle_3.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_middle_3.webp", 
                    -1, -1),))
            22 -> return DrawableResource("drawable:subs_rights_free_tips", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_rights_free_tips.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_rights_free_tips.webp", 
                    -1, -1),))
            23 -> return DrawableResource("drawable:subs_rights_no_ad_banner", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_rights_no_ad_banner.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_rights_no_ad_banner.webp", 
                    -1, -1),))
            // As at index 18, play_bg_4 lists a single XXHDPI item. The branches from 25 to 28 and
            // the else branch return to the two-density shape.
            24 -> return DrawableResource("drawable:play_bg_4", 
                setOf(ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_bg_4.webp", 
                    -1, -1),))
            25 -> return DrawableResource("drawable:subs_rights_no_ad_inter", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_rights_no_ad_inter.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_rights_no_ad_inter.webp", 
                    -1, -1),))
            26 -> return DrawableResource("drawable:subs_rights_no_ads", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_rights_no_ads.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_rights_no_ads.webp", 
                    -1, -1),))
            27 -> return DrawableResource("drawable:subs_rights_no_watermask", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_rights_no_watermask.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_rights_no_watermask.webp", 
                    -1, -1),))
            // Index 28 is the last explicit case. The subs_rights images take 22, 23 and 25 to 28,
            // with play_bg_4 at 24 between them. subs_rights_xn_reward has no number of its own in
            // this when and is reached only through the else branch, for example with index 30 or
            // index -5.
            28 -> return DrawableResource("drawable:subs_rights_unlock", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_rights_unlock.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_rights_unlock.webp", 
                    -1, -1),))
            else -> return DrawableResource("drawable:subs_rights_xn_reward", 
                setOf(ResourceItem(setOf(DensityQualifier.HDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-hdpi/subs_rights_xn_reward.webp", 
                    -1, -1),ResourceItem(setOf(DensityQualifier.XXHDPI),
                    "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/subs_rights_xn_reward.webp", 
                    -1, -1),))
        }
    }
}
