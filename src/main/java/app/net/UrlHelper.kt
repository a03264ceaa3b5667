package app.net

object UrlHelper {
    /** Trims the address and gives one without a scheme https. */
    @JvmStatic
    fun normalize(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.contains("://")) trimmed else "https://$trimmed"
    }
}
