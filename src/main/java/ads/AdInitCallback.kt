package ads

import androidx.activity.result.ActivityResultCallback
import app.helper.PermissionRequester

/** Result callbacks chosen by index; 9 answers the notification-permission request. */
class AdInitCallback(val index: Int = 0) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (index) {
            9 -> {
                // The waiting callback is taken first, so an answer is delivered once.
                val callback = PermissionRequester.pendingCallback
                PermissionRequester.pendingCallback = null
                callback?.invoke(result)
            }
        }
    }
}
