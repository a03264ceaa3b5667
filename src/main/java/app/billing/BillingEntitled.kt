/*
 * Immutable record of a product id with its prices, discount, currency and offer token; several
 * fields have defaults.
 */
package app.billing

data class BillingEntitled(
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
