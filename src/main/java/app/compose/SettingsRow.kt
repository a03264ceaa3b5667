/*
 * Draws a header row that places the screen title at its top start and a settings icon button at
 * its top end, both inside one full-width Box. Taps on the button go straight to onClickSetting,
 * so the caller decides what a tap does.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.components.PainterIconButton
import app.modifiers.headerContainer
import app.resources.strings.Res
import app.resources.strings.ic_settings
import app.resources.strings.screen_title
import app.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
fun drawSettingsRow(onClickSetting: () -> Unit) {
    // The Box lets the button be aligned to TopEnd on its own, while the title keeps the TopStart
    // default.
    Box(
        modifier = Modifier.headerContainer().fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Marked as a heading, so accessibility services can navigate to the title as a heading.
        Text(
            text = stringResource(Res.string.screen_title),
            modifier = Modifier
                .semantics { heading() }
                .padding(start = 12.dp, top = 0.dp),
            style = AppTheme.titleMedium
        )
        // A 48dp button around a 24dp icon with no visible label; the semantics role marks it as a
        // button for accessibility services.
        PainterIconButton(
            onClick = onClickSetting,
            buttonSize = 48.dp,
            iconSize = 24.dp,
            icon = Res.drawable.ic_settings,
            modifier = Modifier
                .semantics { role = Role.Button }
                .align(Alignment.TopEnd)
                .padding(top = 2.dp, end = 12.dp),
            colorTint = Color.Transparent,
            visibleLabel = false
        )
    }
}
