package com.landefen.vika.chat.modules.chatroom.widget

import android.animation.AnimatorSet
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.adapter.AudienceAdapter
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.module.ChatRoomMemberList
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.VoiceRoomSeatViewBinding
import org.greenrobot.eventbus.EventBus

class RoomVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnLongClickListener {

    companion object {
        private const val MESSAGE_TIME_REFRESH_USER_LIST = 5000
        private const val MESSAGE_WHAT_REFRESH_USER_LIST = 1000
        private const val MSG_CLOSE_ANIMATION_DELAYED = 2000L
        private const val WHAT_CLOSE_ANCHOR_ANIMATION = 99
        private const val WHAT_CLOSE_ANIMATION_1 = 101
        private const val WHAT_CLOSE_ANIMATION_2 = 102
        private const val WHAT_CLOSE_ANIMATION_3 = 103
        private const val WHAT_CLOSE_ANIMATION_4 = 104
        private const val WHAT_CLOSE_ANIMATION_5 = 105
        private const val WHAT_CLOSE_ANIMATION_6 = 106
        private const val WHAT_CLOSE_ANIMATION_7 = 107
        private const val WHAT_CLOSE_ANIMATION_8 = 108
    }

    private var audienceAdapter: AudienceAdapter? = null
    private var audienceJsonData: String? = null
    private var audienceLoading = false
    private var audienceScrollTime = 0L
    private lateinit var binding: VoiceRoomSeatViewBinding
    private var chatRoomMemberList: ChatRoomMemberList? = null
    private var energyBall: RoomEnergyBallView? = null
    private var mMyHandler: MyHandler? = null
    private var roomGamePopupWindow: RoomGamePopupWindow? = null
    private var roomMusicView: RoomMusicView? = null
    private var seatScoreBig = 0f
    private var seatScoreNumber = 0
    private var seatScoreSmall = 0f
    private var seatUserNumber = 0
    private var audiencePage = 1
    private var animatorSeatAnchor = AnimatorSet()
    private var animatorSeat1 = AnimatorSet()
    private var animatorSeat2 = AnimatorSet()
    private var animatorSeat3 = AnimatorSet()
    private var animatorSeat4 = AnimatorSet()
    private var animatorSeat5 = AnimatorSet()
    private var animatorSeat6 = AnimatorSet()
    private var animatorSeat7 = AnimatorSet()
    private var animatorSeat8 = AnimatorSet()

