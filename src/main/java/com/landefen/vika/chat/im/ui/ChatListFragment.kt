package com.landefen.vika.chat.im.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.middleware.StatusData
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.model.ChatListData
import com.landefen.vika.R
import com.landefen.vika.chat.adapter.ChatListAdapter
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.db.entity.ChatListEntity
import kotlin.jvm.internal.Ref
import com.landefen.vika.chat.db.mapper.ChatListEntityToModel
import com.landefen.vika.chat.db.model.ChatListSortData
import com.landefen.vika.chat.db.model.ChatListUserData
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.MsgBannerData
import com.landefen.vika.chat.model.Msg_top_ann
import com.landefen.vika.chat.model.OnlineStateData
import com.landefen.vika.chat.modules.avchat.manager.AvChatDatingManager
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.ChatListViewModel
import com.landefen.vika.chat.viewmodel.ChatMessageViewModel
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentChatListBinding
import com.landefen.vika.databinding.LayoutRecyclerviewFooterLoadingBinding
import com.github.jdsjlzx.interfaces.OnItemClickListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Conversation list screen. It loads rows from local storage off the main thread, then keeps them
 * current from EventBus events. adapter.onlineList is kept index-aligned with adapter.dataList, so
 * every insert or remove on one list is mirrored on the other.
 */
class ChatListFragment : BaseKtFragment(), View.OnClickListener {

    private lateinit var binding: FragmentChatListBinding

    private val viewModel: RepositoryViewModel by viewModel()

    internal lateinit var bindingFoot: LayoutRecyclerviewFooterLoadingBinding

    private var topAnn: Msg_top_ann? = null

    /**
     * Shared with MainActivity. This is null when the fragment is hosted by any other activity.
     */
    internal val chatListViewModel: ChatListViewModel? by lazy {
        (activity as? MainActivity)?.let { it.chatListViewModel }
    }

    internal val chatViewModel: ChatMessageViewModel? by lazy {
        (activity as? MainActivity)?.let { it.chatViewModel }
    }

    internal val adapter: ChatListAdapter by lazy {
        ChatListAdapter(requireContext()!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again when the view is recreated, so the check stops a second
        // registration. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //状态栏高度
        val margin =OtherUtils.getStatusBarHeight(activity)
        val params = binding.title.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0,margin,0,0)
        binding.title.layoutParams = params

        binding.topAnnLayout.setOnClickListener(this)
        binding.topAnnClose.setOnClickListener(this)
        binding.deleteMsg.setOnClickListener(this)
        binding.datingClick.setOnClickListener(this)
        binding.avchatVideoBtn.setOnClickListener(this)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // Change animations are turned off so the frequent notifyItemChanged calls redraw rows
        // without a cross-fade flicker.
        val itemAnimator: SimpleItemAnimator? =
            binding.lrecyclerview.itemAnimator as SimpleItemAnimator?
        itemAnimator?.supportsChangeAnimations = false
        itemAnimator?.changeDuration = 0

        // The wrapper adds the footer view and the click callbacks. Positions given to the
        // listeners are used directly as indexes into adapter.dataList.
        val lAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        lAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                if (adapter.itemCount != 0) {
                    val data = adapter.dataList.get(position)
                    NIMManger.startActivity(
                        activity,
                        data.uid.toLong(), data.nickname, data.avatar
                    )
                }
            }

