/*
 * Groups a text layout result with its bounding rectangle and top-left drawing offset.
 */
package app.blur

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

data class TextRenderData(
    val textLayoutResult: TextLayoutResult,
    val rect: Rect,
    val topLeft: Offset
)
