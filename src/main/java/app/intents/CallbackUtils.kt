/*
 * Turns toast events into short toasts on the main thread. A literal message is preferred over a
 * resource, and nothing shows when neither is set.
 */
package app.intents

import android.widget.Toast
import app.event3.ShowToastEvent
import app.event3.AppEventListener
import com.melnelia.framework.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/**
 * Shows the app's toasts: a string resource is read in the current language first.
 */
class CallbackUtils {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun handleIntent(event: AppEventListener) {
        if (event !is ShowToastEvent) return
        scope.launch {
            // getString suspends, so the lookup runs inside the coroutine; a missing text ends the
            // coroutine quietly.
            val text = event.messageString ?: event.messageResource?.let { getString(it) } ?: return@launch
            Toast.makeText(AppHolder.application, text, Toast.LENGTH_SHORT).show()
        }
    }
}
