/*
 * Builds two parts of the settings screen: switch rows whose checked states come from the view
 * model's state flow, and tappable text rows for the store, restore and the two legal pages. Each
 * switch row gets a StateChangeHandler that pairs the view model with a number. Each action row
 * either calls the navigator, sends an intent to the view model, or runs a StringActionCallback
 * built from an already resolved string.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.clickable.clickableDefault
import app.resources.strings.Res
import app.resources.strings.settings_auto_select_color
import app.resources.strings.settings_fill_animation
import app.resources.strings.settings_privacy_policy
import app.resources.strings.settings_restore
import app.resources.strings.settings_show_completed
import app.resources.strings.settings_sound
import app.resources.strings.settings_store
import app.resources.strings.settings_terms_of_service
import app.resources.strings.settings_vibration
import app.resources.strings.settings_sound_icon
import app.resources.strings.settings_vibration_icon
import app.resources.strings.settings_auto_select_color_icon
import app.resources.strings.settings_fill_animation_icon
import app.resources.strings.settings_show_completed_icon
import app.ui.toggleItem
import app.ui.theme.AppTheme
import com.melnelia.shared.main.MainNavigator
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The settings' switches (MenuItemsKt's toggleItem rows); each change goes to the view model through StateChangeHandler. */
@Composable
fun SwitchSettings(viewModel: SettingsViewModel) {
    // The flow is collected only while the lifecycle is at least started, and each new emission
    // recomposes the rows below with fresh switch values.
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Because remember is keyed on viewModel, a row keeps the same handler object across
    // recompositions and gets a new one only when a different view model is passed. The number
    // passed with it is the only thing that tells the handlers apart.
    toggleItem(Res.drawable.settings_sound_icon, Res.string.settings_sound, uiState.soundSwitch, onClickItem = remember(viewModel) { StateChangeHandler(viewModel, 4) })
    toggleItem(Res.drawable.settings_vibration_icon, Res.string.settings_vibration, uiState.vibrationSwitch, onClickItem = remember(viewModel) { StateChangeHandler(viewModel, 3) })
    toggleItem(Res.drawable.settings_auto_select_color_icon, Res.string.settings_auto_select_color, uiState.autoSelectColorSwitch, onClickItem = remember(viewModel) { StateChangeHandler(viewModel, 1) })
    toggleItem(Res.drawable.settings_fill_animation_icon, Res.string.settings_fill_animation, uiState.fillAnimationSwitch, onClickItem = remember(viewModel) { StateChangeHandler(viewModel, 5) })
    toggleItem(Res.drawable.settings_show_completed_icon, Res.string.settings_show_completed, uiState.showCompletedSwitch, onClickItem = remember(viewModel) { StateChangeHandler(viewModel, 2) })
}

/** Store, restore and the legal pages. */
@Composable
fun AboutContent() {
    // viewModel { } returns the instance already held by the current ViewModelStoreOwner for this
    // type, and runs the lambda only when none exists yet.
    val viewModel: SettingsViewModel = viewModel { SettingsViewModel() }
    // Both texts are resolved here, during composition, because stringResource is composable and
    // cannot be called inside the click lambdas below.
    val terms = stringResource(Res.string.settings_terms_of_service)
    val privacy = stringResource(Res.string.settings_privacy_policy)
    ActionRow(Res.string.settings_store) { MainNavigator.openPremium() }
    ActionRow(Res.string.settings_restore) { viewModel.handleIntent(RestoreOption.INSTANCE) }
    ActionRow(Res.string.settings_terms_of_service) { StringActionCallback(terms, 0).invoke() }
    ActionRow(Res.string.settings_privacy_policy) { StringActionCallback(privacy, 1).invoke() }
}

@Composable
private fun ActionRow(title: StringResource, onClick: () -> Unit) {
    // Each row is a full-width tap target 54 dp tall, with its title vertically centred at the
    // start and indented 16 dp.
    Box(modifier = Modifier.fillMaxWidth().height(54.dp).clickableDefault(onClick = onClick)) {
        Text(
            text = stringResource(title),
            style = AppTheme.AppTypography.bodyMedium,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp)
        )
    }
}
