/*
 * A playback listener base whose callbacks all do nothing, plus a companion of static helpers that
 * share no state. The helpers read HTTP response bodies as channels or decoded text, read and
 * write JSON over script-runtime values, match view trees against path segments and resolve view
 * sizes from layout params. Others decode images with EXIF rotation, build char tries and update
 * Material shape elevation. Serialization is mutually recursive: serializeValue hands lists to
 * serializeList and objects to serializeMap, and both call back into it for every element. JSON
 * parsing walks one shared ListIterator<Char>: consumeChar and skipWhitespaceChar advance it, and
 * a mismatched char is stepped back so the next check reads it again.
 */
package app.media

import analytics.AnalyticsProvider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.util.lerp
import androidx.core.view.ViewCompat
import androidx.exifinterface.media.ExifInterface
import animation.AnimatedValue
import animation.AnimatedValues
import animation.AnimationContext
import atomic.AtomicRef
import bytes.Source
import callbacks.CallbackLambdas
import charsets.CharsetDecoding
import chartree.CharTree
import client.HttpResponse
import codeless.PathComponent
import codeless.ViewHierarchy
import com.dravavo.ads.ILILilI1l1ll_2
import com.android.billingclient.api.iIlIi1LIli
import com.facebook.internal.iLiili11III_2
import com.google.android.material.shape.MaterialShapeDrawable
import controller.ScreenController
import conversions.Conversions
import demo.DemoProviders
import effects.EffectLambdas
import executors.BackgroundExecutor
import functions.FunctionDefinitions
import http.ContentTypes
import http.Parameters
import http.ParametersBuilder
import http.UrlEncoding
import io.bidmachine.media3.common.il1I1IlL11_2
import io.ktor.utils.io.ByteReadChannel
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import json.JsonText
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import math.MathUtils
import model.Spec
import numbers.NumberValues
import observers.StateObservers
import operations.Operation
import operators.OperatorLambda
import playback.PlaybackListener
import registry.InstanceRegistry
import http.request.HttpRequest
import runtime.Expression
import runtime.ScriptRuntime
import app.coroutine2.ValueHolder
import sampling.ValueSampler
import script.BooleanValue
import script.JsAny
import script.JsArray
import script.JsNumber
import script.JsObject
import script.JsObjectImpl
import script.JsString
import script.JsonLambdas
import script.ObjectBuilder
import script.SyntaxException
import sections.Sections
import shape.CutCorner
import shape.RoundedCorner
import size.Dimensions
import size.PixelDimension
import size.Size
import size.ViewSizeResolver
import state.AnimationState
import tasks.TaskLambdas
import tree.CharNode
import typeinfo.TypeInfo
import values.StringValues

/**
 * Every PlaybackListener callback is an empty override, so a subclass overrides only the events it
 * needs.
 */
abstract class AdSettings : PlaybackListener {

    override fun onEvent(type: Int, arg1: Int, arg2: Int) {}

    override fun onLoaded(id: String) {}

    override fun onProgress(value: Int) {}

    override fun onClosed() {}

    override fun onCompleted() {}

    override fun onPaused() {}

    override fun onToggled(enabled: Boolean) {}

    override fun onStarted() {}

