/*
 * Decides how the audio/video room floating window is shown, minimized, paused and closed. It
 * picks between FloatService, started as a background or foreground service, and a FloatingLayer
 * drawn inside an activity. Each choice depends on three inputs: the isServiceError flag, the
 * overlay permission reported by FloatServiceSetting, and a persisted MMKV flag that lets the
 * permission dialog appear only once. Once sendServiceError runs, isServiceError stays true for
 * the life of the singleton, so later show, close, pause and minimizeWindow calls all take the
 * FloatingLayer path.
 */
package com.landefen.vika.chat.modules.room.floating

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomFloatDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
* 音视频房间全局管理类
*
* 应用中，任何时候需要展示音视频房间浮窗的，都只需要
* 调用 FloatManager.get().show()
*
* 调用此方法时会做以下处理：
*
* 1. 如果未开启房间浮窗权限，首先展示权限弹框； 如果已开启房间浮窗权限，立刻打开浮窗
*
* 2.要准确的展示浮窗，依赖 欲展示浮窗的Activity 的 context 如果参数为null，则不展示
*
* 3.浮窗展示情形嵌套较多：
*    本活动内展示浮窗、本应用内不同活动展示浮窗、不同应用被切换时展示浮窗以及后台服务展示浮窗，要根据浮窗权限
*    情形合适配置，确保展示位置正确
*
* 更新：
*
* 1.与 MMKVUtils.showRoomFloatConfirmDialog 搭配使用，避免重复展示房间浮窗权限弹框
*
*/
class FloatManager {

    companion object {

        //浮窗权限检测 handler
        const val HANDLER_DETECT_PERMISSION = 0x2001

        /**
         * Returns the one instance held by Holder, which is created lazily on first access through
         * JVM class initialization.
         */
        fun get(): FloatManager {
            return Holder.instance
        }
    }

    private object Holder {
        val instance = FloatManager()
    }

    private var handler: MyHandler? = null


    /**
     * 展示音视频房间浮窗
     *
     * @param context 依赖 欲展示浮窗的Activity 的 context 保证展示位置正确
     */
    fun show(context: AppCompatActivity?) {
        // A null activity shows nothing, because both FloatingLayer and the dialog need a real
        // activity to attach to.
        if (context == null) {
            return
        }

        //是否已经授予权限
        var permissionGranted = FloatServiceSetting.checkPermission(context)

        //是否显示浮窗授权confirm dialog
        //1 如果处于服务异常状态，直接绘制前台浮窗
        //2 如果已经授予前台浮窗权限，直接走后台服务浮窗逻辑
        //3 如果尚未授权，查看是否需要展示前台confirm dialog
        if (isServiceError) {
            // After a service error, the layer is drawn in this activity whether or not permission
            // is granted.
            FloatingLayer.getInstance(context).show(context)

        } else if (permissionGranted) {
            //走后台逻辑
            startFloatServer(context)

        } else if (MMKVUtils.getShowRoomFloatConfirmDialog()) {  //是否需要展示授权前台浮窗 confirmdialog

            // The flag is cleared before the dialog opens, so a later show call without permission
            // goes straight to the FloatingLayer branch instead of asking again.
            MMKVUtils.saveShowRoomFloatConfirmDialog(false)

            RoomFloatDialog().show(context.supportFragmentManager, "RoomFloatDialog")

        } else {
            //直接使用前台浮窗
            FloatingLayer.getInstance(context).show(context)

        }
    }


    /**
     * 是否服务异常，使用前台浮窗权限
     */
    private var isServiceError = false
    /**
     * Holds the most recent sendServiceError coroutine so that close and pause can cancel a
     * pending show.
     */
    private var serviceErrorJob: Job ?= null

    fun sendServiceError(activity: Activity ?) {
        if (activity == null) {
            return
        }

        // Set before the coroutine starts, so any show or close that runs in the meantime already
        // takes the layer path.
        isServiceError = true

        serviceErrorJob = GlobalScope.launch(Dispatchers.Main) {
            // A finishing activity cannot host the layer. The coroutine waits 100 ms and retries
            // with the app's current activity. If that is null, the retry stops at the null check,
            // and the inner call replaces serviceErrorJob.
            if (activity.isFinishing) {
                //延时后使用当前activity重试
                async(Dispatchers.IO) {
                    delay(100)
                }.await()
                sendServiceError(MyApplication.getInstance().mCurrentActivity)
                return@launch
            }

            FloatingLayer.getInstance(activity).show(activity)
        }

    }

