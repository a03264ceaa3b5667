/*
 * Fetch result holding a file source, optional MIME type, data source.
 */
package image.fetch

import image.source.DataSource
import image.source.FileSource

internal data class SourceFetchResult(
    val source: FileSource,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult
