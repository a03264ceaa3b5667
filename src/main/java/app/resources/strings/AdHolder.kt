/*
 * Maps an integer index to one of thirty Compose Multiplatform drawable resource descriptions, and
 * builds the chosen DrawableResource each time the holder is invoked. A caller creates AdHolder
 * with a fixed index and later calls invoke(), a no-argument function, to get the resource. The
 * result is typed Any, so the caller must cast it to DrawableResource before passing it to the
 * resources API. Each resource pairs a string id with a set of ResourceItem entries, one per
 * density variant, and the resources library picks among those items when it loads the image.
 * Indices 0 through 28 each select a named drawable, and every other index falls through to one
 * default.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

public class AdHolder(@JvmField val i: Int) : kotlin.jvm.functions.Function0<Any> {
  /**
   * Every call evaluates the when again and constructs a new DrawableResource and a new items set,
   * so repeated calls on one holder return separately allocated objects. invoke keeps no state, so
   * calls may come in any order and any number of times. For example, AdHolder(3)() yields the
   * resource whose id is drawable:achievement_badge_travle.
   */
  override fun invoke(): Any = when (i) {
    // Most cases follow this shape: two items qualified HDPI and XXHDPI, pointing into the
    // drawable-hdpi and drawable-xxhdpi folders, with the text after "drawable:" in the id equal
    // to the file's base name. The trailing -1, -1 are the offset and size arguments, and they are
    // the same for every item in this file.
    0 -> DrawableResource(id="drawable:collection_pic_icon", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/collection_pic_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/collection_pic_icon.webp", -1, -1),
    ))
    // In every item here, the folder suffix in the path matches the density qualifier on that same
    // item. When adding a variant, keep that pairing so the qualifier describes the file it points
    // at.
    1 -> DrawableResource(id="drawable:complete_decor", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/complete_decor.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/complete_decor.webp", -1, -1),
    ))
    2 -> DrawableResource(id="drawable:complete_save", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/complete_save.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/complete_save.webp", -1, -1),
    ))
    // The id text and the file name in both paths use the same spelling, so renaming one means
    // renaming the others to keep them aligned.
    3 -> DrawableResource(id="drawable:achievement_badge_travle", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_travle.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_travle.webp", -1, -1),
    ))
    4 -> DrawableResource(id="drawable:complete_share", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/complete_share.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/complete_share.webp", -1, -1),
    ))
    // Cases 5 and 6 use an empty qualifier set and a single .xml file in the unqualified drawable
    // folder. Each therefore has exactly one item, which carries no density restriction.
    5 -> DrawableResource(id="drawable:compose_views_refresh_arrow", items=setOf(
      ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/compose_views_refresh_arrow.xml",
          -1, -1),
    ))
    6 -> DrawableResource(id="drawable:compose_views_refresh_loading", items=setOf(
      ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/compose_views_refresh_loading.xml",
          -1, -1),
    ))
    7 -> DrawableResource(id="drawable:content_matching_dialog_bg", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/content_matching_dialog_bg.webp", -1,
          -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/content_matching_dialog_bg.webp", -1,
          -1),
    ))
    // Case 8 and case 9 differ only in the name inside the id and the two paths.
    8 -> DrawableResource(id="drawable:corner_type_free", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/corner_type_free.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/corner_type_free.webp", -1, -1),
    ))
    9 -> DrawableResource(id="drawable:corner_type_new", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/corner_type_new.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/corner_type_new.webp", -1, -1),
    ))
    // Where a long path wraps onto the next line, as here, only the layout changes: the item still
    // takes the same four arguments.
    10 -> DrawableResource(id="drawable:daily_task_dialog_close", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/daily_task_dialog_close.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/daily_task_dialog_close.webp", -1,
          -1),
    ))
    // Indices are not grouped by name. The achievement badges sit at 3, 11, 14 and 23, so only a
    // name's position in this when decides its number. Reordering or inserting cases silently
    // changes which image existing callers receive.
    11 -> DrawableResource(id="drawable:achievement_badge_daily", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_daily.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_daily.webp", -1,
          -1),
    ))
    12 -> DrawableResource(id="drawable:daily_task_gift_icon", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/daily_task_gift_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/daily_task_gift_icon.webp", -1, -1),
    ))
    13 -> DrawableResource(id="drawable:daily_task_gift_normal", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/daily_task_gift_normal.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/daily_task_gift_normal.webp", -1,
          -1),
    ))
    14 -> DrawableResource(id="drawable:achievement_badge_week", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_week.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_week.webp", -1, -1),
    ))
    // The daily-task gift images are split across 12, 13 and 15, with a badge at 14 between them.
    // A caller that computes an index arithmetically would not get a contiguous run here.
    15 -> DrawableResource(id="drawable:daily_task_gift_open", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/daily_task_gift_open.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/daily_task_gift_open.webp", -1, -1),
    ))
    16 -> DrawableResource(id="drawable:daily_task_task_finished", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/daily_task_task_finished.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/daily_task_task_finished.webp", -1,
          -1),
    ))
    17 -> DrawableResource(id="drawable:daily_today_calender", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/daily_today_calender.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/daily_today_calender.webp", -1, -1),
    ))
    18 -> DrawableResource(id="drawable:daily_today_top_snow", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/daily_today_top_snow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/daily_today_top_snow.webp", -1, -1),
    ))
    // Case 19 is a plain two-density entry like the others. What its name suggests does not make
    // it the fallback: the fallback is the else branch.
    19 -> DrawableResource(id="drawable:default_error", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/default_error.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/default_error.webp", -1, -1),
    ))
    20 -> DrawableResource(id="drawable:empty_collection", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/empty_collection.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/empty_collection.webp", -1, -1),
    ))
    21 -> DrawableResource(id="drawable:empty_finished", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/empty_finished.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/empty_finished.webp", -1, -1),
    ))
    22 -> DrawableResource(id="drawable:empty_jigsaw", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/empty_jigsaw.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/empty_jigsaw.webp", -1, -1),
    ))
    23 -> DrawableResource(id="drawable:achievement_badge_fantasy", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/achievement_badge_fantasy.webp", -1,
          -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_badge_fantasy.webp", -1,
          -1),
    ))
    24 -> DrawableResource(id="drawable:gems_add_icon", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_add_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_add_icon.webp", -1, -1),
    ))
    // Case 25 lists only an XXHDPI item, with no HDPI variant. Whatever the screen density, the
    // library has only that one item to choose from.
    25 -> DrawableResource(id="drawable:achievement_detail_bg", items=setOf(
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/achievement_detail_bg.webp", -1,
          -1),
    ))
    // Case 26 is a single unqualified .webp in the plain drawable folder. The next case, 27,
    // instead provides HDPI and XXHDPI variants.
    26 -> DrawableResource(id="drawable:gems_icon_big", items=setOf(
      ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/drawable/gems_icon_big.webp", -1, -1),
    ))
    27 -> DrawableResource(id="drawable:gems_icon_small", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_icon_small.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_icon_small.webp", -1, -1),
    ))
    // Case 28 is the last explicit index. The value 29, every negative number and every larger
    // value all reach the else branch and return drawable:gems_reward_05, so AdHolder(-1)() and
    // AdHolder(100)() give the same id. Adding a case numbered 29 or higher takes that number away
    // from the default.
    28 -> DrawableResource(id="drawable:gems_reward_01", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_reward_01.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_reward_01.webp", -1, -1),
    ))
    else -> DrawableResource(id="drawable:gems_reward_05", items=setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/gems_reward_05.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/gems_reward_05.webp", -1, -1),
    ))
  }
}
