/*
 * Sends toast messages, given either as a compose string resource or as plain text, to one lazily
 * created CallbackUtils by wrapping each in a ShowToastEvent.
 */
package app.tasks3

import app.event3.ShowToastEvent
import app.intents.CallbackUtils
import org.jetbrains.compose.resources.StringResource

private object MessageDispatcher {
    /**
     * Created on the first message and reused for every later one.
     */
    private val dispatcher = lazy {
        CallbackUtils()
    }

    operator fun invoke(res: StringResource) {
        dispatcher.value.handleIntent(
            ShowToastEvent(res)
        )
    }

    operator fun invoke(resString: String) {
        dispatcher.value.handleIntent(
            ShowToastEvent(messageString = resString)
        )
    }

}

fun showMessageResource(message: StringResource) {
    MessageDispatcher.invoke(message)
}

fun showMessageText(messageString: String) {
    MessageDispatcher.invoke(messageString)
}
