/*
 * An OnClickListener that passes clickListener and the clicked view to one of three static
 * handlers chosen by clickType; any other type calls clickListener directly and drops the view.
 */
package callbacks

import android.view.View

import com.chartboost.sdk.impl.rd
import com.moloco.sdk.internal.publisher.nativead.ui.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.u

/** Click listener that hands [clickListener] to the handler selected by [clickType]. */
class FunctionClickListener(@JvmField val clickType: Int, @JvmField val clickListener: Function0<*>) : View.OnClickListener {
    override fun onClick(t: View) {
        when (clickType) {
            0 -> rd.a(clickListener, t)
            1 -> c.a(clickListener, t)
            2 -> u.a(clickListener, t)
            else -> clickListener.invoke()
        }
    }
}
