package time

/** A clock in epoch milliseconds; system() reads the device clock. */
fun interface TimeSource {
    fun nowMillis(): Long

    companion object {
        private val SYSTEM = TimeSource { System.currentTimeMillis() }

        fun system(): TimeSource = SYSTEM
    }
}
