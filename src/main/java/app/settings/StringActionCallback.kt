/*
 * Packages a string and an integer kind into one deferred action. Calling invoke either navigates,
 * builds a deep link, or returns a text label, and each call repeats the action.
 */
package app.settings

import androidx.navigation.NavDeepLink
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import ZalriNor.DebugConfig

class StringActionCallback(
    private val actionValue: String,
    private val actionKind: Int
) : () -> Any? {
    /**
     * Kinds 0, 3 and 4 open the legal page in the browser, titled actionValue. Kinds 5 to 11 only
     * return a label string. Unknown kinds return the kind-5 text.
     */
    override fun invoke(): Any? = when (actionKind) {
        0 -> MainNavigator.openBrowser(
            title = actionValue,
            url = "https://legal.example/terms_of_services.html"
        )

        // This branch reads DebugConfig.anyDebugState at call time, so the same instance may open
        // the debug screen on one call and the privacy page on another.
        1 -> {
            if (DebugConfig.anyDebugState.value) {
                MainNavigator.navigateTo(MainDest.Debug)
            } else {
                MainNavigator.openBrowser(
                    title = actionValue,
                    url = "https://legal.example/privacy_policy.html"
                )
            }
        }

        // Kind 2 only builds a NavDeepLink from actionValue and returns it, with no navigation.
        2 -> NavDeepLink(actionValue)
        3 -> MainNavigator.openBrowser(
            title = actionValue,
            url = "https://legal.example/privacy_policy.html"
        )

        4 -> MainNavigator.openBrowser(
            title = actionValue,
            url = "https://legal.example/terms_of_services.html"
        )

        5 -> "handleJsCommand - $actionValue"
        6 -> "Callback - onExpand: $actionValue"
        7 -> "Callback - onOpen: $actionValue"
        8 -> "Callback - onOpenPrivacySheet: $actionValue"
        9 -> "Callback - onStorePicture: $actionValue"
        10 -> "Callback - onPlayVideo: $actionValue"
        11 -> "Callback - onCalendarEvent: $actionValue"
        // Kind 12 returns actionValue unchanged, with no prefix.
        12 -> actionValue
        else -> "handleJsCommand - $actionValue"
    }
}
