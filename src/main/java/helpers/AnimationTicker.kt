/*
 * Collects independent helpers: loose and strict equality, property definition and value
 * conversion for a script runtime; tint and accessibility state for a CheckableImageButton inside
 * a TextInputLayout; device readings such as brightness, battery, network type, keyboard languages
 * and device name; key-value maps built from ad objects and errors; and JSON round-tripping of
 * payload types. Apart from the static controller slot on AnimationTicker and DialogHost's
 * composition state, nothing keeps state between calls. compareJsValues and strictEquals both rely
 * on isNullish or runtime number conversion. encodePayload and decodePayload use the same four
 * type labels, so an encoded pair decodes back. buildAdMap and buildErrorMap both fill their maps
 * through putAdFields.
 */
package helpers

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.ILill1111LIIi
import androidx.core.view.ViewCompat

import app.JsonProvider
import app.ScreenModel

import billing.BillingCallback

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.data.model.MyGalleryData
import com.melnelia.shared.data.model.RelatedRecommendData
import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value
import com.explorestack.protobuf.adcom.ConnectionType
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import conversion.Conversions

import io.bidmachine.core.iLIIL1IiL1i_2
import io.bidmachine.rendering.ad.fullscreen.IlLL11iiiIlLL_2
import io.bidmachine.rendering.model.II1LlI1i

import js.AccessorProperty
import js.JsAny
import js.JsBoolean
import js.JsMapObject
import js.JsNumber
import js.JsNumberWrapper
import js.JsObject
import js.JsProperty
import js.JsString
import js.JsSymbol
import js.Undefined
import js.ValueProperty

import numbers.JsNumbers

import payload.PayloadData

import prompt.PromptDialog

import proto.ProtoFields

import purchase.PurchaseParams

import queue.BufferedQueue
import queue.ConflatedQueue
import queue.OverflowPolicy
import queue.QueueDefaults

import script.Callable
import script.Callables
import script.JsNull
import script.ScriptRuntime
import script.ValueWrapper

import sheets.ProgressSheet
import sheets.ResultSheet

import store.InstanceStore

import strings.JsStrings

import textscan.ScanRange
import textscan.ScanText

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale

abstract class AnimationTicker {
    companion object {
        @JvmField
        var controller: IlLL11iiiIlLL_2? = null
    }

    abstract fun onInitialize(context: Context, callback: BillingCallback, params: PurchaseParams, extra: com.android.billingclient.api.iIlIi1LIli)
    abstract fun onLoad(context: Context, adId: String, callback: BillingCallback, params: PurchaseParams, extra: com.android.billingclient.api.iIlIi1LIli)
}

/**
 * Returns the index of the first whitespace character in [start, end), or end if there is none. If
 * start is already on whitespace, start is returned unchanged. For example, "ab cd" with range
 * 0..5 returns 2, and an empty range returns its start.
 */
fun findWhitespace(text: ScanText, range: ScanRange): Int {
    var cursor = range.start
    val end = range.end
    if (cursor >= end) return cursor
    if (!text[cursor].isWhitespace()) {
        do {
            cursor++
            if (cursor >= end) break
        } while (!text[cursor].isWhitespace())
    }
    return cursor
}

/**
 * Each call of the returned suspend lambda forwards its argument list to builder, together with
 * the runtime captured here.
 */
fun createComposeHelper(
    builder: Callable,
    runtime: ScriptRuntime,
): suspend (List<JsAny?>) -> Any? = { args ->
    builder.invoke(args, runtime)
}

fun applyTintToButton(
    layout: TextInputLayout,
    button: CheckableImageButton,
    tintColor: ColorStateList?,
    tintMode: PorterDuff.Mode?,
) {
    // mutate() is called so that the tint does not change other users of the same drawable's
    // shared state. The drawable is set back on the button only if mutate returned a different
    // instance.
    var drawable = button.getDrawable()
    if (drawable != null) {
        drawable = drawable.mutate()
        // A stateful tint is resolved once against the layout's drawable states followed by the
        // button's. The result is a single fixed color, so it will not follow later state changes
        // until this runs again.
        if (tintColor != null && tintColor.isStateful) {
            val layoutState = layout.getDrawableState()
            val buttonState = button.getDrawableState()
            val merged = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
            System.arraycopy(buttonState, 0, merged, layoutState.size, buttonState.size)
            drawable.setTintList(
                ColorStateList.valueOf(tintColor.getColorForState(merged, tintColor.defaultColor)),
            )
        } else {
            drawable.setTintList(tintColor)
        }
        if (tintMode != null) {
            drawable.setTintMode(tintMode)
        }
    }
    if (button.getDrawable() !== drawable) {
        button.setImageDrawable(drawable)
    }
}

