package app.tips

/** One share of a gained reward that flies on its own to the hint counter. */
data class TipsPart(val amount: Int)
