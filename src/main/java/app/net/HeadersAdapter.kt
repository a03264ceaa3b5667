/*
 * Exposes OkHttp Headers through the Headers2 interface and reports lookups as case-insensitive.
 */
package app.net

import app.http.Headers2
import okhttp3.Headers

class HeadersAdapter(private val headers: Headers) : Headers2 {

    override val caseInsensitiveName: Boolean
        get() = true

    /**
     * A name with no values yields null rather than an empty list.
     */
    override operator fun get(name: String): List<String>? = headers.values(name).takeIf { it.isNotEmpty() }

    override val entries: Set<Map.Entry<String, List<String>>>
        get() = headers.toMultimap().entries
}
