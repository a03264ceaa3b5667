/*
 * Draws a status placeholder: an image and a message chosen by statusIcon, stacked in a Column,
 * and a fixed-size labelled button below them. Both children go to one custom Layout, and
 * ChildrenMeasurePolicy measures and places them using a 35dp offset converted to pixels for the
 * current screen density. The image and text switch together, so the placeholder always shows
 * either the "on" pair or the "off" pair and never a mix.
 */
@file:JvmName("StatusPlaceholder")

package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.ui.DefaultLabelButton
import app.resources.strings.Res
import app.resources.strings.status_button_label
import app.resources.strings.status_image_off
import app.resources.strings.status_image_on
import app.resources.strings.status_message_off
import app.resources.strings.status_message_on
import app.util.interop.dpToPx
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * When statusIcon is true, the _on image and the _on message are used; when it is false, the _off
 * pair is used. A change in statusIcon recomposes both with the new resources.
 */
@Composable
fun drawStatus(statusIcon: Boolean) {
    // Offset in pixels handed to the layout's measure policy
    val offsetPx = 35.dp.dpToPx(LocalDensity.current)
    // Layout gets two children, the Column and the button, and both are positioned by
    // ChildrenMeasurePolicy. Keying remember on offsetPx rebuilds the policy only when a
    // density change alters the pixel value.
    Layout(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A fixed 160dp image centred horizontally; contentDescription is null, so screen
                // readers treat it as decorative and the Text below carries the meaning.
                Image(
                    modifier = Modifier
                        .size(160.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(
                        if (statusIcon)
                            Res.drawable.status_image_on
                        else
                            Res.drawable.status_image_off
                    ),
                    contentDescription = null,
                )
                // The message uses a fixed grey at 16sp and is centred twice: the block is centred
                // in the Column, and textAlign centres each wrapped line inside it.
                Text(
                    text = if (statusIcon)
                        stringResource(Res.string.status_message_on)
                    else
                        stringResource(Res.string.status_message_off),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF999999),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
            }
            DefaultLabelButton(
                textRes = Res.string.status_button_label,
                onClick = {},
                modifier = Modifier
                    .semantics { role = Role.Button }
                    .size(width = 304.dp, height = 52.dp)
            )
        },
        modifier = Modifier.fillMaxSize(),
        measurePolicy = remember(offsetPx) { ChildrenMeasurePolicy(offsetPx) }
    )
}
