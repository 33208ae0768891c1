/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A new token is reported with the
 * device name and advertising id through the injected EventReporter, but only while the user is
 * logged in. Each data message is unpacked into title, body, type, image URL and extra info. It is
 * then shown as a notification that opens HomeActivity with the type and extra info as extras.
 * With an image URL, Glide loads the bitmap on the main thread and the notification is posted only
 * when it arrives. Otherwise it is posted at once.
 */
package com.seltavan.games.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.network.api.EventReporter
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Calendar
import javax.inject.Inject

class SeltavanGamesMessagingService : FirebaseMessagingService() {

    /**
     * Set from the clock in showNotification and reused as channel suffix, PendingIntent request
     * code and notify id; postNotification reads it when it posts.
     */
    private var notificationId: Int = 0

    /**
     * Assigned only when a message has a type field. A message without one reuses the previous
     * type on this instance. If none has been set yet, reading it throws, and the outer catch in
     * handleMessageData logs the error.
     */
    private lateinit var notificationType: NotificationType

    @Inject
    lateinit var deviceManager: EventReporter

    init {
        // Injection runs at construction, so the application instance and its component must
        // already exist; the !! throws otherwise.
        SeltavanGamesApplication.getInstance()!!.appComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only the data map is read; every key it lacks falls back to a default in
        // handleMessageData.
        handleMessageData(remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        if (!TextUtils.isEmpty(token)) {
            registerDevice(token)
        }
    }

    private fun getNotificationManager(): NotificationManager {
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun registerDevice(token: String) {
        // While logged out nothing is reported, and the token is not kept here for a later
        // attempt.
        if (ViewUtils.isLoggedIn()) {
            val device = SeltavanGamesApplication.getInstance()?.deviceName!!

            // getAdvertisingIdInfo blocks, which this path tolerates because the messaging service
            // invokes onNewToken off the main thread.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(SeltavanGamesApplication.getInstance()?.applicationContext!!)
            deviceManager.reportEvent(device, info.id, token)
        }
    }

    private fun handleMessageData(data: Map<String, String>) {
        // Defaults: the title falls back to the app name, while body, image URL and extra info
        // fall back to empty strings.
        var appName: String = getString(R.string.app_name)
        try {
            if (data.containsKey("subject")) {
                appName = data.getValue("subject")
            }
            var message: String = ""
            if (data.containsKey("body")) {
                message = data.getValue("body")
            }
            if (data.containsKey("type")) {
                try {
                    // valueOf needs the exact constant name: "PROMO" yields PROMO, while "promo"
                    // throws and takes the fallback.
                    notificationType = NotificationType.valueOf(data.getValue("type"))
                } catch (e: Exception) {
                    // unknown types fall back to USER
                    notificationType = NotificationType.USER

                }
            }
            var imageUrl: String = ""
            if (data.containsKey("imageUrl")) {
                imageUrl = data.getValue("imageUrl")
            }
            var extraInfo: String = ""
            if (data.containsKey("extraInfo")) {
                extraInfo = data.getValue("extraInfo")
            }
            // A fresh HomeActivity intent per message; showNotification attaches the type and
            // extra info to it.
            showNotification(appName, message, imageUrl, notificationType, extraInfo, Intent(this, HomeActivity::class.java))
        } catch (e: Exception) {
            // Any failure is only logged, and no notification is shown for that message.
            Log.e(SeltavanGamesMessagingService::class.java.simpleName, e.message, e)
        }
    }

    /**
     * To display the notification on Android notification bar
     * @param title : String
     * @param message : String
     * @param intent : Intent
     */
    private fun showNotification(title: String, message: String?, imageUrl: String, type: NotificationType, extraInfo: String?, intent: Intent) {
        val notificationManager = getNotificationManager()

        val calendar = Calendar.getInstance()
        // Milliseconds narrowed to Int keep the low 32 bits, so the id can be negative. Two
        // messages in the same millisecond get the same id, and the second replaces the first.
        notificationId = calendar.timeInMillis.toInt()

        val channelId = "channel" + notificationId

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel takes the title as its name and the body as its description.
            createChannel(notificationManager, title, message)
        }
        // Extras go in before the immutable PendingIntent captures the intent; later changes would
        // not reach the launched activity.
        intent.putExtra("extra_message_type", type.name)
        intent.putExtra("extra_info_extra", extraInfo)

        // PendingIntent is required to define the actions when notification is clicked
        val contentIntent = PendingIntent.getActivity(this, notificationId, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)


        val builder = buildNotification(channelId, title, message, contentIntent)

        // A missing imageUrl key leaves the empty default, so the notification posts immediately
        // with the launcher icon.
        if (imageUrl == "") {
            postNotification(builder, notificationManager)
        } else {
            loadIconAndNotify(imageUrl, builder, notificationManager)
        }
    }

    private fun loadIconAndNotify(imageUrl: String, builder: NotificationCompat.Builder, manager: NotificationManager) {
        val iconRunnable = NotificationIconTask(this, imageUrl, builder, manager)
        // Glide's into() must be called on the main thread, so the load is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post(iconRunnable)
    }

    private fun buildNotification(channelId: String, title: String, message: String?, contentIntent: PendingIntent?): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(this, channelId)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(message)
        builder.setStyle(style)
        builder.setSmallIcon(R.drawable.ic_notification)
        // Default large icon; IconTarget replaces both it and the style once an image loads.
        builder.setLargeIcon(ImageLoader.toBitmap(this, R.mipmap.ic_launcher_round))
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setAutoCancel(true)
        builder.setChannelId(channelId)
        builder.setColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setContentIntent(contentIntent)
        return builder
    }

