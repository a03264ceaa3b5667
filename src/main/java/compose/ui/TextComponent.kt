@file:JvmName("TextComponent")

package compose.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** A label drawn in selectedStyle while selected, else in style. */
@Composable
fun TextComponent(
    text: String,
    selected: Boolean,
    style: TextStyle,
    selectedStyle: TextStyle,
) {
    Text(text = text, style = if (selected) selectedStyle else style)
}
