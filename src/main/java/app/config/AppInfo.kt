/*
 * Holds install and version details and derives high- and low-memory flags from memorySize once at
 * construction; both flags can never be true together.
 */
package app.config


data class AppInfo(
    val packageName: String,
    val versionName: String,
    val versionCode: Long,
    var lastVersion: String = "",
    var versionChanged: Boolean = false,
    val memorySize: Long
) {
    val highMemory: Boolean
    val lowMemory: Boolean

    init {
        val memoryLevel = lazy { MemorySize.from(memorySize) }
        highMemory = memoryLevel.value == MemorySize.High
        memoryLevel.value
        lowMemory = memoryLevel.value == MemorySize.Low
    }
}
