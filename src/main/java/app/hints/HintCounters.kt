package app.hints

/**
 * Where hints come from; amount is the number the current grant of that kind adds.
 */
enum class HintCounters(var amount: Int) {
    Buy(0),
    Popup(1),
    Gift(1),
    Zoom(1)
}
