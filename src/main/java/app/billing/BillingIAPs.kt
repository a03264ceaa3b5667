/*
 * Immutable record of one product's pricing: current and original prices, discount, currency
 * (default USD) and offer token.
 */
package app.billing

data class BillingIAPs(
    val productId: String,
    val formattedPrice: String,
    val formatted: String = "",
    val priceAmountMicros: Long,
    val originPrice: Long,
    val originFormattedPrice: String?,
    val discount: Float,
    val currencyCode: String = "USD",
    val offerToken: String = ""
)
