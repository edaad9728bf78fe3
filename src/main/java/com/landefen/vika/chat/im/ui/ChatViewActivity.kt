/*
 * Runs a one-to-one chat screen with the user whose id arrives as the "uid" extra; uid 0 opens the
 * system-message chat, which has no profile card and no menu. Messages reach ChatViewAdapter in a
 * fixed order. Local messages come first. Then, once the profile from requestInitData has been
 * shown by setData, the offline messages after the newest local id arrive, then the read history,
 * and then any message passed in as chatJson. Outgoing text, gift, audio and picture messages are
 * built by NIMManger and appended at once, then posted to the server; the callback gets a Ref so
 * it can replace the shown copy. EventBus HashMap events feed incoming messages, voice-recording
 * commands and scroll requests into the same adapter. The shared state is adapter.mDatas, isBottom
 * (auto-scroll), isLoadingMore (paging guard) and uid, which closeActivity resets to 0.
 */
package com.landefen.vika.chat.im.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.landefen.utils.RecorderUtil
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.im.adapters.ChatViewImageAdapter
import com.landefen.vika.chat.model.ChatViewData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomePageDynamicDetailActivity
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.widget.ChatRechargeDialog
import com.landefen.vika.chat.modules.me.widget.ChatWithdrawalDialog
import com.landefen.vika.chat.viewmodel.ChatListViewModel
import com.landefen.vika.chat.viewmodel.ChatMessageViewModel
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityViewChatBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.graphics.Rect
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.AppUtils
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.chat.customview.PopMenuView
import com.faceunity.nama.impl.OnItemTouchListener
import com.landefen.vika.chat.utils.ImageUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.db.model.ChatAccostTextData
import com.landefen.vika.chat.db.model.ChatMoreMessageData
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.utils.ApiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.toast
import com.landefen.vika.chat.modules.me.adapter.AgentRechargeItemAdapter
import com.landefen.vika.chat.utils.UserUtils
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref
import com.landefen.middleware.StatusData
import com.landefen.utils.model.ChatSendSuccessData
import com.landefen.vika.chat.db.model.ChatGiftMessageListData
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.AliVoice
import com.landefen.vika.chat.utils.ApiUtils.apiChatRead
import com.landefen.vika.chat.utils.ApiUtils.apiMsgText
import com.landefen.vika.chat.utils.ApiUtils.apiUserInfo
import com.landefen.vika.chat.utils.ApiUtils.apiUserSend
import com.landefen.vika.chat.utils.ApiUtils.apiUserSendAudio
import com.landefen.vika.chat.utils.ApiUtils.apiUserSendPic
import com.google.gson.Gson
import androidx.lifecycle.viewModelScope
import com.landefen.utils.EventBusUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.model.ChatListData
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.model.ChatViewMenuData
import com.landefen.vika.chat.modules.me.ContactUsActivity
import java.util.HashMap
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Activity
import android.os.SystemClock
import android.widget.Chronometer
import android.widget.Toast
import com.landefen.utils.FileUtils
import com.landefen.utils.MediaUtil
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.imagepicker.ImagePicker

class ChatViewActivity : BaseActivity() {

    companion object {
        /**
         * Used as the camera request code; onActivityResult compares against the literal 102,
         * which is the same value.
         */
        const val REQUEST_CODE_TAKE_PIC = 102
    }

    /**
     * Every server call in this screen goes through requestRepository with an API path, a result
     * class and a callback; the callback receives null when no result is produced, and each caller
     * checks for that.
     */
    private val viewModel: RepositoryViewModel by viewModel()
    /**
     * Local message store access: deletion of a single message and the id of the newest stored
     * message come from here.
     */
    internal val chatViewModel: ChatMessageViewModel by viewModel()
    internal val chatListViewModel: ChatListViewModel by viewModel()
    /**
     * Assigned in onCreate right after super.onCreate; click listeners, event handlers and
     * callbacks all use it, so none of them may run before that assignment.
     */
    lateinit var binding: ActivityViewChatBinding
    /**
     * Created only inside the intent block of onCreate, so with no intent it stays null and every
     * adapter?. call in this class does nothing.
     */
    private var adapter: ChatViewAdapter? = null
    /**
     * Created only for chats with a non-zero uid; the system-message chat never gets a photo strip
     * adapter.
     */
    private var dynamicAdapter: ChatViewImageAdapter? = null

    /**
     * 语音录制
     */
    private val audioRecord: RecorderUtil by lazy { RecorderUtil() }

    /**
     * Renames the JVM method so it does not clash with the getter generated for the delegated
     * property viewModel; Kotlin callers still use getViewModel().
     */
    @JvmName("repositoryViewModel")
    private fun getViewModel(): RepositoryViewModel = viewModel

    /** The send callbacks hold the message in a Ref, so they can swap in the sent or failed copy. */
    private fun messageRef(message: ChatMessageData): Ref.ObjectRef<ChatMessageData> =
        Ref.ObjectRef<ChatMessageData>().also { it.element = message }

    /**
     * Offline (unread) messages after the newest local one: they are stored, shown and marked read.
     * With no local message and nothing unread, the read history is loaded instead.
     */
    private fun offlineMessageCallback(listener: (() -> Unit)?, messageId: String?): (ChatMoreMessageData?) -> Unit = { data ->
        lifecycleScope.launch {
            // Null data, null msg_list and an empty list all take the fallback path below.
            val list = data?.msg_list?.list
            if (!list.isNullOrEmpty()) {
                // The offline messages are stored on the IO dispatcher and awaited, so they are
                // saved before the screen shows them and the read receipt is sent.
                async(Dispatchers.IO) { saveOfflineMessages(data) }.await()
                updateChatArray(list, false)
                requestRead()
            } else if (messageId == null) {
                requestOldReadMessage()
            }
            // Runs in every case, after the storing, so a listener such as saveIntentJson always
            // appends its message after any offline ones.
            listener?.invoke()
        }
    }

    /** The conversation row takes the current avatar and nickname; unread rows are marked read. */
    private suspend fun CoroutineScope.setDataExtra(data: ChatViewData, application: ChatViewActivity) {
        // Awaited first so that the avatar, nickname and read checks below work on the entity it
        // has prepared.
        awaitMessageEntity(application, data)
        application.updateAvatarFromData(data)
        application.updateNicknameFromData(data)
        application.requestReadIfUnread()
    }

    /**
     * isFav is the state before the request: 0 means the user was not a favourite, so success
     * shows the added toast, otherwise the removed toast; a null result shows nothing.
     */
    private fun requestFavCallback(isFav: Int): (StatusData?) -> Unit = { data ->
        if (data != null) {
            toast(this, resources.getString(if (isFav == 0) R.string.toast_fav_success else R.string.toast_cancel_fav_success))
        }
    }

    /**
     * Id of the other party; 0 means the system-message chat. closeActivity sets it back to 0,
     * after which the send methods refuse and show the no-network toast.
     */
    var uid: Long = 0
    /**
     * Profile and card data from requestInitData; null until that reply arrives and always null in
     * the system-message chat.
     */
    private var chatData: ChatViewData? = null
    /**
     * Whether the large profile header is expanded; flipped by the item_intro_text click.
     */
    private var isTopOpen = true
    /**
     * Set in onStop and cleared in onResume, so the screen sends one bulk read receipt each time
     * it comes back after being stopped.
     */
    private var isThroughStop = false
    /**
     * Message JSON handed over by the launching intent; saveIntentJson stores and shows it, then
     * clears this field.
     */
    private var chatJson: String? = null
    /**
     * Holds the latest typing-hint timer; each typing event overwrites it with a new job.
     */
    private var deferred: Job? = null
    /**
     * From the intent extra "text": it triggers the greeting draft, an automatic sendText(true)
     * after the profile loads and the gift bar, and it is cleared after the first matching gift
     * message is redrawn in updateChatEnd.
     */
    private var isLike = false
    /**
     * Set when the recording limit stops the recorder on its own, so endSendVoice does not stop it
     * a second time.
     */
    private var audioOverTime = false
    /**
     * Counts chronometer ticks of the current recording; reset at each start and when the limit is
     * hit.
     */
    private var audioTime = 0
    /**
     * Blocks a second older-page request while one is pending; updateChatArray clears it on every
     * result, including an empty one.
     */
    private var isLoadingMore = false
    /**
     * Keeps the recording limit at 29 ticks until one recording has hit the limit; after that the
     * limit is 30.
     */
    private var audioFirst = true
    /**
     * Auto-scroll only happens while this is true; scrolling up clears it and reaching the last
     * fully visible item sets it again.
     */
    private var isBottom = true

