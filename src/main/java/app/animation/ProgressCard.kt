/*
 * Shows the gained hints above the running total and closes the gain sequence in two steps. The
 * close step is immediate, and the complete step is delayed on a scope tied to this composition.
 */
package app.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.garriria.GarriRiaData
import app.resources.strings.Res
import app.resources.strings.tips_particle
import app.ui.dimens.scaledDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

/**
 * The card of GainTipsOverlay: the hints gained over the count they join. When its animation ends
 * the gained hints join the count (close) and, after the data's delayHideTime, the card hides
 * (complete).
 */
@Composable
fun ProgressCard(
    totalTipsProvider: () -> Int,
    gainData: () -> GarriRiaData?,
    complete: ((GarriRiaData) -> Unit)?,
    close: ((Int) -> Unit)?
) {
    // When no gain data is present, nothing is composed and neither callback can run.
    val data = gainData() ?: return
    // This scope is cancelled when the card leaves composition, so if that happens before
    // delayHideTime ends, complete never runs.
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The callbacks are split: close fires as soon as playback ends, and complete waits.
        AnimatedContainer(Modifier, onPlayComplete = {
            close?.invoke(data.type.amount)
            scope.launch {
                delay(data.delayHideTime)
                complete?.invoke(data)
            }
        }) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(Res.drawable.tips_particle), null, Modifier.size(scaledDp(64)))
                // An amount of 3 shows as "+3".
                Text("+${data.type.amount}", fontSize = 24.sp, fontWeight = FontWeight.Bold)
                // The total is read at composition time. The badge is display-only, since it is
                // not clickable and has an empty handler.
                CountBadge(totalTipsProvider(), false, Modifier, clickable = false, isAd = false, onClick = { })
            }
        }
    }
}
