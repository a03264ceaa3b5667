/*
 * Backs an okio FileHandle with an in-memory file whose bytes are an immutable ByteString in
 * file.data. Each write or resize builds a new ByteString and swaps it in. Every operation except
 * close first checks that the handle is still open. Close runs only once: it updates the file's
 * timestamp and removes this handle's FileErrorInfo from the file system's open files.
 */
package animation

import io.bidmachine.media3.common.audio.nowNanos
import okio.Buffer
import okio.FileHandle

internal class MemoryFileHandle(
    private val fileSystem: MemoryFileSystem,
    readWrite: Boolean,
    private val openFile: FileErrorInfo,
    private val file: ColorIndexItemContent,
) : FileHandle(readWrite) {
    private var closed = false
    override fun protectedResize(size: Long) {
        check(!closed) { "closed" }
        val byteCount = size - file.data.size
        // Growing a 10-byte file to 16 appends 6 zero bytes. Shrinking keeps only the first size
        // bytes.
        if (byteCount > 0L) {
            file.data = Buffer().write(file.data).write(ByteArray(byteCount.toInt())).readByteString()
        } else {
            file.data = file.data.substring(0, size.toInt())
        }
        file.update(nowNanos(), setDirty = true)
    }

    override fun protectedClose() {
        if (closed) return
        closed = true
        // Only a read-write handle marks the file dirty on close.
        file.update(nowNanos(), setDirty = readWrite)
        fileSystem.openFiles.remove(openFile)
    }

    override fun protectedFlush() {
        check(!closed) { "closed" }
    }

    override fun protectedRead(
        fileOffset: Long,
        array: ByteArray,
        arrayOffset: Int,
        byteCount: Int,
    ): Int {
        check(!closed) { "closed" }
        fileSystem.checkBounds(array.size.toLong(), arrayOffset, byteCount)
        val pos = fileOffset.toInt()
        // For a 10-byte file, offset 8 and request 5, this reads 2 bytes. At or past the end,
        // count is zero or less, and -1 signals end of file.
        val count = minOf(file.data.size - pos, byteCount)
        if (count <= 0) return -1
        file.data.copyInto(pos, array, arrayOffset, count)
        return count
    }

    override fun protectedSize(): Long {
        check(!closed) { "closed" }
        return file.data.size.toLong()
    }

    override fun protectedWrite(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int) {
        check(!closed) { "closed" }
        fileSystem.checkBounds(array.size.toLong(), arrayOffset, byteCount)
        Buffer().let {
            // Copies the existing bytes up to the offset, then zero-fills, then writes the new
            // bytes.
            it.write(file.data, 0, fileOffset.toInt().coerceAtMost(file.data.size))
            // Zero-fill any gap between the current end and the write offset.
            while (it.size < fileOffset) it.writeByte(0)
            it.write(array, arrayOffset, byteCount)
            // Restores the old tail, so a write overwrites in place. For 10 bytes with 3 written
            // at offset 2, the buffer reaches 5 and old bytes 5 to 9 are appended.
            if (it.size < file.data.size) {
                it.write(file.data, it.size.toInt(), file.data.size - it.size.toInt())
            }
            file.data = it.snapshot()
        }
        file.update(nowNanos(), setDirty = true)
    }

    override fun toString() = "FileHandler(${openFile.canonicalPath})"
}
