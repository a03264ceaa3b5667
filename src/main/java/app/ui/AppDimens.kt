package app.ui

import androidx.compose.ui.unit.dp

object AppDimens {
    /** Corner radius of the bottom sheets' top edge. */
    val cornerRadius = 20.dp

    /** The settings rows' sizes. */
    object Dimens {
        val dp2 = 2.dp
        val dp4 = 4.dp
        val dp16 = 16.dp
        val dp20 = 20.dp
        val dp24 = 24.dp
        val dp28 = 28.dp
        val dp38 = 38.dp
        val dp46 = 46.dp
        val dp48 = 48.dp
        val dp54 = 54.dp
    }
}
