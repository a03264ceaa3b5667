// Compose resource accessors the code reads and no file declares (written by tools/res-accessors.py).
package app.resources.strings

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

val Res.string.library: StringResource get() = CommonMainString.library
val Res.string.my_gallery: StringResource get() = CommonMainString.my_gallery
val Res.drawable.tab_daily_def: DrawableResource get() = CommonMainDrawable.tab_daily_def
val Res.drawable.tab_daily_selected: DrawableResource get() = CommonMainDrawable.tab_daily_selected
val Res.drawable.tab_library_def: DrawableResource get() = CommonMainDrawable.tab_library_def
val Res.drawable.tab_library_selected: DrawableResource get() = CommonMainDrawable.tab_library_selected
val Res.drawable.tab_my_gallery_def: DrawableResource get() = CommonMainDrawable.tab_my_gallery_def
val Res.drawable.tab_my_gallery_selected: DrawableResource get() = CommonMainDrawable.tab_my_gallery_selected

private object CommonMainString {
    val library: StringResource by lazy {
        StringResource("string:library", "library", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4204, 27)))
    }
    val my_gallery: StringResource by lazy {
        StringResource("string:my_gallery", "my_gallery", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4913, 34)))
    }
}

private object CommonMainDrawable {
    val tab_daily_def: DrawableResource by lazy { app.resources.strings.ActionButton(0).invoke() as DrawableResource }
    val tab_daily_selected: DrawableResource by lazy { app.resources.strings.ActionButton(1).invoke() as DrawableResource }
    val tab_library_def: DrawableResource by lazy { app.resources.strings.ActionButton(2).invoke() as DrawableResource }
    val tab_library_selected: DrawableResource by lazy { app.resources.strings.ActionButton(4).invoke() as DrawableResource }
    val tab_my_gallery_def: DrawableResource by lazy { app.resources.strings.ActionButton(6).invoke() as DrawableResource }
    val tab_my_gallery_selected: DrawableResource by lazy { app.resources.strings.ActionButton(7).invoke() as DrawableResource }
}
