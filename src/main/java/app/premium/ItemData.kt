package app.premium

/**
 * The hint packs on sale, in the order the Premium screen lists them; count is the hints a pack
 * gives.
 */
enum class ItemData(val productId: String, val count: Int) {
    Product1("gown_10_hint", 10),
    Product2("gown_25_hint", 25),
    Product3("gown_100_hint", 100),
    Product4("gown_250_hint", 250)
}