    /**
     * 嵌套最小化浮窗策略展示房间浮窗
     */
    fun minimizeWindow(context: AppCompatActivity?): Boolean {

        if (context == null) {
            return false
        }

        // True only when the service window is in use: no service error, RoomHelper.showRoomFloat
        // set, and permission granted. The task then moves to the background while the service
        // window stays. False leaves the activity untouched.
        var result: Boolean = (!isServiceError && RoomHelper.showRoomFloat && FloatServiceSetting.checkPermission(context))

        if (result) {
            context.moveTaskToBack(true)
        }

        return result
    }

    /**
     * 关闭房间内浮窗
     */
    fun close(context: Context?) {

        if (context == null) {
            return
        }

        //如果前台浮窗权限已授权，代表已经展示了前台浮窗
        if (!isServiceError && FloatServiceSetting.checkPermission(AppHelper.mContext)) {
            stopFloatServer(context)
        } else {
            serviceErrorJob?.cancel()
            FloatingLayer.getInstance(context).close()
        }
        // Cleared on both branches, so minimizeWindow returns false until something sets it again.
        RoomHelper.showRoomFloat = false
    }

    /**
     * 暂时关闭浮窗
     */
    fun pause(context: Context ?) {

        if (context == null) {
            return
        }

        // Removes only the in-activity layer. A service window is left showing.
        if (isServiceError || !FloatServiceSetting.checkPermission(AppHelper.mContext)) {
            serviceErrorJob?.cancel()
            FloatingLayer.getInstance(context).close()
        }
    }

    /**
     * 尝试打开系统授权设置页面
     */
    fun tryJumpToPermissionPage() {

        FloatServiceSetting.tryJumpToPermissionPage(AppHelper.mContext)

        // Checks right after opening settings. It starts the service at once if permission is
        // already granted, and otherwise queues a recheck through the handler.
        checkPermission()
    }


    /**
     * 权限检测，确保授权后正常展示后台服务浮窗
     */
    private fun checkPermission() {

        if (FloatServiceSetting.checkPermission(AppHelper.mContext)) {
            startFloatServer(AppHelper.mContext)
        } else {

            if (OtherUtils.isAppOnForeground()) {
                // Any queued check is removed first so that only one 500 ms recheck is pending at
                // a time. Rechecks are queued only while the app is in the foreground.
                if (handler?.hasMessages(HANDLER_DETECT_PERMISSION) != null)
                    handler?.removeMessages(HANDLER_DETECT_PERMISSION)
                handler?.sendEmptyMessageDelayed(HANDLER_DETECT_PERMISSION, 500)
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper. The WeakReference
     * keeps a queued message from holding the manager.
     */
    private class MyHandler(floatManager: FloatManager) : Handler() {

        private val mFloatManager: WeakReference<FloatManager>

        init {
            mFloatManager = WeakReference<FloatManager>(floatManager)
        }

        override fun handleMessage(msg: Message) {//在handle中捕获

            val manager = mFloatManager.get() ?: return

            when (msg.what) {
                HANDLER_DETECT_PERMISSION ->
                    manager.checkPermission()
            }

        }
    }


    /**
     * 启动前台服务
     */
    private fun startFloatServer(context: Context) {
        // From API 26 an app must use startForegroundService to start a service it wants in the
        // foreground, and that service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, FloatService::class.java))
        } else {
            context.startService(Intent(context, FloatService::class.java))
        }
    }


    /**
     * 停止前台服务
     */
    private fun stopFloatServer(context: Context) {
        context.stopService(Intent(context, FloatService::class.java))
    }

    //判断某个服务是否在运行
    private fun isServiceExisted(context: Context, className: String): Boolean {
        // Matches each running service's class name against className, and an empty list yields
        // false. On API 26 and later, getRunningServices reports only the caller's own services.
        val activityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE)

        if (serviceList.size <= 0) {
            return false
        }
        for (i in serviceList.indices) {
            val serviceInfo = serviceList[i]
            val serviceName = serviceInfo.service

            if (serviceName.className == className) {
                return true
            }
        }
        return false
    }

}
