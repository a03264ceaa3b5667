package app.config

/** The device's memory class from its total RAM: under 3 GB low, 6 GB and more high. */
enum class MemorySize {
    Low, Middle, High;

    companion object {
        private const val GB = 1024L * 1024L * 1024L

        fun from(totalBytes: Long): MemorySize = when {
            totalBytes in 1 until 3 * GB -> Low
            totalBytes >= 6 * GB -> High
            else -> Middle
        }
    }
}
