package recorder

/** The timelapse recorder of a running video export and its encoder's listener (the recorder too). */
object GLRecorderHolder {
    @Volatile
    var running = false

    var recorder: VideoEncoder? = null

    var encodeStateListener: VideoEncoder? = null
}
