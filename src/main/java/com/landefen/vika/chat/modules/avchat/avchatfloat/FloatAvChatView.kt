/*
 * Shows a draggable floating call bubble over the current activity's window through one shared
 * instance. The constructor inflates the layout and builds window parameters that place it near
 * the bottom-right corner. It also installs a touch listener that drags the bubble within the
 * screen, or on a tap reopens the call screen and closes the bubble. showFloat resets the retry
 * counter and starts forEachShow, which waits on the main thread for a usable activity window
 * token, fills in avatar and nickname, then adds the view. closeFloat and clearData remove it, and
 * isShow keeps add and remove from repeating.
 */
package com.landefen.vika.chat.modules.avchat.avchatfloat

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import com.landefen.utils.OtherUtils
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.AvFloatLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FloatAvChatView private constructor() {
    companion object {
        //获得句柄
        fun get(): FloatAvChatView {
            // Holder's instance is created on first access, so the inflated view and its params
            // are built once and reused.
            return Holder.instance
        }
    }

    var binding:AvFloatLayoutBinding
    var isShow = false
    var mWindowManager: WindowManager?=null
    var mLayoutParams: LayoutParams?=null

    /**
     * Raw touch point and window position captured at ACTION_DOWN; each move is applied as an
     * offset from these.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var paramX: Int = 0
    private var paramY: Int = 0

    /**
     * Screen size is read once at construction and bounds all later dragging.
     */
    private var mWidth = 0
    private var mHeight = 0

    init {
        binding = AvFloatLayoutBinding.inflate(LayoutInflater.from(AppHelper.mContext),null,false)
        mWindowManager = AppHelper.mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // This window type has to be attached to an existing window, so the token is filled in
        // later from the activity's decor view.
        mLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED or
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                        LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        mLayoutParams?.width = LayoutParams.WRAP_CONTENT
        mLayoutParams?.height = LayoutParams.WRAP_CONTENT
        mLayoutParams?.gravity = Gravity.START or Gravity.TOP
        mWidth = AppHelper.mContext.resources.displayMetrics.widthPixels
        mHeight = AppHelper.mContext.resources.displayMetrics.heightPixels
        // Example: with a width of 1080 px and a dpToPx(148) of 444, the bubble starts at x = 636.
        mLayoutParams?.x = mWidth-OtherUtils.dpToPx(148)
        mLayoutParams?.y = mHeight-OtherUtils.dpToPx(100)- OtherUtils.getStatusBarHeight(AppHelper.mContext)
        binding.root.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    mLayoutParams?.let {
                        paramX = it.x
                        paramY = it.y
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val xMove = event.rawX - downX
                    val yMove = event.rawY - downY
                    mLayoutParams?.apply {
                        x = (paramX + xMove).toInt()
                        y = (paramY + yMove).toInt()
                        if (x< 0) {
                            x = 0
                        }
                        // Keeps the whole bubble on screen horizontally; the bottom limit leaves
                        // twice the bubble height, e.g. 2000 − 150×2 gives a y of at most 1700.
                        if (x > mWidth - binding.root.width) {
                            x = mWidth - binding.root.width
                        }
                        if (y < 0) {
                            y = 0
                        }
                        if (y > mHeight - binding.root.height * 2) {
                            y = mHeight - binding.root.height * 2
                        }
                        mWindowManager?.updateViewLayout(binding.root, mLayoutParams)
                    }

                }
                // A tap counts only when the release point equals the press point exactly; any
                // movement is treated as a drag.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (downX == event.rawX && downY == event.rawY) {
                    //返回APP
                    AvChatViewController.get().startAudioChatActivityFromFloat(AppHelper.mContext)
                    closeFloat()
                    FloatAvChatManager.get().close()
                }
            }
            // Returning false does not consume the touch, so the view's other handlers still
            // receive it.
            false
        }
    }

    fun showFloat(activity: Activity?){
        if (isShow||activity==null){
            return
        }
        // Restarts the token retry budget for this show request.
        count = 0
        forEachShow(activity)

    }
    fun closeFloat(){
        try {
            if (isShow){
                isShow = false
                // Removes the view synchronously; any exception, such as the view not being
                // attached, is swallowed.
                mWindowManager?.removeViewImmediate(binding.root)
            }
        }
        catch (e:Exception){
        }

    }
    var count = 0
        private var showCreatJob: Job? = null
    fun clearData(){
        closeFloat()
        // Stops any pending delayed retry so the bubble does not reappear after clearing.
        showCreatJob?.cancel()
        binding.ivFloatOnline.setImageDrawable(null)
    }
    private fun forEachShow(activity: Activity?){
        if (activity==null)
            return
        showCreatJob = GlobalScope.launch(Dispatchers.Main) {
            // A finishing activity's window is skipped: after 100 ms the attempt moves to the
            // current activity, and this path does not increment count.
            if (activity.isFinishing){
                val def = async(Dispatchers.IO) {
                    delay(100)
                }
                //2、使用await等待结果
                def.await()
                forEachShow(MyApplication.instance.mCurrentActivity)
            }
            else{
                val window = activity.window
                val decorView = window?.decorView
                val windowToken: IBinder? = decorView?.windowToken
                // The token stays null until the decor view is attached to a window.
                if (windowToken!=null){
                    mLayoutParams?.token =windowToken
                    OtherUtils.setLoactionAssetWeb(binding.ivFloatOnline,"online.gif")
                    ImageUtil.loadImage(binding.avatar,AvChatViewController.get().avatar,false,true,0f)
                    binding.nickname.text = AvChatViewController.get().nickname
                    // Failures from addView are swallowed, and isShow is still set afterwards.
                    kotlin.runCatching {
                        mWindowManager!!.addView(
                            binding.root, mLayoutParams
                        )
                    }
                    isShow = true
                }
                else{
                    //窗口token未就绪，稍后重试，最多10次
                    count+=1
                    mLayoutParams?.token =null
                    // Each miss increments count, and retries happen only while it is below 10, so
                    // there are at most 10 attempts spaced 500 ms apart.
                    if (count<10){
                        if (mLayoutParams!=null)
                        {
                            val def = async(Dispatchers.IO) {
                                delay(500)
                            }
                            //2、使用await等待结果
                            def.await()
                            forEachShow(activity)
                        }
                    }


                }

            }
        }

    }
    private object Holder {
        var instance: FloatAvChatView = FloatAvChatView()
    }
}
