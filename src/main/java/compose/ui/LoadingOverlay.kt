/*
 * Draws a full-screen dimmed layer with a spinner and a localized loading label while visible is
 * true, and makes back presses and taps do nothing so the content underneath cannot react. When
 * visible is false the function emits nothing at all, so switching the flag adds or removes the
 * back handler and the blocking layer together.
 */
package compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme.AppColors
import app.compose.clickable.clickableDefault
import app.resources.strings.Res
import app.resources.strings.loading
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp

import org.jetbrains.compose.resources.stringResource

/**
 * Loading overlay component that blocks user interaction.
 *
 * Shows a circular progress indicator with loading text on a semi-transparent background.
 *
 * @param visible Controls overlay visibility
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoadingOverlay(
    visible: Boolean
) {

    if (visible) {
        // This handler is enabled and has an empty body, so back presses are consumed while the
        // overlay is shown. It leaves the composition along with the overlay, so back navigation
        // works again once visible turns false.
        BackHandler(enabled = true) {  }

        // The empty click handler on this full-size box takes the pointer input, so touches never
        // reach the content beneath. The 0xCC alpha in the background colour gives roughly 80
        // percent opacity (204 of 255).
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color(0xCC000000), shape = RectangleShape)
                .clickableDefault(onClick = {}),
            contentAlignment = Alignment.Center,

        ) {
            Column(

                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spinner, its stroke and the gap below it are all sized with scaledDp, and
                // the label uses scaledSp, so they keep their proportions together.
                CircularProgressIndicator(
                    modifier = Modifier.size(52.scaledDp),
                    color = AppColors.accentTint,
                    strokeWidth = 5.scaledDp,
                    trackColor = AppColors.grayDark,
                    strokeCap = StrokeCap.Round
                )

                Spacer(modifier = Modifier.height(24.scaledDp))

                // The label comes from the shared string resources and uses the spinner's colour.
                Text(
                    text = stringResource(Res.string.loading),
                    color = AppColors.accentTint,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.scaledSp
                )
            }
        }
    }
}
