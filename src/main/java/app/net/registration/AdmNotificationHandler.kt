/*
 * Builds and posts an Android notification from a push-message Bundle by reading
 * "adm.notification.*" keys for channel, title, body, icon, sound, color, flags, click intent and
 * tag, with a fallback at each step when a value is missing or invalid. The channel must be
 * settled first because the NotificationCompat builder is created with its id, and every later
 * step only adds settings to that builder. The finished builder is wrapped in a NotificationHolder
 * and either handed to background image loading through ImageLoadCoordinator or passed on without
 * an image. A "level" action in the extras then goes to DeeplinkManager. A separate function makes
 * an MD5/Base64 signature over a string map sorted by Utf8Comparator.
 */
package app.net.registration

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64

import androidx.core.app.NotificationCompat

import app.bridge.ConversionUtils

import app.colors.deeplink.DeeplinkManager

import app.colordata.DeepLinkSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import notification.loadBigPicture
import notification.BitmapLoader
import notification.BundleParams
import notification.ImageLoadCoordinator
import notification.NotificationHolder
import notification.NotificationIds

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger

object AdmNotificationHandler {
    val enabled: Boolean = true

    /**
     * Needs the NotificationManager system service, and the !! throws if it is absent. Nothing is
     * returned: posting and image loading happen through ImageLoadCoordinator, and deeplink
     * routing runs at the end whether or not an image is still loading.
     */
    fun showNotification(context: Context, bundle: Bundle) {
        // Configure notification builder and builder utility
        val coordinator = ImageLoadCoordinator()
        val builderUtil = BundleParams(0, bundle)
        // The counter is shared across calls, and each PendingIntent takes the next value, so
        // requests from different messages get distinct request codes and do not match one
        // another.
        val requestCode: AtomicInteger = NotificationIds.requestCodes
        val applicationContext: Context = context.applicationContext
        val packageName: String = applicationContext.packageName
        val resources: Resources = applicationContext.resources
        val packageManager: PackageManager = applicationContext.packageManager

        var notificationChannelId: String? = bundle.getString("adm.notification.channel_id")
        val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
        // A channel id that is missing, or that names a channel never registered (for example
        // "promo"), falls back to a fixed channel. That channel is created only the first time it
        // is needed and reused afterwards.
        if (notificationChannelId.isNullOrEmpty() || notificationManager.getNotificationChannel(notificationChannelId) == null) {
            notificationChannelId = "amazon_notification_channel"
            if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
                val channel: NotificationChannel =
                    NotificationChannel(
                        notificationChannelId,
                        "Notification Channel",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                notificationManager.createNotificationChannel(channel)
            }
        }

        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)

