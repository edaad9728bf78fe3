package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.FileUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.dp
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PaodaoDrawable
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomRoadEntity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ChatRoomLuxuryPaodaoBinding
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGScaleMode

/**
 * Shows queued room broadcast entries one at a time. Each entry waits for its background animation
 * to download, then slides in with its text. It stays for the entry's length and then slides out,
 * after which the next queued entry starts. A main-thread Handler links these steps: hide messages
 * end the display time, and next messages reset the view and take the following entry from the
 * queue.
 */
class RoomLuxuryPaodaoView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // First-in, first-out queue of entries waiting to be shown. setChatEntity takes the head with
    // poll, so entries appear in the order they were added.
    private val chatEntityList = LinkedList<CommonChatEntity>()
    private var mAnimIn: Animation? = null
    private var mAnimHide: Animation? = null
    // Set to true once an entry passes the checks in setChatEntity. clear sets it back to false.
    // While it is true, addChatEntity only queues and does not start a display.
    private var isAnimation = false
    private var handler:RoomLuxuryPaodaoView.MyHandler? = null
    lateinit var binding: ChatRoomLuxuryPaodaoBinding

    companion object {
        private const val TAG = "RoomLuxuryPaodaoView"

        //开始隐藏动画
        private const val MESSAGE_WHAT_START_HIDE = 1001

        //展示下一条
        private const val MESSAGE_WHAT_START_NEXT = 1002
    }

    init {
        initLayout(context)
    }

    // The entry on screen now. doJump, show and the end-of-entry animation listener all read it,
    // so it must stay set until the next entry replaces it.
    private var roomRoadEntity: RoomRoadEntity? = null
    private fun initLayout(context: Context) {
        binding = ChatRoomLuxuryPaodaoBinding.inflate(LayoutInflater.from(context), this, true)

        // Registration is guarded because calling register twice on the same subscriber throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val screenWidth= OtherUtils.getScreenWidth(context)
        // Caps the animation width at 400dp. For example, a screen 360dp wide keeps its full
        // width, while a wider screen is held to 400dp.
        if (screenWidth<400f.dp){
            binding.pag.layoutParams=binding.pag.layoutParams.apply {
                this.width=screenWidth
            }
        }else{
            binding.pag.layoutParams=binding.pag.layoutParams.apply {
                this.width=400f.dp.roundToInt()
            }
        }
        binding.pag.setScaleMode(PAGScaleMode.Zoom)
        binding.itemClick.setOnClickListener {
            doJump()
        }

        // Built in init, so the Handler binds to the Looper of the thread that creates the view.
        // Hide and next messages therefore run on that thread.
        handler = RoomLuxuryPaodaoView.MyHandler(this)

    }
    fun addChatEntity(chatEntity: CommonChatEntity) {
        chatEntityList.add(chatEntity)
        // When an entry is already playing, the new one waits in the queue. It is picked up later
        // through MESSAGE_WHAT_START_NEXT, after the current one hides.
        if (!isAnimation) {
            setChatEntity()
        }
    }

    private fun setChatEntity() {
        if (chatEntityList.size == 0) {
            return
        }
        roomRoadEntity= chatEntityList.poll() as RoomRoadEntity
        // An entry matched by isCloseMode is dropped without display, and isAnimation stays false.
        if (!this::binding.isInitialized || isCloseMode(roomRoadEntity!!)) {
            return
        }
        isAnimation=true
        // Display goes on asynchronously from here. Text and the entry animation appear only after
        // the background download reports Done.
        downLoadBackground()
    }


    /**
     * 判断是否跳转 切换房间
     */
    private fun doJump() {
        // Nothing happens if there is no current room state or no entry on screen.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?:return
        val chatEntity=roomRoadEntity ?:return
        val roomId = chatEntity.room_id
        // Switching is offered only when the entry names a room different from the current one.
        if (roomId != null && !TextUtils.equals(roomStateInfo.id, roomId)) {
            // Anchors get a toast instead of the confirm dialog that would enter the other room.
            if (!RoomManager.isAnchor()) {
                PopConfirmView.getInstance()
                    .setTitle(context.resources.getString(R.string.tips))
                    .setText(context.resources.getString(R.string.whether_enter_this_room))
                    .setYesClickListener {
                        RoomHelper.enterRoom(context, roomId)
                    }.show(this@RoomLuxuryPaodaoView.context)
            } else {
                context.toast(context.resources.getString(R.string.toast_now_start_room))
            }
        }
    }
    /**
     * 下载背景动画
     */
    private fun downLoadBackground(){
        try {
            val url = roomRoadEntity?.data?.background_anime
            if(url.isNullOrEmpty()){
                // An entry without a background URL is skipped. The next message clears the view
                // and goes straight on to the following queued entry.
                handler?.sendEmptyMessage(MESSAGE_WHAT_START_NEXT)
                return
            }

            if(context is BaseActivity){
                val mActivity = context as BaseActivity
                mActivity.downLoadFileViewModel.downLoadFile(url,url,FileUtils.getPagCacheDir(), false){
                    when(it){
                        is DownloadStatus.Done->{
                            // Called only once the file is on disk, so the text slides in together
                            // with its background.
                            this.show()
                            val mPagFile = PAGFile.Load(it.file.absolutePath)
                            binding.pag.visibility = View.VISIBLE
                            binding.pag.setComposition(mPagFile)
                            // Loops the background until clear sets the composition to null.
                            binding.pag.setRepeatCount(-1)
                            binding.pag.play()
                        }
                        is DownloadStatus.Error->{
                            // A failed download still goes through the hide animation, which then
                            // starts the next entry.
                            handler?.sendEmptyMessage(MESSAGE_WHAT_START_HIDE)
                        }
                        else -> Unit
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            handler?.sendEmptyMessage(MESSAGE_WHAT_START_HIDE)
        }
    }
    /**
     * 数据显示
     * 文本更新
     * 在IO线程加载图片后拼接到文本中
     */
    private fun show() {
        val roomRoadEntity= roomRoadEntity ?:return

        val paramsList = roomRoadEntity.getParamsList()

        if (paramsList.isNotEmpty()) {
            // The image loading runs in the current fragment's lifecycleScope, so it is cancelled
            // when that fragment is destroyed. If the callback gives no fragment, no coroutine
            // runs.
            RoomManager.getNowFragment{
                val lifecycleScope = it?.lifecycleScope
                lifecycleScope?.launch {
                    val imageList = LinkedList<RoomRoadEntity.ImageItem>()
                    for (params in paramsList) {
                        // Each image is awaited before the next one starts, so imageList keeps the
                        // order of paramsList. If a load returns null, the default drawable from
                        // resources takes its place.
                        val bitmap = async(Dispatchers.IO) {
                            ImageUtil.suspendLoadImageBitmap(
                                context,
                                params.url
                            ) ?: BitmapFactory.decodeResource(context.resources, R.drawable.coil_default)
                        }.await()

                        val mImageItem = RoomRoadEntity.ImageItem()
                        // Avatar parameters become 16dp images drawn by PaodaoDrawable. Every
                        // other style becomes a plain 30dp BitmapDrawable.
                        if (params.style == "avatar"){
                            mImageItem.height = 16f.dp.roundToInt()
                            mImageItem.width = 16f.dp.roundToInt()
                            mImageItem.drawable = PaodaoDrawable(bitmap, 16f.dp,16f.dp)
                        }else{
                            mImageItem.height = 30f.dp.roundToInt()
                            mImageItem.width = 30f.dp.roundToInt()
                            mImageItem.drawable = BitmapDrawable(bitmap)
                        }
                        imageList.add(mImageItem)
                    }
                    if (imageList.size == paramsList.size) {
                        visibility = View.VISIBLE
                        startAnimation()
                        binding.itemText.text = roomRoadEntity.getSpannableString(context,imageList)
                        // A TextView scrolls a marquee only while it is selected, so both lines
                        // are needed for long text to move.
                        binding.itemText.ellipsize = TextUtils.TruncateAt.MARQUEE
                        binding.itemText.isSelected = true
                    }
                }
            }
        } else {
            visibility = View.VISIBLE
            startAnimation()
            binding.itemText.text = roomRoadEntity.getSpannableString(context, LinkedList<RoomRoadEntity.ImageItem>())
            binding.itemText.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.itemText.isSelected = true
        }

    }
    /**
     *开启动画
     */
    fun startAnimation() {
        // The animation and its listener are loaded once and reused for every later entry.
        if (mAnimIn == null) {
            mAnimIn = AnimationUtils.loadAnimation(context, R.anim.anim_paodao_show)
            mAnimIn?.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                }
                override fun onAnimationEnd(animation: Animation) {
                    val length = roomRoadEntity?.data?.length
                    // The entry's length sets how long it stays on screen after sliding in. For
                    // example, a length of 3000 sends the hide message 3000 ms after the slide-in
                    // ends. A length of 0 or null hides it at once.
                    if (length!=null&&length.toLong() == 0L) {
                        handler!!.sendEmptyMessage(MESSAGE_WHAT_START_HIDE)
                    } else {
                        handler!!.sendEmptyMessageDelayed(MESSAGE_WHAT_START_HIDE, length ?: 0L)
                    }
                }
                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        this.startAnimation(mAnimIn)
    }
    /**
     *关闭动画
     */
    private fun hideAnimation() {
        // Like the entry animation, the hide animation is created lazily once. When it ends, it
        // always hands control to MESSAGE_WHAT_START_NEXT.
        if (mAnimHide == null) {
            mAnimHide = AnimationUtils.loadAnimation(context, R.anim.anim_paodao_hide)
            mAnimHide?.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                }
                override fun onAnimationEnd(animation: Animation) {
                    handler?.sendEmptyMessage(MESSAGE_WHAT_START_NEXT)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        this.startAnimation(mAnimHide)
    }

    /**
     *数据清理
     */
    private fun clear(){
        // Cancels any running show or hide animation so that its end listener does not start
        // another step.
        if (animation != null) {
            animation.cancel()
            animation = null
        }
        if(this::binding.isInitialized){
            if (binding.itemText.ellipsize != null) {
                binding.itemText.ellipsize = null
            }
            binding.itemText.text = ""
            binding.itemText.isSelected = false
            binding.pag.setComposition(null)
            binding.pag.flush()
            binding.pag.visibility = View.GONE
        }
        // Drops pending hide and next messages from the previous entry, so a late one cannot cut
        // short the entry shown after this.
        handler?.removeCallbacksAndMessages(null)
        isAnimation = false
    }

    // Holds the view only weakly, so queued messages do not keep a detached view in memory.
    // Messages that arrive after the view is collected are ignored.
    private class MyHandler(roomPlbMessageView: RoomLuxuryPaodaoView) : Handler() {
        private val mRoomPlbMessageView= WeakReference(roomPlbMessageView)

        override fun handleMessage(msg: Message) {
            val theView = mRoomPlbMessageView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_HIDE -> theView.hideAnimation()
                MESSAGE_WHAT_START_NEXT ->{
                    // clear runs before setChatEntity, so the old entry's messages and animation
                    // state are gone before the next entry sets isAnimation again.
                    theView.clear()
                    theView.visibility = View.GONE
                    theView.setChatEntity()
                }
            }
        }
    }
    // Resets the display and also empties the queue, so nothing that was waiting is shown
    // afterwards.
    fun rest(){
        clear()
        chatEntityList.clear()
        visibility = View.GONE
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) return
        try {
            if (event is HashMap<*, *>) {
                when (event["type"]) {
                    "clear_room_cache" ->{
                        rest()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Unregisters first so no further events reach a detached view. rest then cancels pending
    // messages and empties the queue.
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        rest()
    }

    private fun isCloseMode(bean: RoomRoadEntity):Boolean{
        try {
            val roomState = RoomManager.getRoomStateInfo() ?: return false
            // An entry is hidden when every broadcast is closed. It is also hidden when broadcasts
            // are closed, the entry comes from another room and its bean is below 1000000. For
            // example, with isClose_paodao set, another room's entry with bean 500000 is hidden,
            // while one with bean 2000000 is still shown.
            if((roomState.isClose_all_paodao)|| (roomState.isClose_paodao && (!roomState.getId().equals(bean.room_id)) && bean.bean < 1000000L)){
                return true
            }
        }catch (e:Exception){
            e.getStackTrace()
        }

        // With no room state, or when the check throws, the entry is shown.
        return false
    }
}