/**
 * The stored 0–255 value is scaled to a fraction rounded to two decimals. For example, 128 gives
 * 128/255 = 0.50196, then 50.196 rounds to 50, which gives 0.5. Returns null if the setting cannot
 * be read.
 */
fun readScreenBrightness(context: Context): Double? {
    val brightness = try {
        Settings.System.getInt(context.getContentResolver(), "screen_brightness")
    } catch (e: Exception) {
        null
    }
    if (brightness == null) {
        return null
    }
    return Math.round((brightness.toInt().toDouble() / 255.0) * 100.0).toDouble() / 100.0
}

// Loose (==) equality between two script values.
suspend fun compareJsValues(
    left: JsAny?,
    right: JsAny?,
    context: ScriptRuntime,
): Boolean {
    // The loop keeps coercing one side and retrying until it reaches a case that returns. For true
    // == "1": the boolean becomes 1, then the number-string branch compares 1.0 with 1.0 and
    // returns true.
    var a = left
    var b = right
    while (true) {
        // null, Undefined and JsNull are all treated as equal to each other and to nothing else.
        if (isNullish(a) || isNullish(b)) {
            return isNullish(a) && isNullish(b)
        }
        // When both values have the same class, no coercion is applied. The NaN check makes NaN
        // unequal to itself. Values of any other same class are compared by identity.
        if (a!!.javaClass == b!!.javaClass) {
            when (a) {
                is JsString -> return a.value == b.toString()
                is JsNumber -> {
                    val first = context.toNumber(a).toDouble()
                    val second = context.toNumber(b).toDouble()
                    return first == second && !first.isNaN()
                }
                is JsBoolean -> return a == b
                is JsSymbol -> return a.value == (b as JsSymbol).value
                else -> return a === b
            }
        }
        val leftIsObject = a is JsObject
        if (!leftIsObject && b !is JsObject) {
            // A symbol compared with a non-symbol primitive is never loosely equal.
            if ((a is JsSymbol) != (b is JsSymbol)) {
                return false
            }
            if (a is JsBoolean) {
                a = JsNumbers.of(if (a.value) 1 else 0)
                continue
            }
            if (b is JsBoolean) {
                b = JsNumbers.of(if (b.value) 1 else 0)
                continue
            }
            if ((a is JsNumber && b is JsString) || (b is JsNumber && a is JsString)) {
                val first = context.toNumber(a).toDouble()
                val second = context.toNumber(b).toDouble()
                return first == second && !first.isNaN()
            }
            // Any other mix of primitives is compared on the runtime's Kotlin conversions of the
            // two values.
            return context.toKotlin(a) == context.toKotlin(b)
        }
        // When one side is an object, only that side is reduced to a primitive with the "default"
        // hint, and the loop runs again. When both sides are objects of different classes, the
        // left one is reduced first.
        if (leftIsObject) {
            a = Conversions.toPrimitive(a, "default", context) as JsAny?
        } else {
            b = Conversions.toPrimitive(b, "default", context) as JsAny?
        }
    }
}

/**
 * Returns null for a missing or empty type or JSON, for an unknown type label, and for any
 * decoding failure. The labels match the ones encodePayload writes.
 */
fun decodePayload(type: String?, json: String?): PayloadData? {
    if (type.isNullOrEmpty() || json.isNullOrEmpty()) {
        return null
    }
    return runCatching<PayloadData?> {
        when (type) {
            "RelatedRecommendData" -> JsonProvider.json.decode(json, RelatedRecommendData.serializer())
            "DailyData" -> JsonProvider.json.decode(json, DailyData.serializer())
            "LibraryData" -> JsonProvider.json.decode(json, LibraryData.serializer())
            "MyGalleryData" -> JsonProvider.json.decode(json, MyGalleryData.serializer())
            else -> null
        }
    }.getOrNull()
}

/**
 * Values that are not listed, such as 4, 7 or negative numbers, fall through to CENTER.
 */
