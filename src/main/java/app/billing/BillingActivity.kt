package app.billing

/**
 * What a purchase buys: a consumable hint pack, a subscription, or the lifetime VIP product.
 */
enum class BillingActivity {
    Goods,
    Subs,
    VIP
}
