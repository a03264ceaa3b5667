/*
 * A single animator listener whose behaviour is chosen by kind. Target and extra are cast to the
 * types that kind expects, so a mismatched pair throws ClassCastException. Kind 0 sets an
 * AdViewContainer overlay drawable at start and clears it at end. Kind 1 acts on a DrawerLayout at
 * end only. Kind 2 sets a weakly held view's background at start. Other kinds add nothing.
 */
package ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import reveal.AdViewContainer
import java.lang.ref.WeakReference

class AnimatorCallback(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> (target as AdViewContainer).setCircularRevealOverlayDrawable(extra as Drawable?)
            // Nothing happens if the view has already been collected.
            2 -> (target as WeakReference<*>).get()?.let { (it as View).background = extra as Drawable? }
            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> (target as AdViewContainer).setCircularRevealOverlayDrawable(null)
            1 -> (target as DrawerLayout).apply {
                i1iL1ILlll1lL(extra as NavigationView, false)
                // 0x99000000
                setScrimColor(-1728053248)
            }

            else -> super.onAnimationEnd(animator)
        }
    }
}
