package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ads.actions.DebugActionsLambda

/** The Debug screen's test actions (DebugActionsLambda's cases), each a card of buttons. */
object DebugInfoSections {

    /** Shows a test interstitial (case 1) or a test rewarded ad (case 2). */
    @Composable
    fun ActionItem() {
        Buttons("Test ads", "test interAds" to 1, "test rewardAds" to 2)
    }

    /** Reports a fake ad revenue for the custom_revenue events (cases 8 to 10). */
    @Composable
    fun SecondaryActionItem() {
        Buttons("Fake revenue", "Facebook BANNER 0.005" to 8, "GoogleAds INTER 0.01" to 9, "AppLovin REWARDED 0.05" to 10)
    }

    @Composable
    private fun Buttons(title: String, vararg actions: Pair<String, Int>) {
        UiComponents.ContentBox {
            Column {
                Text(title)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((label, case) in actions) {
                        Button(onClick = { DebugActionsLambda(case).invoke() }) { Text(label) }
                    }
                }
            }
        }
    }
}
