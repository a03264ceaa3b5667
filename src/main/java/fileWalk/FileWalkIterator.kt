/*
 * Lazily walks files depth-first with a stack of walk nodes: computeNext steps the top node, pops
 * it when it returns null, and pushes a node for any subdirectory below maxDepth instead of
 * emitting it. Direction selects the node type.
 */
package fileWalk

import java.io.File
import java.util.ArrayDeque

class FileWalkIterator(val walk: ColoredInfoItem) : AbstractIterator<File>() {

    private val stack = ArrayDeque<WalkNode>()

    init {
        val root = walk.root
        if (root.isDirectory) stack.addLast(nodeFor(root))
        else if (root.isFile) stack.addLast(AdViewHolder(root))
        else done()
    }

    override fun computeNext() {
        var topNode: WalkNode?
        do {
            topNode = stack.lastOrNull()
            val nextFile = topNode?.step()

            if (nextFile == null) {
                if (topNode != null)
                    stack.removeLast()
                else
                    return done()
            } else {
                // Emitted directly: a node's own root, any non-directory, or a directory reached
                // at maxDepth stack entries, which is not entered.
                if (nextFile == topNode?.root
                    || !nextFile.isDirectory
                    || stack.size >= walk.maxDepth
                )
                    return setNext(nextFile)

                stack.addLast(nodeFor(nextFile))

            }
        } while (true)
    }

    private fun nodeFor(rootDir: File) =
        if (walk.direction == FileWalkDirection.TOP_DOWN) DeepLinkRouter(this, rootDir)
        else DirectoryWalkNode(this, rootDir)

}
