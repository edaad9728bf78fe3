/*
 * Checks the draw-over-other-apps permission and opens a screen where the user can grant it,
 * trying each candidate intent until one starts.
 */
package com.landefen.vika.chat.modules.room.floating

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils

/**
 * 悬浮窗权限: 检查是否可在其他应用上层显示，以及跳转到授权页
 */
object FloatServiceSetting {

    fun checkPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * 小米系统跳到自家的应用权限页，其他系统跳到悬浮窗授权页，都打不开时跳到应用详情页
     */
    fun tryJumpToPermissionPage(context: Context) {
        // A non-empty ro.miui.ui.version.name property, read through SystemProperties, marks a
        // MIUI system.
        if (!TextUtils.isEmpty(SystemProperties["ro.miui.ui.version.name"])) {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_pkgname", context.packageName)
            if (startActivity(context, intent)) return
        }
        val overlay = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        if (startActivity(context, overlay)) return
        startActivity(
            context,
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        )
    }

    /**
     * Reports failure instead of throwing, so tryJumpToPermissionPage can fall through to the next
     * intent. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen.
     */
    private fun startActivity(context: Context, intent: Intent): Boolean {
        return try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
