/*
 * Acts as a no-argument factory whose result is chosen by the index fixed at construction. Index 0
 * builds a cache sized from the device memory class, 1 calls c.a with the context, 2 returns one
 * session datastore file, and any other index returns another. Indices other than 1 build a new
 * object on each call, so a caller wanting a single instance must keep the result.
 */
package app.compose.clickable

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.datastore.dataStoreFile
import app.model2.CacheWrapper
import app.model2.SizeLimitedCache
import app.model2.ViewModel2
import com.moloco.sdk.internal.publisher.nativead.parser.c
import storage.FileValidator

class SingletonProvider(
    private val appContext: Context,
    private val providerIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (providerIndex) {
        0 -> {
            val context = appContext
            // One ViewModel2 is given to both the cache and its wrapper. With the 256 fallback the
            // limit is 0.1 × 268435456 = 26843545.6, truncated to 26843545 bytes.
            val viewModel = ViewModel2(0)
            // Memory class in MB, 256 when it cannot be read
            var memoryClass = 256
            // Any exception, including a NullPointerException from the !! on a missing service,
            // leaves the 256 fallback; apps with the large-heap flag get the larger limit.
            try {
                val manager = context.getSystemService(ActivityManager::class.java)!!
                memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                    manager.largeMemoryClass
                } else {
                    manager.memoryClass
                }
            } catch (e: Exception) {
            }
            // The size-limited cache gets a tenth of the memory class, in bytes
            CacheWrapper(
                SizeLimitedCache((0.1 * (memoryClass * 1048576L)).toLong(), viewModel),
                viewModel
            )
        }
        1 -> c.a(appContext)
        2 -> {
            // dataStoreFile places the name under the datastore folder in the app's files
            // directory, and the file is passed to FileValidator.validate before being returned.
            val sessionsDataStoreFile = appContext.dataStoreFile("firebaseSessions/sessionConfigsDataStore.data")
            FileValidator.validate(sessionsDataStoreFile)
            sessionsDataStoreFile
        }
        else -> {
            // Same steps as index 2, for a different file name; every index above 2 or below 0
            // ends here.
            val sessionsDataStoreFile2 = appContext.dataStoreFile("firebaseSessions/sessionDataStore.data")
            FileValidator.validate(sessionsDataStoreFile2)
            sessionsDataStoreFile2
        }
    }
}
