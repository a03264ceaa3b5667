// Stands in for the BidMachine SDK's core JSON helpers.
package io.bidmachine.core

import org.json.JSONObject

object iLIIL1IiL1i_2 {
    /** The object's top-level entries as strings (null for JSON null), in the object's order. */
    @JvmStatic
    fun ilLLiIilIIl(json: JSONObject?): Map<String, Any?>? {
        if (json == null) return null
        val map = LinkedHashMap<String, Any?>()
        for (key in json.keys()) {
            val value = json.opt(key)
            map[key] = if (value == null || value == JSONObject.NULL) null else value.toString()
        }
        return map
    }
}
