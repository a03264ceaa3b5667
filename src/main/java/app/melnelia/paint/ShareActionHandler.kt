/*
 * Acts as a one-argument callback that takes a Boolean result and turns it into a view-model
 * intent or a user message. A caseIndex of 0 selects the share intents and the subscribe message,
 * and any other value selects the export intents and the unsubscribe message.
 */
package app.melnelia.paint

import app.effects.FeedbackEffects
import app.tasks3.MessageDispatcher

class ShareActionHandler(
    private val callback: () -> Boolean,
    private val viewModel: ColorPaintViewModel,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws here, before any branch runs.
        p1 as Boolean
        when (caseIndex) {
            0 -> {
                if (p1) {
                    // callback is consulted only on a true result, and its answer picks the
                    // primary or the fallback intent.
                    if (callback()) {
                        viewModel.onIntent(app.save.ShareIntent)
                    } else {
                        viewModel.onIntent(app.save.ShareIntentFallback)
                    }
                } else {
                    FeedbackEffects.play()
                    MessageDispatcher.showMessageResource(app.resources.strings.SubscriptionStrings.subscribeMessage.value)
                }
            }
            else -> {
                if (p1) {
                    if (callback()) {
                        viewModel.onIntent(app.save.ExportIntent)
                    } else {
                        viewModel.onIntent(app.save.ExportFallbackIntent)
                    }
                } else {
                    FeedbackEffects.play()
                    MessageDispatcher.showMessageResource(app.resources.strings.SubscriptionStrings.unsubscribeMessage.value)
                }
            }
        }
    }
}