    companion object {

        /**
         * Asks the call for its body typed as ByteReadChannel. If typeOf throws, the type falls
         * back to null and TypeInfo carries only the class. The result is cast without a check, so
         * a null body ends in an exception rather than a null return.
         */
        @JvmStatic
        suspend fun readBodyChannel(response: HttpResponse): ByteReadChannel {
            val kClass = ByteReadChannel::class
            val type = try {
                typeOf<ByteReadChannel>()
            } catch (e: Throwable) {
                null
            }
            return response.call.bodyNullable(TypeInfo(kClass, type)) as ByteReadChannel
        }

        @JvmStatic
        fun loadImageInto(context: Context, view: ImageView?, uri: Uri?, drawable: Drawable?) {
            if (drawable != null) {
                view!!.setImageDrawable(drawable)
                return
            }
            val callback = io.bidmachine.ads.networks.gam.versions.v22_0_0.IIILLlIi1IilI_2(18)
            if (uri != null && !TextUtils.isEmpty(uri.path)) {
                if (view == null) {
                    io.bidmachine.core.i1lLLiILI_2.IlLL11iiiIlLL("Target ImageView is null")
                    return
                }
                BackgroundExecutor.get().execute(ILILilI1l1ll_2(context, uri, view, callback))
                return
            }
            io.bidmachine.core.i1lLLiILI_2.IlLL11iiiIlLL("ImagePath is invalid")
        }

        @JvmStatic
        fun consumeChar(iterator: ListIterator<Char>, char: Char): Boolean {
            return if (skipWhitespaceChar(iterator) == char) {
                true
            } else {
                iterator.previous()
                false
            }
        }

        /**
         * Only a MaterialShapeDrawable background takes the radius; any other background, or none,
         * is left as it is.
         */
        @JvmStatic
        fun setGroupCornerRadius(group: ViewGroup, cornerRadius: Float) {
            (group.background as? MaterialShapeDrawable)?.iILLIILii(cornerRadius)
        }

        /**
         * Each call tests view against path[index] and sends its children on to path[index + 1],
         * so depth in the tree follows position in the path. The identification string gains one
         * ".siblingIndex" per level: mapKey "root" at sibling 0, then a child at visible index 2,
         * gives "root.0" and then "root.0.2".
         */
        @JvmStatic
        fun findViewsByPath(
            view: View?,
            path: List<PathComponent>,
            index: Int,
            siblingIndex: Int,
            mapKey: String
        ): ArrayList<AdViewContainer> {
            val identification = "$mapKey.$siblingIndex"
            val views = ArrayList<AdViewContainer>()
            // A null view yields an empty list, which also ends a branch of the recursion.
            if (view == null) return views
            // Past the end of the path, every view reached is collected, and the child loop below
            // then collects all its visible descendants as well.
            if (index >= path.size) {
                views.add(AdViewContainer(view, identification))
            } else {
                val segment = path[index]
                val className = segment.className
                // ".." moves up a level: the parent's visible children are each matched against
                // the next segment, and this view's own children are not searched.
                if (className == "..") {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        val children = visibleChildren(parent)
                        for (i in 0 until children.size) {
                            views.addAll(findViewsByPath(children[i], path, index + 1, i, identification))
                        }
                    }
                    return views
                }
                // "." collects this view at once, checks no later segment and does not search its
                // children.
                if (className == ".") {
                    views.add(AdViewContainer(view, identification))
                    return views
                }
                val key = segment.matchBitmask
                // A segment index of -1 accepts any position; any other value must equal the
                // view's index among its parent's visible children.
                if (segment.index != -1 && siblingIndex != segment.index) return views
                // If the canonical name differs, a class name containing "android." can still
                // match by its last dotted part. Example: segment "android.widget.Button" accepts
                // a view whose simpleName is "Button".
                if (view.javaClass.canonicalName != className) {
                    if (!className.matches(".*android\\..*".toRegex())) return views
                    val split = segment.className.split(".")
                    if (split.isEmpty()) return views
                    val name = split[split.size - 1]
                    if (view.javaClass.simpleName != name) return views
                }

                // Bits of matchBitmask choose the fields that must agree: 1 id, 2 text, 8 content
                // description, 16 hint, 4 tag. For string fields, the expected value may equal
                // either the raw value or the form produced by the two iLiili11III_2 calls.
                if ((key and 1) > 0 && segment.id != view.id) return views
                if ((key and 2) > 0) {
                    val expected = segment.text
                    val text = ViewHierarchy.getTextOfView(view)
                    val hashed = iLiili11III_2.iilLiILi(iLiili11III_2.iiIliILiIL(text))
                    if (expected != text && expected != hashed) return views
                }
                if ((key and 8) > 0) {
                    val expected = segment.description
                    val description = view.contentDescription?.toString() ?: ""
                    val hashed = iLiili11III_2.iilLiILi(iLiili11III_2.iiIliILiIL(description))
                    if (expected != description && expected != hashed) return views
                }
                if ((key and 16) > 0) {
                    val expected = segment.hint
                    val hint = ViewHierarchy.getHintOfView(view)
                    val hashed = iLiili11III_2.iilLiILi(iLiili11III_2.iiIliILiIL(hint))
                    if (expected != hint && expected != hashed) return views
                }
                if ((key and 4) > 0) {
                    val expected = segment.tag
                    val tag = view.tag?.toString() ?: ""
                    val hashed = iLiili11III_2.iilLiILi(iLiili11III_2.iiIliILiIL(tag))
                    if (expected != tag && expected != hashed) return views
                }

                // Only a view that passes the last segment is collected; a view that passes an
                // earlier segment only leads the search into its children.
                if (index == path.size - 1) {
                    views.add(AdViewContainer(view, identification))
                }
            }

            // Children are numbered by their position in the visible list, which is the same
            // numbering that segment.index is checked against.
            if (view is ViewGroup) {
                val children = visibleChildren(view)
                for (i in 0 until children.size) {
                    views.addAll(findViewsByPath(children[i], path, index + 1, i, identification))
                }
            }
            return views
        }

