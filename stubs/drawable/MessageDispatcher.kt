// Stands in for Firebase Cloud Messaging's notification display: builds the notification a
// message describes (channel, title, body, icon, colour, sound, picture, tap intent) and posts it.
package drawable

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class MessageDispatcher(
    private val context: Context,
    private val data: MessageData,
    private val executor: ExecutorService,
) {

    /** Posts the notification; false when the message has nothing to show. */
    fun dispatch(): Boolean {
        val packageName = context.packageName
        val resources = context.resources
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Before the fallback, Firebase tries the channel named in the manifest's default channel
        // meta-data, and it uses no channel below Android 8.0; this stub does neither.
        var channelId = data.getString("android_channel_id")
        if (channelId == null || manager.getNotificationChannel(channelId) == null) {
            channelId = FALLBACK_CHANNEL
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(NotificationChannel(channelId, "Misc", NotificationManager.IMPORTANCE_DEFAULT))
            }
        }

        val title = data.getLocalizedString(resources, packageName, "title")
            ?: context.applicationInfo.loadLabel(context.packageManager).toString()
        val body = data.getLocalizedString(resources, packageName, "body")
        val builder = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setSmallIcon(iconId())
        if (body != null) {
            builder.setContentText(body).setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }
        data.getString("color")?.let { runCatching { builder.setColor(Color.parseColor(it)) } }
        soundUri()?.let { builder.setSound(it) }
        tapIntent()?.let {
            builder.setContentIntent(
                PendingIntent.getActivity(context, requestCodes.incrementAndGet(), it,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
            )
        }
        data.getString("image")?.let { url ->
            picture(url)?.let { builder.setLargeIcon(it).setStyle(NotificationCompat.BigPictureStyle().bigPicture(it)) }
        }

        val tag = data.getString("tag") ?: ("FCM-Notification:" + SystemClock.uptimeMillis())
        manager.notify(tag, 0, builder.build())
        // This is always true, whereas Firebase's display returns false while the app is in the
        // foreground, leaving the message to onMessageReceived.
        return true
    }

    private fun iconId(): Int {
        val packageName = context.packageName
        val resources = context.resources
        data.getString("icon")?.let { name ->
            val id = resources.getIdentifier(name, "drawable", packageName).takeIf { it != 0 }
                ?: resources.getIdentifier(name, "mipmap", packageName)
            if (id != 0) return id
        }
        // Firebase looks for the manifest's default notification icon before the app icon; this
        // stub does not.
        val appIcon = context.applicationInfo.icon
        return if (appIcon != 0) appIcon else android.R.drawable.sym_def_app_icon
    }

    private fun soundUri(): Uri? {
        val sound = data.getString("sound2") ?: data.getString("sound") ?: return null
        if (sound == "default" || context.resources.getIdentifier(sound, "raw", context.packageName) == 0) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        return Uri.parse("android.resource://${context.packageName}/raw/$sound")
    }

    /** The click action, else the link, else the launcher activity; carries the message's data. */
    private fun tapIntent(): Intent? {
        val action = data.getString("click_action")
        val link = data.getString("link_android") ?: data.getString("link")
        val intent = when {
            action != null -> Intent(action).setPackage(context.packageName)
            link != null -> Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)
        } ?: return null
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(data.paramsForIntent())
        return intent
    }

    /** Downloads the picture on the executor, waiting at most five seconds for it. */
    private fun picture(url: String): Bitmap? = try {
        // Firebase rejects images over 1 MiB, but this download has no size limit.
        executor.submit(Callable {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        }).get(5, TimeUnit.SECONDS)
    } catch (e: Exception) {
        null
    }

    companion object {
        const val FALLBACK_CHANNEL = "fcm_fallback_notification_channel"
        private val requestCodes = AtomicInteger(SystemClock.elapsedRealtime().toInt())
    }
}
