/*
 * Chooses how to show the floating call window: through FloatAvChatService when overlay permission
 * is granted and no service error has been reported, or through the in-app FloatAvChatView
 * otherwise. One shared instance comes from get(). The isServiceError flag is set only by
 * sendServiceError and is never cleared here, so once it is set, later show, close and pause calls
 * take the in-app path. Two jobs are kept so that close and pause can cancel pending work:
 * showCreatJob for permission polling and serviceErrorJob for the error retry.
 */
package com.landefen.vika.chat.modules.avchat.avchatfloat

import android.app.Activity
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.room.floating.FloatServiceSetting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FloatAvChatManager {
    private var isServiceError = false
    private var showCreatJob: Job? = null
    private var serviceErrorJob: Job? = null

    /**
     * 根据当前activity状态处理显示小窗
     */
    fun showByData() {
        // Uses the second-to-last entry of AppHelper.activityList; with three entries that is
        // index 1. With fewer than two entries, or a null entry, the method returns and shows
        // nothing.
        val context = if (AppHelper.activityList.size > 1) {
            AppHelper.activityList[AppHelper.activityList.size - 2] as AppCompatActivity?
        } else {
            null
        } ?: return
        var isFloatPermission = FloatServiceSetting.checkPermission(context)
        when {
            isServiceError -> {
                FloatAvChatView.get().showFloat(context)
            }
            isFloatPermission -> {
                startFloatService()
            }
            // The stored flag is cleared before the dialog is shown, so the confirm dialog appears
            // at most once. Later calls without permission fall through to the in-app view.
            MMKVUtils.getShowRoomFloatConfirmDialog() -> {
                MMKVUtils.saveShowRoomFloatConfirmDialog(false)
                val fragment = FloatConfirmDialog()
                fragment.show(context.supportFragmentManager, "FloatConfirmDialog")
            }
            else -> {
                FloatAvChatView.get().showFloat(context)
            }
        }
    }

    /**
     * 展示悬浮小窗。
     */
    fun show(context: AppCompatActivity?) {
        if (context == null) return
        var isFloatPermission = FloatServiceSetting.checkPermission(context)
        if (isServiceError || !isFloatPermission) {
            FloatAvChatView.get().showFloat(context)
        } else  {
            // The service is started only when the controller reports that none is running. The
            // call screen's task is moved to the background first.
            if (!AvChatViewController.get().isHasFloatService) {
                // 退到后台
                AppHelper.getActivity("AvChatViewActivity")?.moveTaskToBack(true)
                startFloatService()
            }
        }
    }

    /**
     * 退到后台显示小窗
     */
    fun minimizeWindow(context: AppCompatActivity?): Boolean {
        if (context == null) return false
        // Returns true only when the call is established, no service error was reported and
        // permission is granted. A false result means nothing was moved to the background.
        return if (!isServiceError && AvChatViewController.get().isEstablish
            && FloatServiceSetting.checkPermission(context)) {
            context.moveTaskToBack(true)
            true
        } else {
            false
        }
    }

    /**
     * 关闭悬浮小窗
     */
    fun close() {
        // Uses the same test as show, so the path that created the window is the one that closes
        // it. Pending permission polling is cancelled in both cases.
        if (isServiceError || !FloatServiceSetting.checkPermission(AppHelper.mContext)) {
            serviceErrorJob?.cancel()
            FloatAvChatView.get().clearData() // 关闭小窗
        } else {
            stopFloatServer() // 关闭悬浮窗
        }
        showCreatJob?.cancel()
    }

    /**
     * 暂停小窗
     */
    fun pause() {
        // Acts only on the in-app path; while the service is in use, this call does nothing.
        if (isServiceError || !FloatServiceSetting.checkPermission(AppHelper.mContext)) {
            serviceErrorJob?.cancel()
            FloatAvChatView.get().closeFloat() // 关闭小窗
        }
    }

    /**
     * 开启悬浮小窗Service
     */
    private fun startFloatService() {
        // Clears the in-app view before the service is started.
        FloatAvChatView.get().clearData()
        if (!AvChatViewController.get().isHasFloatService) {
            // On Android O and later, a service started from the background must use
            // startForegroundService and then call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(AppHelper.mContext, FloatAvChatService::class.java)
                AppHelper.mContext.startForegroundService(intent)
            }else{
                val intent = Intent(AppHelper.mContext, FloatAvChatService::class.java)
                AppHelper.mContext.startService(intent);
            }
        }
    }

    /**
     * 关闭悬浮小窗Service
     */
    private fun stopFloatServer() {
        val intent = Intent(AppHelper.mContext, FloatAvChatService::class.java)
        AppHelper.mContext.stopService(intent)
    }

    /**
     * 循环检查权限
     */
    private fun checkPermission(isFirstCheck: Boolean) {
        // If permission is granted, the service starts. On a later check with the app in the
        // foreground, the in-app view is shown instead. Otherwise the check retries, first after
        // 2000 ms and then every 500 ms. For example, with no permission it waits 2 s, then
        // re-checks every 0.5 s while the app stays in the background. Each retry replaces
        // showCreatJob, so close cancels the latest one.
        if (FloatServiceSetting.checkPermission(AppHelper.mContext)) {
            startFloatService()
        } else if (!isFirstCheck && OtherUtils.isAppOnForeground()) {
            FloatAvChatView.get().showFloat(MyApplication.instance.mCurrentActivity as Activity)
        } else {
            showCreatJob = GlobalScope.launch(Dispatchers.Main) {
                async(Dispatchers.IO) {
                    delay(if (isFirstCheck) 2000L else 500L)
                }.await()
                checkPermission(false)
            }
        }
    }

    /**
     * 尝试跳转到授权页面
     */
    fun tryJumpToPermissionPage() {
        // Opens the permission page, then starts polling with the longer first delay.
        FloatServiceSetting.tryJumpToPermissionPage(AppHelper.mContext)
        checkPermission(true)
    }

    fun sendServiceError(context: Activity?) {
        if (context == null) return
        isServiceError = true
        // While the given activity is finishing, it retries after 100 ms with the current
        // activity. If that activity is null, the chain stops at the null check.
        serviceErrorJob = GlobalScope.launch(Dispatchers.Main) {
            if (!context.isFinishing) {
                FloatAvChatView.get().showFloat(context)
            } else {
                async(Dispatchers.IO) {
                    // Activity正在结束，稍后用当前Activity重试
                    delay(100L)
                }.await()
                sendServiceError(MyApplication.instance.mCurrentActivity as Activity?)
            }
        }
    }

    /**
     * The holder is initialised on the first get() call, so only one instance is created.
     */
    private object Holder {
        val instance = FloatAvChatManager()
    }

    companion object {
        fun get(): FloatAvChatManager {
            return Holder.instance
        }
    }
}
