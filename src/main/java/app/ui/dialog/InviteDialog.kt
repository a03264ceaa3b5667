/*
 * Shows a modal with the invite code received from the deep-link manager. A collector stores each
 * emitted value in local state. A non-null id then drives a visibility flag that opens the panel,
 * and OK hides it. The panel's dismiss callback clears the id, so the dialog leaves the
 * composition until the next invite arrives.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.colors.deeplink.DeeplinkManager
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import app.ui.dimens.AppSpacing
import app.ui.dimens.scaledDp
import app.ui.theme.AppTheme
import compose.ui.ToggleContainer
import compose.ui.titleStyle

/** The invite a deep link of type invite hands on (DeeplinkManager.stateFlow): shows its id until OK. */
@Composable
fun InviteDialog() {
    val inviteId = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(Unit) {
        DeeplinkManager.stateFlow.collect {
            // taken: a later collector does not show the same invite again
            DeeplinkManager.stateFlow.resetReplayCache()
            inviteId.value = it
        }
    }
    // Nothing is composed while no invite is pending.
    val id = inviteId.value ?: return
    // The state is keyed on the id, so each new invite starts hidden and the effect below opens
    // it. The panel therefore sees a change to visible instead of starting out visible.
    val visible = remember(id) { mutableStateOf(false) }
    LaunchedEffect(id) { visible.value = true }
    // OK only sets visible to false. onDismiss runs when the panel reports its dismissal, and the
    // cleared id then returns early above.
    AnimatedModalPanel(
        visible = visible.value,
        onDismiss = { inviteId.value = null },
        properties = SwipeSettings(direction = DialogTransitionType.SCALE, enabled = false)
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.AppColors.pinkSoft, RoundedCornerShape(AppSpacing.dialogCorner))
                .padding(scaledDp(24)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "You have been invited", style = AppTheme.titleMedium)
            Text(text = "Invite code: $id", modifier = Modifier.padding(top = scaledDp(12)))
            ToggleContainer(
                onClick = { visible.value = false },
                modifier = Modifier.padding(top = scaledDp(24)).size(width = scaledDp(260f), height = scaledDp(52f))
            ) {
                Text(text = "OK", style = titleStyle)
            }
        }
    }
}
