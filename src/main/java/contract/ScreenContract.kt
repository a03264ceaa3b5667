/*
 * Declares the screen's state, the intents it accepts and the events it sends back, each as a
 * plain value type. ShowMessage appears both as an intent and as an event, carrying the same two
 * fields.
 */
package contract

import app.callback.Callback2
import app.callback.Observer
import dimens.ScreenOrientation
import intents.ScreenIntent

/** The content box's size in dp and its orientation. */
data class ScreenState(
    val displayWidth: Int,
    val imageHeight: Int,
    val orientation: ScreenOrientation,
) : Callback2

object CloseIntent : ScreenIntent

data class ShowMessageIntent(val message: String, val personalizedMessage: String? = null) : ScreenIntent

object ToggleOrientationIntent : ScreenIntent

object CloseEvent : Observer

data class ShowMessageEvent(val message: String, val personalizedMessage: String? = null) : Observer
