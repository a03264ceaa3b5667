package io.bidmachine

import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/** Reads the data files bundled with the shared resources (files/<dir>/<name>). */
object ResourceUtils {
    private const val ROOT = "composeResources/com.melnelia.shared.resources/files/"

    /** The file's text, or null when it is not bundled. Packaged apps hold it in assets, the JVM build on the class path. */
    @JvmStatic
    suspend fun readDataFile(dir: String, name: String): String? {
        val path = "$ROOT$dir/$name"
        val fromAssets = runCatching {
            i1iL1ILlll1lL_2.i1iL1ILlll1lL.assets.open(path).use { it.readBytes().decodeToString() }
        }.getOrNull()
        return fromAssets ?: ResourceUtils::class.java.classLoader?.getResourceAsStream(path)?.use { it.readBytes().decodeToString() }
    }
}
