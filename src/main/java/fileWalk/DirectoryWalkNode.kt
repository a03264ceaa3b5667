/*
 * Walk node that lists its directory on the first step, returns each entry in turn, then returns
 * the directory itself, firing onEnter, onFail and onLeave through the walker's callbacks.
 */
package fileWalk

import java.io.File

class DirectoryWalkNode(private val walker: FileWalkIterator, rootDir: File) :
    BrokenCreativeDetector(rootDir) {

    private var files: Array<out File>? = null
    private var fileIndex = 0

    private var visitedRoot = false

    private var failed = false

    override fun step(): File? {
        val walk = walker.walk
        if (!failed && files == null) {
            // A false from onEnter makes this step return null at once, skipping entries, root and
            // onLeave.
            walk.onEnter?.let { if (!it(root)) return null }
            files = root.listFiles()
            if (files == null) {
                walk.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                failed = true
            }
        }
        if (files != null && fileIndex < files!!.size)
            return files!![fileIndex++]

        if (!visitedRoot) {
            visitedRoot = true
            return root
        }

        walk.onLeave?.invoke(root)
        return null
    }
}
