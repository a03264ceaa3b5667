package revenue

/**
 * Which trackers a custom_revenue event goes to: its code is the analytics platform mask (0 all,
 * 4 Firebase, 16 Facebook, 2 AppsFlyer, 32 self-hosted), and its prefix keeps the sums of one event
 * apart per scope.
 */
enum class RevenueScope(val code: Int) {
    All(0),
    Ad(4),
    Pam(16),
    Admob(2),
    Meta(32);

    val prefix: String get() = "_" + name.lowercase()
}
