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
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatViewActivity : BaseActivity() {

    companion object {
        /**
         * Request code for taking a photo.
         */
        const val REQUEST_CODE_TAKE_PIC = 102
    }

    private val viewModel: RepositoryViewModel by viewModel()
    internal val chatViewModel: ChatMessageViewModel by viewModel()
    internal val chatListViewModel: ChatListViewModel by viewModel()
    lateinit var binding: ActivityViewChatBinding
    private var adapter: ChatViewAdapter? = null
    private var dynamicAdapter: ChatViewImageAdapter? = null

    /**
     * 语音录制
     */
    private val audioRecord: RecorderUtil by lazy { RecorderUtil() }

    /**
     * 0 until a user is set; top_avatar treats 0 as no user.
     */
    var uid: Long = 0
    private var chatData: ChatViewData? = null
    private var isTopOpen = true
    private var isThroughStop = false
    private var chatJson: String? = null
    private var deferred: Job? = null
    private var isLike = false
    private var audioOverTime = false
    private var audioTime = 0
    private var isLoadingMore = false
    private var audioFirst = true
    private var isBottom = true

    /**
     * Clicks within 500 ms of the previous one are dropped, so a fast double tap cannot open two
     * dialogs or start two activities.
     */
    private val noDoubleClickListener = object : NoDoubleClickListener(500) {
        override fun onNoDoubleClick(v: View) {
            when (v.id) {
                R.id.item_back -> {
                    // closeActivity runs and the input panels are hidden before finish().
                    closeActivity()
                    binding.chatInput.hideAll()
                    finish()
                }
                // Does nothing until chatData is loaded; the dialog receives the page uid and the
                // agent's nickname and avatar, which may be null.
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
                R.id.more -> { // 更多操作
                    binding.chatInput.hideAll()
                    requestMenu(uid)
                }
                // Started for result with request code 1111.
                R.id.item_all -> chatData?.let {
                    val intent = Intent(this@ChatViewActivity, HomePageDynamicDetailActivity::class.java)
                    intent.putExtra("uid", it.uid)
                    startActivityForResult(intent, 1111)
                }
                R.id.item_intro_open_layout -> chatData?.let {
                    val intent = Intent(this@ChatViewActivity, HomepageActivity::class.java)
                    intent.putExtra("uid", it.uid)
                    startActivity(intent)
                }
                R.id.item_btn -> {
                    chatData?.let {
                        // Enters the room the user is in when in_room is non-empty and not "0";
                        // otherwise uses the uid as the room number. in_room must be numeric,
                        // since toLong() throws on any other text.
                        if (it.uid != null) { // 跳转所在语聊房，否则进入以 uid 为房间号的房间
                            // An empty in_room is caught by isEmpty before toLong() runs, so it
                            // never reaches the parse.
                            if (!TextUtils.isEmpty(it.in_room)
                                    && it.in_room?.toLong() != 0L) {
                                RoomHelper.enterRoom(this@ChatViewActivity, it.in_room, it.uid)
                            } else {
                                RoomHelper.enterRoom(this@ChatViewActivity, it.uid.toString(), it.uid)
                            }
                        }
                    }

                    // The input panels are hidden whether or not a room was entered.
                    binding.chatInput.hideAll()
                }
                R.id.agent_open -> {
                    // agent_open and agent_fold switch the same three views in opposite
                    // directions; agentFold is visible only while the intro is expanded.
                    binding.agentIntroCloseLayout.visibility = View.GONE
                    binding.agentIntroOpenLayout.visibility = View.VISIBLE
                    binding.agentFold.visibility = View.VISIBLE
                }
                R.id.agent_fold -> {
                    binding.agentIntroCloseLayout.visibility = View.VISIBLE
                    binding.agentIntroOpenLayout.visibility = View.GONE
                    binding.agentFold.visibility = View.GONE
                }
                R.id.item_avatar, R.id.item_small_avatar -> {
                    chatData?.let {
                        // Same in_room test as item_btn, but with no room this opens the profile
                        // page instead of a room named after the uid.
                        if (it.uid != null) { // 跳转语聊房 还是 个人主页
                            if (!TextUtils.isEmpty(it.in_room)
                                    && it.in_room?.toLong() != 0L) {
                                RoomHelper.enterRoom(this@ChatViewActivity, it.in_room, it.uid)
                            } else {
                                val intent = Intent(this@ChatViewActivity, HomepageActivity::class.java)
                                // uid was checked non-null above, so the !! only unwraps a value
                                // already known to exist.
                                intent.putExtra("uid", it.uid!!.toLong())
                                startActivity(intent)
                            }
                        }
                    }

                    binding.chatInput.hideAll()
                }
                R.id.btn_sign -> {
                    chatData?.let {
                        // The sign-in uses this page's uid, not chatData.uid, and its callback
                        // does nothing.
                        RoomHelper.clickSign(this@ChatViewActivity, false, it.check_in_tips, uid.toString()) { }
                    }
                }
                R.id.top_avatar -> {
                    // A uid of 0 means no user is set, so no profile page is opened.
                    if (uid != 0L) {
                        val dataIntent = Intent(this@ChatViewActivity, HomepageActivity::class.java)
                        dataIntent.putExtra("uid", uid)
                        startActivity(dataIntent)
                    }
                }

                R.id.item_intro_text -> {
                    // isTopOpen starts true, so the first tap collapses the intro and shows the
                    // small avatar instead.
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

                    // The icon and label follow the state just toggled: expanded shows
                    // siliao_shouqi with the fold text, collapsed shows siliao_zhankai with
                    // room_mic_open.
                    val drawable = resources.getDrawable(if (isTopOpen) R.drawable.siliao_shouqi else R.drawable.siliao_zhankai)

                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its intrinsic size first.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    binding.itemIntroText.setCompoundDrawables(null, null, drawable, null)
                    binding.itemIntroText.text = resources.getString(if (isTopOpen) R.string.fold else R.string.room_mic_open)
                }
            }
        }
    }

}
