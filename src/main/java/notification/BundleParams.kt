package notification

import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import android.os.Bundle
import org.json.JSONArray

/**
 * Reads notification fields from a push message bundle.
 */
internal class BundleParams(val kind: Int, val bundle: Bundle) {

    /**
     * The string resource named under [keyKey], formatted with the JSON array of arguments under
     * [argsKey]; null when the name is missing or unknown or the arguments don't fit.
     */
    fun getLocalizedString(resources: Resources, packageName: String, keyKey: String, argsKey: String): String? {
        val name = bundle.getString(keyKey)
        if (name.isNullOrEmpty()) return null
        val id = resources.getIdentifier(name, "string", packageName)
        if (id == 0) return null
        val argsJson = bundle.getString(argsKey) ?: return resources.getString(id)
        return try {
            val array = JSONArray(argsJson)
            val args = Array<Any?>(array.length()) { array.opt(it) }
            resources.getString(id, *args)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /** Android 8.0 can't show an adaptive icon as the small icon. */
        fun isIconValid(resources: Resources, resourceId: Int): Boolean {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return true
            return try {
                resources.getDrawable(resourceId, null) !is AdaptiveIconDrawable
            } catch (e: Resources.NotFoundException) {
                false
            }
        }
    }
}