        /**
         * Writes each key as an escaped, quoted string with a colon, then the value rendered by
         * serializeValue, and follows each pair with a comma.
         */
        @JvmStatic
        suspend fun serializeMap(
            obj: JsObject,
            runtime: ScriptRuntime,
        ): String {
            val builder = StringBuilder()
            builder.append('{')
            val keys = io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.iIlIi1LIli(obj, runtime)
            for (key in keys) {
                builder.append('"')
                builder.append(JsonText.escape(key.toString()))
                builder.append('"')
                builder.append(':')
                val value = obj.get(key, runtime)
                builder.append(serializeValue(runtime, value))
                builder.append(',')
            }
            // removeSuffix drops only the final comma. With no keys there is none to drop, and the
            // result is "{}".
            return builder.toString().removeSuffix(",") + "}"
        }

        @JvmStatic
        fun createTrace(value: Any?): AtomicRef {
            val ref = AtomicRef()
            ref.value = value
            return ref
        }

        /**
         * Gets a ScreenController from InstanceRegistry and starts two launched effects keyed on
         * Unit, so each runs once on entering composition and is not restarted on recomposition.
         * One effect gets the visible flag; the other gets the controller with lastValue and
         * stopped. Those two states are observed through StateObservers, and visible drives
         * TopSection. remember keeps every lambda object and state across recompositions.
         */
        @JvmStatic
        @Composable
        fun ComposeDemoEffect() {
            @Suppress("UNCHECKED_CAST")
            val factory = remember { DemoProviders(3) } as () -> Any
            val controller = InstanceRegistry.get(ScreenController::class, factory) as ScreenController
            val visible = remember { mutableStateOf(false) }
            val lastValue = remember { mutableStateOf<Any?>(null) }
            val stopped = remember { mutableStateOf(false) }
            val startEffect = remember { EffectLambdas(visible, null, 12) }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit, (startEffect as suspend CoroutineScope.() -> Unit))
            val controllerEffect = remember(controller) {
                TaskLambdas(controller, lastValue, stopped, null, 21)
            }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit, (controllerEffect as suspend CoroutineScope.() -> Unit))
            @Suppress("UNCHECKED_CAST")
            val onValue = remember { CallbackLambdas(10) } as (Any?) -> Unit
            StateObservers.Observe(stopped, lastValue, onValue)
            @Suppress("UNCHECKED_CAST")
            val onDismiss = remember { DemoProviders(4) } as () -> Unit
            Sections.TopSection(visible, onDismiss)
        }

        /**
         * Keeps one ValueSampler per AnimationContext cache under the key "ValueSampler". The
         * first call builds it with the given runtime; later calls return that cached instance
         * even when a different runtime is passed.
         */
        @JvmStatic
        fun getValueSampler(context: AnimationContext, runtime: ScriptRuntime): ValueSampler {
            val cache = context.cache
            // cached under the sampler's class name
            val key = ValueSampler::class.simpleName!!
            var sampler = cache[key]
            if (sampler == null) {
                sampler = ValueSampler(runtime)
                cache[key] = sampler
            }
            return sampler as ValueSampler
        }

        @JvmStatic
        fun <T> buildCharTree(from: List<T>, length: (T) -> Int, charAt: (T, Int) -> Char): CharTree {
            val longest = from.maxByOrNull(length)
                ?: throw NoSuchElementException("Unable to build char tree from an empty list")
            length(longest)
            if (from.any { length(it) == 0 }) {
                throw IllegalArgumentException("There should be no empty entries")
            }
            val nodes = ArrayList<CharNode>()
            addCharNodes(nodes, from, 0, length, charAt)
            nodes.trimToSize()
            return CharTree(CharNode('\u0000', emptyList<T>(), nodes))
        }

        /**
         * Decodes the first length bytes, then reads EXIF orientation from the whole array. A
         * nonzero rotation returns a new bitmap drawn through a rotating Matrix; at 90 degrees a
         * 400x300 image comes back as 300x400. A failed decode throws through
         * il1I1IlL11_2.i1lLLiILI instead of returning null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap {
            val bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
                ?: throw il1I1IlL11_2.i1lLLiILI("Could not decode image data", IllegalStateException())
            val exif = ByteArrayInputStream(data).use { ExifInterface(it) }
            val rotation = exif.rotationDegrees
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        @JvmStatic
        fun parseVersion(version: String?): io.bidmachine.util.version.i1lLLiILI_2? {
            if (version != null && version.length != 0) {
                try {
                    val parts = Regex("\\.").split(version).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size != 0) {
                        var major = 0
                        var minor = 0
                        var patch = 0
                        for (index in 0 until parts.size) {
                            when (index) {
                                0 -> major = parts[0].toInt()
                                1 -> minor = parts[1].toInt()
                                2 -> patch = parts[2].toInt()
                                // further parts are folded into the patch number
                                else -> patch = patch * 100 + parts[index].toInt()
                            }
                        }
                        return io.bidmachine.util.version.i1lLLiILI_2(major, minor, patch)
                    }
                } catch (e: Throwable) {
                }
            }
            return null
        }

        @JvmStatic
        fun createCorner(family: Int): Spec {
            return when (family) {
                0 -> RoundedCorner()
                1 -> CutCorner()
                else -> RoundedCorner()
            }
        }

        /**
         * Groups items by their char at index, and LinkedHashMap keeps the groups in first-seen
         * order. Each group becomes one node: its values are the items ending right after this
         * char (length == index + 1), and its children come from recursing on the longer items.
         * Example: "a", "ab", "ac" give node 'a' holding "a", with children 'b' holding "ab" and
         * 'c' holding "ac".
         */
        @JvmStatic
        fun <T> addCharNodes(
            target: ArrayList<CharNode>,
            items: List<T>,
            index: Int,
            length: (T) -> Int,
            charAt: (T, Int) -> Char
        ) {
            val groups = LinkedHashMap<Char, MutableList<T>>()
            for (item in items) {
                groups.getOrPut(charAt(item, index)) { ArrayList() }.add(item)
            }
            for ((char, group) in groups) {
                val next = index + 1
                val children = ArrayList<CharNode>()
                addCharNodes(children, group.filter { length(it) > next }, next, length, charAt)
                children.trimToSize()
                target.add(CharNode(char, group.filter { length(it) == next }, children))
            }
        }

        @JvmStatic
        fun splitFraction(out: FloatArray, fraction: Float) {
            if (fraction <= 0.5f) {
                out[0] = 1.0f - fraction * 2.0f
                out[1] = 0.0f
                return
            }
            out[0] = 0.0f
            out[1] = fraction * 2.0f - 1.0f
        }

        @JvmStatic
        fun requestOf(response: HttpResponse): HttpRequest = response.call.request

        /**
         * Uses the layout-param size minus padding first, then the measured size minus padding,
         * and skips any result that is not positive. Example: a param of -1 with width 300 and
         * padding 20 gives PixelDimension(280). If both sizes are at most the padding, it returns
         * null.
         */
        @JvmStatic
        fun getDimension(paramSize: Int, viewSize: Int, paddingSize: Int): Spec? {
            // -2 is WRAP_CONTENT
            if (paramSize == -2) {
                return Dimensions.UNDEFINED
            }
            val insetParamSize = paramSize - paddingSize
            if (insetParamSize > 0) {
                return PixelDimension(insetParamSize)
            }
            val insetViewSize = viewSize - paddingSize
            if (insetViewSize > 0) {
                return PixelDimension(insetViewSize)
            }
            return null
        }

        /**
         * Lists are interpolated element by element and wrapped again. A scalar's integer part
         * picks two adjacent samples, and its fraction blends them: progress 2.25 lerps valueAt(2)
         * toward valueAt(3) by 0.25. toInt truncates toward zero, so -0.5 gives index 0 with
         * fraction -0.5.
         */
        @JvmStatic
        suspend fun interpolate(runtime: ScriptRuntime, value: JsAny, sampler: ValueSampler): Any? {
            if (value is List<*>) {
                val size = value.size
                val results = ArrayList<JsAny>(size)
                for (i in 0 until size) {
                    results.add(interpolate(runtime, value[i] as JsAny, sampler) as JsAny)
                }
                return Conversions.wrapList(results)
            }
            val progress = runtime.toNumber(value).toFloat()
            val index = progress.toInt()
            return NumberValues.ofFloat(lerp(sampler.valueAt(index), sampler.valueAt(index + 1), progress - index))
        }

        /**
         * Alpha starts at the given value, is multiplied by the interpolated opacity when one is
         * given, and is clamped to 0..1. Example: alpha 0.8 with opacity 0.5 gives 0.4.
         */
        @JvmStatic
        fun configurePaint(
            paint: Paint,
            state: AnimationState,
            alpha: Float,
            parentMatrix: FloatArray,
            opacity: AnimatedValue?,
            size: () -> Any?,
            gradientCache: iIlIi1LIli
        ) {
            paint.color = paint.color
            paint.alpha = alpha
            if (opacity != null) {
                val current = paint.alpha
                paint.alpha = MathUtils.clamp(AnimatedValues.interpolated(opacity, state) * current, 0.0f, 1.0f)
            }
            paint.alpha = MathUtils.clamp(paint.alpha, 0.0f, 1.0f)
            paint.IlLL1ILilL(paint.iilLiILi())
            paint.IlLL11iiiIlLL(paint.II1IlLi1iL())
        }

        @JvmStatic
        suspend fun readBodyText(response: HttpResponse, fallbackCharset: Charset): String {
            val contentType = Conversions.contentType(response)
            val charset = if (contentType != null) ContentTypes.charset(contentType) else null
            val decoder = (charset ?: fallbackCharset).newDecoder()
            val kClass = Source::class
            val type = try {
                typeOf<Source>()
            } catch (e: Throwable) {
                null
            }
            val source = response.call.bodyNullable(TypeInfo(kClass, type)) as Source
            return CharsetDecoding.decode(decoder, source)
        }

        @JvmStatic
        fun binaryOperation(a: Expression, b: Expression, result: Function1<*, *>): Operation {
            return io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.i1lLLiILI(OperatorLambda(a, b, result, null, 1))
        }

        /**
         * Keeps only VISIBLE children, dropping INVISIBLE and GONE ones. The list indices are the
         * sibling indices findViewsByPath compares with segment.index.
         */
        @JvmStatic
        fun visibleChildren(group: ViewGroup): ArrayList<View> {
            val children = ArrayList<View>()
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val child = group.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    children.add(child)
                }
            }
            return children
        }

        /**
         * Builds a script object named JSON with two functions: parse, taking one "string"
         * argument, and stringify, taking one "object" argument.
         */
        @JvmStatic
        fun createJsonObject(): JsObjectImpl {
            val builder = ObjectBuilder("JSON")
            FunctionDefinitions.define(
                builder, Conversions.wrapString("parse"), arrayOf("string"), JsonLambdas(3, null, 23)
            )
            FunctionDefinitions.define(
                builder, Conversions.wrapString("stringify"), arrayOf("object"), JsonLambdas(3, null, 24)
            )
            return builder.obj
        }

        /**
         * Returns the first non-whitespace char and leaves the iterator just past it. If input
         * ends first, next() throws NoSuchElementException.
         */
        @JvmStatic
        fun skipWhitespaceChar(iterator: ListIterator<Char>): Char {
            while (true) {
                val next = iterator.next()
                if (!next.isWhitespace()) {
                    return next
                }
            }
        }

        /**
         * Works only while the drawable's elevation overlay is enabled. Sums
         * ViewCompat.Ill1L1lILi1 over each View ancestor, stopping at the first parent that is not
         * a View. The sum is stored and IiLlLiL is called only when it differs from the stored
         * parentElevation, so repeated calls with an unchanged tree do no further work.
         */
        @JvmStatic
        fun updateParentElevation(view: View, drawable: MaterialShapeDrawable) {
            val overlayProvider = drawable.ILIlLiLl1I.overlayProvider
            if (overlayProvider != null && overlayProvider.enabled) {
                var parent = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    elevation += ViewCompat.Ill1L1lILi1(parent)
                    parent = parent.parent
                }
                val state = drawable.ILIlLiLl1I
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.IiLlLiL()
                }
            }
        }

        /**
         * Each name and each of its values goes through UrlEncoding.encode, with different numeric
         * arguments for names and for values. A name that has no values is appended with an empty
         * list.
         */
        @JvmStatic
        fun encodeParameters(parameters: StringValues): Parameters {
            val builder = ParametersBuilder(3)
            for (name in parameters.names()) {
                val values = parameters.getAll(name) ?: emptyList()
                val encodedName = UrlEncoding.encode(0, 0, 15, name)
                builder.appendAll(encodedName, values.map { UrlEncoding.encode(0, 0, 11, it) })
            }
            return builder.build()
        }

        /**
         * The first non-whitespace char chooses an array, an object or a scalar, and nested values
         * are read by recursion on the same iterator. Example: {"a": [1, -2]} yields an object
         * whose key a maps to a JsArray holding 1 and -2.
         */
        @JvmStatic
        @Throws(SyntaxException::class)
        fun parseJsonValue(iterator: ListIterator<Char>): JsAny? {
            // An exhausted iterator fails with a SyntaxException before anything is read.
            if (!iterator.hasNext()) {
                throw SyntaxException("Invalid JSON (empty value)", null)
            }
            when (skipWhitespaceChar(iterator)) {
                '[' -> {
                    val items = buildList {
                        // Each pass checks for ']' first, so "[]" yields an empty array. After
                        // each element, a following comma is consumed if one is present.
                        while (!consumeChar(iterator, ']')) {
                            add(parseJsonValue(iterator))
                            consumeChar(iterator, ',')
                        }
                    }
                    return JsArray(items.toMutableList())
                }

                '{' -> {
                    val obj = JsObjectImpl("Object")
                    while (!consumeChar(iterator, '}')) {
                        // Every key must begin with a quote; the error message reports the
                        // iterator position.
                        if (!consumeChar(iterator, '"')) {
                            throw SyntaxException("Invalid JSON - '\"' was expected at " + iterator.nextIndex(), null)
                        }
                        val builder = StringBuilder()
                        // Key chars are copied up to the next quote, and input that ends first
                        // makes next() throw NoSuchElementException.
                        var keyChar = iterator.next()
                        while (keyChar != '"') {
                            builder.append(keyChar)
                            keyChar = iterator.next()
                        }
                        val key = builder.toString()
                        if (!consumeChar(iterator, ':')) {
                            throw SyntaxException("Invalid JSON - ':' was expected at " + iterator.nextIndex(), null)
                        }
                        obj.put(Conversions.wrapString(key), parseJsonValue(iterator))
                        consumeChar(iterator, ',')
                    }
                    return obj
                }

                else -> {
                    // Steps back so consumeChar examines again the char that the when already
                    // read.
                    iterator.previous()
                    if (consumeChar(iterator, '"')) {
                        return JsString(JsonText.readString(iterator, '"'))
                    }
                    // true and false are matched one char at a time; a first char that differs is
                    // put back, so the null and number checks below still see it.
                    if ("true".all { consumeChar(iterator, it) }) {
                        return BooleanValue(true)
                    }
                    if ("false".all { consumeChar(iterator, it) }) {
                        return BooleanValue(false)
                    }
                    // "null" is matched one char at a time. The first mismatch falls through to
                    // number reading; if all four chars match, the loop ends and Kotlin null is
                    // returned.
                    for (i in 0 until 4) {
                        if (!consumeChar(iterator, "null"[i])) {
                            var first = skipWhitespaceChar(iterator)
                            // A leading minus is taken here, as the number reader starts at a digit.
                            val negative = first == '-'
                            if (negative) {
                                first = iterator.next()
                            }
                            // A number must start with a digit after any minus, so any other char
                            // fails here with its position.
                            if (!Character.isDigit(first)) {
                                throw SyntaxException(
                                    "Invalid JSON: number expected but got " + first + " at " + iterator.previousIndex(),
                                    null
                                )
                            }
                            val number = JsonText.readNumber(iterator, first).value
                            // Negation keeps a Long as a Long and turns any other number type into
                            // a negated Double.
                            return JsNumber(if (!negative) number else if (number is Long) -number else -number.toDouble())
                        }
                    }
                    return null
                }
            }
        }

        /**
         * Each element is rendered by serializeValue and followed by a comma, and the last comma
         * is removed, so an empty list yields "[]".
         */
        @JvmStatic
        suspend fun serializeList(runtime: ScriptRuntime, list: List<*>): String {
            val builder = StringBuilder()
            builder.append('[')
            val size = list.size
            for (i in 0 until size) {
                builder.append(serializeValue(runtime, list[i]))
                builder.append(',')
            }
            return builder.toString().removeSuffix(",") + "]"
        }

        /**
         * Only a MaterialShapeDrawable background is updated; the ancestor walk starts at the
         * group's parent.
         */
        @JvmStatic
        fun updateBackgroundElevation(group: ViewGroup) {
            val background = group.background
            if (background is MaterialShapeDrawable) {
                updateParentElevation(group, background)
            }
        }

        /**
         * Codes 1 to 4 each map to a single provider, 0 maps to All, and any other code returns
         * null.
         */
        @JvmStatic
        fun providerForCode(code: Int): AnalyticsProvider? {
            return when (code) {
                1 -> AnalyticsProvider.Firebase
                2 -> AnalyticsProvider.Facebook
                3 -> AnalyticsProvider.AppsFlyer
                4 -> AnalyticsProvider.PIXO
                0 -> AnalyticsProvider.All
                else -> null
            }
        }

        /**
         * A view without layout params is treated as -1 on each axis, which falls through to its
         * measured size. If either axis resolves to null, the whole size is null. A WRAP_CONTENT
         * width gives UNDEFINED for that axis.
         */
        @JvmStatic
        fun resolveSize(resolver: ViewSizeResolver): Size? {
            val view = resolver.view
            val width = getDimension(
                view.layoutParams?.width ?: -1,
                view.width,
                view.paddingLeft + view.paddingRight
            ) ?: return null
            val height = getDimension(
                view.layoutParams?.height ?: -1,
                view.height,
                view.paddingTop + view.paddingBottom
            ) ?: return null
            return Size(width, height)
        }

        @JvmStatic
        fun appendAllFrom(target: StringValues, builder: StringValues) {
            for ((key, values) in builder.entries()) {
                target.appendAll(key, values)
            }
        }

        /**
         * Checks in order: null, List, JsObject, Number, then ValueHolder. Anything that is not a
         * JsAny is quoted from toString, and other JsAny values are quoted from
         * runtime.stringValue. Number uses toString, so a Double 1.0 is written as 1.0.
         */
        @JvmStatic
        suspend fun serializeValue(runtime: ScriptRuntime, value: Any?): String {
            var current = value
            while (true) {
                when (current) {
                    null -> return "null"
                    is List<*> -> return serializeList(runtime, current)
                    is JsObject -> return serializeMap(current, runtime)
                    is Number -> return current.toString()
                    is ValueHolder -> current = current.value
                    !is JsAny -> return "\"" + JsonText.escape(current.toString()) + "\""
                    else -> return "\"" + JsonText.escape(runtime.stringValue(current)) + "\""
                }
            }
        }
    }
}
