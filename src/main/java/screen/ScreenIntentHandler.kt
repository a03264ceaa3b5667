/*
 * Keeps screen state for a view model. The initial state is built from the current screen metrics.
 * Close and message intents become one-shot UI events through sendUiEvent, and orientation intents
 * change state through updateState.
 */
package screen

import contract.CloseEvent
import contract.CloseIntent
import contract.ScreenState
import contract.ShowMessageEvent
import contract.ShowMessageIntent
import contract.ToggleOrientationIntent
import dimens.ScreenOrientation
import display.ScreenMetrics
import intents.ScreenIntent
import kotlinx.coroutines.delay
import app.callback.ShareViewModel

class ScreenIntentHandler : ShareViewModel<ScreenState>() {

    override fun initialState(): ScreenState {
        val width: Int = ScreenMetrics.screenWidth
        val height: Int = ScreenMetrics.screenHeight

        return ScreenState(
            displayWidth = width,
            imageHeight = height,
            orientation = if (width > height) {
                ScreenOrientation.Landscape
            } else {
                ScreenOrientation.Portrait
            }
        )
    }

    fun handleIntent(intent: ScreenIntent) {
        when (intent) {
            CloseIntent -> {
                sendUiEvent(CloseEvent)
            }

            is ShowMessageIntent -> {
                sendUiEvent(
                    ShowMessageEvent(
                        message = intent.message,
                        personalizedMessage = intent.personalizedMessage
                    )
                )

                launchSafely { delay(2_000) }
            }

            is ToggleOrientationIntent -> {
                updateState {
                    copy(
                        orientation = if (orientation == ScreenOrientation.Landscape) {
                            ScreenOrientation.Portrait
                        } else {
                            ScreenOrientation.Landscape
                        }
                    )
                }
            }
        }
    }
}
