package app.hints

/**
 * Where hints come from; amount is the number the current grant of that kind adds, clientType the
 * name analytics reports the grant under.
 */
enum class HintCounters(var amount: Int, val clientType: String) {
    Buy(0, "buy"),
    Popup(1, "popup"),
    Gift(1, "gift"),
    Zoom(1, "zoom")
}
