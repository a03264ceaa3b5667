/*
 * Routes each incoming message by the mode fixed at construction, casting target to a different
 * type in each branch. Mode 1 takes one reply bundle from a Facebook platform service, hands it to
 * target (or null on error) and then unbinds the service. Mode 2 and every mode other than 0 and 1
 * pass buffers to a codec held by target. They record only the first RuntimeException through
 * compareAndSet against null and then return each buffer to a shared collection under its lock.
 * Mode 0 batches report beans per directory: below five items it flushes and schedules a 101
 * message ten seconds later, and at five or more it sends at once.
 */
package com.dravavo.ads

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.facebook.internal.I1Ill11L_2
import com.rixengine.analytics.AlxReportBean
import com.rixengine.base.AlxLogLevel
import analytics.crash.CrashReporter
import report.ReportBatch

/**
 * Handler shared by several owners; [mode] selects how [target] handles a message.
 */
class MessageDispatcher : Handler {

    /**
     * Its expected type depends on mode and is only cast inside each branch, so a mismatch
     * surfaces as a ClassCastException when a message arrives, not at construction.
     */
    @JvmField
    val target: Any?
    @JvmField
    val mode: Int

    /**
     * The caller picks the Looper, so messages for these modes run on that looper's thread.
     */
    constructor(surface: Any?, looper: Looper, mode: Int) : super(looper) {
        this.mode = mode
        target = surface
    }

