package app.download.coroutines

import androidx.compose.runtime.MutableState
import app.device.AdvertisingIdFetcher
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.melnelia.framework.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Debug screen's effect: fills its four id states once (GAID, AppsFlyer id, FCM token, A/B
 * Testing token). An id its source cannot give stays null, which the row shows as its placeholder.
 */
class CoroutineTask(
    private val gaid: MutableState<String?>,
    private val appsflyerId: MutableState<String?>,
    private val fcmToken: MutableState<String?>,
    private val abTestToken: MutableState<String?>,
    val completion: Any?,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppHolder.application
        gaid.value = AdvertisingIdFetcher(context).fetch()
        appsflyerId.value = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        fcmToken.value = result(FirebaseMessaging.getInstance().token)
        abTestToken.value = result(FirebaseInstallations.getInstance().getToken(false))?.token
    }

    /** The task's result, or null when it fails. */
    private suspend fun <T> result(task: Task<T>): T? = withContext(Dispatchers.IO) {
        runCatching { Tasks.await(task) }.getOrNull()
    }
}
