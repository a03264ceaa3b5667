package app.ui

import androidx.compose.ui.unit.dp

object AppDimens {
    /** Corner radius of the bottom sheets' top edge. */
    val cornerRadius = 20.dp
}
