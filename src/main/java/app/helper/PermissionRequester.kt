package app.helper

import androidx.activity.result.ActivityResultLauncher

/**
 * The runtime-permission launcher MainActivity registers, and the callback waiting for the answer
 * of the request in flight.
 */
object PermissionRequester {
    var launcher: ActivityResultLauncher<String>? = null
    var pendingCallback: ((Boolean) -> Any?)? = null
}
