/*
 * Holds a snapshot of a view's alpha and translation; the secondary constructor reads all three
 * from the view.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View

internal data class AdAnimationValues(
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
) {

    constructor(view: View) : this(view.alpha, view.translationX, view.translationY)
}
