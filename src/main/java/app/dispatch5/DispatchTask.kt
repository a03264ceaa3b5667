/*
 * Wraps many unrelated posted actions in one Runnable. tag selects a branch, and owner and payload
 * are cast to the types that branch expects, so each tag works only with its matching pair; a
 * mismatch throws ClassCastException when run. Most branches forward the pair to a single call.
 * The branches with their own logic do these jobs: set up the thread before running a task,
 * complete a future from a Callable, re-post a render step to a view, and upload a bitmap as a
 * texture before notifying a callback.
 */
package app.dispatch5

import compose.ComposeRenderer

import kotlin.Lazy as LazySerializerHolder

import app.dispatch3.ResourceDispatcher

import concurrent.DeepLinkRouter
import concurrent.ThreadConfig

import app.gl.BitmapCallback
import app.gl.AdSettings
import app.gl.egl.EglContextHolder
import app.gl.render.GlRenderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioTrack
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.TrackChangeEvent
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.StrictMode
import android.view.View

import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener

import com.melnelia.color.bitmap.view.GLTextureView
import com.five_corp.ad.FiveAdErrorCode
import com.five_corp.ad.internal.r
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource
import com.google.common.util.concurrent.ListenableFuture
import com.mbridge.msdk.config.component.pipeline.a
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.load.c
import com.vungle.ads.internal.load.g
import com.vungle.ads.internal.load.i
import com.vungle.ads.internal.load.j
import com.vungle.ads.internal.model.b
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.util.p
import com.vungle.ads.internal.z2
import com.vallania.sdk.video.exo.m0
import com.vallania.sdk.video.guava.bj
import com.vallania.sdk.video.guava.c7
import com.vallania.sdk.video.guava.dj
import com.vallania.sdk.video.guava.h2
import com.vallania.sdk.video.guava.k5
import com.vallania.sdk.video.guava.ls
import com.vallania.sdk.video.guava.ns
import com.vallania.sdk.video.guava.rk
import com.vallania.sdk.video.guava.s7
import com.vallania.sdk.video.guava.yl

