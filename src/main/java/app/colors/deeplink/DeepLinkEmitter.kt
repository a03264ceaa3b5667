/*
 * Turns values from the deep link shared flows into navigation: each emitter collects a value,
 * casts it, acts on it, then resets the replay cache of its flow so later collectors do not get
 * the same link.
 */
package app.colors.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.home.HomeNavigator
import com.safedk.android.utils.Logger
import com.melnelia.framework.AppHolder

interface DeepLinkEmitter : FlowCollector2<Any?> {

    private class UrlOpener : DeepLinkEmitter {
        override suspend fun emit(value: Any?) {
            val url = value as String? ?: return
            try {
                // A finishing or destroyed activity is treated as absent, so the URL is dropped.
                val activity = AppHolder.mainActivity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                if (activity != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    activity.startActivitySafely(intent)
                }
            } catch (e: Exception) {
            }
            // Runs even when no activity existed or the start threw, so the URL is consumed either
            // way.
            DeeplinkManager.sharedFlow.resetReplayCache()
        }
    }

    private class HomeOpener : DeepLinkEmitter {
        override suspend fun emit(value: Any?) {
            val tab = value as HomeTab? ?: return
            HomeNavigator.switchTo(tab.destination)
            // Clears the flow that handleDeepLink's daily branch fills with home tabs.
            DeeplinkManager.paintFlow.resetReplayCache()
        }
    }

    companion object {
        val urlOpener: DeepLinkEmitter = UrlOpener()
        val homeOpener: DeepLinkEmitter = HomeOpener()
    }
}

// Logs the call through SafeDK before starting the activity
fun Context.startActivitySafely(intent: Intent?) {
    // Logged before the null check, so a null intent is still logged.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    startActivity(intent)
}
