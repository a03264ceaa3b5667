/*
 * Implements a no-argument callback whose behaviour is picked by branch and that reads and writes
 * two shared Compose MutableState values. Branches 0, 1, 4 and the default case treat both states
 * as Booleans and flip primaryState. Branch 2 treats them as an action and a detail string and
 * posts a local notification that reopens the app with both as extras. Branch 3 sends the same
 * pair to deep-link handling. The states are typed Any?, so the caller must have stored the type
 * each branch casts to.
 */
package app.callbacks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import app.bridge.ConversionUtils
import app.colordata.DeepLinkSource
import app.colors.deeplink.DeeplinkManager
import app.question.QuestionManager
import app.ui.update.VersionUpdateChecker
import com.melnelia.framework.AppHolder

// One of several UI callbacks, chosen by [branch], working on two captured states.
class StateToggleAction(
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val branch: Int
) : () -> Unit {

    override fun invoke() {
        when (branch) {
            0 -> {
                // Tracking is called only while secondaryState is false, but primaryState is set
                // to false in both cases.
                if (!(secondaryState.value as Boolean)) {
                    QuestionManager.trackDialogShow(false)
                }

                primaryState.value = false
            }

            1 -> {
                if (!(secondaryState.value as Boolean)) {
                    VersionUpdateChecker.trackDialogClose(false)
                }
                primaryState.value = false
            }

            // The first run sets secondaryState to true and clears primaryState. Later runs do
            // nothing for as long as secondaryState stays true.
            4 -> {
                if (!(secondaryState.value as Boolean)) {
                    secondaryState.value = true
                    primaryState.value = false
                }
            }

            2 -> {
                val action = primaryState.value as String
                val detail = secondaryState.value as String

                // No notification is posted when there is no main activity or when it is finishing
                // or destroyed.
                val activity = AppHolder.mainActivity?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                } ?: return

                val channelId = "test channelId"
                val channelName = "test notification"
                val importance = NotificationManager.IMPORTANCE_DEFAULT

                val notificationId = 0
                // The uptime in milliseconds is cut to its low 32 bits. A request code that
                // differs per call keeps each PendingIntent from matching and replacing an earlier
                // one.
                val requestCode = SystemClock.uptimeMillis().toInt()
                val title = "test title"
                val subTitle = "test Message"
                val body = "test Message"
                // getIdentifier returns 0 when the package has no mipmap named ic_launcher.
                val icon = activity.resources.getIdentifier(
                    "ic_launcher",
                    "mipmap",
                    activity.packageName
                )

                val notificationManager: NotificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Creating the channel on every run is allowed, because creating a channel with an
                // existing id does not add a second one.
                notificationManager.createNotificationChannel(
                    NotificationChannel(channelId, channelName, importance)
                )

                var builder =
                    NotificationCompat.Builder(activity, channelId)

                builder.setSmallIcon(icon)

                builder.setContentTitle(title)

                builder.setContentText(subTitle)

                builder.setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                )

                builder.setAutoCancel(true)

                val packageName = activity.applicationContext.packageName

                val intent: Intent? =
                    activity.applicationContext.packageManager.getLaunchIntentForPackage(packageName)

                // When the package has no launch intent, the flag and extras steps are skipped and
                // null goes on to getActivity.
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent?.putExtras(
                    Bundle().apply {
                        // The launched activity receives the captured action and detail under
                        // these two keys.
                        putString("action", action)
                        putString("detail", detail)
                    }
                )

                // FLAG_ONE_SHOT lets the PendingIntent fire only once, and FLAG_IMMUTABLE stops it
                // from being filled in later.
                val pendingIntent = PendingIntent.getActivity(
                    activity, requestCode, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )

                builder.setContentIntent(pendingIntent)

                val notification = builder.build()

                // The id is always 0, but the tag carries the current uptime. For example, two
                // runs give two different tags, so the second notification is added beside the
                // first rather than replacing it.
                notificationManager.notify(
                    "$channelName " + SystemClock.uptimeMillis(),
                    notificationId,
                    notification
                )
            }

            3 -> {
                // The states are read into a map and then safe-cast back. A value that is not a
                // String becomes null and ends the branch.
                val deeplinkParams = mapOf(
                    "action" to primaryState.value,
                    "detail" to secondaryState.value
                )

                // Nothing happens while ConversionUtils has no shared handler.
                if (ConversionUtils.sharedHandler == null) {
                    return
                }
                val action = deeplinkParams["action"] as? String
                var detail = deeplinkParams["detail"] as? String

                if (action == null || detail == null) {
                    return
                }

                // Only "level" triggers a deep link, as a non-immediate link from a message
                // source. "story_detail" and every other action do nothing.
                when (action) {
                    "level" -> {
                        DeeplinkManager.handleDeeplink(
                            detail,
                            immediate = false,
                            source = DeepLinkSource.Message
                        )
                    }

                    "story_detail" -> {

                    }
                }
            }

            else -> {
                // primaryState becomes true only when both states are false. In every other case
                // neither state changes.
                if (!(secondaryState.value as Boolean) && !(primaryState.value as Boolean)) {
                    primaryState.value = true
                }
            }
        }
    }
}
