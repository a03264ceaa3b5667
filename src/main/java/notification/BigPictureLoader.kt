/*
 * Waits on the IO dispatcher for the bitmap, sets it as both the large icon and a big-picture
 * style on the holder's builder, posts the notification through ImageLoadCoordinator, then clears
 * the coordinator's pending load.
 */
package notification

import android.content.Context
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBigPicture(
    holder: NotificationHolder,
    pendingLoads: ImageLoadCoordinator,
    context: Context,
    imageSource: BitmapLoader,
) {
    // A failed load still posts the notification, just without a picture.
    val bitmap = runCatching {
        withContext(Dispatchers.IO) {
            imageSource.bitmap.await()
        }
    }.getOrNull()

    holder.builder.setLargeIcon(bitmap)
    val picture = NotificationCompat.BigPictureStyle()
        .bigPicture(bitmap)
    holder.builder.setStyle(picture)
    ImageLoadCoordinator.postNotification(context, holder)
    // Cleared only after posting, so the pending load stays set until the notification has been
    // handed off.
    pendingLoads.pendingLoad = null
}