fun toScaleType(value: Int): ImageView.ScaleType = when (value) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

/**
 * Packs result, phase, component, duration and the converted event list into one Struct. It
 * returns that Struct under the single key "adaptive_rendering_context". Any throwable during the
 * build gives null instead of a partial map.
 */
fun io.bidmachine.rendering.model.IiiiiI1li.toRenderingContext(): HashMap<String, Value>? = try {
    val events = ProtoFields.toListValue(
        this.iilLiILi,
        io.bidmachine.ads.networks.adaptiverendering.i1lLLiILI_2.ILIlLiLl1I,
    )
    val builder = Struct.newBuilder()
    ProtoFields.putValue(builder, "result", this.i1lLLiILI)
    ProtoFields.putValue(builder, "phase", this.i1iL1ILlll1lL)
    builder.putFields("component", Value.newBuilder().setStringValue(this.IIILLlIi1IilI).build())
    ProtoFields.putValue(builder, "duration", this.IlLL11iiiIlLL)
    ProtoFields.putList(builder, events)
    val renderingContext = Value.newBuilder().setStructValue(builder).build()
    val map = HashMap<String, Value>()
    map["adaptive_rendering_context"] = renderingContext
    map
} catch (e: Throwable) {
    null
}

fun allocationSize(bitmap: Bitmap): Int {
    // A recycled bitmap fails fast with IllegalStateException and never reaches the estimate
    // below.
    check(!bitmap.isRecycled) {
        "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
    }
    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        // Fallback estimate from width, height and config. For example, a 100×50 RGB_565 bitmap
        // gives 100·50·2 = 10000 bytes. Configs that are not listed are counted at 4 bytes per
        // pixel.
        val bytesPerPixel = when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        bitmap.width * bitmap.height * bytesPerPixel
    }
}

fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

// Binds the function without arguments, then calls the bound function with the given arguments.
suspend fun invokeBound(
    function: Callable,
    thisArg: JsAny?,
    args: List<JsAny?>,
    runtime: ScriptRuntime,
): Any? {
    val bound = function.bind(thisArg, emptyList()) as Callable
    return bound.invoke(args, runtime)
}

/**
 * Builds a new instance from baseBMError, the value -1 and this object's i1lLLiILI field.
 */
fun II1LlI1i.toBMError(baseBMError: io.bidmachine.utils.i1lLLiILI_2): io.bidmachine.utils.i1lLLiILI_2 =
    io.bidmachine.utils.i1lLLiILI_2(baseBMError, -1, this.i1lLLiILI)

/**
 * Shared by both equality functions: Kotlin null, Undefined and JsNull all count as nullish.
 */
fun isNullish(value: JsAny?): Boolean = value == null ||
    value is Undefined ||
    value is JsNull

