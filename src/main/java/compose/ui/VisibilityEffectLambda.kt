/*
 * Reports a PaintItem's visibility to AdStateHolder and forwards analytics events.
 * visibilityEffect calls onShow at most once per hasShown state. It then calls onVisible, onHidden
 * or onDisabled on each call. dispatchVisibilityEvent hands its arguments to the analytics
 * implementation.
 */
package compose.ui

import androidx.compose.runtime.MutableState
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.colordata.PaintItem
import analytics.stats.AdStateHolder

internal suspend fun visibilityEffect(

    isVisible: Boolean,

    hasShown: MutableState<Boolean>,

    paint: PaintItem,

    isInteractiveVisible: MutableState<Boolean>,

) {

    // hasShown is set before onShow, so later visible calls skip it; the caller must keep this
    // state across calls.
    if (isVisible && !hasShown.value) {

        hasShown.value = true

        AdStateHolder.onShow(paint)

    }

    // Visible and interactive leads to onVisible, visible only leads to onHidden, and not visible
    // leads to onDisabled.
    if (isVisible && isInteractiveVisible.value) {

        AdStateHolder.onVisible(paint)

    } else if (isVisible) {

        AdStateHolder.onHidden(paint)

    } else if (!isVisible) {

        AdStateHolder.onDisabled(paint)

    }

}

internal fun dispatchVisibilityEvent(

    eventType: Int,

    name: String,

    details: Map<String, Any>?,

    eventBehavior: EventBehavior?,

    throwIf: Boolean,

) {

    // Does nothing while Analytics.analysisImpl is null; every argument is passed through unchanged.
    Analytics.analysisImpl?.analysis(eventType, name, details, eventBehavior, throwIf)

}
