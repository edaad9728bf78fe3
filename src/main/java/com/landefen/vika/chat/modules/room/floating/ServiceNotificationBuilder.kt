/*
 * Builds the notification that keeps the room service in the foreground, first creating the
 * low-importance channel on Android 8.0 and later when it does not exist yet. The
 * NotificationManager is fetched once in the constructor, and the channel and notification IDs
 * live in the companion.
 */
package com.landefen.vika.chat.modules.room.floating

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.landefen.vika.R

/**
 * 为保证音视频房间后台服务，创建前台推送通知的工具类
 */

class ServiceNotificationBuilder(context: Context) {

    private var mContext: Context? = context

    private var mNotificationManager: NotificationManager?

    init{
        // The nullable cast gives null instead of throwing if the service is unavailable, and
        // every later use goes through safe calls.
        mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    }

    fun buildNotification(text: String): Notification? {

        // Runs on every build but creates the channel only when it is missing. Below API 26
        // channels do not exist, so this step is skipped.
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel()
        }

        val context = mContext
        return if (context != null) {
            // Sets only an icon and a title. setOnlyAlertOnce makes reposts under the same ID
            // update quietly.
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_ROOM)
                    .setSmallIcon(R.mipmap.app_launcher)
                    .setContentTitle(text)
                    .setOnlyAlertOnce(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .build()
        } else {
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun nowPlayingChannelExists(): Boolean {
        return mNotificationManager?.getNotificationChannel(NOTIFICATION_CHANNEL_ID_ROOM) != null
    }

    private fun shouldCreateNowPlayingChannel(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNowPlayingChannel() {
        // Low importance means no sound. Once a channel exists, calling create again with the same
        // ID changes only its name and description.
        val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID_ROOM,
                                "房间",
                                NotificationManager.IMPORTANCE_LOW)

        mNotificationManager?.createNotificationChannel(notificationChannel)
    }

    companion object {

        /**
         * Notification channel 频道ID
         */
        const val NOTIFICATION_CHANNEL_ID_ROOM = "com.landefen.vika.room"

        //通知ID
        const val NOTIFICATION_ID_ROOM = 6000
        /**
         * Distinct IDs let both notifications be posted at once, because posting with an existing
         * ID replaces that notification.
         */
        const val NOTIFICATION_ID_VIDEO = 6001
    }

}
