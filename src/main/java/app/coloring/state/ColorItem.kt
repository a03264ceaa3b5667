package app.coloring.state

/**
 * One numbered region of a picture: its own index and the colour group it is filled with.
 */
interface ColorItem {
    val groupIndex: Int
    val index: Int
    val textSize: Float
}