    /**
     * To create new notification channel
     * @param notificationManager : NotificationManager
     * @param title : String
     * @param message : String
     */
    private fun createChannel(notificationManager: NotificationManager, title: String, message: String?) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must equal the channelId built in showNotification from the same notificationId, or
            // the notification names a channel that was never created.
            val channelId = "channel" + notificationId
            // IMPORTANCE_HIGH lets the notification appear as a heads-up alert.
            val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH)

            // set channel description
            channel.description = message

            // set channel badge
            channel.setShowBadge(true)

            // set channel LED light
            channel.enableLights(true)
            channel.lightColor = Color.BLUE

            // enable vibration for notification
            channel.enableVibration(true)
            // Alternating wait and vibrate durations in milliseconds, starting with a 100 ms wait.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun postNotification(builder: NotificationCompat.Builder, notificationManager: NotificationManager) {
        val notification = builder.build()

        // These Notification fields matter below Android O; from O on, the channel's sound, light
        // and vibration settings apply.
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        notification.defaults = notification.defaults or Notification.DEFAULT_LIGHTS

        //enable vibration after lights
        notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE

        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(notificationId, notification)
    }

    /**
     * A nested class, not an inner one, so it carries the service, builder and manager itself; run
     * only starts the load.
     */
    class NotificationIconTask(private val service: SeltavanGamesMessagingService, private val imageUrl: String, private val builder: NotificationCompat.Builder, private val manager: NotificationManager) : Runnable {

        override fun run() {
            Glide.with(service)
                    .load(imageUrl)
                    .asBitmap()
                    .into(IconTarget())
        }

        inner class IconTarget : SimpleTarget<Bitmap>() {
            /**
             * If the load fails this is never called, because SimpleTarget ignores failures, so no
             * notification is posted for that message.
             */
            override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                builder.setLargeIcon(resource)
                val style = NotificationCompat.BigPictureStyle()
                style.bigPicture(resource)
                // Null hides the large icon in the expanded view so only the big picture shows;
                // the collapsed view keeps it as a thumbnail.
                style.bigLargeIcon(null as Bitmap?)
                builder.setStyle(style)
                service.postNotification(builder, manager)
            }
        }
    }
}