    private val doubleClickListener = DoubleClickListener(this)

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = VoiceRoomSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The handler is created before any seat or animation setup that may post messages to it.
        mMyHandler = MyHandler(this)
        // The registration check keeps a second register call from throwing when the view is
        // initialised again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        binding.roomAudienceRecyclerview.setRightGradient(true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.roomAudienceRecyclerview.layoutManager = layoutManager
        audienceAdapter = AudienceAdapter(context)
        binding.roomAudienceRecyclerview.adapter = audienceAdapter
        (binding.roomAudienceRecyclerview.itemAnimator as SimpleItemAnimator?)?.let {
            it.supportsChangeAnimations = false
            it.changeDuration = 0
        }
        // Any change-animation tuning above is discarded here, since a null animator disables all
        // item animations; the tuning only matters if this line is removed.
        binding.roomAudienceRecyclerview.itemAnimator = null
        binding.roomAudienceRecyclerview.setHasFixedSize(true)
        binding.roomAudienceRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Records when the audience list last moved, so other code can tell how recently
                // the user scrolled.
                audienceScrollTime = System.currentTimeMillis()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // findLastVisibleItemPosition returns -1 when nothing is visible, so adding 1
                // gives 0, which equals itemCount on an empty list and triggers a load.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1
                // audienceLoading gates the page fetch so repeated scroll-state changes at the end
                // of the list start only one request; it is set before fetchData(true).
                if (lastVisibleItemPosition == binding.roomAudienceRecyclerview.adapter!!.itemCount && !audienceLoading) {
                    audienceLoading = true
                    fetchData(true)
                }
            }
        })
        // Seat sizes are measured before setUserSeat lays users into them.
        measureSeat()
        setUserSeat()
        binding.roomOnline.setOnClickListener(doubleClickListener)
        binding.anchorTaskLayout.setOnClickListener(doubleClickListener)
        binding.topRightMenu.setOnClickListener(doubleClickListener)
        binding.anchorClub.setOnClickListener(doubleClickListener)
        binding.notice.setOnClickListener(doubleClickListener)
        binding.musicName.setOnClickListener(doubleClickListener)
        binding.anchorVideoIcon.setOnClickListener(doubleClickListener)
        binding.anchorAvatar.setOnClickListener(doubleClickListener)
        binding.topAnchorAvatar.setOnClickListener(doubleClickListener)
        binding.roomRank.setOnClickListener(doubleClickListener)
        binding.roomRank.background = ImageUtil.createGradient(
            "FF7C91",
            "FF5E78",
            12f,
            "99FFFFFF",
            1f
        )

        // 豆豆
        OtherUtils.setLoactionAssetWeb(binding.beanWebp, "bean.webp")
    }

    /** seat长按事件 */
    override fun onLongClick(view: View): Boolean {
        when (view.id) {
            R.id.seat1 -> longClickSeatView(1)
            R.id.seat2 -> longClickSeatView(2)
            R.id.seat3 -> longClickSeatView(3)
            R.id.seat4 -> longClickSeatView(4)
            R.id.seat5 -> longClickSeatView(5)
            R.id.seat6 -> longClickSeatView(6)
            R.id.seat7 -> longClickSeatView(7)
            R.id.seat8 -> longClickSeatView(8)
        }
        // Always consumes the long press, even for views that are not seats, so no normal click
        // follows it.
        return true
    }

    /**
     * Fills the room UI from RoomManager's current state; does nothing if no room state exists
     * yet.
     */
    fun init() {
        // 防止空指针
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        (context as BaseRoomActivity).updateFragmentStatus()

        // Cached data from a previous room is cleared before fresh data is fetched.
        clearCache()

        // false marks this as a first load rather than a scroll-triggered page fetch.
        fetchData(false)

        initGameCenter()

        val avatar = roomStateInfo.avatar
        updateAnchorAvatar(avatar)
        binding.anchorNickname.text = roomStateInfo.nickname
        // roomStateInfo.id is converted with toLong, so a non-numeric id throws
        // NumberFormatException.
        binding.roomId.text = String.format(resources.getString(R.string.app_id), roomStateInfo.id.toLong())
        binding.roomRank.visibility =
            if (roomStateInfo.show_room_rank == 1) View.VISIBLE else View.GONE

        updateRoomName()

        updateRoomNameEditStatus()

        // Only the room owner, whose uid matches the room id, gets the anchor mic control and is
        // shown as online.
        if (TextUtils.equals(roomStateInfo.id, MMKVUtils.getUid().toString())) {
            binding.anchorMic.setOnClickListener(doubleClickListener)
            binding.anchorMic.visibility = View.VISIBLE
            setMasterOnline(true)
            updateAnchorMicStatus()
        }

        BaseRoomHelper.requestRoomPassword(context)

        binding.game.init()

        updateLockState()

        BaseRoomHelper.requestMicList(null)

        // pk
        initPkData(roomStateInfo.pk_data)

        // 签到
        initSignIn()

        updateNotice()

        updateFav()

        // 能量球
        updateBall()

        updateMusic()

        updateTransfer()

        updateSudGame()

        updateRoomLevel()

        RoomHelper.openRoomAction(context)

        // Lyrics are shown only while music is active (neither Empty nor Pause) and the room
        // allows paid music.
        if (RoomMusicManager.nowStatus != RoomMusicManager.MusicStatus.Empty &&
            RoomMusicManager.nowStatus != RoomMusicManager.MusicStatus.Pause
            && roomStateInfo.isShow_music_pay
        ) {
            // Passing null when showMusicWords is off sets up the lyrics view with no words.
            getRoomMusicView()?.initLyricsView(if (RoomMusicManager.showMusicWords) RoomMusicManager.getUrlWords() else null)
        }
    }

    /**
     * The room owner or any admin can edit the room name and lock; everyone else has both click
     * handlers removed and the edit icon hidden.
     */
    private fun updateRoomNameEditStatus() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // A missing user or an is_admin of 0 or less counts as not an admin.
        val isAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        if (TextUtils.equals(
                roomStateInfo.id,
                MMKVUtils.getUid().toString()
            ) || isAdmin
        ) {
            binding.roomLock.setOnClickListener(doubleClickListener)
            binding.roomName.setOnClickListener(doubleClickListener)
            val drawable = context.resources.getDrawable(R.drawable.yyf_bianji)
            // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size is
            // applied first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.roomName.setCompoundDrawables(null, null, drawable, null)
        } else {
            binding.roomLock.setOnClickListener(null)
            binding.roomName.setCompoundDrawables(null, null, null, null)
            binding.roomName.setOnClickListener(null)
        }
    }
}
