// Stands in for the Facebook SDK's AppLinkData: the deferred deep link of an install. Without a
// Facebook application id there is none to fetch, so the handler is told so (null).
package com.facebook.applinks

import android.content.Context
import android.net.Uri
import com.facebook.FacebookSdk

class AppLinkData private constructor(val targetUri: Uri?) {

    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, applicationId: String?, handler: CompletionHandler) {
            FacebookSdk.getExecutor().execute { handler.onDeferredAppLinkDataFetched(null) }
        }
    }
}