fun setLongClickable(
    button: CheckableImageButton,
    listener: View.OnLongClickListener?,
) {
    // Only existing click listeners make the button clickable and pressable, and only a non-null
    // listener makes it long-clickable. It stays focusable and important for accessibility if
    // either is true.
    val clickable = button.hasOnClickListeners()
    val longPressable = listener != null
    val actionable = clickable || longPressable
    button.setFocusable(actionable)
    button.setClickable(clickable)
    button.setPressable(clickable)
    button.setLongClickable(longPressable)
    ViewCompat.setImportantForAccessibility(
        button,
        if (!actionable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES,
    )
}

// Strict (===) equality between two script values.
suspend fun strictEquals(
    left: JsAny?,
    right: JsAny?,
    runtime: ScriptRuntime,
): Boolean {
    // Values whose type tags differ are never strictly equal, so the checks below only see values
    // of the same type.
    if (left?.type != right?.type) {
        return false
    }
    if ((left is Undefined && right is JsNull) || (left is JsNull && right is Undefined)) {
        return true
    }
    // Objects are compared by identity, so two separate objects with equal contents are unequal.
    if (left is JsObject && right is JsObject) {
        return left === right
    }
    if (left == null && right == null) {
        return true
    }
    if (left == Undefined && right == Undefined) {
        return true
    }
    if (left !is JsNumber) {
        return left == right
    }
    // Numbers are compared as doubles, and NaN is unequal to everything, itself included.
    val first = runtime.toNumber(left).toDouble()
    val second = runtime.toNumber(right as JsAny).toDouble()
    return first == second && !first.isNaN()
}

@Throws(IOException::class)
fun ensureParentDirectory(file: File) {
    // Resolving the canonical file turns a relative path into an absolute one first. A file
    // without a parent returns without doing anything.
    val parent = file.canonicalFile.parentFile ?: return
    parent.mkdirs()
    // The result of mkdirs is not used. What counts is whether a directory exists afterwards, so a
    // folder that was already there passes.
    if (!parent.isDirectory) {
        throw IOException(ILill1111LIIi.IIiLLLI1IIi11(file, "Unable to create parent directories of "))
    }
}

// Builds a hex label only for codes outside 0x3000..0x300E.
fun logUnknownErrorCode(errorCode: Int, additional: String) {
    if (errorCode !in 12288..12302) {
        val hex = Integer.toHexString(errorCode)
        StringBuilder("0x").append(hex)
    }
}

/**
 * A null ad adds nothing. Each field is written under a fixed short key, and an existing entry
 * with the same key is overwritten.
 */
fun putAdFields(ad: MaxAd?, map: LinkedHashMap<String, Any?>) {
    if (ad == null) {
        return
    }
    map["format"] = ad.format.toString()
    map["format_lab"] = ad.format.label
    map["ad_uid"] = ad.adUnitId
    map["net_name"] = ad.networkName
    map["net_place"] = ad.networkPlacement
    map["place"] = ad.placement
    map["request_mills"] = ad.requestLatencyMillis
    map["create_id"] = ad.creativeId
    map["ad_review_create_id"] = ad.adReviewCreativeId
    map["revenue"] = ad.revenue
    map["revenue_accuracy"] = ad.revenuePrecision
    map["dsp_name"] = ad.dspName
    map["dsp_id"] = ad.dspId
    // Only the toString and waterfall reads are guarded. If toString throws, the keys above are
    // kept but neither "ad_all" nor "waterfall" is added. A null waterfall is stored as an empty
    // string.
    runCatching {
        val adAll = ad.toString()
        map["ad_all"] = adAll
        val waterfall = ad.waterfall?.toString() ?: ""
        map["waterfall"] = waterfall
    }
}

/**
 * Only the first signature is digested with the named algorithm, and the digest is passed through
 * iLIIL1IiL1i_2.IlLL1ILilL. No signatures, an unknown algorithm or any other throwable gives null.
 * The throwable is first handed to io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI.
 */
fun signatureDigest(context: Context, algorithm: String): String? = try {
    val signatures = context.packageManager.getPackageInfo(context.packageName, 64).signatures
    if (signatures.isEmpty()) {
        null
    } else {
        val signatureBytes = signatures[0].toByteArray()
        iLIIL1IiL1i_2.IlLL1ILilL(MessageDigest.getInstance(algorithm).digest(signatureBytes))
    }
} catch (th: Throwable) {
    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th)
    null
}

@Composable
fun DialogHost() {
    // The screen model comes from InstanceStore, which is handed a factory that constructs a
    // ScreenModel.
    val model = InstanceStore.get(ScreenModel::class) { ScreenModel() }
    val loading = remember { mutableStateOf(false) }
    // Only resultVisible uses rememberSaveable, so it survives saved-state restoration. The other
    // flags reset to their initial values when the composition is recreated.
    val resultVisible = rememberSaveable { mutableStateOf(false) }
    val pending = remember { mutableStateOf<Any?>(null) }
    val confirmed = remember { mutableStateOf(false) }
    val promptVisible = remember { mutableStateOf(false) }
    // A LaunchedEffect keyed on Unit runs once when DialogHost enters the composition. Since
    // confirmed starts false, the prompt is shown at that point.
    LaunchedEffect(Unit) {
        if (!confirmed.value) {
            promptVisible.value = true
        }
    }
    LaunchedEffect(Unit) {
        pending.value = model
        // Loading is shown only if a restored result is not already visible.
        loading.value = !resultVisible.value
    }
    // The first callback sets confirmed to true, and the second stores whatever Boolean the dialog
    // reports.
    PromptDialog(promptVisible, { confirmed.value = true }, { value: Boolean -> confirmed.value = value })
    // Dismissing either sheet clears the pending model.
    ProgressSheet({ pending.value = null }, loading, false)
    ResultSheet(resultVisible) { pending.value = null }
}

