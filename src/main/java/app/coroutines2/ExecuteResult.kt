package app.coroutines2

import image.model.ImageSource
import image.source.DataSource2

/**
 * Result of an image execution: the image, whether it was sampled, its data source and its disk cache key.
 */
data class ExecuteResult(
    val image: ImageSource,
    val isSampled: Boolean,
    val dataSource: DataSource2,
    val diskCacheKey: String?,
)
