/*
 * Decides whether a content type counts as JSON.
 */
package app.bytebuffer.pool

import http.ApplicationContentTypes
import http.ContentType
import http.ContentTypeMatcher

object JsonContentTypeMatcher : ContentTypeMatcher {
    override fun matches(contentType : ContentType) : Boolean {
        // 去掉参数后再判断 application/*+json
        if (contentType.match(ApplicationContentTypes.Json) ||
                (if (contentType.parameters.isEmpty()) contentType
                else ContentType(contentType.contentType, contentType.contentSubtype, emptyList()))
                        .toString().let { it.startsWith("application/", true) &&
                        it.endsWith("+json", true) }) {
            return true
        }
        return false
    }

}