        // The title comes from the explicit title, then from the localized title key and args,
        // then from the application label. A label that is a CharSequence but not a String (for
        // example a styled label) is dropped, so the notification then has no title.
        var notificationTitle: String? = bundle.getString("adm.notification.title")
        if (notificationTitle.isNullOrEmpty()) {
            notificationTitle = builderUtil.getLocalizedString(resources, packageName, "adm.notification.title_loc_key", "adm.notification.title_loc_args")
            if (notificationTitle.isNullOrEmpty()) {
                val applicationInfo: ApplicationInfo? = try {
                    packageManager.getApplicationInfo(packageName, 0)
                } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
                    null
                }
                notificationTitle = if (applicationInfo != null) {
                    val label: CharSequence? = packageManager.getApplicationLabel(applicationInfo)
                    if (label is String) label else null
                } else {
                    null
                }
            }
        }

        if (!notificationTitle.isNullOrEmpty()) {
            notificationBuilder.setContentTitle(notificationTitle)
        }

        var notificationText: String? = bundle.getString("adm.notification.body")
        if (notificationText.isNullOrEmpty()) {
            notificationText = builderUtil.getLocalizedString(resources, packageName, "adm.notification.body_loc_key", "adm.notification.body_loc_args")
        }
        // The body also goes into a BigTextStyle so long text can expand. An empty body sets
        // neither the text nor the style.
        if (!notificationText.isNullOrEmpty()) {
            notificationBuilder.setContentText(notificationText)
            val bigTextStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(notificationText)
            notificationBuilder.setStyle(bigTextStyle)
        }

        val iconResourceString: String? = bundle.getString("adm.notification.icon")
        val iconResourceId: Int
        // A named icon is looked up first as a drawable, then as a mipmap, then as the app icon,
        // and finally as the system default icon. Each candidate must be non-zero and pass
        // BundleParams.isIconValid.
        if (!iconResourceString.isNullOrEmpty()) {
            var resourceId: Int = resources.getIdentifier(iconResourceString, "drawable", packageName)
            if (resourceId == 0 || !BundleParams.isIconValid(resources, resourceId)) {
                resourceId = resources.getIdentifier(iconResourceString, "mipmap", packageName)
                if (resourceId == 0 || !BundleParams.isIconValid(resources, resourceId)) {
                    resourceId = applicationContext.applicationInfo.icon
                    if (resourceId == 0 || !BundleParams.isIconValid(resources, resourceId)) {
                        resourceId = android.R.drawable.sym_def_app_icon
                    }
                }
            }
            iconResourceId = resourceId
        } else {
            // With no icon key, the app icon from PackageManager is used. A lookup failure gives
            // 0, which then selects the system default icon.
            val applicationIcon: Int = try {
                packageManager.getApplicationInfo(packageName, 0).icon
            } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
                nameNotFoundException.toString()
                0
            }
            iconResourceId = if (applicationIcon == 0 || !BundleParams.isIconValid(resources, applicationIcon)) {
                android.R.drawable.sym_def_app_icon
            } else {
                applicationIcon
            }
        }

        notificationBuilder.setSmallIcon(iconResourceId)

        val soundUri: Uri?
        if (bundle.getBoolean("adm.notification.default_sound")) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        } else {
            val soundResourceName: String? = bundle.getString("adm.notification.sound")
            if (soundResourceName.isNullOrEmpty()) {
                soundUri = null
            } else if ("default" == soundResourceName || resources.getIdentifier(soundResourceName, "raw", packageName) == 0) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            } else {
                soundUri = Uri.parse("android.resource://$packageName/raw/$soundResourceName")
            }
        }

        if (soundUri != null) {
            notificationBuilder.setSound(soundUri)
            // The value 1 is NotificationCompat.DEFAULT_SOUND. No sound and no defaults are set
            // when the URI is null.
            notificationBuilder.setDefaults(1)
        }

        // Catching Throwable means a missing or unparseable color string leaves the color unset
        // instead of failing the whole notification.
        val color: Int? = try {
            val colorString = bundle.getString("adm.notification.color")
            Color.parseColor(colorString)
        } catch (exception: Throwable) {
            null  // Return null if an exception occurs
        }

        if (color != null) {
            notificationBuilder.setColor(color)
        }

        // A missing key reads as false, so notifications auto-cancel on tap unless "sticky" is
        // true.
        notificationBuilder.setAutoCancel(!bundle.getBoolean("adm.notification.sticky"))
        notificationBuilder.setLocalOnly(bundle.getBoolean("adm.notification.local_only"))

        val ticker: String? = bundle.getString("adm.notification.ticker")
        if (ticker != null) {
            notificationBuilder.setTicker(ticker)
        }

        // containsKey is checked because getInt returns 0 for a missing key, and 0 is itself a
        // valid priority. Values outside -2..2 (for example 5) are ignored, and the builder keeps
        // its default.
        val notificationPriority: Int? = if (bundle.containsKey("adm.notification.notification_priority") &&
            bundle.getInt("adm.notification.notification_priority") in -2..2) {
            bundle.getInt("adm.notification.notification_priority")
        } else {
            null
        }

        if (notificationPriority != null) {
            notificationBuilder.setPriority(notificationPriority)
        }

        // The same pattern applies here: only -1..1 is accepted. A negative count below also
        // leaves the number unset.
        val visibility: Int? = if (bundle.containsKey("adm.notification.visibility") &&
            bundle.getInt("adm.notification.visibility") in -1..1) {
            bundle.getInt("adm.notification.visibility")
        } else {
            null
        }

        if (visibility != null) {
            notificationBuilder.setVisibility(visibility)
        }

        val number: Int? = if (bundle.containsKey("adm.notification.notification_count") && bundle.getInt("adm.notification.notification_count") >= 0) {
            bundle.getInt("adm.notification.notification_count")
        } else {
            null
        }

        if (number != null) {
            notificationBuilder.setNumber(number)
        }

        // An event time makes the notification show that timestamp instead of the posting time.
        val eventTime: Long? = if (bundle.containsKey("adm.notification.event_time")) {
            bundle.getLong("adm.notification.event_time")
        } else {
            null
        }

        if (eventTime != null) {
            notificationBuilder.setShowWhen(true)
            notificationBuilder.setWhen(eventTime)
        }

        val clickAction: String? = bundle.getString("adm.notification.click_action")
        // With no click action, the app's launch intent is used. If the package has no launch
        // intent, the result is null and the notification gets no content intent. A click action
        // becomes an implicit intent limited to this package.
        val intent: Intent? = if (clickAction.isNullOrEmpty()) {
            packageManager.getLaunchIntentForPackage(packageName)
        } else {
            val actionIntent: Intent = Intent(clickAction).apply {
                setPackage(packageName)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            actionIntent
        }

        val pendingIntent = if (intent == null) {
            null
        } else {
            // All message extras are copied into the intent so the opened activity receives the
            // push payload. FLAG_ONE_SHOT lets the PendingIntent fire only once.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtras(bundle)
            PendingIntent.getActivity(
                context,
                requestCode.incrementAndGet(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )
        }
        notificationBuilder.setContentIntent(pendingIntent)

        val adId: String? = bundle.getString("adm.notification.tag")
        // Untagged messages get a tag built from uptime milliseconds, so two of them posted at
        // different moments carry different tags. A supplied tag is used as is.
        val notificationTag: String = if (adId.isNullOrEmpty()) {
            "Adm-Notification:" + SystemClock.uptimeMillis()
        } else {
            adId
        }

        val notification = NotificationHolder(notificationBuilder, notificationTag)
        val bitmapUrl = builderUtil.bundle.getString("adm.notification.image")

        // A missing or malformed image URL yields no loader, and the notification goes through
        // showWithoutImage.
        val bitmapLoader = if (bitmapUrl.isNullOrEmpty()) {
            null
        } else {
            try {
                BitmapLoader(URL(bitmapUrl))
            } catch (e: MalformedURLException) {
                null
            }
        }

        // Two independent IO coroutines start here: one records the loader in
        // coordinator.pendingLoad and runs load(), the other runs loadBigPicture with the same
        // loader and coordinator, and its Job is kept in coordinator.bitmapJob. No order between
        // the two is enforced.
        if (bitmapLoader != null) {
            // Load the notification image in the background
            CoroutineScope(Dispatchers.IO).launch {
                coordinator.pendingLoad = bitmapLoader
                bitmapLoader.load()
            }
            coordinator.bitmapJob = CoroutineScope(Dispatchers.IO).launch {
                loadBigPicture(notification, coordinator, context, bitmapLoader)
            }
        } else {
            ImageLoadCoordinator.showWithoutImage(context, notification)
        }


        val extrasMap = ConversionUtils.bundleToMap(bundle)

        // Routing happens only when ConversionUtils.sharedHandler is set and both "action" and
        // "detail" are strings. "level" passes the detail to DeeplinkManager tagged as a Message
        // source, "story_detail" does nothing, and any other action is ignored.
        if (ConversionUtils.sharedHandler != null) {
            val action = extrasMap["action"] as? String
            val detail = extrasMap["detail"] as? String

            if (action != null && detail != null) {
                when (action) {
                    "level" -> {
                        DeeplinkManager.handleDeeplink(detail, false, DeepLinkSource.Message)
                    }
                    "story_detail" -> {
                    }
                }
            }
        }

    }

    /**
     * Entries are sorted by Utf8Comparator and joined as "key:value" pairs separated by commas. If
     * the comparator orders "a" before "b", then {b=2, a=1} becomes "a:1,b:2". The UTF-8 bytes of
     * that string are hashed with MD5 and Base64-encoded. Keys that the comparator treats as equal
     * collapse into one TreeMap entry. An empty map hashes an empty string.
     */
    fun computeSignature(input: HashMap<String, String>): String {
        val sortedMap = TreeMap<String, String>(Utf8Comparator()).apply {
            putAll(input)
        }
        val sb = StringBuilder()
        var i = 1
        val size = sortedMap.size

        for ((key, value) in sortedMap) {
            sb.append(
                String.format("%s:%s", key, value)
            )
            // i starts at 1 and is compared before it is incremented, so a comma follows every
            // entry except the last.
            if (i++ < size) {
                sb.append(",")
            }
        }

        val data = try {
            sb.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            // Encoding and digest lookup failures are rethrown as UnsupportedOperationException,
            // so callers see one unchecked exception type.
            throw UnsupportedOperationException("UTF-8 not supported!", e)
        }

        val digest: MessageDigest = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw UnsupportedOperationException("MD5 not supported!", e)
        }

        digest.update(data)

        val signature = digest.digest()
        // Base64.DEFAULT adds line breaks, so the returned string ends with a newline. Callers
        // comparing signatures must account for it.
        val base64Signature = Base64.encode(signature, Base64.DEFAULT)

        return String(base64Signature, kotlin.text.Charsets.UTF_8)
    }


}