// Capacity -2 is the buffered default, -1 conflated, 0 rendezvous, Int.MAX_VALUE unlimited.
fun <E> createQueue(
    capacity: Int = 0,
    overflow: OverflowPolicy = OverflowPolicy.SUSPEND,
): BufferedQueue<E> = when (capacity) {
    -2 -> if (overflow == OverflowPolicy.SUSPEND) {
        // With capacity -2 and a non-SUSPEND policy, the queue becomes a one-slot ConflatedQueue
        // that uses the requested policy.
        BufferedQueue(QueueDefaults.defaultCapacity, null)
    } else {
        ConflatedQueue(1, overflow, null)
    }
    -1 -> {
        if (overflow != OverflowPolicy.SUSPEND) {
            // Conflated mode already fixes the policy to DROP_OLDEST, so any other policy
            // requested with -1 is rejected.
            throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
        }
        ConflatedQueue(1, OverflowPolicy.DROP_OLDEST, null)
    }
    0 -> if (overflow == OverflowPolicy.SUSPEND) {
        BufferedQueue(0, null)
    } else {
        // A rendezvous queue cannot drop elements, so with a non-SUSPEND policy it becomes a
        // one-slot ConflatedQueue with that policy.
        ConflatedQueue(1, overflow, null)
    }
    // Unlimited capacity ignores the overflow policy, because the buffer never fills.
    Int.MAX_VALUE -> BufferedQueue(Int.MAX_VALUE, null)
    else -> if (overflow == OverflowPolicy.SUSPEND) {
        BufferedQueue(capacity, null)
    } else {
        ConflatedQueue(capacity, overflow, null)
    }
}

/**
 * Unknown types and encoding failures both return ("", ""). decodePayload maps that pair to null,
 * so the round trip stays consistent.
 */
fun encodePayload(data: PayloadData?): Pair<String, String> = runCatching {
    when (data) {
        is LibraryData -> Pair("LibraryData", JsonProvider.json.encode(LibraryData.serializer(), data))
        is DailyData -> Pair("DailyData", JsonProvider.json.encode(DailyData.serializer(), data))
        is MyGalleryData -> Pair("MyGalleryData", JsonProvider.json.encode(MyGalleryData.serializer(), data))
        is RelatedRecommendData -> Pair(
            "RelatedRecommendData",
            JsonProvider.json.encode(RelatedRecommendData.serializer(), data),
        )
        else -> Pair("", "")
    }
}.getOrElse { Pair("", "") }

// Wraps numbers and turns objects into a map-backed object built from their [key, value] entries.
suspend fun convertToJs(runtime: ScriptRuntime, value: Any?): Any? {
    // Any Kotlin Number is wrapped as it is, without any object conversion.
    if (value is Number) {
        return JsNumberWrapper(value)
    }
    if (value is ValueWrapper) {
        // Wrappers are unwrapped recursively until a non-wrapper value is reached.
        return convertToJs(runtime, value.value)
    }
    if (value !is JsObject) {
        // Any other non-object value, null included, becomes an empty map object.
        return JsMapObject()
    }
    @Suppress("UNCHECKED_CAST")
    val entries = value.entries(runtime) as Iterable<List<Any?>>
    // Each entry is taken as a [key, value] list. If a key appears more than once, associate keeps
    // the last value.
    return JsMapObject(properties = entries.associate { it[0] to it[1] })
}

