/*
 * Carries the same toast payload as ShowToastEvent, but callers must pass both nullable fields
 * explicitly; toString prints the ShowToast label.
 */
package app.event3

import org.jetbrains.compose.resources.StringResource

data class ShowToastMessage(
    val messageResource: StringResource?,    // 国际化资源
    val messageString: String?,              // 直接显示字符串
) : AppEventListener() {
    override fun toString() = "ShowToast(message=$messageResource, messageString=$messageString)"
}
