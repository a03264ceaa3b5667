/*
 * Opens a writer for a file by starting a FileWriteBlock for it under the IO coroutine context
 * plus a "file-writer" name element. It then returns the i1lLLiILI property of what that start
 * returns.
 */
package file.writer

import concurrent.CoroutineNamer
import app.concurrent.CoroutineDispatchers
import coroutinecontext.ContextElement
import coroutinecontext.IoCoroutineContext
import io.ktor.utils.io.ILILilI1l1ll_2
import io.ktor.utils.io.illliIIl_2
import java.io.File
import writing.FileWriteBlock

fun File.openWriter(): illliIIl_2 {
    val dispatcher: ContextElement = CoroutineDispatchers.dispatcher
    val coroutineContext = IoCoroutineContext.instance
    return ILILilI1l1ll_2.IliiL1LliI1i(
        CoroutineNamer("file-writer").plus(coroutineContext),
        FileWriteBlock(this, null, 2)
    ).i1lLLiILI
}
