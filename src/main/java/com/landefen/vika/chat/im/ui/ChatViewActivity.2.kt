package com.landefen.vika.chat.im.ui

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.AppUtils
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.im.Interface.OnItemTouchListener
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.im.adapters.ChatViewImageAdapter
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityViewChatBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ChatViewActivity : BaseActivity() {
    lateinit var binding: ActivityViewChatBinding
    private var uid: Long = 0
    private var adapter: ChatViewAdapter? = null
    private var isBottom: Boolean = true

    private var isLoadingMore = false
    private var chatJson: String? = null
    private var dynamicAdapter: ChatViewImageAdapter? = null
    private var isLike: Boolean = false

    private val noDoubleClickListener = ChatViewActivityNoDoubleClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check prevents the exception EventBus throws when the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding = ActivityViewChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params: ConstraintLayout.LayoutParams =
            binding.topLayout.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the top bar below the status bar, assuming the layout draws underneath it.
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
                    // Tip rows get no menu at all, not even delete.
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
                                // The stored message is deleted before the in-memory row, so if
                                // the delete throws, the row stays on screen and only the failure
                                // toast shows.
                                ChatMessageTable.delMessage(item.data.cId)
                                adapter.mDatas.removeAt(position)
                                // Once the last row is deleted the list is refilled from offline
                                // messages, so notifyItemRemoved is skipped for an adapter that is
                                // now empty.
                                if (adapter.mDatas.size <= 0) getOfflineMessage()
                                else adapter.notifyItemRemoved(position)
                                // Runs after the removal, so mDatas.size - 1 is the new last
                                // index. The second argument is a payload, not an item count.
                                adapter.notifyItemChanged(position, adapter.mDatas.size - 1)
                                UpdateNoti.setNotiUpdate(true)
                                ToastUtil.showSuccess(R.string.toast_delmessage_success)
                            } catch (e: Exception) {
                                ToastUtil.showError(R.string.toast_delmessage_failed)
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
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Any touch that starts in the message list hides the input panels, but
                        // the touch still goes to the list.
                        binding.chatInput.hideAll()
                    }
                }
                return super.onInterceptTouchEvent(rv, e)
            }

        })
        val manager = LinearLayoutManager(this)
        binding.lrecyclerview.layoutManager = manager
        val intent = intent
        intent?.let {
            uid = intent.getLongExtra("uid", 0)
            val nickname = intent.getStringExtra("nickname")
            val avatar = intent.getStringExtra("avatar")
            adapter = ChatViewAdapter(this, uid, avatar)
            isLike = intent.getBooleanExtra("text", false)
            chatJson = intent.getStringExtra("chatJson")
            nickname?.let {
                binding.nickname.text = nickname
            }
            avatar?.let {
                ImageUtil.loadImage(binding.topAvatar, avatar, isCircle = true)
            }
            // Runs while the adapter has only just been created and before it is attached to the
            // RecyclerView.
            if (isLike) requestText()
        }
        binding.lrecyclerview.adapter = adapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter?.let { adapter ->
                    if (adapter.itemCount != 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager =
                            binding.lrecyclerview.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        // Loading more starts when the list can still scroll down or the first row
                        // is showing. isLoadingMore blocks a second request while one is in
                        // flight.
                        if (binding.lrecyclerview.canScrollVertically(1) || firstVisibleItemPosition == 0) {
                            if (adapter.itemCount != 0 && !isLoadingMore) {
                                // Set before the call so that later idle events do not start
                                // overlapping loads.
                                isLoadingMore = true
                                getMoreMessage(getUid(), adapter.mDatas)
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any upward scroll clears isBottom. Only a downward scroll that fully shows the
                // last row sets it again.
                if (dy < 0) {
                    // 向上滚动
                    isBottom = false
                } else {
                    // 向下滚动
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        // Checks full visibility, so a last row that is only partly shown does not
                        // count as being at the bottom.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                            isBottom = true
                        }
                    }
                }
            }
        })
        // A uid of 0 is used both for a missing "uid" extra and for the system-message
        // conversation, which has no profile, menu or agent controls.
        if (uid == 0L) {
            binding.nickname.text = "系统消息"
            binding.more.visibility = View.GONE
            getLocalMessage()
            // The system conversation loads both local and offline messages. Other chats load
            // local messages and then request their initial data.
            getOfflineMessage()
        } else {
            binding.agentFold.background =
                ImageUtil.createBackground("cdFF4F6C", radius = 4f) as Drawable
            binding.more.setOnClickListener(noDoubleClickListener)
            binding.topAvatar.setOnClickListener(noDoubleClickListener)
            binding.btnSign.setOnClickListener(noDoubleClickListener)
            binding.itemAll.background =
                ImageUtils.createBackground(null, "7F000000", 0.5f, 13) as Drawable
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
                    val density = view.resources.displayMetrics.density
                    // Falls back to -1 when the view is not yet attached to a RecyclerView. In
                    // that case the normal gap is used.
                    val position =
                        (view.parent as? RecyclerView)?.getChildLayoutPosition(view) ?: -1
                    // the first item gets a wider gap than the rest
                    val space = if (position != -1) {
                        // With a density of 2.0 this gives 30 px after the first item and 10 px
                        // after the others.
                        if (position == 0) (15f * density).toInt() else (5f * density).toInt()
                    } else (5f * density).toInt()
                    outRect.right = space
                }
            })
            getLocalMessage()
            requestInitData()
        }
        // The same listener is set on itemAvatar and topAvatar here. It replaces the
        // noDoubleClickListener set on them earlier, but only for chats with a non-zero uid.
        val function = View.OnClickListener {
            Intent(this, HomepageActivity::class.java).apply {
                putExtra("uid", getUid())
                startActivity(this)
            }
        }
        binding.itemAvatar.setOnClickListener(function)
        binding.topAvatar.setOnClickListener(function)
        binding.nickname.setOnClickListener(function)
        binding.itemNickname.setOnClickListener(function)
        binding.distance.setOnClickListener(function)
        binding.agentNickname.setOnClickListener(function)
        binding.agentAvatar.setOnClickListener(function)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // A reused activity only takes the new chatJson. uid, nickname and avatar keep the
            // values from the first intent.
            chatJson = it.getStringExtra("chatJson")
            saveIntentJson()
        }
    }

}
