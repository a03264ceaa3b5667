/*
 * Runs one video export at a time, encoding frames of a coloring into a file with MediaCodec and
 * MediaMuxer. start sets the busy flag and launches a FrameLoader to produce frames. It then picks
 * an encoder type, opens the muxer, and creates, configures and starts a VideoTrackEncoder on a
 * new session. The session, callback and loader are held in this object's fields, which finish and
 * release read later. finish signals end of input to a configured encoder, and release clears the
 * busy flag and tears down the loader and the session.
 */
package video

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaMuxer
import codec.VideoTrackEncoder
import app.colorcache.ColorCacheStore
import app.coloring.state.ColoringState
import encoder.EncoderSession
import encoder.EncoderType
import export.ExportCallback
import mux.MuxerWrapper
import app.animation.render.FrameLoader
import java.io.File

public object VideoEncoder {
    /**
     * Session for the current export, replaced on each start call that passes the isExporting
     * check and read later by finish and release.
     */
    @JvmField
    var session: EncoderSession? = null

    @JvmField
    var callback: ExportCallback? = null

    @JvmField
    var frameLoader: FrameLoader? = null

    /**
     * Volatile, so a value written on one thread is seen on others; start sets it to true and only
     * release clears it.
     */
    @Volatile
    @JvmField
    var isExporting: Boolean = false

    fun start(data: ColoringState, portrait: Boolean, callback: ExportCallback) {
        // While an export is running, the whole body is skipped, so a second start does nothing
        // until release runs.
        if (!isExporting) {
            isExporting = true
            // Width is always 512 and height is 912 for portrait or 512 otherwise; the frame
            // loader and the session both get the same size.
            val height = if (portrait) 912 else 512
            val uid = data.picture.uid
            // Base output path without extension: a uid of "abc" gives "<dir>/abc_video", and the
            // encoder type's extension is appended when outputPath is set.
            val path = "${ColorCacheStore.directoryFor(uid)}/${uid}_video"
            VideoEncoder.callback = callback

            frameLoader = FrameLoader().also { it.listener = this }
            val loader = frameLoader
            if (loader != null) {
                loader.data = data
                loader.width = 512
                loader.height = height
                loader.start()
            }

            session = EncoderSession().also { it.stateListener = this }
            val current = session
            if (current != null) {
                if (!current.recording) {
                    current.width = 512
                    current.height = height
                    // Matches the encoder name stored under encoderKey; a missing or unknown name
                    // gives null, which sends control to the probe below.
                    var type = EncoderType.entries.firstOrNull {
                        it.name == current.preferences.value.getString(current.encoderKey, null)
                    }
                    if (type == null) {
                        // No stored preference: collect the usable encoders of every type
                        for (entry in EncoderType.entries) {
                            // The codec list is queried again for each encoder type.
                            val codecInfos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
                            val encoders = ArrayList<MediaCodecInfo>()
                            for (info in codecInfos) {
                                if (info.isEncoder) {
                                    encoders.add(info)
                                }
                            }
                            val names = ArrayList<String>()
                            for (info in encoders) {
                                val supportedTypes = info.supportedTypes
                                if (entry.mimeType in supportedTypes) {
                                    // A codec counts as usable only if it can be created and
                                    // released; any exception skips it.
                                    try {
                                        MediaCodec.createByCodecName(info.name).release()
                                    } catch (e: Exception) {
                                        continue
                                    }
                                    names.add(info.name)
                                }
                            }
                            // Overwritten for each type, so an empty list marks a type with no
                            // usable encoder, which the selection below relies on.
                            entry.codecNames = names
                        }
                        // Releases the export when no type has a usable encoder. Otherwise the
                        // first type in entry order with one is chosen.
                        type = EncoderType.entries.firstOrNull { it.codecNames.isNotEmpty() } ?: run { release(); return }
                        current.encoderType = type
                    } else {
                        current.encoderType = type
                    }
                    current.completed = false
                    current.recording = true
                    current.outputPath = "$path.${current.encoderType.extension}"
                    try {
                        val parentFile = File(current.outputPath).parentFile
                        if (parentFile != null && !parentFile.exists()) {
                            parentFile.mkdirs()
                        }
                    } catch (e: Exception) {
                    }

                    val outputPath = current.outputPath
                    val outputFormat = current.encoderType.muxerFormat
                    val muxerWrapper = MuxerWrapper()
                    muxerWrapper.audioTrackIndex = -1
                    // A failing MediaMuxer constructor leaves muxer null instead of throwing, and
                    // the later calls on it use safe calls.
                    val muxer = runCatching { MediaMuxer(outputPath, outputFormat) }.getOrNull()
                    muxerWrapper.muxer = muxer
                    // The export has no audio track
                    if (!muxerWrapper.audioTrackSet) {
                        muxerWrapper.audioTrackSet = true
                        muxerWrapper.audioFinished = true
                        if (muxerWrapper.videoTrackSet) {
                            muxer?.start()
                            muxerWrapper.started = true
                        }
                    }

                    val videoEncoder = VideoTrackEncoder()
                    // The encoder type's mime type replaces this value just below.
                    videoEncoder.mimeType = "video/avc"
                    current.encoder = videoEncoder
                    videoEncoder.mimeType = current.encoderType.mimeType
                    current.encoder?.listener = current

                    val configuringEncoder = current.encoder
                    if (configuringEncoder != null) {
                        val width = current.width
                        val encoderHeight = current.height
                        val codecName = configuringEncoder.codecName
                        configuringEncoder.muxer = muxerWrapper
                        try {
                            // An empty codecName falls back to the platform's default encoder for
                            // the mime type.
                            if (codecName.length > 0) {
                                configuringEncoder.codec = MediaCodec.createByCodecName(codecName)
                            } else {
                                configuringEncoder.codec = MediaCodec.createEncoderByType(configuringEncoder.mimeType)
                            }
                            // configured becomes true only when configure returns true; an
                            // exception is reported to the listener, which is the session.
                            if (configuringEncoder.configure(configuringEncoder.codec, width, encoderHeight)) {
                                configuringEncoder.configured = true
                            }
                        } catch (e: Exception) {
                            configuringEncoder.listener?.onEncoderError()
                        }
                    }

                    val startingEncoder = current.encoder
                    // The codec starts only when configured; otherwise start returns with
                    // recording still true and isExporting still set.
                    if (startingEncoder != null && startingEncoder.configured) {
                        startingEncoder.inputEnded = false
                        try {
                            startingEncoder.codec.start()
                            return
                        } catch (e: Exception) {
                            startingEncoder.listener?.onEncoderError()
                            return
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Clears the busy flag first, then stops the loader, releases the session and notifies the
     * callback. start also calls it when no encoder type has a usable codec.
     */
    fun release() {
        isExporting = false
        frameLoader?.stop()
        session?.release()
        callback?.notifyReleased()
    }

    /**
     * Does nothing unless the session is recording. It clears recording and configured before
     * signalling end of input, so a second call does nothing, and any exception from the signal is
     * ignored.
     */
    fun finish() {
        val current = session
        if (current != null && current.recording) {
            current.recording = false
            val trackEncoder = current.encoder
            if (trackEncoder != null && trackEncoder.configured) {
                trackEncoder.configured = false
                try {
                    trackEncoder.codec.signalEndOfInputStream()
                } catch (e: Exception) {
                }
            }
        }
    }
}
