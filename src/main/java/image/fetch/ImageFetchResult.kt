/*
 * Fetch result holding an image, its sampling flag and data source.
 */
package image.fetch

import image.ImageSource
import image.source.DataSource

internal data class ImageFetchResult(
    val image: ImageSource,
    val isSampled: Boolean,
    val dataSource: DataSource
) : FetchResult
