package compose.ui

import analytics.stats.PaintItemStats
import app.colordata.PaintItem

// Runs one of three step sequences on the item, chosen by caseId.
suspend fun LaunchedProgressCoroutine(
    target: PaintItem,
    caseId: Int,
) {
    // Any caseId other than 0 or 1, negatives included, runs register then finish.
    when (caseId) {
        0 -> {
            PaintItemStats.register(target)
            PaintItemStats.start(target)
        }
        1 -> {
            PaintItemStats.load(target)
            PaintItemStats.sync(target)
        }
        else -> {
            PaintItemStats.register(target)
            PaintItemStats.finish(target)
        }
    }
}