// Defines a property on the target from a descriptor object (get/set or value, writable, enumerable, configurable).
suspend fun defineProperty(
    target: JsObject,
    runtime: ScriptRuntime,
    key: JsAny,
    descriptor: JsAny,
) {
    // The presence of either "get" or "set" makes an accessor property; otherwise a plain value
    // property is made. For example, {value: 1} gives ValueProperty(1), writable false, enumerable
    // false and configurable false.
    val property: JsProperty = if (
        descriptor.contains(JsStrings.of("get"), runtime) ||
        descriptor.contains(JsStrings.of("set"), runtime)
    ) {
        // A get or set key whose value is absent yields a null accessor for that side.
        val getter = descriptor.get(JsStrings.of("get"), runtime)?.let { Callables.toCallable(it) }
        val setter = descriptor.get(JsStrings.of("set"), runtime)?.let { Callables.toCallable(it) }
        AccessorProperty(getter, setter)
    } else {
        ValueProperty(descriptor.get(JsStrings.of("value"), runtime))
    }
    // Without "writable", a descriptor with a setter leaves it unset (null); otherwise it is false.
    val writable: Boolean? = when {
        descriptor.contains(JsStrings.of("writable"), runtime) ->
            !runtime.isFalse(descriptor.get(JsStrings.of("writable"), runtime))
        descriptor.contains(JsStrings.of("set"), runtime) -> null
        else -> false
    }
    // enumerable and configurable default to false when absent. When present, they are true unless
    // the runtime judges their value false.
    val enumerable = descriptor.contains(JsStrings.of("enumerable"), runtime) &&
        !runtime.isFalse(descriptor.get(JsStrings.of("enumerable"), runtime))
    val configurable = descriptor.contains(JsStrings.of("configurable"), runtime) &&
        !runtime.isFalse(descriptor.get(JsStrings.of("configurable"), runtime))
    target.defineOwnProperty(key, property, runtime, enumerable, configurable, writable)
}

/**
 * Any throwable from close is swallowed, errors included, and a null receiver does nothing.
 */
fun Closeable?.getCloseableSafely() {
    try {
        this?.close()
    } catch (th: Throwable) {
    }
}

fun buildErrorMap(
    ad: MaxAd?,
    error: MaxError?,
): LinkedHashMap<String, Any?> {
    val map = linkedMapOf<String, Any?>()
    // Ad fields are written first, so a non-null error replaces "request_mills" with the error's
    // own latency.
    putAdFields(ad, map)
    error?.let {
        map["code"] = it.code
        map["message"] = it.message
        map["mediated_error_code"] = it.mediatedNetworkErrorCode
        map["mediated_error_msg"] = it.mediatedNetworkErrorMessage
        map["ad_failure"] = it.adLoadFailureInfo
        map["request_mills"] = it.requestLatencyMillis
    }
    return map
}

fun buildAdMap(ad: MaxAd?): LinkedHashMap<String, Any?> = linkedMapOf<String, Any?>().also { value ->
    putAdFields(ad, value)
}

/**
 * The sources are tried in order: the global device name, then the secure Bluetooth name, and then
 * the default adapter's name. The adapter is used only when iLIIL1IiL1i_2.IIiLLLI1IIi11 returns
 * true for the connect permission string and an adapter exists. Empty strings are skipped, and any
 * exception gives null.
 */
fun getBluetoothName(context: Context): String? {
    try {
        val contentResolver = context.getContentResolver()
        val globalName = Settings.Global.getString(contentResolver, "device_name")
        if (!TextUtils.isEmpty(globalName)) {
            return globalName
        }
        val bluetoothName = Settings.Secure.getString(contentResolver, "bluetooth_name")
        if (!TextUtils.isEmpty(bluetoothName)) {
            return bluetoothName
        }
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (iLIIL1IiL1i_2.IIiLLLI1IIi11(context, "android.permission.BLUETOOTH_CONNECT") && adapter != null) {
            return adapter.getName()
        }
    } catch (e: Exception) {
    }
    return null
}

fun readBatteryLevel(context: Context): Double? {
    try {
        val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
        val intent = if (Build.VERSION.SDK_INT >= 34) {
            // A null receiver registers nothing. The call only returns the last sticky battery
            // intent, which makes this a one-time read.
            context.registerReceiver(null, filter, 4)
        } else {
            context.registerReceiver(null, filter)
        }
        if (intent != null) {
            val level = intent.getIntExtra("level", -1)
            val scale = intent.getIntExtra("scale", -1)
            // A missing extra reads as -1, and a zero scale would divide by zero, so both give
            // null. For example, level 1 and scale 3 give 0.333…, which rounds to 33 and then to
            // 0.33.
            if (level >= 0 && scale > 0) {
                return Math.round((level.toDouble() / scale.toDouble()) * 100.0).toDouble() / 100.0
            }
        }
    } catch (e: Exception) {
    }
    return null
}

