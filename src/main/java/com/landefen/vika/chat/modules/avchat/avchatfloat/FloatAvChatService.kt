/*
 * Shows a draggable floating call window over other apps while an audio/video chat continues, and
 * on Android O and later runs as a foreground service. onCreate copies the avatar and nickname
 * from AvChatViewController, builds and adds the overlay in initWindowData, and sets the
 * controller's isHasFloatService flag, which onDestroy clears. The touch listener records the
 * finger and window positions on down, moves the window on move within screen bounds, and on a tap
 * calls startAudioChatActivityFromFloat, stops the service and closes FloatAvChatManager. Any
 * exception while building the window stops the service and reports through
 * FloatAvChatManager.sendServiceError.
 */
package com.landefen.vika.chat.modules.avchat.avchatfloat

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import com.landefen.utils.OtherUtils
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.room.floating.ServiceNotificationBuilder
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.AvFloatLayoutBinding

class FloatAvChatService : Service() {
    private var mLayoutParams: WindowManager.LayoutParams? = null
    private var mWindowManager: WindowManager? = null
    /**
     * Assigned only inside the try in initWindowData, so onDestroy must check isInitialized before
     * touching it.
     */
    private lateinit var binding: AvFloatLayoutBinding
    private var avatar: String? = null
    private var nickname: String? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        avatar = AvChatViewController.get().avatar
        nickname = AvChatViewController.get().nickname
        initWindowData()
        AvChatViewController.get().isHasFloatService = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startFG()
        }
    }

    private fun startFG() {
        val serviceNotificationBuilder = ServiceNotificationBuilder(this)
        val notification = serviceNotificationBuilder.buildNotification("正在通话")
        // Notification id 6001 identifies this service's ongoing notification.
        startForeground(6001, notification)
    }

    /**
     * Screen size in pixels, read once in initWindowData and used as the drag bounds.
     */
    private var mWidth = 0
    private var mHeight = 0

    private fun initWindowData() {
        try {
            val lp = WindowManager.LayoutParams()
            mLayoutParams = lp
            if (mWindowManager == null) {
                mWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            }
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT



            val inflate = LayoutInflater.from(this);
            binding = AvFloatLayoutBinding.inflate(inflate, null, false)

            // On O and later the window type is TYPE_APPLICATION_OVERLAY, and on N up to O it is
            // TYPE_PHONE. Below N it is TYPE_PHONE when the overlay permission is granted,
            // otherwise TYPE_TOAST.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    lp.type = WindowManager.LayoutParams.TYPE_PHONE
                }
            } else {
                if (packageManager.checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, this.packageName) == PackageManager.PERMISSION_GRANTED) {
                    lp.type = WindowManager.LayoutParams.TYPE_PHONE
                } else {
                    lp.type = WindowManager.LayoutParams.TYPE_TOAST
                }
            }
            lp.format = PixelFormat.RGBA_8888
            //设置FLAG_NOT_FOCUSABLE



            lp.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // With START|TOP gravity, lp.x and lp.y are offsets from the top-left corner, so the
            // clamping below works in plain screen coordinates.
            lp.gravity = Gravity.START or Gravity.TOP
            mWidth = AppHelper.mContext.resources.displayMetrics.widthPixels
            mHeight = AppHelper.mContext.resources.displayMetrics.heightPixels
            // Starts near the bottom-right. For example, with a width of 1080 and dpToPx(148) =
            // 444, x = 636.
            lp.x = mWidth - OtherUtils.dpToPx(148)
            lp.y = mHeight - OtherUtils.dpToPx(100) - OtherUtils.getStatusBarHeight(AppHelper.mContext)
            OtherUtils.setLoactionAssetWeb(binding.ivFloatOnline, "online.gif")
            ImageUtil.loadImage(binding.avatar, avatar, false, true, 0f)
            binding.nickname.text = nickname

            binding.root.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Raw screen coordinates are used because the view itself moves. The
                        // window's start x and y are saved so that each MOVE applies the total
                        // offset from the down point.
                        downX = event.rawX
                        downY = event.rawY
                        mLayoutParams?.let {
                            paramX = it.x
                            paramY = it.y
                        }


                    }
                    MotionEvent.ACTION_MOVE -> {

                        // 相对按下时的屏幕坐标偏移
                        val x = event.rawX - downX
                        val y = event.rawY - downY

                        mLayoutParams?.apply {
                            // 更新悬浮框位置
                            this.x = (paramX + x).toInt()
                            this.y = (paramY + y).toInt()

                            // x is kept within 0 to mWidth minus the view width. The y upper bound
                            // subtracts twice the view height. For example, with mHeight 2340 and
                            // a height of 300, y stays at or below 1740.
                            if (this.x < 0) this.x = 0
                            if (this.x > mWidth - binding.root.width) this.x = mWidth - binding.root.width
                            if (this.y < 0) this.y = 0
                            if (this.y > mHeight - binding.root.height * 2) this.y = mHeight - binding.root.height * 2

                            mWindowManager?.updateViewLayout(binding.root, this)
                        }

                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                        // Only an UP or CANCEL at exactly the down coordinates counts as a tap.
                        // Any drift, even a fraction of a pixel, counts as a drag and does nothing
                        // here.
                        if (downX == event.rawX && downY == event.rawY) {
                            AvChatViewController.get().startAudioChatActivityFromFloat(AppHelper.mContext)

                            stopSelfService()
                            FloatAvChatManager.get().close()
                        }


                    }
                }
                // Returning false leaves the event unconsumed.
                false
            }

            // The overlay appears only once this addView succeeds. If it throws, the catch block
            // runs.
            mWindowManager?.addView(binding.root, lp)


        } catch (e: Exception) {
            e.stackTrace
            stopSelfService()
            FloatAvChatManager.get().sendServiceError(MyApplication.instance.mCurrentActivity)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if(::binding.isInitialized) {
            AvChatViewController.get().isHasFloatService = false

            // Removes the view only while it is still attached to the window manager.
            if (binding.root.parent != null) mWindowManager?.removeView(binding.root)
        }
    }


    private var downX = 0f
    private var downY = 0f
    private var paramX = 0
    private var paramY = 0

    /**
     * Stops the service through stopService with an explicit intent for this class. onDestroy then
     * removes the overlay.
     */
    private fun stopSelfService() {
        val intent = Intent(this@FloatAvChatService, FloatAvChatService::class.java)
        stopService(intent)
    }


}
