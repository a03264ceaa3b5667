// Stands in for Firebase Cloud Messaging's notification parameters: the "gcm.n." (or long
// "gcm.notification.") fields of a delivered message that describe the notification to show.
package drawable

import android.content.res.Resources
import android.os.Bundle
import org.json.JSONArray

class MessageData(val bundle: Bundle) {

    /** A notification field, read under its short or long key. */
    fun getString(name: String): String? =
        bundle.getString("gcm.n.$name").takeUnless { it.isNullOrEmpty() }
            ?: bundle.getString("gcm.notification.$name").takeUnless { it.isNullOrEmpty() }

    /** The field itself, else its localized form ("<name>_loc_key" with "<name>_loc_args"). */
    fun getLocalizedString(resources: Resources, packageName: String, name: String): String? {
        getString(name)?.let { return it }
        val key = getString("${name}_loc_key") ?: return null
        val id = resources.getIdentifier(key, "string", packageName)
        if (id == 0) return null
        val args = getString("${name}_loc_args") ?: return resources.getString(id)
        return try {
            val array = JSONArray(args)
            resources.getString(id, *Array<Any?>(array.length()) { array.opt(it) })
        } catch (e: Exception) {
            null
        }
    }

    /** The sender's data, without the notification and transport fields, for the tap intent. */
    fun paramsForIntent(): Bundle {
        val out = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) out.remove(key)
        }
        return out
    }
}
