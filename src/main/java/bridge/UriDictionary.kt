package bridge

import android.net.Uri

/** The query parameters of a deep link as a map (the first value of each name). */
fun Uri.toDictionary(): Map<String, Any?> {
    if (isOpaque) return emptyMap()
    return queryParameterNames.associateWith { getQueryParameter(it) }
}
