package text

object StringUtils {
    /** A blank conversion value counts as absent. */
    @JvmStatic
    fun sanitize(value: String?): String? = value?.takeIf { it.isNotBlank() }
}
