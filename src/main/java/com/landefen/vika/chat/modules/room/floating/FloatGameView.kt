/*
 * Keeps one draggable overlay window that shows a game cover and an animated webp on top of the
 * current activity, and offers a dialog to cancel matching when it is tapped. Callers set the
 * cover and game id with setData, then call showFloat. showFloat starts forEachShow, which waits
 * in coroutines until the activity window has a token and then adds the view. closeFloat removes
 * the view and keeps the data. clearData also drops the cover and game id and cancels any show
 * that is still pending.
 */
package com.landefen.vika.chat.modules.room.floating

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FloatGameLayoutBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FloatGameView private constructor() {

    /**
     * The JVM creates the single instance the first time get() touches this holder.
     */
    private object Holder {
        val instance = FloatGameView()
    }
    var gameId:Long? = null
        private set
    private var cover:String? = null

    private var mWindowManager: WindowManager? = null
    private var mLayoutParams: WindowManager.LayoutParams? = null
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    /**
     * Guards showFloat, updateCover and closeFloat so that the shared view is not added twice and
     * is not removed when it is not attached.
     */
    private var isShow:Boolean = false

    private lateinit var binding:FloatGameLayoutBinding
 
    companion object {
        fun get(): FloatGameView {
            return Holder.instance
        }
    }
  
    init {
        // The view is inflated once with the application context and reused for every show, so it
        // must be removed before it can be added again.
        binding= FloatGameLayoutBinding.inflate(LayoutInflater.from(AppHelper.mContext), null, false)
        mWindowManager = AppHelper.mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // This window type needs an activity window token, which forEachShow fills in before
        // addView; FLAG_NOT_FOCUSABLE leaves key input to the activity underneath.
        mLayoutParams = WindowManager.LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
            FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_NO_LIMITS or FLAG_HARDWARE_ACCELERATED,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }
        mWidth = AppHelper.mContext.resources.displayMetrics.widthPixels
        mHeight =  AppHelper.mContext.resources.displayMetrics.heightPixels
        // The view starts 60 dp left of the right screen edge, and 100 dp plus the status bar
        // height above the bottom edge.
        mLayoutParams?.x = mWidth - getDp(60f).roundToInt()
        mLayoutParams?.y = mHeight - getDp(100f).roundToInt() - OtherUtils.getStatusBarHeight(AppHelper.mContext)

        binding.root.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The raw screen position and the window position at the press are stored, so
                    // each move is applied as an offset from the start of the drag.
                    downX = event.rawX
                    downY = event.rawY
                    mLayoutParams?.let {
                       paramX = it.x
                       paramY = it.y
                    }
                }
    
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Treat a touch that ended where it started as a click
                    if (downX == event.rawX && downY == event.rawY) {
                        clickDialog()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = event.rawX - downX
                    val offsetY = event.rawY - downY
                    mLayoutParams?.let {
                        // Example: paramX 800 and a drag of -150 px give x 650. The clamps then
                        // keep x between 0 and screen width minus view width, and y between 0 and
                        // screen height minus twice the view height.
                        it.x = (paramX + offsetX).toInt()
                        it.y = (paramY + offsetY).toInt()
                        if (it.x<0) it.x = 0
                        if (it.x>mWidth - binding.root.width) it.x = mWidth - binding.root.width
                        if (it.y<0) it.y = 0
                        if (it.y>mHeight - binding.root.height * 2) it.y = mHeight - binding.root.height * 2
                        mWindowManager?.updateViewLayout(binding.root, it)
                    }
                }
            }
            false
        }
        
    }
    
    /**
     * The touch listener is the only thing that reads or writes these, and it never runs during
     * construction, so declaring them after init is harmless.
     */
    private var downX = 0f
    private var downY = 0f
    private var paramX = 0
    private var paramY = 0

    private fun clickDialog(){
        // Without a current activity there is no fragment manager, so the tap does nothing.
        val activity = MyApplication.instance.mCurrentActivity ?: return
        RoomCustomDialog().run {
            arguments = Bundle().apply {
                putString("title", activity.resources.getString(R.string.is_matching))
                putString("content", activity.resources.getString(R.string.current_is_matching))
                putString("confirm", activity.resources.getString(R.string.cancel_matching))
                putString("cancel_text", activity.resources.getString(R.string.room_mic_in_request_continue))
            }
            show(activity.supportFragmentManager, "RoomCustomDialog")
            setOnYesClickListener(object : OnYesClickListener {
                override fun onYesClick() {
                    // The overlay is cleared only after the manager's quit request calls back.
                    FloatGameManager.requestQuiteMatching {
                      this@FloatGameView.clearData()
                    }
                }
            })
        }
    }

    /**
     * Counts the attempts made without a window token; showFloat resets it to 0 before each new
     * show.
     */
    internal var count = 0

    fun setData(cover:String?,gameId:Long?): FloatGameView {
        this.cover = cover
        this.gameId = gameId
        // Returns the singleton, which is this same object, so a call to showFloat can be chained.
        return get()
    }
    
    fun showFloat(activity: Activity?){
        if (!isShow&&activity != null) {
            count = 0
            forEachShow(activity)
        }
    }
    
    fun updateCover(){
        val coverUrl = cover
        // When the overlay is hidden this does nothing; forEachShow loads the cover again on the
        // next show.
        if (isShow&& coverUrl!=null){
          ImageUtil.loadImage(binding.cover,coverUrl,false,true)
        }
    }
    
    fun closeFloat(){
        try {
            if (isShow){
                // The flag is cleared before removal, so an exception from removeViewImmediate
                // still leaves the overlay marked hidden.
                isShow = false
                mWindowManager?.removeViewImmediate(binding.root)
            }
        } catch (e: Exception) {
        
        }
    }
    
    fun clearData(){
        closeFloat()
        cover = null
        gameId = null
        // Cancelling stops a pending retry from adding the view again after the data was cleared.
        showCreatJob?.cancel()
       
    }
    private var showCreatJob: Job? = null
    
    internal fun forEachShow(activity: Activity?){
        if (activity == null) return
  
            // Each retry launches a new coroutine and overwrites this reference, so clearData
            // cancels the latest one.
            showCreatJob = GlobalScope.launch(Dispatchers.Main) {
              // When the activity is finishing, the code waits 100 ms and retries with whatever
              // activity is current then; these retries do not increase count.
              if(activity.isFinishing){
                  async (Dispatchers.IO){
                      delay(100L)
                  }.await()
                  forEachShow(MyApplication.instance.mCurrentActivity)
              }else{
                  // The token stays null until the decor view is attached to a window.
                  val viewToken = activity.window?.decorView?.windowToken
                  if (viewToken!=null){
                      mLayoutParams?.token = viewToken
    
                      ImageUtil.loadImage(binding.cover,cover,false,true)
                      ImageUtil.setLocalWebp(binding.matchingWebp,"point_wating.webp")
                      // 添加view
                      try {
                          mWindowManager?.addView(binding.root, mLayoutParams)
                      } catch (t: Throwable) {}
                      isShow = true
                      FloatGameManager.showGameFloat = true
                      
                  }else{
                      // Window not attached yet: retry a limited number of times
                      count = count + 1
                      mLayoutParams?.token = null
                      // With count reset to 0, the token is checked at most 10 times, with 500 ms
                      // pauses between checks (about 4.5 s in all), before the show gives up.
                      if (count < 10&& mLayoutParams!= null) {
                          async (Dispatchers.IO){
                              delay(500L)
                          }.await()
                          forEachShow(activity)
                      }
                  }
              }
        }
    }

}
