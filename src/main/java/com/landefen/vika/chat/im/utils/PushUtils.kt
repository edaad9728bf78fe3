/*
 * Turns an incoming private message into an alert. When the screen is locked it starts
 * LockPushActivity with the sender and the message summary. Otherwise it posts a system
 * notification on the chat_message channel, and tapping it opens ChatViewActivity with that
 * sender. settingPermission works on its own and sends the user to the system page where the app's
 * notifications are switched on.
 */
package com.landefen.vika.chat.im.utils

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.LockPushActivity

/**
 * 私信通知：锁屏时弹 LockPushActivity，否则发系统通知，点开进入与发送者的私聊
 */
object PushUtils {
    /**
     * On Android 8 and later the channel is created again before every notification; creating an
     * id that already exists only updates its name.
     */
    private const val CHANNEL_ID = "chat_message"

    /**
     * 通知权限未开时打开本应用的通知设置页
     */
    fun settingPermission(activity: Activity?) {
        activity ?: return
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return
        // Below Android 8 there is no per-app notification page, so the app's details page opens
        // instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        }
        activity.startActivity(intent)
    }

    fun showNotification(data: ChatMessageData, nickname: String?, avatar: String?) {
        val context = AppHelper.mContext
        // msg_uid is preferred; uid is used only when it is null.
        val uid = data.msg_uid ?: data.uid
        val content = NIMManger.getMessageSummary(data)
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // The locked path starts the activity even with notifications off, and posts no
        // notification.
        if (keyguard?.isKeyguardLocked == true) {
            val intent = Intent(context, LockPushActivity::class.java)
            // NEW_TASK is needed because mContext is the application context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("uid", uid)
            intent.putExtra("nickname", nickname)
            intent.putExtra("avatar", avatar)
            intent.putExtra("content", content)
            context.startActivity(intent)
            return
        }
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val chatIntent = Intent(context, ChatViewActivity::class.java)
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        chatIntent.putExtra("uid", uid)
        chatIntent.putExtra("nickname", nickname)
        chatIntent.putExtra("avatar", avatar)
        // The request code is the sender's uid, so each sender has its own PendingIntent and
        // FLAG_UPDATE_CURRENT only refreshes that sender's extras. Sender 42's intent never
        // carries sender 7's nickname. FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            context, uid.toInt(), chatIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_launcher)
            .setContentTitle(nickname)
            .setContentText(content)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // 同一发送者的通知互相覆盖
        try {
            manager.notify(uid.toInt(), notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
