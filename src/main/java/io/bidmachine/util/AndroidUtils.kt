/*
 * Collects the Android helper extensions that the rest of the SDK calls directly. The helpers
 * cover display units, color math and parsing, reflection, JSON/map conversion, URL opening,
 * SharedPreferences access and byte checks. They share no state apart from the converter instances
 * and the weak reference held by the object. Most helpers that touch the platform wrap the call in
 * runCatching, so failures come back as null, a default or ClickResult.FAILURE instead of an
 * exception. openUrl is the main chain: it builds a VIEW intent, uses setPreferredMarketComponent
 * to pick an activity, and launches through startActivityWithClickCheck.
 */
package io.bidmachine.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.internal.partials.BidMachineFilesBridge
import com.safedk.android.utils.Logger
import io.bidmachine.util.conversion.PrimitiveConverter
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.roundToInt

object AndroidUtils {

    /**
     * Weak so that holding it here does not keep the referenced object from being garbage
     * collected; any reader must handle a cleared reference.
     */
    var cachedContextRef: WeakReference<Any?>? = null

    fun Context.getDisplayMetrics2(): DisplayMetrics {
        return resources.displayMetrics
    }

    fun Context.dpToPx(dp: Float): Int {
        // The zero check skips the metrics lookup. The conversion truncates rather than rounds, so
        // 1.5dp at density 1.0 gives 1px.
        return if (dp == 0f) 0 else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            getDisplayMetrics2()
        ).toInt()
    }

    /**
     * Divides by denom, optionally rounds to steps of 1/scale, then clamps to 0..1. For example,
     * 128 with denom 255 and scale 100 gives 0.50196, then 50.196 rounds to 50, which gives 0.5. A
     * scale of 0 or less skips the rounding, which is how alphaFraction keeps full precision.
     */
    fun Int.normalizeToFraction(denom: Float, scale: Float): Float {
        var value = this.toFloat() / denom
        if (scale > 0f) {
            value = (value * scale).roundToInt() / scale
        }
        return value.coerceIn(0f, 1f)
    }

    fun redComponent(color: Int): Float = Color.red(color).normalizeToFraction(255f, 100f)

    fun greenComponent(color: Int): Float = Color.green(color).normalizeToFraction(255f, 100f)

    fun blueComponent(color: Int): Float = Color.blue(color).normalizeToFraction(255f, 100f)

    fun alphaFraction(color: Int): Float = Color.alpha(color).normalizeToFraction(255f, 0f)

    /**
     * Treats a nine-character "#" value as RRGGBBAA and moves the trailing pair to the front, so
     * "#11223344" becomes "#44112233" before parsing. Every other form goes to Color.parseColor
     * unchanged, and parse failures give null.
     */
    fun parseArgbHexColor(s: String?): Int? {
        if (s.isNullOrEmpty()) return null
        return runCatching {
            var colorStr = s
            if (colorStr[0] == '#' && colorStr.length == 9) {
                val a = colorStr.substring(7, 9)
                val rgb = colorStr.substring(1, 7)
                colorStr = "#$a$rgb"
            }
            Color.parseColor(colorStr)
        }.getOrNull()
    }

    fun parseColorOrNull(s: String?): Int? {
        if (s.isNullOrEmpty()) return null
        return runCatching { Color.parseColor(s) }.getOrNull()
    }

    fun lerp(a: Float, b: Float, t: Float): Float = a + (b - a) * t

    /**
     * Interpolates each channel as a 0..1 fraction. For example, a red of 255 in c1 and 0 in c2 at
     * fraction 0.25 gives 1.0 + (0 - 1) * 0.25 = 0.75. When alphaBlending is false the result is
     * built with Color.rgb, so it is fully opaque whatever alpha either input had.
     */
    fun blendColors(alphaBlending: Boolean, c1: Int, fraction: Float, c2: Int): Int {
        val r = lerp(redComponent(c1), redComponent(c2), fraction)
        val g = lerp(greenComponent(c1), greenComponent(c2), fraction)
        val b = lerp(blueComponent(c1), blueComponent(c2), fraction)
        val a = if (alphaBlending) {
            lerp(alphaFraction(c1), alphaFraction(c2), fraction)
        } else null
        return if (a != null) {
            Color.argb(a, r, g, b)
        } else {
            Color.rgb(r, g, b)
        }
    }

    /**
     * Clears first, so a null argument leaves the map empty instead of unchanged.
     */
    fun <K, V> MutableMap<K, V>.replaceContents(new: Map<out K, V>?) {
        clear()
        if (new != null) {
            putAll(new)
        }
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun Class<*>.invokeDeclaredMethod(
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any>,
        manager: PackageManager?
    ): Any? {
        // setAccessible lets private declared methods be called; only methods declared on this
        // exact class are found, not inherited ones.
        return getDeclaredMethod(methodName, *parameterTypes).apply {
            isAccessible = true
        }.invoke(manager, *parameterObjects)
    }

    // Walks up the class hierarchy until a declared method with this signature can be invoked.
    fun Class<*>.invokeMethod(
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any>,
        manager: PackageManager?
    ): Any? {
        // Any failure, including an exception thrown inside the invoked method, moves the search
        // up one class. The walk returns null once there is no superclass left.
        return runCatching {
            invokeDeclaredMethod(methodName, parameterTypes, parameterObjects, manager)
        }.getOrElse {
            superclass?.let { sup -> sup.invokeMethod(methodName, parameterTypes, parameterObjects, manager) }
        }
    }

    fun Map<*, *>.mapToJson(): JSONObject {
        val o = JSONObject()
        // Skips null keys, empty keys, null values and values that DensityUtils.toJsonValue
        // returns null for. Keys are stringified, so two keys with the same toString overwrite
        // each other and the later entry wins.
        for ((rawKey, value) in entries) {
            val key = rawKey?.toString() ?: continue
            if (key.isEmpty() || value == null) continue
            DensityUtils.toJsonValue(value)?.let { o.put(key, it) }
        }
        return o
    }

    fun JSONObject.jsonToMap(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for (key in keys().asSequence()) {
            // Values that DensityUtils.fromJsonValue maps to null are dropped. The LinkedHashMap
            // keeps the order in which the JSON object iterates its keys.
            DensityUtils.fromJsonValue(opt(key))?.let { map[key] = it }
        }
        return map
    }

    /**
     * Returns the first entry whose key matches after lowercasing both sides in the default
     * locale. Null entries and entries with null keys never match, and a null or empty search key
     * returns null without scanning.
     */
    fun Array<KeyedItem?>.findByKeyIgnoreCase(key: String?): KeyedItem? {
        if (key.isNullOrEmpty()) return null
        val want = key.lowercase(Locale.getDefault())
        for (preset in this) {
            if (preset?.key?.lowercase(Locale.getDefault()) == want) return preset
        }
        return null
    }

    // Prefers the Play Store activity when it can handle the intent, else the first match.
    fun Context.setPreferredMarketComponent(intent: Intent): Boolean {
        val marketPackage = "com.android.vending"
        // Flag 0 means no extra match filtering; an empty result means nothing can open the
        // intent, and the intent is left untouched.
        val resolvedList = packageManager.queryIntentActivities(intent, 0)
        if (resolvedList.isEmpty()) {
            return false
        }

        var targetComponent: ComponentName? = null
        resolvedList
            .firstOrNull { it.activityInfo.packageName == marketPackage }
            ?.activityInfo
            ?.let { targetComponent = ComponentName(it.packageName, it.name) }

        // Falls back to the first resolved activity when the market package is not among the
        // handlers.
        if (targetComponent == null) {
            val first = resolvedList[0].activityInfo
            targetComponent = ComponentName(first.packageName, first.name)
        }

        targetComponent?.let {
            intent.component = it
            return true
        }

        return false
    }

    /**
     * Any throwable from recycle is swallowed, so callers can recycle without guarding.
     */
    fun Bitmap.recycleBitmap() {
        try {
            recycle()
        } catch (t: Throwable) {
        }
    }

    fun Context.getDensity(): Float {
        return getDisplayMetrics2().density
    }

    fun isTablet(context: Context): Boolean {
        // Uses the 600dp smallest-width threshold, so the result does not change with orientation.
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }

    fun Context.getTelephonyManager(): TelephonyManager? {
        return runCatching {
            getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        }.getOrNull()
    }

    val integerConverter = PrimitiveConverter(3)

    val longConverter = PrimitiveConverter(4)

    val doubleConverter = PrimitiveConverter(2)

    val booleanConverter = PrimitiveConverter(1)

    fun Any?.toLongOrNull(): Long? {
        // Null input short-circuits to null without calling the converter; otherwise the
        // converter's result is cast to Long.
        return takeIf { it != null }?.let { longConverter.convert(it) as Long? }
    }

    fun Any?.toIntegerOrNull(): Int? {
        return takeIf { it != null }?.let { integerConverter.convert(it) as Int? }
    }

    /**
     * Unwraps nested ContextWrapper base contexts until an Activity is found. Recursion stops with
     * null once depth reaches 10, so callers normally pass 0 to allow ten levels.
     */
    fun ContextWrapper.findActivity(depth: Int): Activity? {
        if (depth >= 10) return null
        if (baseContext is Activity) {
            return baseContext as Activity
        } else if (baseContext is ContextWrapper) {
            return (baseContext as ContextWrapper).findActivity(depth + 1)
        }
        return null
    }

    fun startsWithBytes(bytes: ByteArray, vararg expected: Int): Boolean {
        // Each expected value is compared against the byte read as unsigned 0..255, so values
        // above 127 can be written as plain ints; inputs shorter than the expected list return
        // false.
        if (bytes.size < expected.size) return false
        for (i in expected.indices) {
            if ((bytes[i].toInt() and 0xFF) != expected[i]) return false
        }
        return true
    }

    fun matchesBytesAtOffset8(bytes: ByteArray, vararg expected: Int): Boolean {
        // Same comparison as startsWithBytes, but starting at byte index 8, so the array needs at
        // least 8 + expected.size bytes.
        if (bytes.size < 8 + expected.size) return false
        for (i in expected.indices) {
            if ((bytes[8 + i].toInt() and 0xFF) != expected[i]) return false
        }
        return true
    }

    fun InputStream.copyStreamToFile(file: File): Long {
        // Both streams are closed on exit, including on failure. The return value is the number of
        // bytes copied.
        this.use { src ->
            BidMachineFilesBridge.fileOutputStreamCtor(file).use { dst ->
                return src.copyTo(dst)
            }
        }
    }

    fun Context.openUrl(url: String?): ClickResult {
        val outcome = if (!url.isNullOrEmpty()) {
            runCatching {
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // When no activity resolves the raw URL, the URL is percent-decoded and retried.
                // The decoded intent is launched even if it also resolves nothing, in which case
                // startActivity throws and the result is FAILURE.
                if (!setPreferredMarketComponent(intent)) {
                    val decoded = URLDecoder.decode(url, Charsets.UTF_8.name())
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(decoded)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        setPreferredMarketComponent(this)
                    }
                }
                // Any exception here, including from URL decoding or startActivity, turns the
                // result into FAILURE through getOrDefault.
                startActivityWithClickCheck(this@openUrl, intent)
                ClickResult.SUCCESS
            }.getOrDefault(ClickResult.FAILURE)
        } else {
            ClickResult.FAILURE
        }
        return outcome
    }

    fun String.isHttpUrl(): Boolean = startsWith("http://") || startsWith("https://")

    fun String.parseUriOrNull(): Uri? = runCatching { parseUriFixingScheme() }.getOrNull()

    /**
     * Only a string with no scheme and no leading "/" is passed through DensityUtils.fixScheme.
     * That result is kept only if it now has a scheme or starts with "/"; otherwise the original
     * parse is returned.
     */
    fun String.parseUriFixingScheme(): Uri {
        val rawUri = Uri.parse(this)
        val hasScheme = !rawUri.scheme.isNullOrEmpty()
        val isRootAbsolute = startsWith("/")
        val fixed = if (!isRootAbsolute && !hasScheme) {
            runCatching { Uri.parse(DensityUtils.fixScheme(this)) }.getOrNull()
        } else {
            null
        }
        return if (fixed != null && (!fixed.scheme.isNullOrEmpty() || fixed.toString().startsWith("/"))) {
            fixed
        } else {
            rawUri
        }
    }

    fun SharedPreferences.getStringOrNull(key: String): String? {
        return runCatching {
            // The contains check makes a missing key return null; a read that throws, such as a
            // value stored under another type, also yields null.
            if (contains(key)) getString(key, null) else null
        }.getOrNull()
    }

    fun SharedPreferences.getIntOrDefault(key: String, default: Int): Int {
        return runCatching {
            // Both a missing key and a failed read fall back to default, so callers cannot tell
            // the two cases apart.
            if (contains(key)) getInt(key, default) else null
        }.getOrNull() ?: default
    }

    fun SharedPreferences.getLongOrDefault(key: String, default: Long): Long {
        return runCatching {
            if (contains(key)) getLong(key, default) else null
        }.getOrNull() ?: default
    }

    fun SharedPreferences.removeKey(key: String) {
        edit().remove(key).apply()
    }

    fun SharedPreferences.putOrRemoveString(key: String, value: String?) {
        if (value != null) {
            edit().putString(key, value).apply()
        } else {
            removeKey(key)
        }
    }

    fun SharedPreferences.putOrRemoveInt(key: String, value: Int?) {
        if (value != null) {
            edit().putInt(key, value).apply()
        } else {
            removeKey(key)
        }
    }

    fun SharedPreferences.putOrRemoveLong(key: String, value: Long?) {
        if (value != null) {
            edit().putLong(key, value).apply()
        } else {
            removeKey(key)
        }
    }

    /**
     * If editAction throws, the exception is swallowed and apply is never reached, so none of the
     * staged changes are written.
     */
    fun SharedPreferences.editPreferences(editAction: (SharedPreferences.Editor) -> Unit) {
        runCatching {
            val e = edit()
            editAction(e)
            e.apply()
        }
    }

    /**
     * Stages the change on an existing editor and does not apply it; the caller, such as
     * editPreferences, must call apply.
     */
    fun SharedPreferences.Editor.putOrRemoveStringEdit(key: String, value: String?) {
        if (value != null) putString(key, value) else remove(key)
    }

    fun SharedPreferences.Editor.putOrRemoveLongEdit(key: String, value: Long?) {
        if (value != null) putLong(key, value) else remove(key)
    }

    fun String.base64Decode(flags: Int): ByteArray? {
        // The string is decoded from its UTF-8 bytes, and invalid Base64 yields null rather than
        // an exception.
        return runCatching { Base64.decode(toByteArray(Charsets.UTF_8), flags) }.getOrNull()
    }

    fun Uri.Builder.copyQueryParameters(fromUri: Uri, ignoreQueryParameters: Collection<String>) {
        // Copies every value of a repeated parameter, so "a=1&a=2" appends both; names in
        // ignoreQueryParameters are skipped entirely.
        for (name in fromUri.queryParameterNames) {
            if (name in ignoreQueryParameters) continue
            for (value in fromUri.getQueryParameters(name)) {
                this.appendQueryParameter(name, value)
            }
        }
    }

    /**
     * Converts pixel edges to dp by dividing by density and adding 0.5 before truncating, which
     * rounds non-negative values half up. For example, 151px at density 2 gives 75.5 + 0.5, so 76.
     */
    fun Rect.scaleRect(rectPx: Rect, density: Float) {
        set(
            (rectPx.left / density + 0.5f).toInt(),
            (rectPx.top / density + 0.5f).toInt(),
            (rectPx.right / density + 0.5f).toInt(),
            (rectPx.bottom / density + 0.5f).toInt()
        )
    }

    fun startActivityWithClickCheck(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        // The click is reported before the launch, so it is recorded even if startActivity then
        // throws.
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine")
        context.startActivity(intent)
    }

}
