/*
 * Holds an open file's canonical path, operation state and captured exception.
 */
package animation

import okio.Path

class FileErrorInfo(
    val canonicalPath: Path,
    val operation: ColorState,
    val backtrace: Exception,
)
