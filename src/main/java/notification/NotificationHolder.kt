/*
 * Bundles a notification builder with its string tag so both travel to posting as one value.
 */
package notification

import androidx.core.app.NotificationCompat

internal class NotificationHolder(
    val builder: NotificationCompat.Builder,
    val tag: String,
)
