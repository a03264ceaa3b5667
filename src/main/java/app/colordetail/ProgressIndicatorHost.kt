/*
 * Shows a percentage label over a thin rounded bar, and both climb once from 0 to 100 when the
 * composable first appears. The remembered target starts at 0. The effect sets it to 100 after
 * composition, and animateFloatAsState then moves toward it over 3000 ms, after a 350 ms delay,
 * with cubic ease-in-out. The label and the bar read the same animated value, so they stay in
 * step. A bar animation underneath is drawn only while showBars is true.
 */
package app.colordetail

import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.ui.theme.AppColors
import ui.loading.AnimatedBars

object ProgressIndicatorHost {

    /**
     * The caller's modifier goes only to the outer Column, while the label, bar and bar animation
     * keep their own fixed scaled sizes.
     */
    @Composable
    fun AnimatedProgressBar(modifier: Modifier) {
        // Animace postupu s delší dobou a easing efektem
        var target by remember { mutableFloatStateOf(0.0f) }
        // Starts false, so the bars below stay hidden unless this state is set true.
        var showBars by remember { mutableStateOf(false) }

        // Animace hodnoty
        val progress by animateFloatAsState(
            targetValue = target,
            animationSpec = tween(
                durationMillis = 3000,
                delayMillis = 350,
                easing = EaseInOutCubic
            ), label = "",
            finishedListener = {}
        )

        // Keyed on Unit, this runs once when the composable enters composition, not on
        // recomposition. Raising target here, instead of starting it at 100, gives the animation a
        // change from 0 to follow; starting at 100 would show the full value at once.
        LaunchedEffect(Unit) {
            target = 100.0f // Mění na cílovou hodnotu s plovoucí čárkou
        }

        // Worked example: at a mid-animation value of 42.8, toInt truncates the label to 42%, and
        // the bar fills 0.428 of its 150 scaled-dp width.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Procentuální indikátor
            Text(
                text = "${progress.toInt()}%",
                style = TextStyle(
                    color = AppColors.percentText,
                    fontSize = 16.scaledSp,
                    fontWeight = FontWeight.Bold
                )
            )

            // Vlastní progress bar s lineárním přechodem
            LinearProgressIndicator(
                progress = { progress / 100.0f }, // Zajištění správného procentuálního formátu
                modifier = Modifier
                    .padding(top = 10.scaledDp, bottom = 20.scaledDp) // Padding pro oddálení indikátoru
                    .size(width = 150.scaledDp, height = 5.scaledDp), // Šířka a výška indikátoru
                color = AppColors.progressFill, // Barva progress baru
                trackColor = AppColors.progressTrack, // Barva pozadí
                strokeCap = StrokeCap.Round, // Úprava okrajů progress baru
                gapSize = 0.dp, // Velikost mezery mezi částmi progress baru
                drawStopIndicator = {} // Vypnutí indikátoru na konci
            )

            // Pokud je showBars true, zobraz animace
            if (showBars) {
                // Drawn at a fixed 35 by 35 scaled dp below the bar, using the bar animation
                // color.
                AnimatedBars.drawAnimatedBars(
                    modifier = Modifier.wrapContentSize(),
                    animationSize = DpSize(35.scaledDp, 35.scaledDp), // Velikost animace
                    animationColor = AppColors.barsAnimation // Barva animace
                )
            }
        }
    }
}
