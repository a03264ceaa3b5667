package clock

/** Where the ad code reads the wall clock. */
object Clocks {
    @JvmField
    var source = TimeSource()
}

/** Wall-clock time in milliseconds. */
open class TimeSource {
    open fun clock(): TimeSource = this

    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        @JvmStatic
        fun instance(): TimeSource = Clocks.source
    }
}
