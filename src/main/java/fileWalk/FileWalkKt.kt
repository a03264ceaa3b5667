/*
 * Pairs this file with the chosen walk direction in a new ColoredInfoItem.
 */
package fileWalk

import java.io.File

fun File.walk(direction: FileWalkDirection): ColoredInfoItem =
    ColoredInfoItem(this, direction)
