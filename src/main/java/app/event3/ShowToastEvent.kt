/*
 * Requests a toast by string resource or by literal string; both fields default to null, so a
 * caller can pass just one.
 */
package app.event3

import org.jetbrains.compose.resources.StringResource

data class ShowToastEvent(
    val messageResource: StringResource? = null,    // 国际化资源
    val messageString: String? = null,              // 直接显示字符串
) : AppEventListener() {
    override fun toString() = "ShowToast(message=$messageResource, messageString=$messageString)"
}