    /**
     * Every view registered with this listener is dispatched by its id below.
     */
    private val noDoubleClickListener = object : NoDoubleClickListener(500) {
        override fun onNoDoubleClick(v: View) {
            when (v.id) {
                R.id.item_back -> {
                    // closeActivity launches its draft save before the input panels are hidden and
                    // the activity finishes.
                    closeActivity()
                    binding.chatInput.hideAll()
                    finish()
                }
                // The dialog gets the chat uid plus the agent's nickname and avatar in its
                // arguments; nothing opens until chatData has loaded.
                R.id.agent_recharge -> chatData?.let {
                    ChatRechargeDialog().apply {
                        val bundle = Bundle()
                        bundle.putLong("uid", uid)
                        bundle.putString("nickname", it.agent_card?.agent_info?.nickname)
                        bundle.putString("avatar", it.agent_card?.agent_info?.avatar)
                        arguments = bundle
                    }.show(supportFragmentManager, "ChatRechargeDialog")
                }
                R.id.agent_withdrawal -> chatData?.let {
                    ChatWithdrawalDialog().apply {
                        val bundle = Bundle()
                        bundle.putLong("uid", uid)
                        bundle.putString("nickname", it.agent_card?.agent_info?.nickname)
                        bundle.putString("avatar", it.agent_card?.agent_info?.avatar)
                        arguments = bundle
                    }.show(supportFragmentManager, "ChatWithdrawalDialog")
                }
                // requestMenu fetches the favourite and blacklist state first, so the menu appears
                // only after that reply.
                R.id.more -> { // 更多操作
                    binding.chatInput.hideAll()
                    requestMenu(uid)
                }
                R.id.item_all -> chatData?.let {
                    val intent = Intent(this@ChatViewActivity, HomePageDynamicDetailActivity::class.java)
                    intent.putExtra("uid", it.uid)
                    // onActivityResult acts only on request code 102, so nothing in this class
                    // reads the result of this request.
                    startActivityForResult(intent, 1111)
                }
                R.id.item_intro_open_layout -> chatData?.let {
                    val intent = Intent(this@ChatViewActivity, HomepageActivity::class.java)
                    intent.putExtra("uid", it.uid)
                    startActivity(intent)
                }
                R.id.item_btn -> {
                    chatData?.let {
                        if (it.uid != null) { // 跳转所在语聊房，否则进入以 uid 为房间号的房间
                            // in_room is numeric text. For example, "0" or an empty value opens
                            // the room whose number is the user's uid, while "8801" opens room
                            // 8801. toLong throws on non-numeric text.
                            if (!TextUtils.isEmpty(it.in_room)
                                    && it.in_room?.toLong() != 0L) {
                                RoomHelper.enterRoom(this@ChatViewActivity, it.in_room, it.uid)
                            } else {
                                RoomHelper.enterRoom(this@ChatViewActivity, it.uid.toString(), it.uid)
                            }
                        }
                    }

                    binding.chatInput.hideAll()
                }
                // Expands the agent card by hiding the compact layout and showing the full layout
                // and the fold button.
                R.id.agent_open -> {
                    binding.agentIntroCloseLayout.visibility = View.GONE
                    binding.agentIntroOpenLayout.visibility = View.VISIBLE
                    binding.agentFold.visibility = View.VISIBLE
                }
                // The reverse of agent_open: it shows the compact layout and hides the full layout
                // and the fold button.
                R.id.agent_fold -> {
                    binding.agentIntroCloseLayout.visibility = View.VISIBLE
                    binding.agentIntroOpenLayout.visibility = View.GONE
                    binding.agentFold.visibility = View.GONE
                }
                R.id.item_avatar, R.id.item_small_avatar -> {
                    chatData?.let {
                        if (it.uid != null) { // 跳转语聊房 还是 个人主页
                            // A user currently in a room is taken to that room. Otherwise, for
                            // example when in_room is "0", the avatar opens the profile page.
                            if (!TextUtils.isEmpty(it.in_room)
                                    && it.in_room?.toLong() != 0L) {
                                RoomHelper.enterRoom(this@ChatViewActivity, it.in_room, it.uid)
                            } else {
                                val intent = Intent(this@ChatViewActivity, HomepageActivity::class.java)
                                intent.putExtra("uid", it.uid!!.toLong())
                                startActivity(intent)
                            }
                        }
                    }

                    binding.chatInput.hideAll()
                }
                R.id.btn_sign -> {
                    chatData?.let {
                        // Passes false, the check-in tips from the profile and the chat uid as a
                        // string, with an empty completion callback.
                        RoomHelper.clickSign(this@ChatViewActivity, false, it.check_in_tips, uid.toString()) { }
                    }
                }
                // In the system-message chat uid is 0, so the top avatar does nothing.
                R.id.top_avatar -> {
                    if (uid != 0L) {
                        val dataIntent = Intent(this@ChatViewActivity, HomepageActivity::class.java)
                        dataIntent.putExtra("uid", uid)
                        startActivity(dataIntent)
                    }
                }

                R.id.item_intro_text -> {
                    // Each click flips the header. When it is open, the small avatar replaces the
                    // intro layout and the flag becomes false; the next click restores it.
                    if (isTopOpen) {
                        binding.itemSmallAvatar.visibility = View.VISIBLE
                        binding.itemSmallAvatarBg.visibility = View.VISIBLE
                        binding.itemIntroOpenLayout.visibility = View.GONE
                        isTopOpen = false
                    } else {
                        binding.itemSmallAvatar.visibility = View.GONE
                        binding.itemSmallAvatarBg.visibility = View.GONE
                        binding.itemIntroOpenLayout.visibility = View.VISIBLE
                        isTopOpen = true
                    }

                    // The arrow and label follow the new state: expanded shows the fold drawable
                    // and the fold text, collapsed shows the other pair.
                    val drawable = resources.getDrawable(if (isTopOpen) R.drawable.siliao_shouqi else R.drawable.siliao_zhankai)

                    // setCompoundDrawables draws using the drawable's own bounds, so without this
                    // setBounds call the arrow would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.itemIntroText.setCompoundDrawables(null, null, drawable, null)
                    binding.itemIntroText.text = resources.getString(if (isTopOpen) R.string.fold else R.string.room_mic_open)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding = ActivityViewChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pushes the top bar down by the status bar height so it is drawn below the system status
        // bar.
        val params: ConstraintLayout.LayoutParams =
            binding.topLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.topLayout.layoutParams = params
        binding.itemBack.setOnClickListener(noDoubleClickListener)
        //监听列表点击事件
        binding.lrecyclerview.addOnItemTouchListener(object : OnItemTouchListener(binding.lrecyclerview) {
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            }

            override fun onLongItemClick(holder: RecyclerView.ViewHolder, position: Int) {
                adapter?.let { adapter ->
                    val item = adapter.mDatas[position]
                    if (item.data.type == "tip") return
                    val menu = PopMenuView.getInstance()
                    when (item.data.type) {

                        "text" -> {
                            //复制
                            menu.addMenu(getString(R.string.chat_copy)) {
                                AppUtils.copyTextToClipboard(this@ChatViewActivity,item.data.content)
                            }
                        }
                    }
                    //删除
                    menu.addMenu(getString(R.string.chat_del)) {
                        lifecycleScope.launch {
                            try {
                                // The stored row is deleted first; if that throws, the list is
                                // left untouched and the failure toast is shown.
                                chatViewModel.deleteMessageById(uid, item.chat_text_id)
                                adapter.mDatas.removeAt(position)
                                // When the last message is removed, the offline fetch runs again
                                // instead of a removal animation, and may refill the list from the
                                // server.
                                if (adapter.mDatas.size <= 0) getOfflineMessage()
                                else adapter.notifyItemRemoved(position)
                                adapter.notifyItemChanged(position, adapter.mDatas.size - 1)
                                // Refreshes the conversation row so it reflects the message that
                                // is now last.
                                updateChatList()
                                toast(getString(R.string.toast_delmessage_success))
                            } catch (e: Exception) {
                                toast(getString(R.string.toast_delmessage_failed))
                            }
                        }
                    }
                    menu.show(this@ChatViewActivity)
                }
            }

            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                // Any touch that starts on the message list hides the input panels; returning the
                // super result keeps normal scrolling and item clicks.
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.chatInput.hideAll()
                    }
                }
                return super.onInterceptTouchEvent(rv, e)
            }

        })
        val manager = LinearLayoutManager(this)
        binding.lrecyclerview.layoutManager = manager
        intent?.let {
            // A missing "uid" extra gives 0, which selects the system-message layout further down.
            uid = intent.getLongExtra("uid", 0)
            val nickname = intent.getStringExtra("nickname")
            val avatar = intent.getStringExtra("avatar")
            // The adapter needs the chat uid and the intent avatar when it is built, so it is
            // created here rather than in the uid branches.
            adapter = ChatViewAdapter(this, uid, avatar)
            isLike = intent.getBooleanExtra("text", false)
            chatJson = intent.getStringExtra("chatJson")
            nickname?.let {
                binding.nickname.text = nickname
            }
            avatar?.let {
                ImageUtil.loadImage(binding.topAvatar, avatar, isCircle = true)
            }
            // Fetches the greeting text and places it in the input as a draft.
            if (isLike) requestText()
        }
        binding.lrecyclerview.adapter = adapter
        binding.lrecyclerview.setHasFixedSize(true)
        // When scrolling stops with items present, and the list can still scroll down or its first
        // item is visible, the next older page is requested once; isLoadingMore stays true until
        // updateChatArray runs.
        binding.lrecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter?.let { adapter ->
                    if (adapter.itemCount != 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager =
                            binding.lrecyclerview.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        if (binding.lrecyclerview.canScrollVertically(1) || firstVisibleItemPosition == 0) {
                            if (adapter.itemCount != 0 && !isLoadingMore) {
                                isLoadingMore = true
                                getMoreMessage(uid, adapter.mDatas)
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any upward movement turns auto-scroll off, so incoming messages no longer pull a
                // reader away from older messages.
                if (dy < 0) {
                    // 向上滚动
                    isBottom = false
                } else {
                    // 向下滚动
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager
                    // Movement with dy of 0, such as a layout pass, also lands here; auto-scroll
                    // comes back only when the last item is fully visible.
                    if (layoutManager != null) {
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                            isBottom = true
                        }
                    }
                }
            }
        })
        // The system chat shows a fixed title, hides the menu and loads local and then offline
        // messages straight away, because there is no profile to wait for.
        if (uid == 0L) {
            binding.nickname.text = "系统消息"
            binding.more.visibility = View.GONE
            getLocalMessage()
            getOfflineMessage()
        } else {
            // For a user chat all card and header views share the click listener, and the photo
            // strip is set up before the profile arrives.
            binding.agentFold.background =
                ImageUtil.createBackground("cdFF4F6C", radius = 4f)
            binding.more.setOnClickListener(noDoubleClickListener)
            binding.topAvatar.setOnClickListener(noDoubleClickListener)
            binding.btnSign.setOnClickListener(noDoubleClickListener)
            binding.itemAll.background =
                ImageUtils.createBackground(null, "7F000000", 0.5f, 13)
            binding.itemAll.setOnClickListener(noDoubleClickListener)
            binding.itemBtn.setOnClickListener(noDoubleClickListener)
            binding.itemAvatar.setOnClickListener(noDoubleClickListener)
            binding.itemSmallAvatar.setOnClickListener(noDoubleClickListener)
            binding.itemIntroText.setOnClickListener(noDoubleClickListener)
            binding.itemIntroOpenLayout.setOnClickListener(noDoubleClickListener)
            binding.agentOpen.setOnClickListener(noDoubleClickListener)
            binding.agentFold.setOnClickListener(noDoubleClickListener)
            binding.agentRecharge.setOnClickListener(noDoubleClickListener)
            binding.agentWithdrawal.setOnClickListener(noDoubleClickListener)
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.itemDynamicRecyclerview.layoutManager = linearLayoutManager
            (binding.itemDynamicRecyclerview.itemAnimator as SimpleItemAnimator?)?.let {
                it.supportsChangeAnimations = false
                it.changeDuration = 0
            }
            dynamicAdapter = ChatViewImageAdapter(this)
            binding.itemDynamicRecyclerview.adapter = dynamicAdapter
            binding.itemDynamicRecyclerview.setHasFixedSize(true)
            binding.itemDynamicRecyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // For example, with density 3 the first photo gets a 45 px right gap and the
                    // others 15 px. A view that is not attached reports position -1 and gets the
                    // smaller gap.
                    val density = view.resources.displayMetrics.density
                    val position =
                        (view.parent as? RecyclerView)?.getChildLayoutPosition(view) ?: -1
                    // the first item gets a wider gap than the rest
                    val space = if (position != -1) {
                        if (position == 0) (15f * density).toInt() else (5f * density).toInt()
                    } else (5f * density).toInt()
                    outRect.right = space
                }
            })
            // Local messages show at once; offline messages are fetched only later, from setData,
            // once the profile reply has arrived.
            getLocalMessage()
            requestInitData()
        }
        // itemAvatar and topAvatar use noDoubleClickListener; the other views open the profile
        // page only for chats with a non-zero uid.
        val function = View.OnClickListener {
            if (uid != 0L) {
                Intent(this, HomepageActivity::class.java).apply {
                    putExtra("uid", uid)
                    startActivity(this)
                }
            }
        }
        // These two views are set again for both chat kinds; in the system chat both branches do
        // nothing because uid is 0 and chatData is null.
        binding.itemAvatar.setOnClickListener(noDoubleClickListener)
        binding.topAvatar.setOnClickListener(noDoubleClickListener)
        binding.nickname.setOnClickListener(function)
        binding.itemNickname.setOnClickListener(function)
        binding.distance.setOnClickListener(function)
        binding.agentNickname.setOnClickListener(function)
        binding.agentAvatar.setOnClickListener(function)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Only chatJson is taken from the new intent; uid, adapter and header stay as onCreate
            // set them, and the message is stored and appended at once.
            chatJson = it.getStringExtra("chatJson")
            saveIntentJson()
        }
    }

    /**
     * 获取更多聊天记录
     */
    private fun getMoreMessage(uid: Long, messageList: MutableList<ChatMessageData>) {
        lifecycleScope.launch {
            // loadMoreMessages runs on the IO dispatcher with the current list and fills
            // filterList with what it finds locally.
            val filterList: MutableList<ChatMessageData> = ArrayList()
            val job = async(Dispatchers.IO) {
                loadMoreMessages(uid, messageList, filterList)
            }
            job.await()

            if (filterList.isNotEmpty()) {
                // The local page is reversed and inserted at the front. For example, [m9, m8, m7]
                // becomes [m7, m8, m9] ahead of the current first item.
                filterList.reverse()
                updateChatArray(filterList, true)
            } else {
                // Callers only reach here with a non-empty list, so index 0 exists. The server is
                // asked for history before the first message whose state is 1, starting with the
                // first item.
                if (messageList[0].state == 1) {
                    requestOldMoreMessage(uid, messageList[0].chat_text_id)
                } else {
                    // 从消息列表中找
                    var isOver = false
                    for (messageData in messageList) {
                        if (messageData.state == 1) {
                            requestOldMoreMessage(uid, messageData.chat_text_id)
                            isOver = true
                            break
                        }
                    }
                    // With no message of state 1 in the list, the request goes out without a
                    // message id.
                    if (!isOver) {
                        requestOldMoreMessage(uid, null)
                    }
                }
            }

        }

    }

    /**
     * 获取解锁消息提示文案
     */
    private fun requestText() {
        // A null reply or a null accost_text leaves the input unchanged.
        val api = ApiUtils.getApiUserInfo("accost_text")
        viewModel.requestRepository(api, ChatAccostTextData::class.java) {
            if (it?.accost_text != null) {
                binding.chatInput.updateEditTextDraft(it.accost_text)
            }
        }
    }

    /**
     * 获取聊天页面的用户数据
     */
    private fun requestInitData() {
        // The location is initialised before its coordinates are read below.
        AppHelper.initLocate()
        var info = "&name=msg&uid=$uid"
        // Coordinates are added only when either one is positive. For example, latitude 31.2 and
        // longitude 121.4 give "&name=msg&uid=42&x=31.2&y=121.4", with latitude as x and longitude
        // as y.
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            info += "&x=${LocateHelper.LATITUDE}&y=${LocateHelper.LONGITUDE}"
        }
        val api = ApiUtils.getApiUserPage(info)
        viewModel.requestRepository(api, ChatViewData::class.java) {
            if (it != null) {
                // chatData is set before updateUser and setData, because both read it.
                chatData = it
                binding.chatInput.updateUser(chatData)
                setData()
                if ( isLike) binding.chatInput.sendText(true)
            }
        }
    }

    /**
     * 获取更多的历史消息
     */
    private fun requestOldMoreMessage(userId: Long, lastMessage: String?) {
        // all=1 asks for read history; with a message id the reply is limited to messages before
        // that id.
        var info = "msg_list&all=1&uid=$userId"
        // 有消息
        if (lastMessage != null) {
            info += "&chat_text_id=$lastMessage"
        }
        val api = ApiUtils.getApiUserInfo(info)
        viewModel.requestRepository(api, ChatMoreMessageData::class.java) {
            if (it?.msg_list?.list != null && it.msg_list!!.list.isNotEmpty()) {
                lifecycleScope.launch {
                    handleOldMoreMessage(this@ChatViewActivity,it)
                }
            } else {
                // An empty or null reply still calls updateChatArray, which clears isLoadingMore
                // so scrolling can ask again.
                updateChatArray(mutableListOf(),true)
            }
        }
    }

    /**
     * 获取已读消息
     */
    internal fun requestOldReadMessage() {
        // The request carries no message id, and an empty reply does nothing, so isLoadingMore is
        // left alone here.
        val info = "msg_list&all=1&uid=$uid"
        val api = ApiUtils.getApiUserInfo(info)
        viewModel.requestRepository(api, ChatMoreMessageData::class.java) { data ->
            if (data?.msg_list?.list != null && data.msg_list!!.list.isNotEmpty()) {
                lifecycleScope.launch {
                    handleOldReadMessage( this@ChatViewActivity,data)
                }
            }

        }
    }

    /**
     * Fills the screen from the chat data: the agent card or the user card with its
     * living status, club and noble badges, then the input draft and the first gift.
     */
        private fun setData() {
        chatData?.let {
            // A profile without a uid leaves the whole screen, including the input bar, unfilled.
            val uidNumber = it.uid ?: return
            binding.nickname.text = it.nickname
            // A negative state clears the chat on the server. The input stays hidden, offline
            // messages are not fetched, and showMessage refuses new messages while the state is
            // negative.
            if (it.state != null && it.state!! < 0) {
                requestClearMessage(uidNumber)
            } else {
                if (!it.msg_gift_tips.isNullOrEmpty()){
                    toast(it.msg_gift_tips)
                }
                // The check-in button image is loaded only when the flag is exactly "1".
                if ("1" == it.room_show_check_in) {
                    ImageUtil.setWebp(binding.btnSign, AssetUrl.checkIn())
                }
                if (!TextUtils.isEmpty(it.in_msg_intro)) {
                    binding.distance.visibility = View.VISIBLE
                    binding.distance.text = it.in_msg_intro
                }
                ImageUtil.loadImage(binding.topAvatar, it.avatar, false, true)
                adapter?.setLeftAvatar(it.avatar)
                //代理卡
                if (it.agent_card != null && (it.agent_card?.uid == null || it.agent_card?.uid != 0L)) {
                    binding.agentIntroOpenLayout.visibility = View.VISIBLE
                    binding.agentFold.visibility = View.VISIBLE

                    ImageUtil.loadImage(binding.agentAvatar, it.agent_card?.agent_info?.avatar, false, true)
                    ImageUtil.loadImage(binding.agentCloseAvatar, it.agent_card?.agent_info?.avatar, false, true)
                    binding.agentNickname.text = it.agent_card?.agent_info?.nickname
                    // This local uid shadows the chat uid field, but only inside this block, and
                    // only for the id label.
                    val uid = it.agent_card?.agent_info?.uid ?: 0L
                    binding.agentUserId.text = String.format(resources.getString(R.string.app_id), uid)
                    binding.agentWay.text = "${resources.getString(R.string.support_countries_and_regions)}:"

                    binding.agentSign.text = it.agent_card?.agent_info?.sign
                    binding.agentOrderNumber.text = it.agent_card?.agent_tips
                    //不支持国家地区= 不显示国家地区
                    runCatching {
                        binding.agentWay.visibility = View.GONE
                        binding.agentSettingWay.removeAllViews()
                        binding.agentCloseWay.visibility = View.GONE
                        binding.agentCloseSettingWay.removeAllViews()
                        val agentRegion = it.agent_card?.agent_region
                        if (!agentRegion.isNullOrEmpty()) {
                            binding.agentWay.visibility = View.VISIBLE
                            binding.agentCloseWay.visibility = View.VISIBLE
                            for (data in agentRegion) {
                                val regionChip = LayoutInflater.from(this)
                                    .inflate(R.layout.item_region_label3, binding.agentSettingWay, false) as Chip
                                regionChip.text = data.name
                                binding.agentSettingWay.addView(regionChip)

                                // Inflated against agentSettingWay only to get layout parameters;
                                // with attachToRoot false it is added to the closed-card
                                // container.
                                val closedRegionChip = LayoutInflater.from(this)
                                    .inflate(R.layout.item_region_label3, binding.agentSettingWay, false) as Chip
                                closedRegionChip.text = data.name
                                binding.agentCloseSettingWay.addView(closedRegionChip)
                            }
                        }
                    }


                    val itemAnimator: SimpleItemAnimator? = binding.agentRecyclerview.itemAnimator as SimpleItemAnimator?
                    itemAnimator?.supportsChangeAnimations = false
                    itemAnimator?.changeDuration = 0


                    // A fresh adapter is attached on each call and is filled only when contacts
                    // exist.
                    val agentRechargeItemAdapter = AgentRechargeItemAdapter(this)
                    binding.agentRecyclerview.adapter = agentRechargeItemAdapter
                    binding.agentRecyclerview.setHasFixedSize(true)
                    agentRechargeItemAdapter.clear()
                    val agentContact = it.agent_card?.agent_contact
                    if (!agentContact.isNullOrEmpty()){
                        agentRechargeItemAdapter.addAll(agentContact)
                    }

                    binding.agentRecharge.background =  ImageUtil.createGradient(
                        "FEC425",
                        "FF8918",
                        11f,
                        "4DFFFFFF",
                        1f,
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )
                    binding.agentWithdrawal.background =  ImageUtil.createGradient(
                        "53E167",
                        "46BE59",
                        11f,
                        "4DFFFFFF",
                        1f,
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )

                    //可以充值可以提现才显示
                    binding.agentRecharge.visibility = if ("1" == it.agent_card?.agent_can_plus)  View.VISIBLE else View.GONE
                    binding.agentWithdrawal.visibility = if ("1" == it.agent_card?.agent_can_tx)  View.VISIBLE else View.GONE

                } else {
                    binding.itemIntroLayout.visibility = View.VISIBLE
                    // Any gender other than 2, null included, gets the first icon; 2 gets the
                    // second.
                    if (it.gender !=2) {
                        binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                    } else {
                        binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                    }
                    binding.itemNickname.text = it.nickname
                    binding.itemSign.text = it.sign

                    // A missing level counts as 0, and level 0 hides its badge.
                    val live_level: Int = it.live_level ?: 0
                    val wealth_level: Int = it.wealth_level ?: 0

                    UserUtils.userLiveLevel(binding.itemUserLiveLevel, live_level)
                    UserUtils.userLevel(binding.itemUserLevel, wealth_level)
                    binding.itemUserLiveLevel.visibility = if (live_level == 0) View.GONE else View.VISIBLE
                    binding.itemUserLevel.visibility = if (wealth_level == 0) View.GONE else View.VISIBLE
                    ImageUtil.loadImage(binding.itemAvatar, it.avatar, false, true)

                    val inRoom = it.in_room ?: ""
                    val isLive = it.is_live ?: ""
                    // in_room holds a number as text; toLong throws on a non-numeric value. A value
                    // equal to this chat's uid means the user is in their own room, otherwise they
                    // are in someone else's and can be followed.
                    if (!TextUtils.isEmpty(inRoom) && inRoom.toLong() != 0L) {
                        binding.itemLivingText.visibility = View.VISIBLE
                        binding.itemLivingBg.visibility  = View.VISIBLE
                        binding.itemLivingImage.visibility = View.VISIBLE
                        // An empty or "0" is_live means the user is only in a room; any other
                        // number means they are live. toInt throws on non-numeric text.
                        if (TextUtils.isEmpty(isLive) || isLive.toInt() == 0) {
                            binding.itemLivingText.text = resources.getString(R.string.rank_item_rooming)
                            binding.itemLivingImage.setImageResource(if (inRoom.toLong() == uidNumber)  R.drawable.fangjian else R.drawable.gensui)
                            binding.itemBtn.text = resources.getString(if (inRoom.toLong() == uidNumber) R.string.go_see_their else R.string.follow_their)
                        } else {
                            binding.itemLivingText.text = resources.getString(R.string.rank_item_living)
                            binding.itemLivingImage.setImageResource(R.drawable.zhibofuhao)
                            binding.itemBtn.text = resources.getString(R.string.go_see_their)
                        }
                    } else {
                        binding.itemLivingText.visibility = View.GONE
                        binding.itemLivingBg.visibility  = View.GONE
                        binding.itemLivingImage.visibility = View.GONE
                        binding.itemBtn.text = resources.getString(R.string.room_other)
                    }
                    //俱乐部或者守护
                    if(!TextUtils.isEmpty(it.in_club_name)) {
                        // A positive ward selects a protection badge by ward minus one. For
                        // example, ward 2 uses protectBg[1], and the club badge is hidden.
                        if (it.in_club_ward != null && it.in_club_ward!! > 0) {
                            binding.itemClubBg.visibility = View.GONE
                            binding.itemClubLevel.visibility = View.GONE
                            binding.itemClubName.visibility = View.GONE
                            binding.itemProtect.visibility = View.VISIBLE
                            binding.itemProtectText.visibility = View.VISIBLE
                            binding.itemProtect.setImageResource(ImageRes.protectBg[it.in_club_ward!! - 1])
                            binding.itemProtectText.text = "${it.in_club_level} ${it.in_club_name}"
                        } else {
                            binding.itemProtect.visibility = View.GONE
                            binding.itemProtectText.visibility = View.GONE
                            binding.itemClubBg.visibility = View.VISIBLE
                            binding.itemClubLevel.visibility = View.VISIBLE
                            binding.itemClubName.visibility = View.VISIBLE
                            // The club level is numeric text; it picks both the background and the
                            // text colour, and a null level leaves the default images.
                            if (it.in_club_level != null) {
                                binding.itemClubBg.setImageResource( ImageRes.getClubBg(it.in_club_level!!.toInt()))
                                binding.itemClubLevel.setTextColor( ImageRes.getClubTextColor(it.in_club_level!!.toInt()))
                            }
                            binding.itemClubLevel.text = it.in_club_level
                            binding.itemClubName.text = it.in_club_name

                        }
                    } else {
                        binding.itemClubBg.visibility = View.GONE
                        binding.itemClubLevel.visibility = View.GONE
                        binding.itemClubName.visibility = View.GONE
                        binding.itemProtect.visibility = View.GONE
                        binding.itemProtectText.visibility = View.GONE
                    }
                    // Noble level n uses imageNoble[n - 1]; for example, level 3 uses index 2.
                    // Level 0 or null hides the badge.
                    if (it.noble_level != null && it.noble_level!! > 0) {
                        binding.itemNoble.setImageResource(ImageRes.imageNoble[it.noble_level!! - 1])
                        binding.itemNoble.visibility = View.VISIBLE
                    } else {
                        binding.itemNoble.visibility = View.GONE
                    }

                    ImageUtil.loadImage(binding.itemAvatar, it.avatar, false, true)
                    ImageUtil.loadImage(binding.itemSmallAvatar, it.avatar, false, true)

                    // The strip and the view-all button show only when there are dynamic photos.
                    if (!it.dynamic_pics.isNullOrEmpty()) {
                        binding.itemDynamicRecyclerview.visibility = View.VISIBLE
                        binding.itemAll.visibility = View.VISIBLE
                        dynamicAdapter?.addAll(it.dynamic_pics)
                    } else {
                        binding.itemDynamicRecyclerview.visibility = View.GONE
                        binding.itemAll.visibility = View.GONE
                    }
                    binding.itemStarSign.text = it.star_sign
                    binding.itemStarSign.visibility = if (TextUtils.isEmpty(it.star_sign)) View.GONE else View.VISIBLE
                    // Height "170" shows as "170cm" and weight "55" as "55kg"; an empty value
                    // hides the view.
                    binding.itemHeight.text = if (!TextUtils.isEmpty(it.height)) "${it.height}cm" else null
                    binding.itemHeight.visibility = if (TextUtils.isEmpty(it.height)) View.GONE else View.VISIBLE
                    binding.itemWeight.text =  if (!TextUtils.isEmpty(it.weight)) "${it.weight}kg" else null
                    binding.itemWeight.visibility = if (TextUtils.isEmpty(it.weight)) View.GONE else View.VISIBLE
                    binding.itemJob.text =  it.job
                    binding.itemJob.visibility = if (TextUtils.isEmpty(it.job)) View.GONE else View.VISIBLE
                }

                // The stored draft is read on the IO dispatcher into the Ref and placed in the
                // input only when it is not empty.
                lifecycleScope.launch {
                    val chatString = Ref.ObjectRef<String>()
                    val job = async(Dispatchers.IO) {
                        SetDataDraftJob(chatString, this@ChatViewActivity)(this)
                    }
                    job.await()
                    //设置数据
                    if (!chatString.element.isNullOrEmpty()){
                        binding.chatInput.updateEditTextDraft(chatString.element!!)
                    }
                }

                binding.chatInput.visibility = View.VISIBLE
                // saveIntentJson runs as the listener, so the launching message is added after the
                // offline messages.
                getOfflineMessage {
                    saveIntentJson()
                }
                // The first-gift bar, with count 1, shows for a like launch or when the current
                // user's stored gender is not 2.
                if (isLike || MMKVUtils.gender != 2) {
                    binding.chatInput.updateGift(it.msg_first_gift?.pic, it.msg_first_gift?.id, 1)
                }
            }

            // This runs for every profile that has a uid, including the negative-state branch
            // above.
            lifecycleScope.launch {
                setDataExtra(it, application = this@ChatViewActivity)
            }
        }
    }

    private fun saveIntentJson() {
        // Nothing to do when no JSON was handed over.
        if (chatJson.isNullOrEmpty()) {
            return
        }
        // Malformed JSON is dropped by runCatching; the message is stored on the IO dispatcher
        // before it is shown at the end of the list.
        runCatching {
            val chatMessageData = Gson().fromJson(chatJson, ChatMessageData::class.java)
            if (chatMessageData != null) {
                lifecycleScope.launch {
                    async(
                        Dispatchers.IO
                    ) {
                        saveIntentMessage(this@ChatViewActivity, chatMessageData)
                    }.await()

                    updateChatArray(
                        arrayListOf(chatMessageData), isAddFirstIndex = false
                    )
                    // Cleared only after a successful store and show, so a later call does not add
                    // the same message twice.
                    chatJson = null
                }
            }
        }
    }

    private fun getLocalMessage() {
        lifecycleScope.launch {
            val messageDataList = ArrayList<ChatMessageData>()
            // loadLocalMessages fills the list on the IO dispatcher; it is reversed before it is
            // shown at the end of the adapter.
            async(Dispatchers.IO) {
                loadLocalMessages(messageDataList)
            }.await()
            messageDataList.reverse()
            showMessage(
                messageDataList, isAddFirstIndex = false
            )
        }
    }

    private fun getOfflineMessage(listener: (() -> Unit)? = null) {
        lifecycleScope.launch {
            var messageId: String? = null
            async(
                Dispatchers.IO
            ) {
                // The newest stored message id becomes the lower bound for the offline request;
                // null means nothing is stored yet.
                messageId = chatViewModel.getLastMessageId(uid)
            }.await()
            // For example, uid 42 with last id "abc" gives
            // "msg_list&all=0&uid=42&chat_text_id=abc"; without an id the suffix is left off.
            val apiUrl = "msg_list&all=0&uid=${uid}".run {
                if (messageId != null) {
                    "$this&chat_text_id=$messageId"
                } else {
                    this
                }
            }.apiUserInfo
            getViewModel().requestRepository(
                apiUrl, ChatMoreMessageData::class.java, offlineMessageCallback(listener, messageId)
            )
        }
    }

    /**
     * Marks every message from this user as read; only a non-null reply continues to
     * onReadAcknowledged.
     */
    internal fun requestRead() {
        val read_uid = "&to_uid=${uid}".apiChatRead
        getViewModel().requestRepository(read_uid, StatusData::class.java) {
            if(null != it){
                lifecycleScope.launch {
                    onReadAcknowledged(this@ChatViewActivity)
                }

            }
        }
    }

    /**
     * Marks one message read by its id; the shared RequestReadCallback handles the reply.
     */
    private fun requestRead(chat_text_id: String) {
        "&to_uid=${uid}&text_id=$chat_text_id".apiChatRead.let {
            getViewModel().requestRepository(it, StatusData::class.java, RequestReadCallback)
        }
    }

    private fun showMessage(messages: List<ChatMessageData>, isAddFirstIndex: Boolean, isFirstInit: Boolean = false) {
        // Returns on an empty list, and also while the chat state is negative; before the profile
        // loads the state counts as 0.
        if (messages.isEmpty()) {
            return
        }
        if ((chatData?.state ?: 0) < 0) {
            return
        }
        val resultList = ArrayList<ChatMessageData>()
        val resultGift = ArrayList<ChatMessageData>()
        // Typing notices are never listed. Gift messages with state 1 are also collected: for
        // example, gifts with ids "7" and "9" are joined as "7,9" for one detail request.
        for (message in messages) {
            when {
                message.data.type != "typing" -> {
                    resultList.add(message)
                }
                else -> {

                }
            }
            when (message.data.type) {
                "gift_msg" -> {
                    if (message.state == 1) {
                        resultGift.add(message)
                    }
                }
                else -> {

                }
            }
        }
        // The adapter decides where the rows go: at the front for older pages, at the end
        // otherwise.
        adapter?.addAll(resultList, isAddFirstIndex, isFirstInit)
        if (resultGift.isNotEmpty()) {
            val text_ids = resultGift.map {
                it.chat_text_id
            }
            val ids = TextUtils.join(",", text_ids)
            requestGiftList(ids)
        }
        scrollToBottomPosition()
    }


    /**
     * 请求礼物数据
     * @param ids:1,2,3，4
     */
    private fun requestGiftList(ids: String?) {
        // Nothing is requested for a null or empty id list.
        if (ids.isNullOrEmpty()) return
        val url = "msg_gift_data&chat_text_ids=$ids".apiUserInfo
        getViewModel().requestRepository(url, ChatGiftMessageListData::class.java) {
            it?.msg_gift_data?.let { giftList ->
                updateChatGiftArray(giftList)
            }
        }
    }


    /**
     * 发送自定义文本消息
     */
     fun sendCustomTextMessage(
        text: String,
        giftId: String?,
        giftNumber: Int,
        is_like: Boolean = false
    ) {
        // The system-message chat and a chat already closed by closeActivity have uid 0, and
        // sending there only shows the no-network toast.
        if (uid == 0L) {
            toast(resources.getString(R.string.no_network_tips))
            return
        }
        // The text is URL-encoded before it is inserted into the query.
        var url = "&to_uid=${uid}&content=${android.net.Uri.encode(text)}"
        // A gift adds its id, count and like flag. For example, gift "5" with count 2, liked,
        // appends "&gift_id=5&number=2&is_like=1".
        if (!TextUtils.isEmpty(giftId)) {
            url = url + "&gift_id=${giftId}&number=${giftNumber}&is_like=${
                if (is_like) {
                    "1"
                } else {
                    "0"
                }
            }"
        }
        url = url.apiMsgText
        val chatTextMessage: ChatMessageData?

        if (!TextUtils.isEmpty(giftId)) {
            // The local copy is appended before the request, typed "gift_msg" or "text", and the
            // callback gets it in a Ref so it can swap in the server result.
            chatTextMessage = NIMManger.sendChatTextMessage("gift_msg", uid, text)
            updateNewMessage(chatTextMessage)
        }else{
            chatTextMessage = NIMManger.sendChatTextMessage("text", uid, text)
            updateNewMessage(chatTextMessage)
        }

        getViewModel().requestRepository(url, ChatSendSuccessData::class.java, SendCustomTextMessageCallback(messageRef(chatTextMessage), giftId, this))
    }

    /**
     * 发送自定义语音消息
     */
    private fun sendCustomAudioMessage(aliVoice: AliVoice) {
        // As with text, a uid of 0 only shows the toast.
        if (uid == 0L) {
            toast(resources.getString(R.string.no_network_tips))
            return
        }
        // The path and duration come from the upload step in sendChatSound.
        val url = "&to_uid=${uid}&url=${aliVoice.path}&length=${aliVoice.duration}"
        url.apiUserSendAudio.let {
            // The placeholder audio message is shown at once and handed to the callback in a Ref.
            val chatAudioMessage = NIMManger.sendChatAudioMessage(uid, aliVoice.duration)
            updateNewMessage(chatAudioMessage)
            getViewModel().requestRepository(it, ChatSendSuccessData::class.java, SendCustomAudioMessageCallback(messageRef(chatAudioMessage), this))
        }
    }

    private fun sendCustomPictureMessage(path: String) {
        if (uid == 0L) {
            toast(resources.getString(R.string.no_network_tips))
            return
        }
        // path is the name that uploadPicture got back from the upload.
        val url = "&to_uid=${uid}&url=${path}"
        url.apiUserSendPic.let {
            val chatPictureMessage = NIMManger.sendChatPictureMessage(uid)
            updateNewMessage(chatPictureMessage)
            getViewModel().requestRepository(it, ChatSendSuccessData::class.java, SendCustomPictureMessageCallback(messageRef(chatPictureMessage), this))
        }
    }

    /**
     * 发送正在输入中
     */
     fun sendingMessage() {
        // A typing notice has an empty content value; its callback is SendingMessageCallback.
        val apiUserSend = "&to_uid=${uid}&type=typing&content=".apiUserSend
        getViewModel().requestRepository(apiUserSend, ChatSendSuccessData::class.java, SendingMessageCallback)
    }

    private fun updateGift() {
        // Unlike showMessage, this collects every gift message whatever its state.
        val resultGift = ArrayList<ChatMessageData>()
        val adapter = adapter ?: return
        for (message in adapter.mDatas) {
            when (message.data.type) {
                "gift_msg" -> {
                    resultGift.add(message)
                }
                else -> {

                }
            }
        }

        if (resultGift.isNotEmpty()) {
            val text_ids = resultGift.map {
                it.chat_text_id
            }
            val ids = TextUtils.join(",", text_ids)
            requestGiftList(ids)
        }
    }

    internal fun updateChatList() {
        lifecycleScope.launch {
            // The stored conversation row is read on the IO dispatcher first.
            var json: ChatListData? = null
            async(Dispatchers.IO) {
                json = loadChatListData()
            }.await()

            // Without chatData nothing happens, so the system-message chat never updates its row
            // here.
            chatData?.let { data ->
                adapter?.run {
                    // With no messages there is no last item, so nothing is updated.
                    if (itemCount == 0) return@launch
                    val end = mDatas[itemCount - 1]
                    // When the stored row's update time already equals the last message's time,
                    // nothing is written and no event is posted.
                    if (json != null && json!!.updateTime == end.time) {
                        return@launch
                    }

                    async(Dispatchers.IO) {
                        // insertChatMessage builds the new row from the profile, the old row and
                        // the last message; that row is then posted to the chat list.
                        json = insertChatMessage(data, json, end)
                    }.await()

                    EventBusUtils.updateChatList(json)
                }
            }
        }
    }

    private fun sendChatSound(chatData: ChatViewData, duration: Long, path: String, l: (AliVoice) -> Unit) {
        // An empty upload result hides the loading popup and shows the failure toast. Otherwise
        // the first returned name becomes the voice path.
        UploadManager.startUploadToAliOss("msg_audio", path, "mp3") { images ->
            if (images.isNullOrEmpty()) {
                PopLoading.getInstance().hide(this)
                toast(this, resources.getString(R.string.toast_upload_fail))
            } else {
                val voice = AliVoice()
                voice.toNickname = chatData.nickname
                voice.toAvatar = chatData.avatar
                voice.duration = duration
                voice.path = images[0].name
                // A profile without a uid gives 0 here.
                voice.uid = chatData.uid ?: 0
                l.invoke(voice)
            }
        }
    }

    private fun requestMenu(uid: Long) {
        // One request asks for both the favourite and blacklist flags; a null reply shows no menu.
        val apiPath = ApiUtils.getApiUserInfo("is_fav|is_black&uid=$uid")
        getViewModel().requestRepository(apiPath, ChatViewMenuData::class.java, { data ->
            if (data != null) {
                PopMenuView.getInstance()
                    .addMenu(resources.getString(R.string.view_data)) {
                        val intent = Intent(this, HomepageActivity::class.java)
                        intent.putExtra("uid", uid)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    .addMenu(
                        if (data.is_fav == 0) {
                            resources.getString(R.string.fav_add)
                        } else {
                            resources.getString(R.string.fav_delete)
                        }
                    ) {
                        requestFav(uid, data.is_fav)
                    }
                    .addMenu(
                        if (data.is_black == 0) {
                            resources.getString(R.string.blacklist_add)
                        } else {
                            resources.getString(R.string.blacklist_delete)
                        }
                    ) {
                        requestBlack(uid, data.is_black)
                    }
                    .addMenu(resources.getString(R.string.clear_message)) {
                        requestClearMessage(uid)
                    }
                    .addMenu(resources.getString(R.string.report)) {
                        ContactUsActivity.startIntent(this, "msg", uid, true)
                    }
                    .addCancelMenu(this)
                    .show(this)
            }
        })
    }

    private fun requestFav(uid: Long, isFav: Int) {
        val suffix = "&to_uid=$uid"
        // isFav 0 creates the favourite; any other value deletes it.
        val apiPath = if (isFav == 0) {
            ApiUtils.getApiUserFavCreate(suffix)
        } else {
            ApiUtils.getApiUserFavDelete(suffix)
        }
        getViewModel().requestRepository(
            apiPath,
            StatusData::class.java,
            requestFavCallback(isFav)
        )
    }

    private fun requestBlack(uid: Long, isBlack: Int) {
        val suffix = "&uid=$uid"
        // isBlack 0 adds to the blacklist; any other value removes. This endpoint takes the id as
        // "uid", not "to_uid".
        val apiPath = if (isBlack == 0) {
            ApiUtils.getApiUserBlacklistCreate(suffix)
        } else {
            ApiUtils.getApiUserBlacklistDelete(suffix)
        }
        getViewModel().requestRepository(apiPath, StatusData::class.java, { data ->
            if (data != null) {
                toast(this, if (isBlack == 0) resources.getString(R.string.toast_blacklist_add_success) else resources.getString(R.string.toast_blacklist_remove_success))

            }
        })
    }

    private fun requestClearMessage(uid: Long) {
        val suffix = "&to_uid=$uid"
        val apiPath = ApiUtils.getApiChatDelAllText(suffix)
        // Local messages are wiped only after the server returns a non-null result.
        getViewModel().requestRepository(apiPath, StatusData::class.java, { data ->
            if (data != null) {
                deleteAllMessage()
            }
        })
    }

    internal fun updateChatArray(list: List<ChatMessageData>?, isAddFirstIndex: Boolean, isFirstInit: Boolean = false) {
        // Cleared even for an empty or null list, so a page with no messages still unblocks
        // paging.
        isLoadingMore = false
        if (!list.isNullOrEmpty()) {
            showMessage(list, isAddFirstIndex, isFirstInit)
        }

        scrollToBottomPosition()
        updateChatList()
    }

    private fun updateChatGiftArray(list: MutableList<ChatGiftMessageListData.ChatGiftMessageData>) {
        adapter?.run {
            // Each gift result is matched against every message by chat_text_id; only messages
            // that carry a gift object get its text and state, and one full refresh follows.
            list.forEach { result ->
                for (messageData in mDatas) {
                    if (TextUtils.equals(messageData.chat_text_id, result.chat_text_id)) {
                        if (messageData.data.gift != null) {
                            messageData.data.gift!!.text = result.text
                            messageData.data.gift!!.state = result.state
                        }
                    }
                }
            }

            notifyDataSetChanged()
        }
    }

    internal fun updateChatGiftEffect(list: List<ChatSendSuccessData.GiftArrData>) {
        // Plays the gift animation and closes the input panels.
        binding.giftEffectView.showGift(list.toMutableList())
        binding.chatInput.hideAll()
    }

    internal fun updateChatEnd(message: ChatMessageData) {
        // With no adapter or no messages, the list is just refreshed and scrolled.
        if (adapter == null || adapter!!.mDatas.size == 0) {
            adapter?.notifyDataSetChanged()
            scrollToBottomPosition()
            return
        }

        // Searches from the newest message backwards; for example, with 5 messages indices 4 down
        // to 0 are checked.
        for (i in adapter!!.mDatas.size downTo 1) {
            if (message.chat_text_id == adapter!!.mDatas[i - 1].chat_text_id) {
                // The first gift message after a like launch redraws the whole list and clears
                // isLike; any other match redraws only its row.
                if (isLike && message.data.type == "gift_msg") {
                    adapter!!.notifyDataSetChanged()
                    isLike = false
                } else {
                    adapter!!.notifyItemChanged(i - 1)
                }

                scrollToBottomPosition()
                return
            }
        }

        // When no message matches, the whole list is redrawn.
        adapter?.notifyDataSetChanged()
        scrollToBottomPosition()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HashMap<String, Any>?) {
        if (event == null) {
            return
        }

        try {
            // Events are HashMaps keyed by "type". Each value is type-checked before use, and any
            // exception is printed instead of ending the handler.
            when (event["type"]) {
                "update_chat" -> {
                    val data = event["chat"]
                    if (data is ChatMessageData) {
                        updateNewMessage(data)
                    }
                }
                "update_chat_select_gift" -> {
                    val urlLocal = event["url"]
                    val typeId = event["gift_id"]
                    val number = event["number"]
                    if (urlLocal is String && typeId is String && number is Int) {
                        binding.chatInput.updateGift(urlLocal, typeId, number)
                    }
                }
                "start_record" -> {
                    startSendVoice()
                }
                "cancel_record" -> {
                    cancelSendVoice()
                }
                "end_record" -> {
                    endSendVoice()
                }
                "chat_must_scroll_to_bottom" -> {
                    isBottom = true
                    scrollToBottomPosition()
                }
                "chat_scroll_to_bottom" -> {
                    scrollToBottomPosition()
                }
                "update_chat_gift_unread" -> {
                    updateGift()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateNewMessage(message: ChatMessageData) {
        // Only messages whose msg_uid is this chat's uid are handled; all others are ignored.
        if (message.msg_uid != null && message.msg_uid == uid) {
            if (message.data.type == "typing") {
                // Show the typing hint, then restore the nickname after three seconds
                binding.nickname.text = resources.getString(R.string.chat_typing)
                // Runs in the view model's scope, not the activity's; each typing event starts its
                // own three-second timer.
                deferred = getViewModel().viewModelScope.async {
                    delay(3000L)
                    chatData?.run {
                        binding.nickname.text = this.nickname
                    }
                }
            } else {
                adapter?.run {
                    // contains uses ChatMessageData equality, so a message already in the list is
                    // not added again.
                    if (!mDatas.contains(message)) {
                        addNew(message)
                        if (message.data.type == "gift_msg") {
                            requestGiftList(message.chat_text_id)
                        }

                        scrollToBottomPosition()

                        // A tip from the other side is marked read at once by its id.
                        if (message.data.type == "tip" && message.uid != MMKVUtils.uid) {
                            requestRead(message.chat_text_id)
                        }
                    }
                }
            }
        }
    }

    private fun scrollToBottomPosition() {
        val adapter = this.adapter
        // Does nothing while auto-scroll is off.
        if (adapter != null && isBottom) {
            lifecycleScope.launch {
                // The short delay lets the adapter lay out newly added rows before scrolling. The
                // second call then pins the last item with zero offset.
                delay(100)
                binding.lrecyclerview.scrollToPosition(adapter.itemCount - 1)
                val linearLayoutManager = binding.lrecyclerview.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
            }
        }
    }

    private fun deleteAllMessage() {
        lifecycleScope.launch {
            // Order: local messages are deleted, the list is cleared, the stored conversation rows
            // are cleared, then chat list listeners get a removal event.
            val deleteJob = async(Dispatchers.IO) {
                deleteMessages()
            }
            deleteJob.await()
            adapter?.clear()
            val clearJob = async(Dispatchers.IO) {
                clearChatListMessages()
            }
            clearJob.await()
            EventBusUtils.updateChatListRemove(uid)
            // A negative chat state shows the state-specific success toast.
            if (chatData != null && chatData!!.state != null && chatData!!.state!! < 0) {
                toast(resources.getString(R.string.clear_chatting_history_success_state))
            } else {
                toast(resources.getString(R.string.clear_chatting_history_success))
            }
        }
    }

     private fun startSendVoice() {
        // The counters reset and the chronometer restarts from now before the recorder starts.
        audioOverTime = false
        audioTime = 0
        binding.audioChronometer.visibility = View.VISIBLE
        binding.audioChronometer.base = SystemClock.elapsedRealtime()
        binding.audioChronometer.onChronometerTickListener = Chronometer.OnChronometerTickListener {
            // Ticks increment audioTime until it passes the limit. The first time, the tick that
            // finds 30 stops the recorder and toasts; once a recording has hit the limit, it stops
            // at 31.
            if (audioTime > if (audioFirst) 29 else 30) {
                audioFirst = false
                binding.audioChronometer.stop()
                audioRecord.stopRecording()
                audioOverTime = true
                audioTime = 0
                this.toast(resources.getString(R.string.toast_voice_message_time))
            } else {
                audioTime++
            }
        }
        audioRecord.startRecording()
        binding.audioChronometer.start()
    }

    private fun endSendVoice() {
        // When the limit already stopped the recorder, only the chronometer is hidden; otherwise
        // both are stopped.
        if (audioOverTime) {
            binding.audioChronometer.visibility = View.GONE
        } else {
            binding.audioChronometer.stop()
            binding.audioChronometer.visibility = View.GONE
            audioRecord.stopRecording()
        }
        binding.audioChronometer.base = SystemClock.elapsedRealtime()
        // Under one unit of timeInterval the file is deleted and a too-short toast appears.
        // Otherwise sending needs a network and loaded chatData before upload and send.
        if (audioRecord.timeInterval < 1) {
            Toast.makeText(
                this,
                resources.getString(R.string.chat_audio_too_short),
                Toast.LENGTH_SHORT
            ).show()
            val filePath = audioRecord.filePath
            FileUtils.deleteFileNoDirectory(filePath)
        } else {
            if (isConnectedNetwork()) {
                if (chatData != null) {
                    sendChatSound(
                        chatData!!,
                        audioRecord.timeInterval,
                        audioRecord.filePath
                    ) { sendCustomAudioMessage(it) }
                }
            } else Toast.makeText(
                this,
                R.string.network_is_not_available,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

     fun cancelSendVoice() {
        // Stops and hides without sending anything.
        binding.audioChronometer.stop()
        binding.audioChronometer.visibility = View.GONE
        audioRecord.stopRecording()
        binding.audioChronometer.base = SystemClock.elapsedRealtime()
    }

     fun closeActivity() {
        // Runs only for an open user chat; uid is set to 0 at the end, so a second call and later
        // sends do nothing.
        if (uid != 0L) {
            lifecycleScope.launch {
                val draft = Ref.ObjectRef<String>()
                val fetchJob = async(Dispatchers.IO) {
                    fetchMessageDraft(draft)
                }
                fetchJob.await()
                val editText = binding.chatInput.editTextString
                // When both texts are empty, or the input matches the stored draft, nothing is
                // written. Otherwise the input text is saved and posted to the chat list.
                if (TextUtils.isEmpty(draft.element) && TextUtils.isEmpty(editText)) {

                } else if (editText != draft.element) {
                    val saveJob = async(Dispatchers.IO) {
                        saveChatListDraft(editText)
                    }
                    saveJob.await()
                    EventBusUtils.updateChatListDraft(uid, editText)
                }
                uid = 0L
            }
        }
    }

     fun selectPicture() {
        // Picks at most one photo and uploads the first one returned.
        AppHelper.pickPhotos(this, 1 , true, false) { photoesList, nameList ->
            if (photoesList.size > 0){
                uploadPicture(photoesList[0].path)
            }
        }
    }


    private fun uploadPicture( photoPath: String) {
        UploadManager.startUploadToAliOss(
            "msg_pic",
            photoPath,
            "jpg"
        ) { files ->
            if (files == null || files.isEmpty()) {
                PopLoading.getInstance().hide(this)
                toast(resources.getString(R.string.toast_upload_fail))
                return@startUploadToAliOss
            }
            var path = files[0].name
            sendCustomPictureMessage(path)
        }
    }

    /**
     * The draft is saved through closeActivity, then the activity finishes with its exit
     * transition instead of the default back handling.
     */
    override fun onBackPressed() {         closeActivity()
        finishAfterTransition()
    }

    override fun onResume() {
        super.onResume()
        // Sends one bulk read receipt when returning from a stopped state.
        if (isThroughStop) {
            isThroughStop = false
            requestRead()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera result is read from ImagePicker's current photo path and uploaded.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            val currentPhotoPath = ImagePicker.getInstance().currentPhotoPath
            uploadPicture(currentPhotoPath)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops media playback and any recording in the input view when the screen is paused.
        MediaUtil.getInstance().stop()
        binding.chatInput.onPausecancelSendVoice()
    }

    override fun onStop() {
        super.onStop()
        isThroughStop = true
    }

    override fun onDestroy() {
        // Unregisters from EventBus so no events reach the activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
