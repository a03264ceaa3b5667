/*
 * Keeps one notification's picture download job and loader; posting goes through the system
 * NotificationManager.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.Job

/**
 * Tracks the picture download of one notification and posts the notification.
 */
internal class ImageLoadCoordinator {
    var bitmapJob: Job? = null
    var pendingLoad: BitmapLoader? = null

    companion object {
        /**
         * The same post as with a picture; the builder goes out as it stands.
         */
        fun showWithoutImage(context: Context, holder: NotificationHolder) = postNotification(context, holder)

        /**
         * A later post under the same tag with id 0 replaces the notification already shown.
         */
        fun postNotification(context: Context, holder: NotificationHolder) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(holder.tag, 0, holder.builder.build())
        }
    }
}