    /**
     * This always sets mode 1, and the no-argument Handler constructor binds to the calling
     * thread's Looper, so it must be called on a thread that has one.
     */
    constructor(target: I1Ill11L_2) {
        mode = 1
        this.target = target
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            1 -> {
                // Once CrashReporter.isReported returns true for this handler, further messages
                // are dropped, and any Throwable below goes to CrashReporter.report instead of
                // propagating.
                if (!CrashReporter.isReported(this)) {
                    try {
                        target as I1Ill11L_2
                        // Only a message whose what code equals target.Il1iIlL1L is handled; any
                        // other message is ignored and leaves the service bound.
                        if (msg.what == target.Il1iIlL1L) {
                            val data = msg.data

                            // Did we encounter an error?
                            if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                // A non-null error type string means failure, which is signalled
                                // by passing null instead of the bundle.
                                target.IlLL11iiiIlLL(null)
                            } else {
                                target.IlLL11iiiIlLL(data)
                            }
                            try {
                                target.ILIlLiLl1I.unbindService(target)
                            } catch (e: IllegalArgumentException) {
                                // the service is no longer bound
                            }
                        }
                    } catch (ex: Throwable) {
                        CrashReporter.report(this, ex)
                    }
                }
            }
            2 -> {
                // Messages 0 and 1 carry a buffer in obj, 2 calls open() on target.iilLiILi, and
                // any other what code is stored as an IllegalStateException naming that code.
                target as com.google.android.exoplayer2.mediacodec.IIILLlIi1IilI_2
                var buffer: com.google.android.exoplayer2.mediacodec.i1iL1ILlll1lL_2? = null
                when (msg.what) {
                    0 -> {
                        buffer = msg.obj as com.google.android.exoplayer2.mediacodec.i1iL1ILlll1lL_2
                        try {
                            target.i1lLLiILI
                                    .queueInputBuffer(
                                    buffer.i1lLLiILI,
                                    buffer.i1iL1ILlll1lL,
                                    buffer.IIILLlIi1IilI,
                                    buffer.iilLiILi,
                                    buffer.II1IlLi1iL
                                    )
                        } catch (e: RuntimeException) {
                            // The compareAndSet against null keeps only the first failure, and
                            // later ones are dropped.
                            target.IlLL11iiiIlLL.compareAndSet(null, e)
                        }
                    }
                    1 -> {
                        buffer = msg.obj as com.google.android.exoplayer2.mediacodec.i1iL1ILlll1lL_2
                        try {
                            // The lock is reached through the class, so secure queue calls are
                            // serialized across all instances.
                            synchronized(com.google.android.exoplayer2.mediacodec.IIILLlIi1IilI_2.iLlll1lIIL) {
                                target.i1lLLiILI
                                        .queueSecureInputBuffer(
                                        buffer.i1lLLiILI,
                                        buffer.i1iL1ILlll1lL,
                                        buffer.IlLL11iiiIlLL,
                                        buffer.iilLiILi,
                                        buffer.II1IlLi1iL
                                        )
                            }
                        } catch (e: RuntimeException) {
                            target.IlLL11iiiIlLL.compareAndSet(null, e)
                        }
                    }
                    2 -> target.iilLiILi.open()
                    else -> {
                        // For example, what 7 stores IllegalStateException("7") unless an earlier
                        // error is already held.
                        target.IlLL11iiiIlLL
                                .compareAndSet(null, IllegalStateException(msg.what.toString()))
                    }
                }

                // A buffer is set only for what 0 and 1, and it is added back to the shared
                // ILill1111LIIi collection under its own lock whether or not queuing threw.
                if (buffer != null) {
                    synchronized(com.google.android.exoplayer2.mediacodec.IIILLlIi1IilI_2.ILill1111LIIi) {
                        com.google.android.exoplayer2.mediacodec.IIILLlIi1IilI_2.ILill1111LIIi.add(buffer)
                    }
                }
            }
            0 -> {
                when (msg.what) {
                    100 -> {
                        // Scheduling and clearing act on the handler stored in the SplashAdConfig
                        // target, which need not be this instance.
                        val data = (target as SplashAdConfig).handler as MessageDispatcher
                        if (msg.data != null) {
                            try {
                                val bundle = msg.data
                                val bean =
                                    bundle.getSerializable("data") as AlxReportBean?
                                val path = bundle.getString("dir", null)
                                // A report is taken only with a non-empty dir path, a non-null
                                // bean and a non-empty eventId; otherwise the message does
                                // nothing.
                                if (!TextUtils.isEmpty(path) && bean != null && !TextUtils.isEmpty(bean.eventId)) {
                                    val dir =
                                        ReportBatch(27, false)
                                    dir.add(path, bean)
                                    // A null item list clears every pending callback and message
                                    // on that handler, including any scheduled 101.
                                    if (dir.items == null) {
                                        data.removeCallbacksAndMessages(null)
                                    } else {
                                        val size1 = dir.items!!.size
                                        // For example, with three items the batch is flushed and a
                                        // 101 carrying the path fires 10000 ms later, while
                                        // reaching five items takes the else branch and sends
                                        // immediately.
                                        if (dir.items!!.size < 5) {
                                            AdLogger.logInfo(
                                                AlxLogLevel.DATA,
                                                "AlxDataWork",
                                                "num: $size1<5"
                                            )
                                            dir.flush()
                                            val m = Message()
                                            m.what = 101
                                            m.obj = path
                                            data.sendMessageDelayed(m, 10000)
                                        } else {
                                            AdLogger.logInfo(
                                                AlxLogLevel.DATA,
                                                "AlxDataWork",
                                                "num:$size1>=5"
                                            )
                                            // Clearing first removes any scheduled 101, so the
                                            // timer does not fire after this send.
                                            data.removeCallbacksAndMessages(null)
                                            CoroutineUtils.sendReports(dir)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // This is the timer path scheduled above: the batch for the path is rebuilt by
                    // calling add with a null bean, and whatever items it then holds are sent
                    // regardless of count.
                    101 -> if (msg.obj != null && msg.obj is String) {
                        try {
                            val path: String = msg.obj as String
                            val dir =
                                ReportBatch(27, false)
                            dir.add(path, null)
                            if (dir.items != null) {
                                CoroutineUtils.sendReports(dir)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            else -> {
                // This branch follows the mode 2 pattern for a second codec wrapper: 1 and 2 queue
                // a buffer at offset 0, 3 calls iLIIIIilI1ilI, 4 applies a parameters Bundle, and
                // other codes are recorded as errors.
                target as io.bidmachine.media3.exoplayer.mediacodec.IlLL11iiiIlLL_2
                var codecInfo: io.bidmachine.media3.exoplayer.mediacodec.IIILLlIi1IilI_2? = null
                when (msg.what) {
                    1 -> {
                        codecInfo = msg.obj as io.bidmachine.media3.exoplayer.mediacodec.IIILLlIi1IilI_2
                        try {
                            target.i1lLLiILI
                                .queueInputBuffer(
                                    codecInfo.i1lLLiILI,
                                    0,
                                    codecInfo.i1iL1ILlll1lL,
                                    codecInfo.IlLL11iiiIlLL,
                                    codecInfo.iilLiILi
                                )
                        } catch (e: RuntimeException) {
                            target.IlLL11iiiIlLL.compareAndSet(null, e)
                        }
                    }
                    2 -> {
                        codecInfo = msg.obj as io.bidmachine.media3.exoplayer.mediacodec.IIILLlIi1IilI_2
                        try {
                            // The lock is reached through the class, so secure queue calls from
                            // every instance are serialized.
                            synchronized(io.bidmachine.media3.exoplayer.mediacodec.IlLL11iiiIlLL_2.iLlll1lIIL) {
                                target.i1lLLiILI
                                    .queueSecureInputBuffer(
                                        codecInfo.i1lLLiILI,
                                        0,
                                        codecInfo.IIILLlIi1IilI,
                                        codecInfo.IlLL11iiiIlLL,
                                        codecInfo.iilLiILi
                                    )
                            }
                        } catch (e: RuntimeException) {
                            target.IlLL11iiiIlLL.compareAndSet(null, e)
                        }
                    }
                    3 -> target.iilLiILi.iLIIIIilI1ilI()
                    4 -> {
                        val parameters = msg.obj as Bundle
                        try {
                            // setParameters failures are recorded like queue failures instead of
                            // being thrown to the looper.
                            target.i1lLLiILI.setParameters(parameters)
                        } catch (e: RuntimeException) {
                            target.IlLL11iiiIlLL.compareAndSet(null, e)
                        }
                    }
                    else -> {
                        target.IlLL11iiiIlLL
                            .compareAndSet(null, IllegalStateException(msg.what.toString()))
                    }
                }
                // A codecInfo is set only for what 1 and 2, and it goes back to the shared
                // collection even when queuing threw.
                if (codecInfo != null) {
                    synchronized(io.bidmachine.media3.exoplayer.mediacodec.IlLL11iiiIlLL_2.ILill1111LIIi) {
                        io.bidmachine.media3.exoplayer.mediacodec.IlLL11iiiIlLL_2.ILill1111LIIi.add(codecInfo)
                    }
                }
            }
        }
    }
}