import java.util.concurrent.Callable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/** Runs one of several posted actions, chosen by [tag], on [owner] with [payload]. */
class DispatchTask(val tag: Int, val owner: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (tag) {
            0 -> FilePreferences.a(owner as FilePreferences, payload as HashMap<*, *>)
            1 -> {
                val server = owner as com.google.android.exoplayer2.source.ads.i1lLLiILI_2
                val period = payload as MediaSource.MediaPeriodId
                // Reports that the ad at the period's group and index finished preparing, using
                // the ads loader reached through the server's i1iL1ILlll1lL field.
                server.i1iL1ILlll1lL.adsLoader.handlePrepareComplete(server.i1iL1ILlll1lL, period.adGroupIndex, period.adIndexInAdGroup)
            }
            2 -> {
                val owner = owner as com.google.android.exoplayer2.source.ads.i1iL1ILlll1lL_2
                val state = payload as AdPlaybackState
                // The state is forwarded only while the owner's i1iL1ILlll1lL flag is false;
                // otherwise the update is dropped.
                if (!owner.i1iL1ILlll1lL) owner.IIILLlIi1IilI.onAdPlaybackState(state)
            }
            3 -> ServerSideAdInsertionMediaSource.i1lLLiILI(owner as ServerSideAdInsertionMediaSource, payload as ComposeRenderer)
            4 -> {
                val task = owner as ThreadConfig
                val runnable = payload as Runnable
                // Priority and StrictMode policy apply to the calling thread, so this branch must
                // run on the thread that executes runnable. A null policy leaves the current
                // policy unchanged.
                android.os.Process.setThreadPriority(task.threadPriority)
                task.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                runnable.run()
            }
            5 -> {
                val callable = owner as Callable<*>
                // The future is reached through the dispatcher's label, which must be a
                // DeepLinkRouter, itself an AbstractResolvableFuture.
                val future: AbstractResolvableFuture<Any?> = (payload as ResourceDispatcher).label as DeepLinkRouter<Any?>
                try {
                    // An Exception thrown by call completes the future exceptionally; an Error is
                    // not caught and escapes run.
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            6 -> {
                val view = owner as GLTextureView
                val egl = payload as EglContextHolder
                val renderer: GlRenderer? = view.renderer
                // Without a renderer nothing is posted. Otherwise the renderer's label view gets a
                // new tag-6 task carrying the same EGL holder, queued on that view's message
                // queue.
                if (renderer != null) {
                    val target: View = (renderer as ResourceDispatcher).label as GLTextureView
                    target.post(DispatchTask(6, target, egl))
                }
            }
            7 -> {
                val bitmapRef = owner as Ref.ObjectRef<Bitmap?>
                val renderer = payload as AdSettings
                val texture = bitmapRef.element
                // id stays 0 when there is no bitmap, so the callback then receives 0 and null
                // instead of a texture.
                var id = 0
                if (texture != null) {
                    val ids = IntArray(1)
                    // These GL calls need a current GL context on this thread; the parameters and
                    // the upload below all apply to the newly bound id.
                    GLES20.glGenTextures(1, ids, 0)
                    id = ids[0]
                    GLES20.glBindTexture(3553, id)
                    // One textureFilter value, converted to a float, is used for both parameters
                    // set next.
                    val size = renderer.textureFilter.toFloat()
                    GLES20.glTexParameterf(3553, 10241, size)
                    GLES20.glTexParameterf(3553, 10240, size)
                    GLES20.glTexParameteri(3553, 10242, 33071)
                    GLES20.glTexParameteri(3553, 10243, 33071)
                    GLUtils.texImage2D(3553, 0, texture, 0)
                }
                (renderer.callback as BitmapCallback?)?.onBitmapReady(id, texture)
            }
            // Tags 8 through 23, 25 through 28 and the default branch only cast owner and payload
            // and make one call with them.
            8 -> c7.a(owner as AudioTrack?, payload as k5)
            9 -> (owner as dj).a(payload as bj)
            10 -> (owner as h2).b(payload as String)
            11 -> (owner as ls).a(payload as ns)
            12 -> (owner as ls).b(payload as String)
            13 -> (owner as ls).a(payload as Exception)
            14 -> (owner as rk).b(payload as yl)
            15 -> (owner as s7).b(payload as m0)
            16 -> p.a(owner as String, payload as Function1<Any?, Any?>)
            17 -> c.a(owner as g, payload as b)
            18 -> i.a(owner as j, payload as Throwable)
            19 -> com.vungle.ads.internal.platform.c.a(owner as com.vungle.ads.internal.platform.c, payload as Consumer<*>)
            20 -> z2.a(owner as BidTokenCallback?, payload as LazySerializerHolder<*>)
            21 -> (owner as r).b(payload as FiveAdErrorCode)
            22 -> a.IIILLlIi1IilI(owner as a, payload as com.mbridge.msdk.config.component.base.b)
            23 -> (owner as ResourcesCompat.FontCallback).IIILLlIi1IilI(payload as Typeface?)
            24 -> {
                (owner as DispatchQueue).javaClass
                throw NullPointerException()
            }
            25 -> SimpleBasePlayer.IILiiIiLIi1i(owner as SimpleBasePlayer, payload as ListenableFuture<*>?)
            26 -> {
                val context = owner as Context
                val condition = payload as ConditionVariable
                AudioManagerCompat.i1lLLiILI(context, condition)
            }
            27 -> MediaMetricsListener.IlLL11iiiIlLL(owner as MediaMetricsListener?, payload as TrackChangeEvent?)
            // Any tag not matched above, including negative values, reaches the default branch
            // after this one.
            28 -> MediaMetricsListener.IIILLlIi1IilI(owner as MediaMetricsListener?, payload as NetworkEvent?)
            else -> MediaMetricsListener.i1lLLiILI(owner as MediaMetricsListener?, payload as PlaybackErrorEvent?)
        }
    }
}
