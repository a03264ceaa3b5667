/*
 * Shared rounded row components, most of them built on ContentBox, which gives full width, an 8 dp
 * rounded white background and inner padding. Each row keeps its click handler in remember, keyed
 * by the inputs that handler reads, so recomposing with the same inputs reuses the same lambda.
 * ToggleItem holds no state of its own: the caller passes the current value, receives the flipped
 * value in onClickItem, and must pass it back in for the indicator to change.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.compose.clickable.clickableDefault
import compose.ui.AnimatedTextIndicator

object UiComponents {

    @Composable
    fun LabeledClickableItem(
        title: String,
        label: String
    ) {
        // Remembered per label only; a new label rebuilds the click handler, which copies the label.
        val clipboard = LocalClipboardManager.current
        val onClick = remember(label) { { clipboard.setText(AnnotatedString(label)) } }
        ContentBox(
            modifier = Modifier
                .clickable(onClick = onClick)
        ) {
            // Title and label are joined with no separator, so any spacing must be in title, for
            // example "ID: " plus "abc" shows "ID: abc".
            Text(text = title + label, style = TextStyle(color = Color(0xFF333333), fontSize = 14.sp))
        }
    }

    /**
     * height and rounded are in dp, and rounded is used only as horizontal padding while the
     * corner radius stays at 8 dp. color is an ARGB Long whose default is opaque white.
     */
    @Composable
    fun ToggleItem(
        title: String,
        initialState: Boolean,
        height: Float = 70f,
        color: Long = 0xFFFFFFFF,
        rounded: Float = 16f,
        onClickItem: (state: Boolean) -> Unit,
    ) {

        // Rebuilt whenever initialState or onClickItem changes, so the handler is created with the
        // state the indicator currently shows and calls the latest callback.
        val onClick = remember(initialState, onClickItem) { { onClickItem(!initialState) } }

        val modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(color))

        // Padding is added after the click modifier, so the padded margin also reacts to taps.
        Box(
            modifier = modifier.clickableDefault(onClick = onClick)
                .padding(horizontal = rounded.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )

            // The indicator shows initialState directly. backOn is grey and backOff is orange, so
            // a checked toggle is drawn grey.
            AnimatedTextIndicator(
                isChecked = initialState,
                modifier = Modifier.align(Alignment.CenterEnd),
                width = 50.dp,
                height = 25.dp,
                circleOn = Color.White,
                circleOff = Color.White,
                backOff = Color(0xFFFB986E),
                backOn = Color(0xFF999999),
                circleSize = 1.5.dp,
            )
        }
    }

    /**
     * The caller's modifier is applied first, before width, clip, background and the 16 dp
     * padding, so a click modifier passed in covers the whole padded box.
     */
    @Composable
    fun ContentBox(
        modifier: Modifier = Modifier,
        content: @Composable BoxScope.() -> Unit,
    ) {
        val boxModifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)

        Box(
            modifier = boxModifier
                .padding(16.dp),
            content = content
        )
    }

    @Composable
    fun ActionItem(onClickItem: () -> Unit) {
        // Se recuerda con el callback como clave
        val onClick = remember(onClickItem) { onClickItem }
        // Only the click action is supplied by the caller, and the text of this row is fixed.
        ContentBox(
            modifier = Modifier.clickableDefault(onClick = onClick)
        ) {
            Text("AppLovin Mediation Debugger")
        }
    }
}
