package app.premium

/**
 * The subscription plans, each a base plan of the subscription product.
 */
enum class SubscribeType(val productId: String) {
    Weekly("gown-sub-week"),
    Monthly("gown-sub-month"),
    Yearly("gown-sub-year")
}
