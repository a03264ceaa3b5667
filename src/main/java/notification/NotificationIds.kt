package notification

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger

internal object NotificationIds {
    /** Request codes for the tap intents, so no notification reuses another's PendingIntent. */
    val requestCodes = AtomicInteger(SystemClock.elapsedRealtime().toInt())
}
