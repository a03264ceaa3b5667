/*
 * Runs the cleanup for a Compose disposable effect, where the integer kind decides both how target
 * is cast and what is released. Kind 0 detaches an ad listener from the shared loader. Kind 1
 * tears down a WebView. Kind 2 sets a boolean state. Any other kind logs whether a question's URL
 * matches a stored one.
 */
package app.ads.actions

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import ads.events.AdCallbacks
import ads.events.AdLoader2
import ads.events.RewardedSceneManager
import app.analysis.Analytics
import app.data.prefs.AppsFlyerPrefs
import app.question.QuestionData
import java.util.HashMap

class EffectDisposer(
    val target: Any,
    val kind: Int
) : DisposableEffectResult {
    // kind selects what the target is and how it gets released
    override fun dispose() {
        // Every kind other than 0, 1 or 2 falls to the last branch, so target must then be a
        // QuestionData or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val listener = target as AdCallbacks
                // If no loader is registered yet, a new AdLoader2 is stored in
                // RewardedSceneManager before the listener removal runs on it.
                val loader = RewardedSceneManager.adLoader ?: AdLoader2().also {
                    RewardedSceneManager.adLoader = it
                }
                loader?.listeners?.remove(listener)
            }
            1 -> {
                val webView = target as WebView
                webView.webChromeClient = null
                webView.destroy()
            }
            2 -> {
                (target as MutableState<Boolean>).value = true
            }
            else -> {
                val currentUrl = (target as QuestionData).url
                val cachedUrl = AppsFlyerPrefs.COMMON.getString(
                    "question_finished",
                    null as String?
                )
                // The stored value defaults to null, so with no stored entry a non-null URL is
                // logged as "failed".
                val exists = currentUrl == cachedUrl
                val params = HashMap<String, String>()
                params["action"] = if (exists) "success" else "failed"
                Analytics.logEvent("question_page_exist", params, null, 12)
            }
        }
    }
}
