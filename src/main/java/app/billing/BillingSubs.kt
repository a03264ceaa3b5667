/*
 * Immutable record of a base plan id with its billing period, prices, discount, currency, optional
 * offer id and offer token.
 */
package app.billing

data class BillingSubs(
    val basePlanId: String,
    val billingPeriod: String,
    val formattedPrice: String,
    val formatted: String = "",
    val priceAmountMicros: Long,
    val originPrice: Long,
    val originFormattedPrice: String?,
    val discount: Float,
    val currencyCode: String = "USD",
    val offerId: String? = null,
    val offerToken: String = ""
)
