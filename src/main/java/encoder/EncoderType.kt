package encoder

/** The timelapse's video encodings; the one a recording used is kept under the recorder's key. */
enum class EncoderType(val mimeType: String) {
    H264("video/avc")
}
