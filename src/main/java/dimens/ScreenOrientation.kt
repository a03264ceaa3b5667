/*
 * Two screen orientations, portrait and landscape, as enum entries.
 */
package dimens

enum class ScreenOrientation {
    Portrait,
    Landscape,
}
