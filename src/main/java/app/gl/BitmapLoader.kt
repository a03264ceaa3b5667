/*
 * Serves two separate uses through one set of fields. Built with a scope and a PreviewRenderer,
 * launchLoad decodes the image file named by text on a background context, with position as target
 * width and markPosition as target height. It passes the result to the renderer, or reports
 * failure to a BitmapCallback held in sizeCache. Built with a message, text holds its ISO-8859-1
 * form, position is a read cursor for hasNext and next, owner is a ShapeHint for setMaxSize, and
 * append2 collects output in callbackOrBuilder. Calling a method meant for the other use fails its
 * cast.
 */
package app.gl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import app.dispatch5.DispatchTask
import app.encoder.ShapeHint
import app.encoder.SymbolSizeInfo
import app.gfx.ColorTextStyles
import app.scheduling.IoCoroutineContext
import kotlin.jvm.internal.Ref

class BitmapLoader {

    var text: String? = null
    var sizeCache: Any? = null
    var position = 0
    var markPosition = 0
    var tailLength = 0
    var owner: Any? = null
    val callbackOrBuilder: Any

    /**
     * Creates a loader that decodes the bitmap at [text] on a background dispatcher.
     *
     * @param coroutineScope scope the decoding is launched in
     * @param renderCallback receives the decoded bitmap
     */
        constructor(tag: String, coroutineScope: kotlinx.coroutines.CoroutineScope, renderCallback: PreviewRenderer) {
                    // launchLoad casts these two fields back to the scope and the renderer.
                    this.owner = coroutineScope
                    this.callbackOrBuilder = renderCallback
                    this.tailLength = GLES20.GL_LINEAR
                }

            /**
     * Creates the state for encoding a message that may only hold ISO-8859-1 characters.
     *
     * @param message the message to encode
     */
        constructor(message: String) {
                    // Unmappable characters encode to '?', so a '?' whose source character is not
                    // '?' means the message can't be represented; "a€" fails at index 1. Each byte
                    // is masked to 0..255 before becoming a char, so byte -23 becomes char 233.
                    val data = message.toByteArray(Charsets.ISO_8859_1)
                    val sb = StringBuilder(data.size)
                    for (position in data.indices) {
                        val char = (data[position].toInt() and 0xFF).toChar()
                        if (char == '?' && message[position] != '?') {
                            throw IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.")
                        }
                        sb.append(char)
                    }
                    this.text = sb.toString()
                    this.owner = ShapeHint.FORCE_NONE
                    this.callbackOrBuilder = StringBuilder(message.length)
                    // position starts at 0, so the cursor begins at the first character.
                    this.markPosition = -1
                }



    fun launchLoad() {
        val scope = owner as kotlinx.coroutines.CoroutineScope
        val dispatcher = app.concurrent.CoroutineDispatchers.io
        val coroutineContext = IoCoroutineContext.dispatcher

        ContinuationHolder.CoroutineDelay.launch(scope, coroutineContext) {
            val bitmapRef = Ref.ObjectRef<Bitmap?>()
            val renderer = callbackOrBuilder as PreviewRenderer
            val threadMet = Thread.currentThread().getId()
            
            bitmapRef.element = try {
                // Scaling needs both targets to be positive. Otherwise the file is read through
                // BitmapIo with no target size.
                if (position > 0 && markPosition > 0) {
                    try {
                        val currentText = text
                        if (currentText == null) {
                            null
                        } else if (position > 0 && markPosition > 0) {
                            // Scaled decode
                            val opts = BitmapFactory.Options()
                            // The first pass reads only the dimensions; the second decodes with
                            // the chosen sample size.
                            opts.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(currentText, opts)
                            
                            val h = opts.outHeight
                            val w = opts.outWidth
                            // scale doubles while both halved sides, divided by scale, still reach
                            // the targets. For 4000x3000 with targets 1000x750, scale goes to 2
                            // and then 4. At 4 the halves give 500x375 and the loop stops, so the
                            // result is 1000x750.
                            var scale = 1
                            if (h > markPosition || w > position) {
                                val halfH = h / 2
                                val halfW = w / 2
                                while (halfH / scale >= markPosition && halfW / scale >= position) {
                                    scale *= 2
                                }
                            }
                            
                            opts.inSampleSize = scale
                            opts.inJustDecodeBounds = false
                            BitmapFactory.decodeFile(currentText, opts)
                        } else {
                            BitmapFactory.decodeFile(currentText)
                        }
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    ColorTextStyles.BitmapIo.loadBitmap(6, text)
                }
            } catch (e: Throwable) {
                null
            }
            
            // A null bitmap is reported to the callback in sizeCache as (0, null). A decoded one
            // is wrapped in a task, enqueued on the renderer, and followed by onDone.
            if (bitmapRef.element == null) {
                val cb = sizeCache as BitmapCallback?
                cb?.onBitmapReady(0, null)
            } else {
                val task = DispatchTask(7, bitmapRef, this@BitmapLoader)
                renderer.enqueue(task)
                renderer.onDone()
            }
        }
    }

    /**
     * Looks up a new size entry only when none is cached or maxSize exceeds its dataCapacity, so
     * the cached entry never shrinks.
     */
    fun setMaxSize(maxSize: Int) {
        val cache = sizeCache as SymbolSizeInfo?
        if (cache == null || maxSize > cache.dataCapacity) {
            sizeCache = SymbolSizeInfo.lookup(maxSize, owner as ShapeHint)
        }
    }
    
    /**
     * The last tailLength characters are excluded, so length 10 with tailLength 2 stops at
     * position 8.
     */
    fun hasNext(): Boolean = position < text!!.length - tailLength

    /**
     * Reads without advancing; the caller moves position.
     */
    operator fun next(): Char = text!![position]
    
    fun append2(c: Char) {
        (callbackOrBuilder as StringBuilder).append(c)
    }
}
