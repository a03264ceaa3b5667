package app.analytics2

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import android.content.Context
import android.provider.Settings
import kotlin.jvm.internal.Ref

// Stores the "advertising_id" secure setting in [obj], or null if it can't be read.
class AdvertisingIdFetcher(
    private val obj: Ref.ObjectRef<String?>,
    private val appContext: Context
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        // A missing setting and a thrown read error both leave element null, so callers cannot
        // tell them apart.
        obj.element = runCatching {
            Settings.Secure.getString(
                appContext.contentResolver,
                "advertising_id"
            )
        }.getOrNull()
    }
}
