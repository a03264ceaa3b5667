/*
 * Runs one of eighteen coroutine bodies picked by an integer tag, so one class serves coloring
 * events, Compose state, board points, JSON streaming, billing, layer buffers, painters, ad
 * rendering and a media metadata cache. A caller builds an instance with the constructor that fits
 * its captured values. The coroutine machinery then calls create to copy it onto a new
 * continuation, and invokeSuspend runs the body for that tag. Tags 0 to 15 read all three captured
 * slots, while tags 16 and 17 get the coroutine scope in first and use only second and third. Each
 * body rethrows a failed incoming result before its real work and returns its value directly
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ads.actions

import adevents.AdEventDispatcher
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import animations.AnimationStore
import board.BoardView
import coloring.ColoringItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.melnelia.billing.google.BillingGooglePlay
import editor.EditorState
import events.ItemEvent
import export.ExportController
import io.bidmachine.IIL11IILi_2
import io.bidmachine.rendering.model.iLiili11III_2
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import jobs.PaintJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import lambdas.CallbackLambda
import layers.Layer
import org.json.JSONObject
import painter.Painter
import painting.DoubleBuffer
import reflection.TypeDescriptor
import registry.PainterRegistry
import streams.ChannelInputStream
import typeutils.TypeDescriptors

/**
 * Suspend lambda whose body is selected by [type]; [first], [second] and [third] hold the captured values.
 */
class ActionSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Chooses both the body in invokeSuspend and the constructor create uses. Values 0 to 15 keep
     * all three slots, 16 keeps its own tag, and any other value is copied as 17.
     */
    @JvmField
    val type: Int

    /**
     * Mutable because create for tags 16 and 17 stores the coroutine scope here after
     * construction.
     */
    @JvmField
    var first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(
        controller: io.bidmachine.rendering.internal.controller.i1i1I11iii1_2,
        elementId: String,
        completion: Continuation<Any?>?,
        value: Any?,
        type: Int,
    ) : super(2, completion) {
        // Keeps the controller, element name and extra value in the slot layout that the tag 9 to
        // 11 bodies cast back.
        this.type = type
        first = controller
        second = elementId
        third = value
    }

    /**
     * Leaves first null; create fills it with the scope for tags 16 and 17.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, type: Int) : super(2, completion) {
        this.type = type
        first = null
        this.second = second
        this.third = third
    }

    /**
     * General form that create uses to copy tags 0 to 15 with all three slots unchanged.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, type: Int) : super(2, completion) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds a fresh instance bound to completion, so each start runs on its own copy. For
     * example, a tag 16 lambda created with scope S yields a copy whose first is S and whose
     * second and third are the original file and loader.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (type) {
            in 0..15 -> ActionSuspendLambda(first, second, third, continuation, type)
            // The coroutine scope becomes the receiver of these two bodies.
            16 -> ActionSuspendLambda(second, third, continuation, 16).also { it.first = value }
            else -> ActionSuspendLambda(second, third, continuation, 17).also { it.first = value }
        }
    }

    /**
     * Casts p1 to CoroutineScope even for tags that ignore it, so a receiver of another type fails
     * here, and starts the body at once with a success Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (type) {
            // Calls the captured supplier and requires its result to be a ColoringItem, then sends
            // an ItemEvent for the separately captured item with the flag true.
            0 -> {
                result.getOrThrow()
                (first as Function0<*>).invoke() as ColoringItem
                val viewModel = second as ColoringViewModel
                viewModel.sendUiEvent(ItemEvent(third as ColoringItem, true))
                return Unit
            }

            // Copies the derived flag into the target state. A false flag also sets the third
            // state to true, while a true flag leaves the third state untouched.
            1 -> {
                result.getOrThrow()
                val mutableState = second as MutableState<Boolean>
                val derived: State<Boolean> = first as MutableState<Boolean>
                mutableState.value = derived.value
                if (!(derived.value)) {
                    (third as MutableState<Boolean>).value = true
                }
                return Unit
            }

            // Delivers the point only while the view is attached and has a listener; otherwise the
            // point is dropped without error.
            2 -> {
                result.getOrThrow()
                val view = first as BoardView
                if (view.isAttachedToWindow) {
                    val listener = view.listener
                    if (listener != null) {
                        val adapterId = second as Int
                        val point = third as Point
                        listener.onPoint(adapterId, point.x, point.y)
                    }
                }
                return Unit
            }

            // Wraps the channel as a stream, resolves the descriptor to a serializer from the Json
            // module, and returns a lazily read sequence. AUTO_DETECT accepts either
            // whitespace-separated values or one top-level array.
            3 -> {
                result.getOrThrow()
                val channel = first as io.ktor.utils.io.ILIi1L11I1l_2
                val stream = ChannelInputStream(channel, 1)
                val typeInfo = TypeDescriptors.resolve(second as TypeDescriptor)
                val json = third as Json
                val serializer = io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.IiIIL11IIlL1l(json.serializersModule, typeInfo) as KSerializer<Any?>
                return json.decodeToSequence(stream, serializer, DecodeSequenceMode.AUTO_DETECT)
            }

            4 -> {
                result.getOrThrow()
                // A null billing client skips the flow, and the body still returns Unit.
                val billingClient: BillingClient? = (first as BillingGooglePlay).billingClient
                billingClient?.launchBillingFlow(second as ComponentActivity, third as BillingFlowParams)
                return Unit
            }

            5 -> {
                result.getOrThrow()
                (first as Layer).copyFrom(second as Layer)
                // Swap the front and back buffers.
                val buffers = third as DoubleBuffer
                val layer = buffers.frontLayer
                buffers.frontLayer = buffers.backLayer
                buffers.backLayer = layer
                // Bitmaps and canvases swap alongside the layers, so the three front fields always
                // come from the same set.
                val bitmap = buffers.frontBitmap
                buffers.frontBitmap = buffers.backBitmap
                buffers.backBitmap = bitmap
                val canvas = buffers.frontCanvas
                buffers.frontCanvas = buffers.backCanvas
                buffers.backCanvas = canvas
                return Unit
            }

            6 -> {
                result.getOrThrow()
                // Returns true after installing the painter found by name and applying the item's
                // color type. Returns false, with the editor state unchanged, when nothing is
                // registered under that name.
                val painter = PainterRegistry.find(first as String)
                return if (painter != null) {
                    (second as EditorState).painter = painter
                    painter.applyColorType((third as ColoringItem).colorBean.colorType)
                    true
                } else false
            }

            7 -> {
                // The slots are cast before the result check, so a slot of the wrong type throws
                // even when a failure is passed in.
                val painter: Painter = third as PaintJob
                val controller = second as ExportController
                result.getOrThrow()
                first as String?
                val callback = controller.callback
                if (callback != null) {
                    val uid = painter.item.uid
                    (callback.view as BoardView).listener?.onItemChanged(uid)
                    return Unit
                }
                return null
            }

            8 -> {
                result.getOrThrow()
                // Hands the load object itself, the uri and the third slot to i1lLLiILI on its
                // I1iIIilLII1ii member.
                val load = first as io.bidmachine.nativead.tasks.iLlll1lIIL_2
                load.I1iIIilLII1ii.i1lLLiILI(load, second as Uri, third as io.bidmachine.iab.vast.iLIIIIilI1ilI)
                return Unit
            }

            9 -> {
                result.getOrThrow()
                // Looks up the named element on the renderer. A null lookup goes to II1IlLi1iL
                // with "onClickResolved". A match of the expected type is wrapped in IliiL1LliI1i
                // with code 0 and passed to i1iL1ILlll1lL. Any other type goes to ILill1111LIIi
                // naming "TargetObject".
                val renderer = first as io.bidmachine.rendering.internal.controller.i1i1I11iii1_2
                val name = second as String
                val action = renderer.ilLLiIilIIl(name)
                if (action == null) {
                    io.bidmachine.rendering.internal.controller.i1i1I11iii1_2.II1IlLi1iL(renderer, "onClickResolved", name)
                } else if (action is io.bidmachine.rendering.internal.IiLlLiL_2) {
                    io.bidmachine.rendering.utils.IIILLlIi1IilI_2.i1iL1ILlll1lL(
                        io.bidmachine.rendering.internal.controller.IliiL1LliI1i(0, action, third as io.bidmachine.util.iilLiILi_2)
                    )
                } else {
                    io.bidmachine.rendering.internal.controller.i1i1I11iii1_2.ILill1111LIIi(renderer, "onClickResolved", name, "TargetObject")
                }
                return Unit
            }

            10 -> {
                result.getOrThrow()
                // Same lookup pattern as tag 9, here with the operation "simulateClick", code 1
                // and expected type name "AdElement".
                val renderer = first as io.bidmachine.rendering.internal.controller.i1i1I11iii1_2
                val name = second as String
                val action = renderer.ilLLiIilIIl(name)
                if (action == null) {
                    io.bidmachine.rendering.internal.controller.i1i1I11iii1_2.II1IlLi1iL(renderer, "simulateClick", name)
                } else if (action is io.bidmachine.rendering.internal.adform.i1lLLiILI_2) {
                    io.bidmachine.rendering.utils.IIILLlIi1IilI_2.i1iL1ILlll1lL(
                        io.bidmachine.rendering.internal.controller.IliiL1LliI1i(1, action, third as io.bidmachine.iab.utils.iLIIIIilI1ilI)
                    )
                } else {
                    io.bidmachine.rendering.internal.controller.i1i1I11iii1_2.ILill1111LIIi(renderer, "simulateClick", name, "AdElement")
                }
                return Unit
            }

            11 -> {
                result.getOrThrow()
                // Same lookup pattern again, with "start", code 2, "Startable", and the third slot
                // passed as a String.
                val renderer = first as io.bidmachine.rendering.internal.controller.i1i1I11iii1_2
                val name = second as String
                val action = renderer.ilLLiIilIIl(name)
                if (action == null) {
                    io.bidmachine.rendering.internal.controller.i1i1I11iii1_2.II1IlLi1iL(renderer, "start", name)
                } else if (action is io.bidmachine.rendering.internal.IiiiiI1li) {
                    io.bidmachine.rendering.utils.IIILLlIi1IilI_2.i1iL1ILlll1lL(
                        io.bidmachine.rendering.internal.controller.IliiL1LliI1i(2, action, third as String)
                    )
                } else {
                    io.bidmachine.rendering.internal.controller.i1i1I11iii1_2.ILill1111LIIi(renderer, "start", name, "Startable")
                }
                return Unit
            }

            12 -> {
                result.getOrThrow()
                val dispatcher = first as AdEventDispatcher
                val interceptor = dispatcher.interceptor as io.bidmachine.rendering.internal.animation.i1iL1ILlll1lL_2
                // The copied list gets the event type for the interceptor check, while the
                // dispatch below still receives the original rest array without it.
                val rest = second as Array<Any?>
                val mutableList = rest.asList().toMutableList()
                val eventType = third as io.bidmachine.rendering.model.Il1LL1lLLIl_2
                // The interceptor expects the event type as the first parameter.
                mutableList.add(0, eventType)
                val store: AnimationStore = interceptor.i1lLLiILI
                // Stays false unless the event type is in the IIILLlIi1IilI set and the argument
                // after it is an Int view id.
                var intercepted = false
                val eventId = mutableList.getOrNull(0)
                if (eventId is io.bidmachine.rendering.model.Il1LL1lLLIl_2) {
                    val viewId = mutableList.getOrNull(1)
                    if (viewId is Int && io.bidmachine.rendering.internal.animation.i1iL1ILlll1lL_2.IIILLlIi1IilI.contains(eventId)) {
                        val animations = store.animations as ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.i1lLLiILI_2>
                        // A current id of null or -1 means no current view, so only the target is
                        // checked. Example: current view 3 running and target 5 idle gives
                        // intercepted true.
                        val currentViewId = interceptor.i1iL1ILlll1lL.invoke() as Int?
                        val currentRunning = if (currentViewId != null && currentViewId != -1) {
                            val current = animations[currentViewId]
                            current != null && current.iilLiILi.get()
                        } else false
                        val target = animations[viewId]
                        val targetRunning = target != null && target.iilLiILi.get()
                        intercepted = currentRunning || targetRunning
                        IIL11IILi_2.i1iL1ILlll1lL("AdAnimationEventInterceptor", "Intercept result=$intercepted; eventType=$eventId; viewId=$viewId")
                    }
                }
                // Dispatches only when the event is not intercepted and a callback list is
                // registered for this event type.
                if (!intercepted) {
                    val callbacks = (dispatcher.listeners as Map<Any?, Any?>)[eventType] as List<Any?>?
                    if (callbacks != null) {
                        AdEventDispatcher.dispatch(dispatcher, callbacks, eventType, *rest)
                    }
                }
                return Unit
            }

            13 -> {
                result.getOrThrow()
                val obj = first as io.bidmachine.rendering.internal.meanbackground.ILIlLiLl1I
                // Returns whatever IlLL11iiiIlLL produces for the captured bitmap and rect.
                return obj.iilLiILi.IlLL11iiiIlLL(second as Bitmap, third as Rect)
            }

            14 -> {
                result.getOrThrow()
                val image = (second as io.bidmachine.rendering.model.ilLLiIilIIl).i1iL1ILlll1lL
                val options = third as BitmapFactory.Options
                // Null bytes skip decoding and lead straight to the failure result.
                val bytes = io.bidmachine.util.IlLL1ILilL_2.IlLL11iiiIlLL(2, image)
                var decoded: Bitmap? = null
                if (bytes != null) {
                    try {
                        decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    } catch (th: Throwable) {
                        // A failed decode is reported through the failure result below.
                    }
                }
                // Returns a Result rather than throwing. Failure covers null bytes, a thrown
                // decode, and BitmapFactory returning null for data it cannot read.
                return if (decoded != null) {
                    Result.success(decoded)
                } else {
                    Result.failure<Bitmap>(Exception("Can't decode image from base64"))
                }
            }

            15 -> {
                val resultCallback = third as io.bidmachine.media3.exoplayer.hls.IIILLlIi1IilI_2
                val imageLoader = second as io.bidmachine.rendering.internal.repository.IIiLLLI1IIi11
                result.getOrThrow()
                // first() throws when the model's list is empty, so at least one url must be
                // present.
                val url = (first as iLiili11III_2).i1iL1ILlll1lL.first() as String
                val processor = io.bidmachine.ads.networks.gam.versions.v22_0_0.IIILLlIi1IilI_2(20)
                val error = io.bidmachine.rendering.model.II1LlI1i("Uri is null")
                val headers = HashMap<Any?, Any?>()
                val queryParams = HashMap<Any?, Any?>()
                val scope = imageLoader.i1iL1ILlll1lL
                val contextProvider = imageLoader.IIILLlIi1IilI
                val listener = com.google.firebase.messaging.IlLL1ILilL_2(resultCallback, error, scope, contextProvider)
                // The request carries empty header and query maps, plus a listener bound to the
                // result callback, the error value, and the image loader's scope and context
                // provider.
                val request = io.bidmachine.rendering.utils.i1lLLiILI_2(url, headers, queryParams, processor, listener)
                val executor = io.bidmachine.rendering.utils.i1lLLiILI_2.iLlll1lIIL
                // Cancel a task that is still queued on the previous executor.
                val previousExecutor = request.II1IlLi1iL
                val previousTask = request.ILill1111LIIi
                if (previousExecutor != null && previousTask != null) {
                    (previousExecutor as io.bidmachine.util.taskmanager.i1lLLiILI_2).i1iL1ILlll1lL(previousTask)
                }
                // The old task is cleared, then the executor and new task are recorded on the
                // request before execute runs.
                request.ILill1111LIIi = null
                request.II1IlLi1iL = executor
                val task = io.bidmachine.rendering.internal.controller.II1IlLi1iL_2(request)
                request.ILill1111LIIi = task
                // If execute throws, its message, or "Unknown error", is delivered by launching
                // CallbackLambda tag 25 on the error listener's scope and context. With no
                // listener, the failure is dropped.
                try {
                    executor.execute(task)
                } catch (th: Throwable) {
                    val loadError = io.bidmachine.rendering.model.II1LlI1i(th.message ?: "Unknown error")
                    val errorListener = request.iilLiILi
                    if (errorListener != null) {
                        (errorListener.I1iIIilLII1ii as CoroutineScope).launch(
                            (errorListener.I1IIilIii1l as io.bidmachine.rendering.internal.iLIIIIilI1ilI).IIILLlIi1IilI(),
                            block = CallbackLambda(errorListener, loadError, null, 25) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                }
                return Unit
            }

            16 -> {
                result.getOrThrow()
                val mediaFile = second as File
                // A missing media file yields null before the cache is touched.
                if (!mediaFile.exists()) return null
                val loader = third as io.bidmachine.util.cache.IILiiIiLIi1i
                val mutex = loader.IIILLlIi1IilI
                // Holding the loader's mutex means concurrent lookups of one file name see a
                // single read-and-fill of the in-memory map.
                val item = synchronized(mutex) {
                    var cached = loader.IlLL11iiiIlLL[mediaFile.name] as io.bidmachine.util.cache.IlLL1ILilL_2?
                    if (cached == null) {
                        cached = try {
                            val metadataFile = io.bidmachine.util.cache.IILiiIiLIi1i.IlLL11iiiIlLL(mediaFile)
                            // An absent or empty metadata file, or a read or parse that throws,
                            // counts as no stored metadata.
                            if (metadataFile.exists() && metadataFile.length() != 0L) {
                                io.bidmachine.util.cache.IILiiIiLIi1i.II1IlLi1iL(JSONObject(metadataFile.readText(Charsets.UTF_8)))
                            } else {
                                null
                            }
                        } catch (th: Throwable) {
                            null
                        }
                        if (cached == null) {
                            // No stored metadata: build it from the media file itself.
                            val loadedItem = try {
                                // The built entry uses the file's size, an empty string, zero
                                // durations, and lastModified for both dates.
                                io.bidmachine.util.cache.IlLL1ILilL_2(
                                    mediaFile,
                                    "",
                                    mediaFile.length(),
                                    0L,
                                    0.milliseconds,
                                    0.milliseconds,
                                    Date(mediaFile.lastModified()),
                                    Date(mediaFile.lastModified()),
                                )
                            } catch (th: Throwable) {
                                null
                            }
                            // The built entry goes to iilLiILi and returns straight out of the
                            // synchronized block, so only metadata read from disk is stored in the
                            // map here.
                            if (loadedItem != null) loader.iilLiILi(loadedItem)
                            return loadedItem
                        }
                        loader.IlLL11iiiIlLL[mediaFile.name] = cached
                    }
                    cached
                }
                return item
            }

            else -> {
                // Writes the metadata as JSON indented by two spaces to the file IlLL11iiiIlLL
                // derives from the entry's i1lLLiILI. Unit is returned whether or not the write
                // succeeds.
                result.getOrThrow()
                val loader = second as io.bidmachine.util.cache.IILiiIiLIi1i
                val metadata = third as io.bidmachine.util.cache.IlLL1ILilL_2
                try {
                    val marker = io.bidmachine.util.cache.IILiiIiLIi1i.IlLL11iiiIlLL(metadata.i1lLLiILI)
                    val jsonObject = io.bidmachine.util.cache.IILiiIiLIi1i.i1lLLiILI(loader, metadata).toString(2)
                    marker.writeText(jsonObject)
                } catch (th: Throwable) {
                    // Writing the metadata file is best-effort.
                }
                return Unit
            }
        }
    }
}
