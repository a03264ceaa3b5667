/*
 * Adapts a UI callback into a PremiumViewModel intent: caseIndex 0 casts the argument to
 * SubscribeType and sends SelectedSubscribe, and any other index casts it to ItemData and sends
 * BuyProduct.
 */
package app.premium

class IntentDispatcher(
    private val viewModel: PremiumViewModel,
    private val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (caseIndex) {
            0 -> viewModel.handleIntent(SelectedSubscribe(arg as SubscribeType))
            else -> viewModel.handleIntent(BuyProduct(arg as ItemData))
        }
    }
}
