/*
 * Handles flow values in one of two ways fixed by kind, which only the two secondary constructors
 * set. Kind 0 reacts to SplashState values: one ordinal launches two animation coroutines in the
 * stored scope, and another sets a visibility state to false. Kind 1 receives a FormatExtension
 * and emits to a downstream collector either a DecodedStream over the byte content or null. The
 * six fields are shared slots whose meaning depends on kind, so each branch casts them back to the
 * types its constructor stored.
 */
package app.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

import animations.DensityAnimationTask

import converters.FormatExtension

import ContinuationHolder.CoroutineDelay
import kotlinx.coroutines.CoroutineScope as CoroutineScope2

import decoding.DecodeTask

import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import flow.FlowSource

import java.nio.charset.Charset

import serializers.SerializerLookup

import app.paint.callback.SplashState

import streams.DecodedStream

import text.ByteSource
import text.ByteSources

import types.TypeDescriptor

/**
 * Collector with two behaviours selected by [kind]:
 * 0 starts the animations or hides the state on splash state changes,
 * 1 turns each format extension into a decoded stream for the downstream collector.
 */
class StateCollector private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val animatableOrContent: Any?,
    @JvmField val animatableOrCharset: Any?,
    @JvmField val densityOrTypeInfo: Any?,
    @JvmField val stateOrBody: Any?
) : FlowCollector2<Any?> {

    /**
     * Kind 1 stores downstream, content, charset, typeInfo and body in field order.
     */
    constructor(
        downstream: FlowCollector2<Any?>,
        content: ByteSource,
        charset: Charset,
        typeInfo: TypeDescriptor,
        body: Any?
    ) : this(1, downstream, content, charset, typeInfo, body)

    /**
     * Kind 0 puts the second animatable in the fourth slot and density in the fifth, so
     * animatableOrCharset holds otherAnimatable and densityOrTypeInfo holds density.
     */
    constructor(
        scope: CoroutineScope2,
        animatable: Animatable<*, *>,
        density: Density,
        otherAnimatable: Animatable<*, *>,
        visibleState: MutableState<*>
    ) : this(0, scope, animatable, otherAnimatable, density, visibleState)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val scope = target as CoroutineScope2
                val ordinal = (value as SplashState).ordinal
                // Ordinal 3 launches both animations, ordinal 5 hides the state, and any other
                // ordinal does nothing.
                if (ordinal != 3) {
                    if (ordinal == 5) {
                        (stateOrBody as MutableState<Boolean>).value = false
                    }
                } else {
                    // The first animatable runs with the density in DensityAnimationTask, and the
                    // second runs in AnimationTask; each gets its own launch in the same scope.
                    CoroutineDelay.launch(
                        scope,
                        block = DensityAnimationTask(
                            animatableOrContent as Animatable<*, *>,
                            densityOrTypeInfo as Density,
                            null,
                            2
                        )
                    )
                    CoroutineDelay.launch(
                        scope,
                        block = AnimationTask(animatableOrCharset as Animatable<*, *>, null, 0)
                    )
                }
            }
            else -> {
                val downstream = target as FlowCollector2<Any?>
                val extension = value as FormatExtension
                val content = animatableOrContent as ByteSource
                val charset = animatableOrCharset as Charset
                val typeInfo = densityOrTypeInfo as TypeDescriptor
                // Only UTF-8 content requested as a flow is decoded element by element
                val decoded = if (charset == Charsets.UTF_8 && typeInfo.type == FlowSource::class) {
                    // The element type comes from typeInfo, and the serializer for it is resolved
                    // from the extension format's serializers module.
                    val elementType = SerializerLookup.elementTypeOf(typeInfo)
                    val serializer = io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.IiIIL11IIlL1l(
                        extension.format.serializersModule,
                        elementType
                    )
                    // DecodeTask receives the extension, body, serializer and charset, and the
                    // reader is built over the content with the same charset.
                    DecodedStream(
                        DecodeTask(extension, stateOrBody, serializer, charset, null, 7),
                        ByteSources.reader(content, charset)
                    )
                } else {
                    null
                }
                // Each call emits exactly one value downstream. A non-UTF-8 charset or a non-flow
                // type still produces an emission, carrying null.
                downstream.emit(decoded)
            }
        }
    }
}
