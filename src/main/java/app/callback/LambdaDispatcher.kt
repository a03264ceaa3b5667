/*
 * Implements a single function object whose behaviour is fixed at construction by an integer case
 * index. Each call casts the captured value and the argument to the types that case expects, then
 * runs that case's body. The cases cover Compose UI callbacks, kotlinx.serialization descriptor
 * building, JSON tree writing, view-model state copies, HTTP client engine and job completion
 * handlers, plugin installation, and writing a TLS 1.2 ClientHello body with its extensions.
 * Pairing an index with the wrong captured type fails with ClassCastException at that case's first
 * cast.
 */
package app.callback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.i1lLLiILI
import androidx.compose.foundation.internal.IIILLlIi1IilI
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.i1iL1ILlll1lL
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.IlLL11iiiIlLL
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.InspectorInfo
import app.attributes.AttributeStore
import app.base.CompleteUiState
import base.LoadStatus
import buffer.PacketBuffer
import buffer.PacketSink
import buffer.PacketSource
import builtins.BuiltinSerializers
import client.ClientScope
import coloring.ColoringViewModel
import com.facebook.appevents.iLIIL1IiL1i_2
import com.google.android.play.core.appupdate.i1lLLiILI_2
import crypto.RecordCipher
import descriptors.ContextualKind
import descriptors.DescriptorBuilder
import app.crypto.ec.NamedCurves
import app.crypto.ec.PointFormats
import ec.SignatureAlgorithms
import engine.ClientEngine
import engine.SharedClientEngine
import events.ListenerRegistry
import gain.ItemSelected
import hints.HintsViewModel
import holder.ValueHolder
import interop.ClientTypeUtils
import java.util.concurrent.CancellationException
import jobs.Cancellation
import jobs.CompletableJobBase
import jobs.CompletableWorkJob
import jobs.CompletedFailure
import jobs.DisposableRegistration
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import okhttp3.ResponseBody
import packetio.PacketIo
import app.paint.callback.MainUiState
import paint.SelectedEntry
import params.JsonTreeWriter
import plugins.ClientPlugin
import plugins.PluginRegistry
import plugins.RequestLogging
import primitives.StringValueSerializer
import request.RequestExecution
import serialization.ContextualValueSerializer
import serialization.PolymorphicValueSerializer
import state.LoadedPicture
import stats.ColoringStats
import suppliers.SupplierLambda
import tips.TipItem
import tls.CipherSuite
import tls.TlsClientHandshake
import tls.TlsConnection
import updateinfo.PendingUpdate
import app.ui.update.AppUpdateLauncher
import updates.UpdateRequest

/**
 * Dispatches a lambda body by case index over captured state.
 */
class LambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Secondary constructor that stores intState as the captured value and fixes the case index at
     * 5.
     */
    constructor(animatable: Animatable<*, *>, intState: MutableIntState) : this(intState, 5)

    /**
     * Cases that only act for their side effects return Unit. The others return a value built from
     * the captured object, such as a UI state copy, a stored value, the scroll amount consumed or
     * a rectangle.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // The incoming ShareUiState is only type-checked. The result is whatever the view
            // model's initialState() returns.
            0 -> {
                val viewModel = captured as ShareViewModel
                p1 as ShareUiState
                viewModel.initialState()
            }
            1 -> {
                // The animation's current value is read as a Number and converted to Float, so
                // Int, Float or Double values all work. Any other type throws ClassCastException
                // before the layer scope is touched.
                val animationState = captured as AnimationState<*, *>
                val layerScope = p1 as GraphicsLayerScope
                layerScope.IIILLlIi1IilI((animationState.iIlIi1LIli.value as Number).toFloat())
                Unit
            }
            2 -> {
                // Writes the raw IV bytes of the send cipher to the sink. This code adds no length
                // prefix.
                val recordCipher = captured as RecordCipher
                val sink = p1 as PacketSink
                val iv = recordCipher.sendCipher.iv
                PacketIo.writeBytes(sink, iv)
                Unit
            }
            3 -> {
                // Copies the fallback serializer's descriptor annotations onto the builder. When
                // there is no fallback, the builder gets an empty list instead of keeping its
                // previous annotations.
                val serializer = captured as ContextualValueSerializer
                val builder = p1 as DescriptorBuilder
                val annotations = serializer.fallbackSerializer?.descriptor?.annotations ?: emptyList()
                builder.annotations = annotations
                Unit
            }
            4 -> {
                // Builds a two-element descriptor: a "type" element using the string descriptor,
                // and a "value" element whose contextual descriptor is named from the base class.
                // For example, a base class with simple name Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                val serializer = captured as PolymorphicValueSerializer
                val builder = p1 as DescriptorBuilder
                BuiltinSerializers.stringSerializer(String.Companion)
                val stringDescriptor = StringValueSerializer.descriptor
                val noAnnotations = emptyList<Annotation>()
                builder.element("type", stringDescriptor, noAnnotations)
                builder.element(
                    "value",
                    iLIIL1IiL1i_2.illliIIl(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        ContextualKind.INSTANCE,
                        arrayOf<SerialDescriptor>()
                    ),
                    noAnnotations
                )
                // The serializer's own annotations are set only after both elements are added, so
                // they replace anything the builder held before.
                val annotations = serializer.annotations
                builder.annotations = annotations
                Unit
            }
            5 -> {
                p1 as Animatable<*, *>
                Unit
            }
            6 -> {
                // The top of the tag stack is the key under which the element is stored. An empty
                // stack throws NoSuchElementException, and a non-String top throws
                // ClassCastException.
                val writer = captured as JsonTreeWriter
                val node = p1 as JsonElement
                writer.putElement(writer.tagStack.last() as String, node)
                Unit
            }
            7 -> {
                // Each call overwrites the Ref, so a reader afterwards sees only the last element
                // passed in.
                val resultRef = captured as Ref.ObjectRef<JsonElement?>
                resultRef.element = p1 as JsonElement
                Unit
            }
            8 -> {
                // Forwards only the tip's id to the view model, wrapped in an ItemSelected event.
                val viewModel = captured as HintsViewModel
                val item = p1 as TipItem
                viewModel.onEvent(ItemSelected(item.id))
                Unit
            }
            9 -> {
                // The update request is only type-checked. The holder's stored value is returned
                // unchanged.
                val holder = captured as ValueHolder
                p1 as UpdateRequest
                holder.storedValue
            }
            10 -> {
                // Acts only when the info field equals 2. Otherwise the call returns Unit without
                // touching the launcher.
                val launcher = captured as AppUpdateLauncher
                val info = p1 as i1lLLiILI_2
                if (info.i1lLLiILI == 2) {
                    // Required-property check of the update options builder; both flags are always set here
                    val setProperties = ((0 or 1).toByte().toInt() or 2).toByte()
                    if (setProperties.toInt() != 3) {
                        val missing = StringBuilder()
                        if ((setProperties.toInt() and 1) == 0) {
                            missing.append(" appUpdateType")
                        }
                        if ((setProperties.toInt() and 2) == 0) {
                            missing.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + missing.toString())
                    }
                    // The global PendingUpdate.updateInfo is set before launcher.invoke(), so it
                    // already holds this info when the launcher runs. With a null pending intent,
                    // neither step happens.
                    val pendingIntent = info.i1iL1ILlll1lL
                    if (pendingIntent != null) {
                        PendingUpdate.updateInfo = info
                        launcher.invoke()
                    }
                }
                Unit
            }
            11 -> {
                // The argument is the completion cause: null for normal completion, non-null for
                // failure.
                val clientEngine = captured as ClientEngine
                val cause = p1 as Throwable?
                if (clientEngine is SharedClientEngine) {
                    // Shared engines are reference-counted with an atomic decrement. While other
                    // holders remain (count still above 0), the call returns early. For example,
                    // with count 2, the first call leaves 1 and returns, and the second reaches 0
                    // and shuts the engine down.
                    if (SharedClientEngine.refCountUpdater.decrementAndGet(clientEngine) > 0) {
                        return Unit
                    }
                }
                // Normal completion closes the engine. A failure cancels it with a
                // CancellationException: either the cause itself, or a new one with the message
                // "Client scope is canceled" wrapping the cause.
                if (cause == null) {
                    clientEngine.close()
                } else {
                    val cancellation = cause as? CancellationException
                        ?: Cancellation.create("Client scope is canceled", cause)
                    Cancellation.cancelScope(clientEngine, cancellation)
                }
                Unit
            }
            12 -> {
                // Installs a plugin into a client scope. The installed-plugins store is fetched
                // from the scope attributes, or created by SupplierLambda(23) when missing.
                val plugin = captured as ClientPlugin
                val clientScope = p1 as ClientScope
                val installed = clientScope.attributes.computeIfAbsent(
                    PluginRegistry.INSTALLED_PLUGINS,
                    SupplierLambda(23)
                ) as AttributeStore
                // The !! throws NullPointerException when no configuration was registered under
                // the plugin's key.
                val config = clientScope.config.pluginConfigurations.get(plugin.key)!!
                // The steps run in order: prepare, install, then record. A plugin whose install
                // throws is therefore never put into the installed store.
                val prepared = plugin.prepare(config as Function1<Any?, Unit>)
                plugin.install(prepared, clientScope)
                installed.put(plugin.key, prepared)
                Unit
            }
            13 -> {
                // Completes the job whenever this runs. A failure cause is ignored rather than
                // propagated.
                val job = captured as CompletableJobBase
                p1 as Throwable?
                job.complete()
                Unit
            }
            14 -> {
                // Mirrors the end of the engine job into the request job. A failure cancels the
                // request job with "Engine failed" and the original cause; normal completion
                // completes it. Both paths log at trace level first.
                val job: CompletableJobBase = captured as CompletableWorkJob
                val cause = p1 as Throwable?
                val logger = RequestLogging.LOGGER
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    Cancellation.cancelJob(job, "Engine failed", cause)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                Unit
            }
            15 -> {
                // Disposes the registration on any completion, with or without a cause.
                val registration = captured as DisposableRegistration
                p1 as Throwable?
                registration.dispose()
                Unit
            }
            16 -> {
                // Propagates the outcome to the call job. A null cause completes it normally;
                // otherwise it is made completing with a CompletedFailure carrying the cause and a
                // false flag.
                val execution = captured as RequestExecution
                val cause = p1 as Throwable?
                val callJob = execution.callJob as CompletableWorkJob
                if (cause == null) {
                    callJob.complete()
                } else {
                    callJob.makeCompleting(CompletedFailure(cause, false))
                }
                Unit
            }
            17 -> {
                // Delegates to the top-level helper with the node and the drag-and-drop event.
                i1lLLiILI(captured as ReceiveContentNode, p1 as DragAndDropEvent)
                Unit
            }
            18 -> {
                // Each handler gets the same event p1 plus its entry's own argument, in list
                // order. An exception from one handler stops the remaining ones.
                for (entry in (captured as ListenerRegistry).listeners) {
                    entry.handler.handle(p1, entry.argument)
                }
                Unit
            }
            19 -> {
                // Closes the response body when the job ends, whether it failed or not.
                val body = captured as ResponseBody
                p1 as Throwable?
                body.close()
                Unit
            }
            20 -> {
                // Writes a TLS 1.2 ClientHello body. The fields go in order: version, client
                // random, session id, cipher suite list, compression methods, then the extensions
                // block.
                val handshake = captured as TlsClientHandshake
                val output = p1 as PacketSink
                val settings = handshake.settings
                val suites = settings.cipherSuites as List<CipherSuite>
                val random = handshake.clientRandom
                // The session id is 32 zero bytes from a fresh array, preceded by its one-byte
                // length 32.
                val sessionId = ByteArray(32)
                val serverName = settings.serverName as String?
                // 771 = 0x0303, TLS 1.2
                output.writeShort(771.toShort())
                PacketIo.writeBytes(output, random)
                output.writeByte(32.toByte())
                PacketIo.writeBytesRange(output, sessionId, 0, 32)
                // The suite list length is in bytes, two per suite. For example, 5 suites give a
                // length of 10 followed by five two-byte codes.
                output.writeShort((suites.size * 2).toShort())
                for (suite in suites) {
                    output.writeShort(suite.code)
                }
                // One compression method is offered, and its code is 0, the null method.
                output.writeByte(1.toByte())
                output.writeByte(0.toByte())
                val extensions = ArrayList<PacketSource>()

                val algorithms = SignatureAlgorithms.SUPPORTED
                val signatureExtension = PacketBuffer()
                // Extension type 13 is signature_algorithms. Its data length is the list length
                // plus its two-byte prefix. For example, 4 algorithms give a list of 8 bytes and a
                // data length of 10, with each entry written as a hash byte then a signature byte.
                signatureExtension.writeShort(13.toShort())
                val algorithmsLength = algorithms.size * 2
                signatureExtension.writeShort((algorithmsLength + 2).toShort())
                signatureExtension.writeShort(algorithmsLength.toShort())
                for (algorithm in algorithms) {
                    signatureExtension.writeByte(algorithm.hash.code)
                    signatureExtension.writeByte(algorithm.sign.code)
                }
                extensions.add(signatureExtension)

                val curves = NamedCurves.SUPPORTED
                val curvesExtension = PacketBuffer()
                // The limit keeps both lengths inside a signed short. For example, 16382 curves
                // give 32764 list bytes and a data length of 32766, just under 32767.
                if (curves.size > 16382) {
                    throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                }
                // Extension type 10 lists the supported named curves, two bytes per curve code,
                // with the same length-plus-two layout as the signature extension.
                curvesExtension.writeShort(10.toShort())
                val curvesLength = curves.size * 2
                curvesExtension.writeShort((curvesLength + 2).toShort())
                curvesExtension.writeShort(curvesLength.toShort())
                for (curve in curves) {
                    curvesExtension.writeShort(curve.code)
                }
                extensions.add(curvesExtension)

                val formats = PointFormats.SUPPORTED
                val formatsExtension = PacketBuffer()
                // Extension type 11 carries point formats behind a one-byte count, so the data
                // length is count plus 1. For example, one format gives length 2, count 1 and one
                // code byte.
                formatsExtension.writeShort(11.toShort())
                val formatsCount = formats.size
                formatsExtension.writeShort((formatsCount + 1).toShort())
                formatsExtension.writeByte(formatsCount.toByte())
                for (format in formats) {
                    formatsExtension.writeByte(format.code)
                }
                extensions.add(formatsExtension)

                // The server name extension, type 0, is added only when the settings carry a name.
                if (serverName != null) {
                    val serverNameExtension = PacketBuffer()
                    // The lengths are the name length plus 5 (list length, name type and name
                    // length fields) and plus 3. A 32761-character name gives 32766, the largest
                    // value below the check.
                    if (serverName.length >= 32762) {
                        throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                    }
                    serverNameExtension.writeShort(0.toShort())
                    serverNameExtension.writeShort((serverName.length + 5).toShort())
                    serverNameExtension.writeShort((serverName.length + 3).toShort())
                    // Name type 0 is host_name, followed by the two-byte name length and the text.
                    serverNameExtension.writeByte(0.toByte())
                    serverNameExtension.writeShort(serverName.length.toShort())
                    PacketIo.writeText(serverNameExtension, serverName, 0, serverName.length)
                    extensions.add(serverNameExtension)
                }

                // Each extension buffer's remaining size is added up before any buffer is written,
                // because the two-byte total must come before the extension bodies.
                var extensionsLength = 0
                for (extension in extensions) {
                    extensionsLength += PacketIo.remaining(extension).toInt()
                }
                output.writeShort(extensionsLength.toShort())
                // Extensions are appended in a fixed order: signature algorithms, curves, point
                // formats, then server name when present.
                for (extension in extensions) {
                    PacketIo.writePacket(output, extension)
                }
                Unit
            }
            21 -> {
                // Closes the connection's channel once the job completes, regardless of the cause.
                val connection = captured as TlsConnection
                p1 as Throwable?
                connection.channel.close()
                Unit
            }
            22 -> {
                // Returns a copy of the incoming state with Idle status, plus the current
                // picture's completion flag, colour total and progress count. The original state
                // object is not modified.
                val viewModel = captured as ColoringViewModel
                val uiState = p1 as CompleteUiState
                val status = LoadStatus.Idle
                val picture = viewModel.picture
                val completed = ColoringStats.isCompleted(picture)
                val progress = ColoringStats.progressCount()
                CompleteUiState.copyWithDefaults(
                    uiState, status, null, completed,
                    picture.colorAttribute.colorTotal, progress, null, 34
                )
            }
            23 -> {
                // Returns a copy marking the load as successful with the loaded picture.
                // Completion is reset to false, progress to 0, and the total is set from the
                // palette's colour count.
                val loaded = captured as LoadedPicture
                val uiState = p1 as CompleteUiState
                CompleteUiState.copyWithDefaults(
                    uiState, LoadStatus.LoadSuccess, loaded, false,
                    loaded.palette.colors().size, 0, null, 52
                )
            }
            24 -> {
                // The captured object must actually be a SelectedEntry. Its value becomes the new
                // field of the copied main state.
                val selection = captured as ClientTypeUtils
                val uiState = p1 as MainUiState
                MainUiState.copyWithDefaults(uiState, (selection as SelectedEntry).value, null, false, null, null, 253)
            }
            25 -> {
                p1 as InspectorInfo
                throw NullPointerException()
            }
            26 -> {
                // The argument is a scroll delta and is negated before use; the negated amount
                // actually consumed is returned. If the grid cannot scroll in the requested
                // direction, nothing is consumed and the call returns -0.0.
                val gridState = captured as LazyStaggeredGridState
                var delta = -(p1 as Float)
                val layoutState = gridState.IlLL11iiiIlLL
                if (delta < 0.0f && !gridState.IlLL11iiiIlLL() || delta > 0.0f && !gridState.iilLiILi()) {
                    delta = 0.0f
                } else {
                    // Pending scroll carried from a previous call should be at most 0.5. Otherwise
                    // the message is reported before the new delta is added.
                    if (!(Math.abs(gridState.Ill1L1lILi1) <= 0.5f)) {
                        IIILLlIi1IilI("entered drag with non-zero pending scroll")
                    }
                    gridState.Ill1L1lILi1 += delta
                    // Only a pending amount above half a pixel triggers work. It is rounded to
                    // whole pixels and applied by shifting the current measure result instead of
                    // remeasuring.
                    if (Math.abs(gridState.Ill1L1lILi1) > 0.5f) {
                        val pending = gridState.Ill1L1lILi1
                        val intDelta = Rounding.roundToInt(pending)
                        var shifted: LazyStaggeredGridMeasureResult? = null
                        // When an approach result exists, it must also shift successfully.
                        // Otherwise the shift is dropped and the remeasure path below runs.
                        val candidate = layoutState.value.i1lLLiILI(intDelta, !gridState.i1lLLiILI)
                        if (candidate != null) {
                            val approach = gridState.i1iL1ILlll1lL
                            if (approach != null) {
                                val approachShifted = approach.i1lLLiILI(intDelta, true)
                                if (approachShifted != null) {
                                    gridState.i1iL1ILlll1lL = approachShifted
                                    shifted = candidate
                                }
                            } else {
                                shifted = candidate
                            }
                        } else {
                            shifted = candidate
                        }
                        if (shifted != null) {
                            val lookahead = gridState.i1lLLiILI
                            val position = gridState.IIILLlIi1IilI
                            if (!lookahead && lookahead) {
                                gridState.i1iL1ILlll1lL = shifted
                            } else {
                                if (lookahead) {
                                    gridState.i1lLLiILI = true
                                }
                                // The consumed pixels are taken off the pending amount. For
                                // example, pending 10.3 with 10 consumed leaves 0.3 carried to the
                                // next call.
                                val remaining = gridState.Ill1L1lILi1
                                val consumed = shifted.IIILLlIi1IilI
                                val indices = shifted.i1lLLiILI
                                val offsets = shifted.i1iL1ILlll1lL
                                gridState.Ill1L1lILi1 = remaining - consumed
                                layoutState.value = shifted
                                position.IlLL11iiiIlLL = offsets
                                val firstOffset = LazyStaggeredGridScrollPosition.i1iL1ILlll1lL(position.i1iL1ILlll1lL, offsets)
                                position.iilLiILi.iilLiILi(firstOffset)
                                // Backward scrolling is reported as unavailable only when the
                                // first lane starts at item 0 with an offset of 0 or less.
                                val canScrollBackward = if (indices[0] == 0 && offsets[0] <= 0) false else true
                                gridState.ILill1111LIIi.value = canScrollBackward
                                val canScrollForward = shifted.II1IlLi1iL
                                gridState.II1IlLi1iL.value = canScrollForward
                                if (lookahead) {
                                    gridState.ILIi1L11I1l.i1lLLiILI(shifted.iilLiILi, shifted.IIiLLLI1IIi11, shifted.IiiiiI1li)
                                }
                            }
                            // Observers are invalidated after the new result and position are
                            // stored. The scroll callback then receives the amount consumed in
                            // this step: pending before minus pending after.
                            ObservableScopeInvalidator.i1iL1ILlll1lL(gridState.I11iLlLIiIi1l)
                            gridState.II1IlLi1iL(pending - gridState.Ill1L1lILi1, shifted)
                        } else {
                            // Without a shift, a remeasurement is requested if one is available.
                            // The unchanged layout result is reported with whatever was consumed.
                            val remeasurement = gridState.iLlll1lIIL
                            if (remeasurement != null) {
                                remeasurement.II1IlLi1iL()
                            }
                            gridState.II1IlLi1iL(pending - gridState.Ill1L1lILi1, layoutState.value)
                        }
                    }
                    // Leftover pending above 0.5 is taken out of delta and cleared, so the
                    // returned value covers only what was used. For example, pending 10.3 with
                    // nothing consumed makes delta 0.
                    if (!(Math.abs(gridState.Ill1L1lILi1) <= 0.5f)) {
                        delta -= gridState.Ill1L1lILi1
                        gridState.Ill1L1lILi1 = 0.0f
                    }
                }
                -delta
            }
            27 -> {
                // The scope argument is only type-checked. The result is the object built around
                // the provider.
                val provider = captured as BasicTextContextMenuProvider
                p1 as DisposableEffectScope
                `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`(provider)
            }
            28 -> {
                val observer = captured as MouseSelectionObserver
                // The pointer change is acted on (change.i1lLLiILI()) only when the observer's
                // check on its field returns true. Otherwise the change is left untouched.
                val change = p1 as PointerInputChange
                if (observer.IlLL11iiiIlLL(change.IIILLlIi1IilI)) {
                    change.i1lLLiILI()
                }
                Unit
            }
            else -> {
                // Computes a rectangle around the current selection in the text field, then
                // converts it into the given coordinates. The result is null when no field state
                // or field coordinates exist.
                val manager = captured as TextFieldSelectionManager
                val coordinates = p1 as LayoutCoordinates
                var textState = manager.IlLL11iiiIlLL
                val emptyRect = Rect.iilLiILi
                val rect: Rect
                if (textState != null) {
                    // A state whose IILiiIiLIi1i flag is set is treated as absent, so the empty
                    // rect is used.
                    if (textState.IILiiIiLIi1i) {
                        textState = null
                    }
                    if (textState != null) {
                        val offsetMapping = manager.i1iL1ILlll1lL
                        val selection = manager.I11iLlLIiIi1l().i1iL1ILlll1lL
                        // The selection is packed into a Long, with the start in the high 32 bits
                        // and the end in the low 32 bits. Each is mapped through the offset
                        // mapping before use.
                        val startOffset = offsetMapping.i1iL1ILlll1lL((selection shr 32).toInt())
                        val endOffset = manager.i1iL1ILlll1lL.i1iL1ILlll1lL(
                            (manager.I11iLlLIiIi1l().i1iL1ILlll1lL and 0xffffffffL).toInt()
                        )
                        val startCoordinates = manager.IlLL11iiiIlLL?.IIILLlIi1IilI()
                        // Positions stay 0 when the field has no coordinates. The rect then
                        // collapses toward the origin on those axes.
                        var endPosition = 0L
                        val startPosition = if (startCoordinates != null) {
                            startCoordinates.iILlIl1IilI1i(manager.IlLL1ILilL(true))
                        } else {
                            0L
                        }
                        val endState = manager.IlLL11iiiIlLL
                        if (endState != null) {
                            val endCoordinates = endState.IIILLlIi1IilI()
                            if (endCoordinates != null) {
                                endPosition = endCoordinates.iILlIl1IilI1i(manager.IlLL1ILilL(false))
                            }
                        }
                        val topCoordinates = manager.IlLL11iiiIlLL?.IIILLlIi1IilI()
                        val startTop = if (topCoordinates != null) {
                            val layoutProxy = textState.IlLL11iiiIlLL()
                            val lineTop = if (layoutProxy != null) {
                                layoutProxy.i1lLLiILI.IIILLlIi1IilI(startOffset).i1iL1ILlll1lL
                            } else {
                                0.0f
                            }
                            val zeroBits = 0.0f.toRawBits().toLong()
                            // Offset(0, lineTop) packed as x in the high and y in the low 32 bits
                            Float.fromBits(
                                (topCoordinates.iILlIl1IilI1i(
                                    (lineTop.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32)
                                ) and 0xffffffffL).toInt()
                            )
                        } else {
                            0.0f
                        }
                        val bottomCoordinates = manager.IlLL11iiiIlLL?.IIILLlIi1IilI()
                        val endTop = if (bottomCoordinates != null) {
                            val layoutProxy = textState.IlLL11iiiIlLL()
                            val lineTop = if (layoutProxy != null) {
                                layoutProxy.i1lLLiILI.IIILLlIi1IilI(endOffset).i1iL1ILlll1lL
                            } else {
                                0.0f
                            }
                            Float.fromBits(
                                (bottomCoordinates.iILlIl1IilI1i(
                                    (0.0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)
                                ) and 0xffffffffL).toInt()
                            )
                        } else {
                            0.0f
                        }
                        // Left and right are the smaller and larger of the two handle x values.
                        // This holds for a reversed selection too, where the end comes before the
                        // start.
                        val startX = (startPosition shr 32).toInt()
                        val startXValue = Float.fromBits(startX)
                        val endX = (endPosition shr 32).toInt()
                        val left = Math.min(startXValue, Float.fromBits(endX))
                        val right = Math.max(Float.fromBits(startX), Float.fromBits(endX))
                        // The top is the higher of the two line tops in field coordinates. The
                        // bottom starts from the lower of the two handle y values.
                        val top = Math.min(startTop, endTop)
                        val lowest = Math.max(
                            Float.fromBits((startPosition and 0xffffffffL).toInt()),
                            Float.fromBits((endPosition and 0xffffffffL).toInt())
                        )
                        // The bottom is extended by 25 density-scaled units. For example, density
                        // 2 and lowest 100 give a bottom of 150.
                        val bottom = textState.i1lLLiILI.ILill1111LIIi.density * 25 + lowest
                        rect = Rect(left, top, right, bottom)
                    } else {
                        rect = emptyRect
                    }
                } else {
                    rect = emptyRect
                }
                // The result stays null without a state or field coordinates. It becomes the empty
                // rect when either coordinates object fails its iLIIL1IiL1i() check.
                var result: Any? = null
                val currentState = manager.IlLL11iiiIlLL
                if (currentState != null) {
                    val fieldCoordinates = currentState.IIILLlIi1IilI()
                    if (fieldCoordinates != null) {
                        result = if (fieldCoordinates.iLIIL1IiL1i() && coordinates.iLIIL1IiL1i()) {
                            // The rect's top-left is converted from the field's coordinates into
                            // the given coordinates, then combined with rect.IlLL11iiiIlLL() into
                            // the returned value.
                            val topLeft = rect.II1IlLi1iL()
                            i1iL1ILlll1lL(
                                coordinates.ILILilI1l1ll(IlLL11iiiIlLL(fieldCoordinates), topLeft),
                                rect.IlLL11iiiIlLL()
                            )
                        } else {
                            emptyRect
                        }
                    }
                }
                result
            }
        }
    }
}
