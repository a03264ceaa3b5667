/*
 * Immutable premium screen state: the hint count, the chosen subscription and formatted price
 * strings for three plans and four packs.
 */
package app.premium

import app.callback.Callback2

data class PremiumUiState(
    val tipsNum: Int,
    val selectedType: SubscribeType,
    val weeklyPrice: String,
    val monthlyPrice: String,
    val yearlyPrice: String,
    val productPrice1: String,
    val productPrice2: String,
    val productPrice3: String,
    val productPrice4: String,
) : Callback2
