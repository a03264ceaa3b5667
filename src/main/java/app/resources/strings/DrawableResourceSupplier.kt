/*
 * Maps an integer index to a Compose Multiplatform DrawableResource, and can be passed anywhere a
 * no-argument function returning a drawable is expected. The index is fixed at construction and
 * read only by invoke, which runs a when over it and builds the resource anew on each call, with
 * no cache and no state shared between instances. Each resource pairs a "drawable:" id with a set
 * of ResourceItem entries, one per screen density, and the resources library picks the file to
 * load from that set. Indices 0 through 28 are listed explicitly, and every other Int, negatives
 * included, reaches the final branch.
 */
package app.resources.strings

// Builds the drawable resource picked by index; any unknown index yields rate_us_title_icon.
class DrawableResourceSupplier(val index: Int)
     : kotlin.Function0<org.jetbrains.compose.resources.DrawableResource> {
     /**
      * invoke is the only entry point, and since its body is a when expression, each call
      * constructs a fresh DrawableResource and item set, so two calls with the same index give
      * equal content but not the same instance. The branches are keyed by position alone, so
      * inserting an entry or renumbering one changes what an existing index returns without any
      * error; for example, moving play_theme_1 from 11 to 12 would make index 12 return
      * play_theme_1 instead of play_theme_2.
      */
     override fun invoke(): org.jetbrains.compose.resources.DrawableResource = when(index) {
          // Each entry keeps the same rule: the id after "drawable:" matches the file stem in
          // every path, and each path has the form
          // composeResources/com.melnelia.shared.resources/drawable-<density>/<stem>.webp.
          // Renaming a file means changing the id and each path together. Most entries list one
          // HDPI item and one XXHDPI item. They differ only by qualifier and path, so the set
          // keeps both.
          0 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_view_dark_normal",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_view_dark_normal.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_view_dark_normal.webp", -1, -1),
          ))
          // The play_icon_view ids sit at 0, 1, 2, 4, 5 and 6, with a journey entry at 3 among
          // them, so the table is not sorted by name and an entry has to be found by its id, not
          // by its expected position.
          1 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_view_dark_selected",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_view_dark_selected.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_view_dark_selected.webp", -1, -1),
          ))
          // Each ResourceItem takes a qualifier set, a path and two trailing values, and every
          // item in this file passes -1 for both of those values, so a new item should copy that
          // exact shape.
          2 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_view_normal",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_view_normal.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_view_normal.webp", -1, -1),
          ))
          // The journey_path_segment ids are scattered rather than grouped: end_3 is at 3,
          // middle_0 at 15 and middle_1 at 27. No arithmetic on a segment number leads to these
          // indices, so each has to be chosen by its literal value.
          3 -> org.jetbrains.compose.resources.DrawableResource("drawable:journey_path_segment_end_3",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_end_3.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_end_3.webp", -1, -1),
          ))
          // Indices 4 and 5 carry the separate ids play_icon_view_selected and
          // play_icon_view_slected, each with its own pair of files, so they are two distinct
          // resources and their branches must stay apart.
          4 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_view_selected",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_view_selected.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_view_selected.webp", -1, -1),
          ))
          // Nothing in the when checks that an id and its paths agree. If the id here named one
          // stem while a path named another, the resource would load a file under the wrong name,
          // so the matching rule has to be kept by hand on every edit.
          5 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_view_slected",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_view_slected.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_view_slected.webp", -1, -1),
          ))
          6 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_view_white_normal",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_view_white_normal.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_view_white_normal.webp", -1, -1),
          ))
          // Indices 7 and 8 are the black and white forms of the same close icon on adjacent
          // slots, so the white form is always at 7 + 1 = 8 for as long as neither branch moves.
          7 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_viewer_close_black",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_viewer_close_black.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_viewer_close_black.webp", -1, -1),
          ))
          8 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_viewer_close_white",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_viewer_close_white.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_viewer_close_white.webp", -1, -1),
          ))
          9 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_icon_vip",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_icon_vip.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_icon_vip.webp", -1, -1),
          ))
          // No path is built from a shared constant; each is a full literal. Moving the resources
          // package therefore means editing all 59 path strings in this file: two for each of the
          // 28 two-item branches, one for index 25, and two for else.
          10 -> org.jetbrains.compose.resources.DrawableResource("drawable:main_top_bg",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/main_top_bg.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/main_top_bg.webp", -1, -1),
          ))
          // play_theme_1 to play_theme_4 sit at 11 to 14, and play_theme_5 and play_theme_6 at 16
          // and 17. The rule index = 10 + n holds only for n up to 4; for example, theme 5 is at
          // 16, not 15.
          11 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_1",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_1.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_1.webp", -1, -1),
          ))
          12 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_2",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_2.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_2.webp", -1, -1),
          ))
          13 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_3",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_3.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_3.webp", -1, -1),
          ))
          14 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_4",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_4.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_4.webp", -1, -1),
          ))
          // Index 15 breaks the run of play_theme entries. Deleting this branch would not close
          // the gap: 15 would then fall through to the else branch, and the themes after it would
          // keep their indices 16 and 17.
          15 -> org.jetbrains.compose.resources.DrawableResource("drawable:journey_path_segment_middle_0",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_middle_0.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_middle_0.webp", -1, -1),
          ))
          16 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_5",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_5.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_5.webp", -1, -1),
          ))
          17 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_6",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_6.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_6.webp", -1, -1),
          ))
          // Indices 18 to 20 hold three separate check ids, black, ring and white, each with its
          // own file pair. They are independent resources, not densities or states of one
          // drawable.
          18 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_check_black",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_check_black.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_check_black.webp", -1, -1),
          ))
          19 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_check_ring",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_check_ring.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_check_ring.webp", -1, -1),
          ))
          20 -> org.jetbrains.compose.resources.DrawableResource("drawable:play_theme_check_white",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/play_theme_check_white.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/play_theme_check_white.webp", -1, -1),
          ))
          // Only the selected branch is evaluated, so each invoke call builds exactly one
          // DrawableResource and one item set, whichever index is given.
          21 -> org.jetbrains.compose.resources.DrawableResource("drawable:place_holder_banner",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/place_holder_banner.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/place_holder_banner.webp", -1, -1),
          ))
          // The stem progress_finished appears three times in this entry, once in the id and once
          // in each path. Searching the file for a stem should give three hits for a two-item
          // entry, which is a quick check after a rename.
          22 -> org.jetbrains.compose.resources.DrawableResource("drawable:progress_finished",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/progress_finished.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/progress_finished.webp", -1, -1),
          ))
          23 -> org.jetbrains.compose.resources.DrawableResource("drawable:question_dialog_icon",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/question_dialog_icon.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/question_dialog_icon.webp", -1, -1),
          ))
          24 -> org.jetbrains.compose.resources.DrawableResource("drawable:question_webview_refresh",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/question_webview_refresh.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/question_webview_refresh.webp", -1, -1),
          ))
          // Index 25 is the only entry with a single ResourceItem: an XXHDPI file with no HDPI
          // partner, so its set has one element. With one candidate, that file is the only choice
          // at any density. Adding an HDPI version means adding a second ResourceItem with its own
          // drawable-hdpi path here, not just placing the file in that folder.
          25 -> org.jetbrains.compose.resources.DrawableResource("drawable:rate_us_dialog_top_bg",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/rate_us_dialog_top_bg.webp", -1, -1),
          ))
          // rate_us_star_normal at 26 and rate_us_star_selected at 28 are not adjacent, because
          // journey_path_segment_middle_1 sits at 27 between them. Here the selected star is at
          // the normal index + 2, unlike the close icons at 7 and 8.
          26 -> org.jetbrains.compose.resources.DrawableResource("drawable:rate_us_star_normal",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/rate_us_star_normal.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/rate_us_star_normal.webp", -1, -1),
          ))
          27 -> org.jetbrains.compose.resources.DrawableResource("drawable:journey_path_segment_middle_1",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/journey_path_segment_middle_1.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/journey_path_segment_middle_1.webp", -1, -1),
          ))
          // 28 is the highest explicit index, so 29 and above, like -1, reach the else branch
          // below. A new drawable at 29 needs its own branch written before else; otherwise index
          // 29 keeps returning the fallback resource.
          28 -> org.jetbrains.compose.resources.DrawableResource("drawable:rate_us_star_selected",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/rate_us_star_selected.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/rate_us_star_selected.webp", -1, -1),
          ))
          else -> org.jetbrains.compose.resources.DrawableResource("drawable:rate_us_title_icon",
              setOf(
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/com.melnelia.shared.resources/drawable-hdpi/rate_us_title_icon.webp", -1, -1),
                  org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/com.melnelia.shared.resources/drawable-xxhdpi/rate_us_title_icon.webp", -1, -1),
          ))
     }
}
