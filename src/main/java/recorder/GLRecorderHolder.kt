package recorder

/**
 * The timelapse recorder of a running video export and its encoder's listener. The GL recorder and
 * the encoder are not in the build, so none is ever set and an export stops at once.
 */
object GLRecorderHolder {
    @Volatile
    var running = false

    var recorder: Recorder? = null

    var encodeStateListener: EncodeStateListener? = null

    interface Recorder {
        fun release2()
    }

    interface EncodeStateListener {
        fun signalEndOfStream()
    }
}