            override fun onItemLongClick(view: View, position: Int) {
                menuItemSelected(position)
            }


        })
        binding.lrecyclerview.setPullRefreshEnabled(false)

        binding.lrecyclerview.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging is triggered only once scrolling has stopped and the list cannot move
                // further down, so one fling asks for at most one page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!binding.lrecyclerview.canScrollVertically(1)) {
                            getMoreChatMessage()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        bindingFoot = LayoutRecyclerviewFooterLoadingBinding.inflate(layoutInflater)
        lAdapter.addFooterView(bindingFoot.root)
        // If chats are not loaded yet, the spinner keeps running until the "load_chat_list_finish"
        // event arrives. That event stops the spinner and calls initData.
        if(AppHelper.isChatLoaded()) {
            initData()
            binding.loadingLayout.visibility = View.GONE
        }else {
            binding.loadingImage.setImageDrawable(resources.getDrawable(R.drawable.loading_img_anim))
            (binding.loadingImage.drawable as AnimationDrawable).start()
        }
        initTopAnn()
    }

    /**
     * Does nothing while the fragment has no view. The event handler calls this again when
     * loading finishes.
     */
    internal fun initData() {
        if(view == null)
            return
        PermissionUtils.requestPermissionNotification(activity)
        lifecycleScope.launch {
            // Reading local storage happens on IO, and the views are updated back on the main
            // thread after await.
            val chatList = async (Dispatchers.IO){
                val entities = Ref.ObjectRef<List<ChatListEntity>?>()
                initDataJob(entities)
                entities.element
            }.await()
            // A null or empty result shows the empty layout and leaves the current adapter rows
            // untouched.
            if(chatList.isNullOrEmpty()) {
                binding.noDataLayout.visibility = View.VISIBLE
                binding.lrecyclerview.visibility = View.GONE
            }else {
                binding.lrecyclerview.visibility = View.VISIBLE
                binding.noDataLayout.visibility = View.GONE
                adapter.clear()
                addData(chatList)
            }
        }
    }

    /**
     * Maps the entities into rows, then asks for online state for all uids in one request. For
     * example, uids 3, 7 and 9 are sent as "&uid=3,7,9".
     */
    private fun addData(chatList: List<ChatListEntity>) {
        val list = ArrayList<ChatListData>()
        val uidList = ArrayList<Long>()
        for (i in chatList) {
            val itemModel: ChatListData = ChatListEntityToModel().map(i)
            list.add(itemModel)
            uidList.add(i.uid)
        }
        adapter.addData(list)
        val uid = TextUtils.join(",", uidList)
        viewModel.requestRepository(
            ApiUtils.getApiUserGetOnlineState("&uid=$uid"),
            OnlineStateData::class.java,
        ) {
            it?.let {  data ->
                data.list?.let {
                    adapter.addOnlineData(it)
                }
            }
        }
        (activity as? MainActivity)?.setMsgUnread(0, isReceiveMsg = false)
    }


    /**
     * Chooses between the list and the empty layout based on the current adapter row count.
     */
    internal fun setErrorView() {
        if (adapter.itemCount == 0) {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.lrecyclerview.visibility = View.GONE
        } else {
            binding.noDataLayout.visibility = View.GONE
            binding.lrecyclerview.visibility = View.VISIBLE
        }
    }

    /**
     * The menu is shown only for rows with canSort set. The pin item toggles sort: 0 is sent as 1,
     * and any other value is sent as 0.
     */
    private fun menuItemSelected(position: Int) {
        if (adapter.itemCount != 0) {
            val data = adapter.dataList.get(position)
            if (data.canSort) {
                val menu = PopMenuView.getInstance()
                menu.addMenu(if (data.sort == 0) requireActivity().getString(R.string.conversation_top) else requireActivity().getString(R.string.conversation_top_no)) {
                    setChatSort(if (data.sort == 0) 1 else 0, data.uid, data)
                }
                menu.addMenu(requireActivity().getString(R.string.conversation_del)) {
                    removeMessage(data.uid)
                }
                menu.addCancelMenu(activity)
                menu.show(activity)
            }
        }
    }

    override fun lazyLoad() {

    }

    /**
     * -1 from loadUnreadCount means the badge is left unchanged. The badge is also skipped when
     * the host is not MainActivity.
     */
    internal fun updateUnread() {
        lifecycleScope.launch {
            val unread = async(Dispatchers.IO) {
                chatListViewModel?.getChatListUnread() ?: -1
            }.await()
            val activity = activity
            if(unread != -1 && activity is MainActivity) {
                activity.setMsgUnread(unread)
            }
        }
    }

    /**
     * The banner rotates only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        binding.bannerLayout.startBanner()
    }

    override fun onPause() {
        super.onPause()
        binding.bannerLayout.stopBanner()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dating_click -> {
                AvChatDatingManager.enterDating(context)
            }
            R.id.delete_msg -> {
                PopConfirmView.getInstance()
                    .setText(getString(R.string.clear_confirm))
                    .setTitle(getString(R.string.clear_title))
                    .setYesClickListener {
                        // The clear-all request is sent only when there is at least one row.
                        if (adapter.itemCount != 0) {
                            removeALLMessage()
                        }
                    }.show(context)
            }
            R.id.avchat_video_btn -> {
                saveVideoSetting()
            }
            R.id.top_ann_close ->{
                // Closing the announcement is saved, so later launches keep it hidden.
                MMKVUtils.saveChatListNotice(false)
                binding.topAnnLayout.visibility = View.GONE
            }
            R.id.top_ann_layout ->{
                // The announcement's type_id is used as the page URL and its content as the title.
                topAnn?.let {
                    MyWebView.getInstance()
                        .setTitle(it.content)
                        .setUrl(it.type_id)
                        .show(activity)
                }
            }
        }
    }

    /**
     * Receives every event type. Only HashMaps carrying a "type" key are handled, and everything
     * else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Any?) {
        if (message == null) {
            return
        }
        // Any failed cast or bad index inside the handler is swallowed here, so a malformed event
        // drops silently.
        runCatching {
            when (message) {
                is HashMap<*, *> -> {
                    val map = message as HashMap<String, Any?>
                    when (map["type"] as String?) {
                        "load_chat_list_finish" -> {
                            if(binding.loadingImage.drawable != null) {
                                (binding.loadingImage.drawable as AnimationDrawable).stop()
                            }
                            binding.loadingLayout.visibility = View.GONE
                            initData()
                            updateUnread()
                        }
                        "update_chat_list" -> {
                            // The payload must already be a ChatListData. Anything else is
                            // ignored.
                            val mqttMessage = map["data"] as? ChatListData?
                            mqttMessage?.let {
                                updateMessage(it)
                            }
                        }
                        "update_chat_avatar" -> {
                            // Every row with the matching uid is updated. A uid of null or a
                            // non-Long never matches.
                            for (i in 0 until adapter.dataList.size) {
                                val uid = map["uid"] as? Long?
                                val avatar = map["avatar"] as? String? ?: ""
                                if(uid == adapter.dataList[i].uid) {
                                    adapter.dataList[i].avatar = avatar
                                    adapter.notifyItemChanged(i)
                                }
                            }
                        }
                        "update_chat_nickname" -> {
                            for (i in 0 until adapter.dataList.size) {
                                val uid = map["uid"] as? Long?
                                val nickname = map["nickname"] as? String? ?: ""
                                if(uid == adapter.dataList[i].uid) {
                                    adapter.dataList[i].nickname = nickname
                                    adapter.notifyItemChanged(i)
                                }
                            }
                        }
                        "update_chat_draft" -> {
                            for (i in 0 until adapter.dataList.size) {
                                val uid = map["uid"] as? Long?
                                val draft = map["draft"] as? String? ?: ""
                                if(uid == adapter.dataList[i].uid) {
                                    // An empty or missing draft clears the stored draft through a
                                    // coroutine instead of setting an empty string on the row.
                                    if(TextUtils.isEmpty(draft)) {
                                        lifecycleScope.launch {
                                            messageContentCoroutine(this, i, adapter, adapter.dataList[i].uid)
                                        }
                                    }else {
                                        adapter.dataList[i].data.draft = draft
                                        adapter.notifyItemChanged(i)
                                    }
                                }
                            }
                        }
                        "update_chat_remove" -> {
                            // Removal keeps the row but blanks its time, text and unread count,
                            // then recounts the total unread.
                            for (i in 0 until adapter.dataList.size) {
                                val uid = map["uid"] as? Long?
                                if(uid == adapter.dataList[i].uid) {
                                    adapter.dataList[i].lastTime = 0
                                    adapter.dataList[i].data.content = ""
                                    adapter.dataList[i].unRead = 0
                                    adapter.notifyItemChanged(i)
                                    updateUnread()
                                }
                            }
                        }
                        "update_chat_unread" -> {
                            for (i in 0 until adapter.dataList.size) {
                                val uid = map["uid"] as? Long?
                                if(uid == adapter.dataList[i].uid) {
                                    adapter.dataList[i].unRead = 0
                                    adapter.notifyItemChanged(i)
                                    updateUnread()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for the announcement, banner ads and video setting in one request. A null response
     * hides the banner.
     */
    private fun initTopAnn() {
        viewModel.requestRepository(
            ApiUtils.getApiUserInfo("msg_top_ann|msg_list_ad|video_online"),
            MsgBannerData::class.java
        ) {
            if (it != null) {
                if (it.msg_list_ad != null && it.msg_list_ad.size != 0) {
                    binding.bannerLayout.initView(it.msg_list_ad)
                } else {
                    binding.bannerLayout.visibility = View.GONE
                }

                // The announcement is shown only when its id is positive and the user has not
                // closed it before. topAnn is stored either way so clicks can open it.
                if (it.msg_top_ann != null && it.msg_top_ann.id > 0) {
                    topAnn = it.msg_top_ann
                    if (MMKVUtils.getChatListNotice()) {
                        binding.topAnnLayout.visibility = View.VISIBLE
                        binding.topAnnTitle.text = it.msg_top_ann!!.content
                    }
                }
            } else {
                binding.bannerLayout.visibility = View.GONE
            }
        }

    }

    /**
     * An existing row with the same uid is updated in place or moved. Otherwise a new row is
     * inserted.
     */
    private fun updateMessage(mqttMessage: ChatListData) {
        adapter.dataList.forEach {
            if (it.uid == mqttMessage.uid) {
                updateNewMessage(mqttMessage, it)
                setErrorView()
                return
            }
        }
        addNewMessage(mqttMessage)
        setErrorView()
    }

    /**
     * Rows without canSort go to index 0. Sortable rows go after the leading pinned block. For
     * example, sorts [1, 1, 0, 0] give position 2.
     */
    private fun addNewMessage(mqttMessage: ChatListData) {
        if (!mqttMessage.canSort) {
            adapter.dataList.add(0, mqttMessage)
            //同步视频在线状态位置
            adapter.onlineList.add(0, ChatListUserData())
            adapter.notifyDataSetChanged()
        } else {
            var position = 0
            for (i in adapter.dataList) {
                if (i.sort == 0) {
                    break
                }
                position++
            }
            adapter.dataList.add(position, mqttMessage)
            //同步视频在线状态位置
            adapter.onlineList.add(position, ChatListUserData())
            //请求在线状态
            requestUserOnline(mqttMessage.uid.toString(), position)
            // A full refresh is used because every row after the insert shifts down.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Content, unread count and times are copied first. The row is moved only when the new
     * updateTime is later than the old one. An equal or older time leaves it where it is.
     */
    private fun updateNewMessage(mqttMessage: ChatListData, lkChatMessage: ChatListData) {
        val oldTime = lkChatMessage.updateTime
        lkChatMessage.unRead = mqttMessage.unRead
        lkChatMessage.data.content = mqttMessage.data.content
        lkChatMessage.lastTime = mqttMessage.lastTime
        lkChatMessage.updateTime = mqttMessage.updateTime
        lkChatMessage.data.type = mqttMessage.data.type
        if (lkChatMessage.updateTime <= oldTime) {
            return
        }

        var online: ChatListUserData? = null

        // Takes the row out of both lists. Its online entry is kept only when the uid at the same
        // index matches.
        val size: Int = adapter.dataList.size
        for (i in 0 until size) {
            if (lkChatMessage.uid == adapter.dataList[i].uid) {
                adapter.dataList.removeAt(i)
                if (adapter.onlineList.isNotEmpty() && i < adapter.onlineList.size) {
                    if (adapter.onlineList[i].uid == lkChatMessage.uid) {
                        online = adapter.onlineList[i]
                        adapter.onlineList.removeAt(i)
                    }
                }
                adapter.notifyItemChanged(i)
                break
            }
        }
        if (adapter.itemCount == 0) {
            adapter.dataList.add(lkChatMessage)
            requestUserOnline(lkChatMessage.uid.toString(), -1)
            adapter.notifyDataSetChanged()
            return
        } else {
            // A pinned row goes to index 0 when the first row is sortable. Otherwise it goes to
            // index 1, after the non-sortable first row.
            if (lkChatMessage.sort > 0) {
                if (lkChatMessage.canSort) {
                    if (adapter.dataList.size>0){
                        if (adapter.dataList.get(0).canSort) {
                            adapter.dataList.add(0, lkChatMessage)
                            if (online != null) {
                                adapter.onlineList.add(0, online)
                            }
                            requestUserOnline(lkChatMessage.uid.toString(), 0)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.dataList.add(1, lkChatMessage)
                            if (online != null) {
                                adapter.onlineList.add(1, online)
                            }
                            requestUserOnline(lkChatMessage.uid.toString(), 1)
                            adapter.notifyDataSetChanged()
                        }

                        return
                    }

                } else {
                    adapter.dataList.add(0, lkChatMessage)
                    adapter.notifyDataSetChanged()
                }
            } else {
                // An unpinned row goes to the start of the unpinned section, which is the first
                // row with sort 0. If there is none, it is appended to the end.
                var position = -1
                for (i in 0 until adapter.dataList.size) {
                    if (adapter.dataList[i].sort == 0) {
                        adapter.dataList.add(i, lkChatMessage)
                        position = i
                        break
                    }
                }
                if (position != -1) {
                    // The online entry is reinserted only when the index is still valid for
                    // onlineList. An insert past its end would throw.
                    if (position <= adapter.onlineList.size) {
                        if (online != null) {
                            adapter.onlineList.add(position, online)
                        }
                        requestUserOnline(lkChatMessage.uid.toString(), position)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.dataList.add(lkChatMessage)
                    requestUserOnline(lkChatMessage.uid.toString(), -1)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The button's tag mirrors the stored switch, and saveVideoSetting reads its state from that
     * tag.
     */
    internal fun updateVideSetting() {
        if (MMKVUtils.getSettingVideoSwitch()) {
            binding.avchatVideoBtn.setImageResource(R.drawable.kaiqitixing)
            binding.avchatVideoBtn.tag = true
        } else {
            binding.avchatVideoBtn.setImageResource(R.drawable.guanbitixing)
            binding.avchatVideoBtn.tag = false
        }
    }


    /**
     * The request sends the opposite of the current tag. The tag is flipped by the callback, not
     * here.
     */
    private fun saveVideoSetting() {
        var isOpen = binding.avchatVideoBtn.tag != null && binding.avchatVideoBtn.tag == true
        //配置相反
        isOpen = !isOpen
        viewModel.requestRepository(
            ApiUtils.getApiUserSettingCreate("&key=video_online&value=" + if (isOpen) "1" else "0"),
            StatusData::class.java, SaveVideoSettingCallback(isOpen, this)
        )
    }

    /**
     * addPosition is the row index that the callback updates. -1 is passed when the row was
     * appended.
     */
    internal fun requestUserOnline(uid: String, addPosition: Int) {
        viewModel.requestRepository(
            ApiUtils.getApiUserGetOnlineState("&uid=$uid"),
            OnlineStateData::class.java, RequestUserOnlineCallback(addPosition, this)
        )
    }

    private fun setChatSort(is_top: Int, to_uid: Long, lkChatMessage: ChatListData) {
        viewModel.requestRepository(
            ApiUtils.getApiChatSort("&is_top=$is_top&to_uid=$to_uid"),
            ChatListSortData::class.java, SetChatSortCallback(lkChatMessage,this)
        )
    }


    /**
     * Local removal happens only after the server returns a non-null status, and only when rows
     * are present.
     */
    internal fun removeMessage(uid: Long) {
        viewModel.requestRepository(
            ApiUtils.getApiChatDel("&to_uid=$uid"),
            StatusData::class.java,
        ) {
            if (it != null) {
                if (adapter.itemCount != 0) {
                    lifecycleScope.launch {
                        removeChatMessage(adapter,uid,this@ChatListFragment)
                    }
                }
            }
        }
    }

    private fun removeALLMessage() {
        viewModel.requestRepository(
            ApiUtils.getApiChatDelAll(),
            StatusData::class.java,
        ) {
            if (it != null)
                lifecycleScope.launch {
                    clearMessagesCoroutine(this)
                }
        }
    }

    private fun getMoreChatMessage() {
        if (adapter.itemCount != 0) {
            lifecycleScope.launch {
                loadMoreCoroutine(this, adapter.dataList, adapter)
            }
        }
    }


    /**
     * Pairs with the guarded register in onViewCreated.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
