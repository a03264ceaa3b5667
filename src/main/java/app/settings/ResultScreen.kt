/*
 * Builds a scrollable settings screen over a background image: a top bar with back navigation,
 * then cards for switches, a shadow type selector and an about section, then the app version text.
 * Screen data comes from the SettingsViewModel state flow, and two local boolean flags decide when
 * the type confirmation dialog and the completed dialog appear. Picking a type only raises the
 * dialog flag; the dialog's callback, a StateChangeHandler of kind 0, is what turns the chosen
 * ShadowType into a ShadowTypeChange intent.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.debug.ui.ConfirmDialog
import app.resources.strings.SubscriptionStrings
import app.ui.ConfirmTypeDialog
import app.ui.PlaceholderCard
import app.ui.PlaceholderImage
import app.ui.TypeSelector
import app.ui.modifier.singleClickable
import app.ui.theme.BodyLargeStyle
import com.melnelia.shared.main.MainNavigator
import compose.ui.TopBarRes

@Composable
fun ScreenContent() {
    // The view model is scoped to the nearest ViewModelStoreOwner, so the factory lambda runs only
    // when no instance exists there yet, and the same instance survives recomposition.
    val viewModel: SettingsViewModel = viewModel { SettingsViewModel() }
    // Collects the state flow only while the lifecycle is at least STARTED; each emission
    // recomposes whatever reads uiState.
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Kept as MutableState holders rather than delegated values, so the same objects can be handed
    // to the dialogs below.
    var showDialog = remember { mutableStateOf(false) }
    var showCompleted = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {}
    Box(modifier = Modifier.fillMaxSize()) {
        PlaceholderImage()
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            TopBarRes(
                title = SubscriptionStrings.title,
                onBackClick = { MainNavigator.navigateBack() },
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                PlaceholderCard {
                    SwitchSettings(viewModel)
                }
                Spacer(modifier = Modifier.height(20.dp))
                PlaceholderCard {
                    TypeSelector(uiState.shadowType, Modifier) { showDialog.value = true }
                }
                Spacer(modifier = Modifier.height(20.dp))
                PlaceholderCard {
                    AboutContent()
                }

                Spacer(modifier = Modifier.height(60.dp))
                Text(
                    text = uiState.appVersion,
                    style = BodyLargeStyle,
                    modifier = Modifier
                        .semantics { }
                        .align(Alignment.End)
                        .singleClickable { showCompleted.value = true }
                )

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
    // Keyed on viewModel so the handler is rebuilt only when the view model instance changes; kind
    // 0 makes it dispatch ShadowTypeChange.
    ConfirmTypeDialog(
        uiState.shadowType,
        showDialog,
        remember(viewModel) { StateChangeHandler(viewModel, 0) }
    )
    ConfirmDialog(showCompleted, {}, {})
}
