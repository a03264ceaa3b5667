package app.ui.modifier

import androidx.compose.ui.Modifier
import app.compose.clickable.clickableDefault

/** A click that ignores repeats within the default delay. */
fun Modifier.singleClickable(onClick: () -> Unit): Modifier = clickableDefault(onClick = onClick)
