package app.colorcache

import com.melnelia.color.model.ColoredInfo
import com.melnelia.framework.AppHolder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.zip.ZipInputStream

/**
 * The files of each picture under files/paint/<paintId>: the downloaded archive, what it unpacks
 * to (detail.json, origin.png, region.png) and what coloring writes (progress.json, colored.png,
 * completed.png).
 */
object ColorCacheStore {

    private fun dir(paintId: String): File = File(File(AppHolder.appContext.filesDir, "paint"), paintId)

    @JvmStatic
    fun zipPath(paintId: String): String = File(dir(paintId), "$paintId.zip").path

    @JvmStatic
    fun detailFilePath(paintId: String): String = File(dir(paintId), "detail.json").path

    @JvmStatic
    fun originPath(paintId: String): String = File(dir(paintId), "origin.png").path

    @JvmStatic
    fun regionPath(paintId: String): String = File(dir(paintId), "region.png").path

    @JvmStatic
    fun coloredFilePath(paintId: String): String = File(dir(paintId), "colored.png").path

    @JvmStatic
    fun coloredPath(paintId: String): String = coloredFilePath(paintId)

    /** The work's picture as its cards show it (compose.ui.colorImage): the coloured image. */
    @JvmStatic
    fun detailJsonPath(paintId: String): String = coloredFilePath(paintId)

    @JvmStatic
    fun completedImagePath(paintId: String): String = File(dir(paintId), "completed.png").path

    private fun progressPath(paintId: String): File = File(dir(paintId), "progress.json")

    /** The archive is unpacked: its detail file is there. */
    @JvmStatic
    fun isComplete(paintId: String): Boolean = File(detailFilePath(paintId)).isFile

    /** Unpacks the downloaded archive next to it; false when it is missing or broken. */
    @JvmStatic
    fun unzip(paintId: String): Boolean {
        val zip = File(zipPath(paintId))
        if (!zip.isFile) return false
        val target = dir(paintId).canonicalFile
        return try {
            ZipInputStream(zip.inputStream().buffered()).use { input ->
                while (true) {
                    val entry = input.nextEntry ?: break
                    val out = File(target, entry.name).canonicalFile
                    // entries may not leave the picture's folder
                    if (!out.path.startsWith(target.path + File.separator)) return false
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { input.copyTo(it) }
                    }
                }
            }
            isComplete(paintId)
        } catch (e: Exception) {
            false
        }
    }

    /** Writes the filled regions of a picture. */
    @JvmStatic
    fun saveColoredInfo(paintId: String, infos: List<ColoredInfo>) {
        val file = progressPath(paintId)
        file.parentFile?.mkdirs()
        file.writeText(Json.encodeToString(ListSerializer(ColoredInfo.serializer()), infos))
    }

    /** The filled regions written last, or none. */
    @JvmStatic
    fun loadColoredInfo(paintId: String): List<ColoredInfo> {
        val file = progressPath(paintId)
        if (!file.isFile) return emptyList()
        return try {
            Json.decodeFromString(ListSerializer(ColoredInfo.serializer()), file.readText())
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Removes what coloring wrote for one picture (fills and images) and keeps its download. */
    @JvmStatic
    fun clearColoring(paintId: String) {
        progressPath(paintId).delete()
        File(coloredFilePath(paintId)).delete()
        File(completedImagePath(paintId)).delete()
    }

    /** Removes everything of one picture, its progress included. */
    @JvmStatic
    fun deleteIdDirectory(paintId: String) {
        dir(paintId).deleteRecursively()
    }
}