fun currentConnectionType(context: Context): ConnectionType {
    val networkInfo = try {
        // A missing manager, no active network or a thrown error all end at
        // CONNECTION_TYPE_INVALID below.
        iLIIL1IiL1i_2.ILill1111LIIi(context)?.getActiveNetworkInfo()
    } catch (th: Throwable) {
        io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th)
        null
    }
    return if (networkInfo == null) {
        ConnectionType.CONNECTION_TYPE_INVALID
    } else {
        when (networkInfo.getType()) {
            // Network type 0 is split further by subtype. Any subtype that is not listed, other
            // than 0 and 20, counts as 4G.
            0 -> when (networkInfo.getSubtype()) {
                0 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN
                1, 2, 4, 7, 11, 16 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G
                20 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_5G
                else -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_4G
            }

            1 -> ConnectionType.CONNECTION_TYPE_WIFI
            9 -> ConnectionType.CONNECTION_TYPE_ETHERNET
            else -> ConnectionType.CONNECTION_TYPE_INVALID
        }
    }
}

fun applyTintStates(
    layout: TextInputLayout,
    button: CheckableImageButton,
    tintColor: ColorStateList?,
) {
    val drawable = button.getDrawable()
    // This runs only for a present drawable with a stateful tint; otherwise the button is left
    // untouched. When it runs, the resolved color is fixed and the mutated drawable is always set
    // back on the button.
    if (button.getDrawable() != null && tintColor != null && tintColor.isStateful) {
        val layoutState = layout.getDrawableState()
        val buttonState = button.getDrawableState()
        val merged = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
        System.arraycopy(buttonState, 0, merged, layoutState.size, buttonState.size)
        val color = tintColor.getColorForState(merged, tintColor.defaultColor)
        val mutable = drawable.mutate()
        mutable.setTintList(ColorStateList.valueOf(color))
        button.setImageDrawable(mutable)
    }
}

/**
 * Collects primary language codes from enabled keyboard-mode input subtypes and then adds the
 * default locale's language. The set removes duplicates. If the input method manager is
 * unavailable, nothing is added, not even the default language. Exceptions leave whatever was
 * collected so far.
 */
fun readInputLanguages(context: Context): HashSet<String> = HashSet<String>().also { languages ->
    try {
        val inputMethodManager = context.getSystemService("input_method") as InputMethodManager?
        if (inputMethodManager != null) {
            for (inputMethod in inputMethodManager.getEnabledInputMethodList()) {
                for (subtype in inputMethodManager.getEnabledInputMethodSubtypeList(inputMethod, true)) {
                    if (subtype.getMode().equals("keyboard")) {
                        var tag = subtype.getLanguageTag()
                        if (TextUtils.isEmpty(tag)) {
                            // The locale string is used only when the language tag is empty.
                            tag = subtype.getLocale()
                        }
                        if (!TextUtils.isEmpty(tag)) {
                            // Only the part before the first underscore is kept, so "en_US"
                            // becomes "en". A tag that starts with "_" has index 0 and is kept
                            // whole.
                            val index = tag.indexOf("_")
                            if (index > 0) {
                                tag = tag.substring(0, index)
                            }
                            languages.add(tag)
                        }
                    }
                }
            }
            val language = Locale.getDefault().getLanguage()
            if (!TextUtils.isEmpty(language)) {
                languages.add(language)
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * Moves range.start forward past leading whitespace, in place. For example, "  x" with start 0
 * ends with start 2. An all-whitespace range ends with start equal to end, and a range that starts
 * on a non-whitespace character is not changed.
 */
fun trimLeadingWhitespace(text: ScanText, range: ScanRange) {
    var cursor = range.start
    val end = range.end
    if (cursor < end && text[cursor].isWhitespace()) {
        do {
            cursor++
            if (cursor >= end) break
        } while (text[cursor].isWhitespace())
        range.start = cursor
    }
}

/**
 * Only IOException is swallowed; other exceptions from close still propagate.
 */
fun closeQuietly(closeable: io.bidmachine.media3.datasource.iLlll1lIIL_2?) {
    try {
        closeable?.close()
    } catch (e: IOException) {
    }
}

/**
 * A null handler returns null. The proxy is defined in AnimationTicker's class loader. The
 * java.lang.reflect.Proxy API requires c to be an interface visible to that loader, and cast
 * confirms the proxy's type.
 */
fun createProxy(c: Class<*>, handler: InvocationHandler?): Any? = handler?.let {
    c.cast(Proxy.newProxyInstance(AnimationTicker::class.java.classLoader, arrayOf(c), it))
}
