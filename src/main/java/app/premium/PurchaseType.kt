package app.premium

/**
 * Which kind of purchase the user holds: a subscription or the lifetime VIP product.
 */
enum class PurchaseType {
    SUBSCRIBE,
    VIP
}
