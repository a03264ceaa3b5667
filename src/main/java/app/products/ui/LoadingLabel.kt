/*
 * Shows a centered loading caption flanked by two thin divider lines, all tinted from one
 * caller-supplied color, with the lines at 20% opacity.
 */
package app.products.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.strings.AppStringResources
import org.jetbrains.compose.resources.stringResource

object LoadingLabel {

    @Composable
    fun showLabel(color : ULong) {
        Row(
            modifier = Modifier
                .padding(top = 34.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Both spacers take weight 1f and split the width left after the text equally, which
            // keeps the text centered; each one is a 1dp line.
            Spacer(
                Modifier.weight(1f).background(Color(color).copy(alpha = 0.2f))
                    .height(1.dp)
            )
            // The 13dp horizontal padding keeps a gap between the text and each line.
            Text(
                text = stringResource(AppStringResources.loadingText),
                modifier = Modifier.padding(horizontal = 13.dp),
                style = TextStyle(
                    color = Color(color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
            // This spacer must keep the same weight as the left line, or the text shifts off
            // center.
            Spacer(
                Modifier.weight(1f).background(Color(color).copy(alpha = 0.2f))
                    .height(1.dp)
            )
        }
    }
}
