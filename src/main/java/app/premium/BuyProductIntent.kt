/*
 * Intent that carries the item to buy as a one-time product.
 */
package app.premium

data class BuyProduct(
    val type: ItemData,
) : Intent()
