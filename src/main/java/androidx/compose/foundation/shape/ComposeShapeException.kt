package androidx.compose.foundation.shape

/** Joins a picture's source key and the caller's extra parameter ("key" alone when there is none). */
object ComposeShapeException {
    fun withParam(key: String, param: String): String = if (param.isEmpty()) key else "${key}_$param"
}
