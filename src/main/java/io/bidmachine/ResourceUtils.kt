package io.bidmachine

import com.melnelia.framework.AppHolder

/** Reads the data files bundled with the shared resources (files/<dir>/<name>). */
object ResourceUtils {
    private const val ROOT = "composeResources/com.melnelia.shared.resources/files/"

    /** The file's text, or null when it is not bundled. Packaged apps hold it in assets, the JVM build on the class path. */
    @JvmStatic
    suspend fun readDataFile(dir: String, name: String): String? {
        val path = "$ROOT$dir/$name"
        val fromAssets = runCatching {
            AppHolder.application.assets.open(path).use { it.readBytes().decodeToString() }
        }.getOrNull()
        return fromAssets ?: ResourceUtils::class.java.classLoader?.getResourceAsStream(path)?.use { it.readBytes().decodeToString() }
    }
}
