/*
 * Base walk node; step yields its next file, or null once exhausted.
 */
package fileWalk

import java.io.File

abstract class WalkNode(val root: File) {
    abstract fun step(): File?
}
