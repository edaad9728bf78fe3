/*
 * Runs a seat-based game dialog in which a monster view travels along eight seats, the user fires
 * at seats during a countdown, and a side list shows game and room chat. requestData loads the
 * panel over Volley, stores the per-seat bag data and fire data, then hands the game state to
 * setData; pushed JSON reaches setData through updateData, and fire responses also feed it.
 * setData picks between first entry, a new game and an update of the same game, then either starts
 * the countdown with seats enabled or animates the monster to its new place. When a move animation
 * ends, a message through MyHandler runs changeMonsterWebp, which explodes a seat holding fires
 * and asks the server for a bag; tapping a seat later fires at it or opens that bag. EventBus is
 * registered in onViewCreated and unregistered in onDestroyView, and onDestroy unsubscribes the
 * MQTT topics, stops the music and clears pending handler messages.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.format3number
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.faceunity.nama.impl.OnItemTouchListener
import com.landefen.vika.chat.model.MonsterData
import com.landefen.vika.chat.model.MonsterDataData
import com.landefen.vika.chat.model.MonsterSeat
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.chatroom.adapter.ChatMsgListAdapter
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.GiftEffectMusicManager
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GameChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.chatroom.widget.MonsterContinueButton
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomMonsterRecordAdapter
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomSpeakAdapter
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.RoomMonsterViewBinding
import com.landefen.vika.databinding.ViewMonsterSeatBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.blankj.utilcode.util.StringUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements Animator.AnimatorListener so monsterMove can pass the dialog itself as the listener
 * of the monster view's translation, which is how a finished move reaches changeMonsterWebp.
 */
class RoomMonsterDialog : BaseFragmentDialog(),
    View.OnTouchListener, Animator.AnimatorListener {

    private lateinit var binding: RoomMonsterViewBinding
    /**
     * Record grid with 15 columns; setData appends each payload's monster_result_list to it, and a
     * long press on an item swaps this dialog for RoomMonsterRecordDialog.
     */
    private var adapter: RoomMonsterRecordAdapter? = null
    /**
     * Stays true until a countdown tick sees time left; it is set back to true when a countdown
     * reaches zero, and it decides whether setCountDownTimeStart also resets the chronometer base.
     */
    private var isFirstCountDown = true
    /**
     * Read by monsterMove: when the screen is wider than the ground, half of the difference is
     * added so the monster lines up with the centred ground.
     */
    private var screenWidth = 0
    /**
     * Topics currently subscribed; subcrible fills it only while it is empty, and clearSbucrible
     * empties it only after the unsubscribe succeeds.
     */
    private val mTopic = ArrayList<String>()
    /**
     * Set from the initial tab in onViewCreated and from every tab change; currentSendType exposes
     * it read-only.
     */
    private var sendType:String? = null
    val currentSendType:String? get() = sendType

    /**
     * 画面,召唤兽上一次的位置
     */
    private var nowMonsterPlace = -1f

    /**
     * 画面,召唤兽动画开始位置
     */
    private var aniStartMonsterPlace = -1f

    /**
     * 画面,召唤兽动画结束位置
     */
    private var aniEndMonsterPlace = -1f
    /**
     * Spacing between two seat points; the seat margins set in onCreateView also step by 44 dp (6,
     * 50, 94 and so on), which keeps the monster's stops over the seats.
     */
    private val distanceBetween = OtherUtils.dpToPx(44)//开这个游戏界面两个点点之间的实际距离
    /**
     * Distance from the ground's left edge to the first seat point; for places of 1 or less
     * monsterMove scales it by the place, so 0.5 moves half of it.
     */
    private var firstDistance = OtherUtils.dpToPx(26)
    /**
     * Ground width used to centre the move path on screens wider than 360 dp.
     */
    private val bgWidth = OtherUtils.dpToPx(360)//游戏地面宽
    /**
     * The reset position is -monsterWidth (fully off the left edge), and monsterMove adds half of
     * it back so the monster's centre, not its left edge, lands on the seat point.
     */
    private var monsterWidth = OtherUtils.dpToPx(100)//召唤兽宽度

    /**
     * Created in onCreateView; carries MESSAGE_CHANGE_BG and MESSAGE_ANIMATION_END back to the
     * dialog and is also handed to ImageUtil.setSingleWebpUrl; onDestroy removes its pending
     * messages.
     */
    internal var handler: MyHandler? = null

    /**
     * 可选开火次数列表
     */
    private var selectFireNumberList = ArrayList<Int>()

    /**
     * 时间计时
     */
    private var countDownBase: Long = 0

    /**
     * 总的开火次数
     */
    private var monsterMaxSelect: Long = 0

    /**
     * 开火次数选择位置
     */
    private var selectFireNumberPosition = 0

    /**
     * 背包图片
     */
    private var bagPicPlaceData: List<MonsterSeat>? = null

    /**
     * 座位开火数据
     */
    private var monsterPlaceData: List<MonsterSeat>? = null

    /**
     * 背景音乐
     */
    private var monsterBgm: String? = null

    /**
     * 当前游戏id
     */
    private var monsterId: String? = null

    /**
     * Seat number (1 to 8) whose result marker is shown, or 0 when none is shown.
     */
    private var monsterResult = 0

    /**
     * Last panel response from requestData; the webp urls and gift_id come from it, and fire
     * responses do not replace it.
     */
    private var monsterDataData: MonsterDataData? = null

    /**
     * Room chat list; the speak list shows it for every tab other than "game".
     */
    private var roomChatAdapter: ChatMsgListAdapter? = null

    /**
     * Game message list; the speak list shows it on the "game" tab.
     */
    private var adapterSpeak: RoomSpeakAdapter? = null

    /**
     * Cleared when the user scrolls up; while false, new game messages count as unread and
     * scrollToBottomPosition does not scroll.
     */
    private var isBottom = true
    /**
     * Shown on messageUnread, with values above 99 shown as "99+".
     */
    private var unreadCount = 0
    /**
     * Current tab type; "game" makes scrollToBottomPosition count items in adapterSpeak instead of
     * roomChatAdapter.
     */
    private var selectType = ""
    /**
     * Pending hide of chatTabLayout, cancelled on each call of clickChatTabLayoutStatus so the 3
     * second delay starts over.
     */
    private var job: Job?=null

    /**
     * Its viewModelScope runs the tab hide delay and the history callback.
     */
    private val viewModel:RepositoryViewModel by viewModels()

    /**
     * Taken from monster_config.id in requestData; initHistoryMessage keeps only messages with
     * this game_id and sends it as the query when there is no room id.
     */
    var gameId:String? = null
        private set


    /**
     * Builds the views, lays out the eight seats and starts requestData last, so the binding,
     * adapters and handler all exist before the response can call setData.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomMonsterViewBinding.inflate(inflater,container,false)
        handler = MyHandler(this)
        val bgParams = binding.monsterMatchBg.layoutParams as ConstraintLayout.LayoutParams
        // Lifts the game background by a third of the screen height plus 30 dp.
        bgParams.bottomMargin = OtherUtils.getScreenHeight(context) / 3 + OtherUtils.dpToPx(30)
        binding.monsterMatchBg.layoutParams = bgParams
        binding.recordRecyclerview.layoutManager = GridLayoutManager(activity, 15)
        adapter = activity?.let { RoomMonsterRecordAdapter(it) }
        roomChatAdapter = context?.let { ChatMsgListAdapter(it) }
        binding.recordRecyclerview.adapter = adapter
        binding.recordRecyclerview.setHasFixedSize(true)
        binding.volume.setOnClickListener(this)
        binding.countDownTimeText.setStroke(Color.parseColor("#ffffff"))
        // Restores the stored fire-amount index; setData checks it against the list once the list
        // arrives.
        selectFireNumberPosition = MMKVUtils.getMonsterPosition()
        // Seats 1 to 8 get left margins 6 to 315 dp; each call also installs that seat's tap
        // handler and combo font.
        setLayoutMargin(6, binding.seat1.seatAddImage, binding.seatClick1, 1)
        setLayoutMargin(50, binding.seat2.seatAddImage, binding.seatClick2, 2)
        setLayoutMargin(94, binding.seat3.seatAddImage, binding.seatClick3, 3)
        setLayoutMargin(138, binding.seat4.seatAddImage, binding.seatClick4, 4)
        setLayoutMargin(182, binding.seat5.seatAddImage, binding.seatClick5, 5)
        setLayoutMargin(226, binding.seat6.seatAddImage, binding.seatClick6, 6)
        setLayoutMargin(270, binding.seat7.seatAddImage, binding.seatClick7, 7)
        setLayoutMargin(315, binding.seat8.seatAddImage, binding.seatClick8, 8)

        updateSeatEnable(false)
        updateMonsterVolume()

        // Shows the stored balance until the panel response replaces it.
        binding.flower.text = MMKVUtils.getUserBean().format3number()
        // With no room state the gift entry is hidden and never gets a click listener.
        if (RoomManager.getRoomStateInfo() == null) {
            binding.giftWebp.visibility = View.GONE
        } else {
            OtherUtils.setLoactionAssetWeb(binding.giftWebp, "gift_webp.webp")
            binding.giftWebp.setOnClickListener(this)
        }
        screenWidth = OtherUtils.getScreenWidth(activity)
        binding.close.setOnClickListener(this)
        binding.sendFire.setOnClickListener(this)
        binding.viewRoot.setOnClickListener(this)
        binding.countDownTimeBg.setOnClickListener(this)
        binding.inputBtn.setOnClickListener(this)
        binding.packUpBtn.setOnClickListener(this)
        binding.messageUnread.setOnClickListener(this)
        binding.speakRecyclerview.layoutManager = LinearLayoutManager(activity)
        adapterSpeak = activity?.let { RoomSpeakAdapter(it,null,this) }
        binding.speakRecyclerview.adapter = adapterSpeak
        binding.speakRecyclerview.setHasFixedSize(true)
        // Scrolling up clears isBottom; scrolling until the last item is fully visible sets it
        // again and clears the unread badge.
        binding.speakRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy < 0) {
                    isBottom = false
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val lastIndexPos = lm.findLastCompletelyVisibleItemPosition()
                    val itemIndexPos = lm.itemCount - 1
                    if (lastIndexPos == itemIndexPos) {
                        isBottom = true
                        unreadCount = 0
                        binding.messageUnread.visibility = View.GONE
                    }
                }
            }


        })
        requestData()
        return binding.root
    }

    /**
     * Adds a "game" tab to the stored chat menu (game menu without room state, room menu
     * otherwise) and selects it; with no stored menu it returns before the tabs, EventBus and the
     * record long-press are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chatMenu = if (RoomManager.getRoomStateInfo() == null)
            MMKVUtils.getGameChatMenu()
        else
            MMKVUtils.getRoomChatMenu()
        if (chatMenu == null) {
            return
        }
        (chatMenu.menu as MutableList).add(UserStartData.ChatTypeItem(StringUtils.getString(R.string.game), "game","game"))
        // The menu's own first index gives the initial selectType; an out-of-range index gives "".
        val defMenu = chatMenu.menu.getOrNull(chatMenu.first)
        selectType = defMenu?.type ?: ""
        // On the game tab the list shows adapterSpeak; any other tab shows roomChatAdapter
        // filtered by the tab's type. The adapter is set only when it differs, so repeated taps
        // keep the current list.
        binding.chatTabLayout.setChangeTabListener { type ,send->
            this@RoomMonsterDialog.selectType = type
            this@RoomMonsterDialog.sendType = send
            if (type == "game") {
                if (binding.speakRecyclerview.adapter != adapterSpeak) {
                    binding.speakRecyclerview.adapter = adapterSpeak
                }
            }else {
                if (binding.speakRecyclerview.adapter != roomChatAdapter)
                    binding.speakRecyclerview.adapter = roomChatAdapter
                roomChatAdapter?.filterMsg(type)
            }
            scrollToBottomPosition()
        }
        val selectTab = chatMenu.menu.size-1
        binding.chatTabLayout.setupTabList(chatMenu,selectTab)
        // After the append the menu has at least one item, so this picks the game tab's send
        // value.
        if (chatMenu.menu.isNotEmpty() && chatMenu.menu.size > selectTab && selectTab >= 0) {
                sendType = chatMenu.menu[selectTab].send
        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // A long press on a record opens RoomMonsterRecordDialog and dismisses this dialog, but
        // only when the context is an AppCompatActivity.
        binding.recordRecyclerview.addOnItemTouchListener(object : OnItemTouchListener(binding.recordRecyclerview) {
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onLongItemClick(holder: RecyclerView.ViewHolder, position: Int) {
                if (context is AppCompatActivity) {
                    val record = RoomMonsterRecordDialog()
                    record.showNow((context as AppCompatActivity).supportFragmentManager, "RoomMonsterRecordDialog")
                    dismiss()
                }
            }
        })
    }

    /**
     * Unregisters what onViewCreated registered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        // These dialog settings are assigned before super.onStart() runs.
        dimAmount = 0.3f
        windowAnimations = false
        secondLevelView = true
        super.onStart()
    }
    /**
     * Shows the tab strip, then hides it 3000 ms later on the main thread; a new call cancels the
     * earlier job, so the strip hides 3 s after the last call.
     */
    private fun clickChatTabLayoutStatus() {
        binding.chatTabLayout.visibility = View.VISIBLE
        job?.cancel()
        job = viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(3000)
            binding.chatTabLayout.visibility = View.GONE
        }
    }


    /**
     * Puts a seat's add image and its click button at the same left margin, 55 dp from the bottom,
     * so the button covers the seat. Actions 1 and 4 go to clickSeat, action 3 hides the combo
     * text, and other actions are ignored.
     */
    private fun setLayoutMargin(margin: Int, targetView: ImageView, clickButton: MonsterContinueButton, place: Int) {
        val layoutParams = targetView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = OtherUtils.dpToPx(margin)
        layoutParams.bottomMargin = OtherUtils.dpToPx(55)
        targetView.layoutParams = layoutParams
        val buttonParams = clickButton.layoutParams as ConstraintLayout.LayoutParams
        buttonParams.leftMargin = OtherUtils.dpToPx(margin)
        buttonParams.bottomMargin = OtherUtils.dpToPx(55)
        clickButton.layoutParams = buttonParams
        // The font is loaded from assets once per seat, eight times in all.
        val monsterFont = Typeface.createFromAsset(requireContext().assets, "fonts/hkfont.ttf")
        getSeatView(place).comboText.typeface = monsterFont

        clickButton.setActionListener(object : MonsterContinueButton.ActionListener {
            override fun onAction(action: Int) {
                when (action) {
                    1 -> clickSeat(place)
                    4 -> clickSeat(place)
                    3 -> getSeatView(place).comboText.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Entry point for pushed game JSON; a parse error is printed and dropped, and a null result
     * changes nothing.
     */
    fun updateData(data: String) {
        try {
            val monsterData = Gson().fromJson(data, MonsterData::class.java)
            if (monsterData != null) {
                setData(monsterData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies one game payload: background, fire amounts, seat reset per phase, records, topics,
     * totals, and then either the countdown or the monster move.
     */
    private fun setData(it: MonsterData) {
        // The background view's tag holds the url in use: a null tag means first show with the
        // show animation; a different url plays the hide animation and swaps the bitmap when it
        // ends.
        if (!TextUtils.isEmpty(it.monster_background)) {
            //更换背景动画
            if (binding.monsterMatchBg.tag == null) {
                //刚展示
                ImageUtil.loadImageBitmap(context, it.monster_background) { bitmap: Bitmap ->
                    binding.monsterMatchBg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_monster_show))
                    binding.monsterMatchBg.setImageBitmap(bitmap)
                }
                // The tag is set before the bitmap loads, so a repeat of the same url is not
                // loaded twice.
                binding.monsterMatchBg.tag = it.monster_background
            } else {
                if (!TextUtils.equals(binding.monsterMatchBg.tag as CharSequence?, it.monster_background)) {
                    //更新了背景动画
                    binding.monsterMatchBg.tag = it.monster_background
                    ImageUtil.loadImageBitmap(context, it.monster_background) { bitmap: Bitmap ->
                        val ah =
                            AnimationUtils.loadAnimation(context, R.anim.anim_monster_hide)
                        ah.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}

                            override fun onAnimationEnd(animation: Animation) {
                                //旧背景隐藏后再换上新背景
                                val message = Message.obtain()
                                // The swap goes through the handler so it runs as its own
                                // main-thread message after the hide ends, and the handler's weak
                                // reference drops it if the dialog is gone.
                                message.what = MESSAGE_CHANGE_BG
                                message.obj = bitmap
                                handler?.sendMessage(message)
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                        binding.monsterMatchBg.startAnimation(ah)
                    }
                }
            }
        }
        // Runs only while the amount list is empty, so the options are fixed by the first payload
        // that has them.
        if (selectFireNumberList.isEmpty()) {
            if (it.monster_select_number != null && it.monster_select_number.isNotEmpty()) {
                selectFireNumberList.addAll(it.monster_select_number)
                // A stored index past the end, e.g. 5 with a three-item list, falls back to 0 and
                // is saved again.
                if (selectFireNumberPosition >= selectFireNumberList.size) {
                    selectFireNumberPosition = 0
                    MMKVUtils.saveMonsterPosition(selectFireNumberPosition)
                }
                // The label shows the amount with an "x" prefix, e.g. 10 shows "x10".
                binding.sendFireText.text = ("x" + it.monster_select_number[selectFireNumberPosition].toString())
            }
        }
        // Three cases: monsterId still null is the first payload, a different id is a new game,
        // and the same id is an update of the running game.
        if (null == monsterId) {
            //刚进入游戏界面。把已经点过的信息展示出来
            monsterId = it.monster_id
            binding.totalNumber.text = it.monster_max_select.toString()
            monsterMaxSelect = it.monster_max_select
            updateSeatResult(it.monster_result)
            // 1 until 9 covers seats 1 to 8; number 0 shows each seat's add or bag image instead
            // of a count.
            for (i in 1 until 9) {
                updateSeat(i, 0)
            }
            // Entering while the monster is partway, e.g. monster_place 3.0, zeroes the counts of
            // seats 1 to 3 so those seats do not explode again; toInt truncates, so 2.5 zeroes
            // seats 1 and 2.
            if (it.monster_place.toInt() > 1) {
                //说明召唤兽卡在中途了，需要把卡掉的地方的total值清零
                for (j in 1..it.monster_place.toInt()) {
                    if (monsterPlaceData != null) {
                        for (place in monsterPlaceData!!) {
                            if (j == place.place) {
                                place.number = 0
                            }
                        }
                    }
                }
            }
            monsterBgm = it.monster_bgm
            // Music starts only when the room setting allows it and the host activity is an
            // AppCompatActivity.
            if (!TextUtils.isEmpty(monsterBgm) && musicSetting) {
                if (activity is AppCompatActivity)
                    GiftEffectMusicManager.getInstance().startMonsterMusic(monsterBgm, -1, activity)
            }
        } else if (!TextUtils.equals(monsterId, it.monster_id)) {
            //游戏更新了
            monsterId = it.monster_id
            // Music restarts only when the new game brings a different url.
            if (monsterBgm != it.monster_bgm) {
                monsterBgm = it.monster_bgm
                if (!TextUtils.isEmpty(monsterBgm) && musicSetting) {
                    if (activity is AppCompatActivity) GiftEffectMusicManager.getInstance().startMonsterMusic(monsterBgm, -1, activity)
                }
            }

            //把数据全部重置
            for (i in 1 until 9) {
                updateSeat(i, 0)
            }
            // A new game clears every seat count, and the old result marker is hidden below.
            if (monsterPlaceData != null) {
                for (seat in monsterPlaceData!!) {
                    if (seat.number != 0) {
                        seat.number = 0
                    }
                }
            }
            if (monsterResult != 0) {
                getSeatView(monsterResult).monsterResult.visibility = View.GONE
                monsterResult = 0
            }
            binding.totalNumber.text = it.monster_max_select.toString()
            monsterMaxSelect = it.monster_max_select
        } else {
            //更新了数据了
            if (monsterMaxSelect > it.monster_max_select) {
                binding.totalNumber.text = it.monster_max_select.toString()
                monsterMaxSelect = it.monster_max_select
            }
            updateSeatResult(it.monster_result)
        }
        adapter?.addAll(it.monster_result_list)
        // Notifies listeners through EventBusUtils that the game dialog state changed; onDestroy
        // sends the same notice.
        EventBusUtils.updateRoomGameDialogStatus()
        // Subscribes only if no topics are held yet, so later topic lists are ignored.
        subcrible(it.monster_topic)
        if (it.monster_place_list != null) {
            updateSeatTotal(it.monster_place_list)
        }
        // A non-zero ready time is the countdown phase: seats open for firing and the monster goes
        // back off-screen.
        if (it.monster_ready_time != 0L) {
            //开始倒计时
            setCountDownTimeStart(it.monster_ready_time)

            //召唤兽重置到初始位置,座位可以开火
            updateSeatEnable(true)
            restMonsterMove()
        } else {
            //说明召唤兽产生动画了
            if (nowMonsterPlace != it.monster_place) {
                updateSeatEnable(false)
                nowMonsterPlace = it.monster_place
                if (it.monster_place > 0) {
                    monsterMove(it.monster_place)
                } else {
                    restMonsterMove()
                }
                // Reached with a value only after monsterMove, because restMonsterMove sets
                // aniEndMonsterPlace to -1; it clears the boom, the down image and the count of
                // the seat where the last move ended.
                if (aniEndMonsterPlace != -1f) {
                    restLastAni(aniEndMonsterPlace.toInt())
                }
            }
        }
        // The start sound plays only outside the countdown and only when monster_place equals
        // exactly 0.5.
        if (it.monster_ready_time <= 0L) {
            //召唤兽出发时播放开场音效
            if (it.monster_place == 0.5f) {
                RoomSoundPool.startSound(activity, "monster_start", 0,
                    R.raw.monster_start,0.6f,null)
            }
        }
    }

    /**
     * False when there is no room state; otherwise the inverse of the room's close-music flag.
     */
    private val musicSetting:Boolean
        get() {
            val info = RoomManager.getRoomStateInfo() ?: return false
            return !info.isClose_monster_music_bg()
        }

    /**
     * Copies every count from monsterPlaceData into the seat views, but only when the list has
     * exactly eight seats.
     */
    private fun updateSeatData() {
        if (monsterPlaceData != null && monsterPlaceData!!.isNotEmpty() && monsterPlaceData!!.size == 8) {
            for (seat in monsterPlaceData!!) {
                updateSeat(seat.place, seat.number)
            }
        }
    }

    /**
     * Acts only when the result changed; the marker is shown only if some seat in monsterPlaceData
     * has that place, while monsterResult is updated in every changed case.
     */
    private fun updateSeatResult(result:Int) {
        if (monsterResult != result) {
            monsterResult =result
            if (monsterPlaceData != null) {
                for (seat in monsterPlaceData!!) {
                    if (monsterResult == (seat.place)) {
                        getSeatView(result).monsterResult.visibility =View.VISIBLE
                    }
                }

            }
        }
    }

    /**
     * Sends the monster back to -monsterWidth and hides it; aniEndMonsterPlace becomes -1 so
     * setData skips restLastAni, and the listener is cleared so this reset does not reach the
     * dialog's animation callbacks.
     */
    private fun restMonsterMove(){
        binding.monster.animate().translationX((0 - monsterWidth).toFloat()).start()
        aniEndMonsterPlace = -1f
        binding.monster.animate().setListener(null)
        binding.monster.visibility = View.GONE
    }

    /**
     * Target x = offset - monsterWidth + path + monsterWidth / 2, where offset is (screenWidth -
     * bgWidth) / 2 on wide screens or 0, and path is firstDistance * place for place of 1 or less,
     * else firstDistance + (place - 1) * distanceBetween. In dp, screen 400 and place 3 give 20 -
     * 100 + 26 + 88 + 50 = 84; place 0.5 on a narrow screen gives -100 + 13 + 50 = -37.
     */
    private fun monsterMove(place:Float) {
        binding.monster.visibility = View.VISIBLE
        val monster = binding.monster
        // Null until the panel response is stored, in which case the webp call gets null.
        val monster_move_webp = monsterDataData?.monster_data?.monster_config?.monster_move_webp
        ImageUtil.setWebp(monster, monster_move_webp)
        if (place <= 1) {
            if (screenWidth > bgWidth) {
                binding.monster.animate().translationX(((screenWidth - bgWidth) / 2 - monsterWidth + firstDistance * place + monsterWidth / 2).toFloat())
                    .setDuration(800).setListener(this).start()
            } else {
                binding.monster.animate().translationX((0 - monsterWidth + firstDistance * place + monsterWidth / 2).toFloat())
                    .setDuration(800).setListener(this).start()
            }
        } else {
            if (screenWidth > bgWidth) {
                binding.monster.animate().translationX(((screenWidth - bgWidth) / 2 - monsterWidth + firstDistance + (place - 1) * distanceBetween + monsterWidth / 2).toFloat())
                    .setDuration(800).setListener(this).start()
            } else {
                binding.monster.animate().translationX((0 - monsterWidth + firstDistance + (place - 1) * distanceBetween + monsterWidth / 2).toFloat())
                    .setDuration(800).setListener(this).start()
            }
        }
    }

    /**
     * 更换召唤兽图片
     */
    private fun changeMonsterWebp() {
        //如果是整格子，就变成下落
        if (aniEndMonsterPlace * 10 % 10 == 0f) {
            // Reached only when aniEndMonsterPlace is whole: 3.0 gives 30 % 10 = 0 and passes,
            // while 2.5 gives 5 and does nothing.
            var temp: MonsterSeat? = null
            if (monsterPlaceData != null) {
                for (monsterSeat in monsterPlaceData!!) {
                    if (monsterSeat.place == aniEndMonsterPlace.toInt()) {
                        temp = monsterSeat
                        break
                    }
                }
            }
            // Without seat data for that place nothing happens.
            if (temp == null) return
            val monsterSeat = temp
            // A seat holding fires explodes: boom sound, boom image, result request, and the seat
            // reset to its add or bag state; an empty seat shows nothing here.
            if (monsterSeat.number != 0) {
                //当格子里有值得时候开启爆炸。无值得时候英语表演砸坐骑
                RoomSoundPool.startSound(activity, "monster_boom", 0,
                    R.raw.monster_boom,0.6f,null)
                val boom_webp = monsterDataData?.monster_data?.monster_config?.boom_webp
                if (boom_webp != null) {
                    updateBoom(monsterSeat.place, boom_webp)
                }
                // The result request uses the seat number and the monsterId current at this
                // moment.
                getFireResult(monsterSeat.place)
                updateSeat(monsterSeat.place, 0)
            }
        }
    }

    /**
     * Plays a webp once on the seat's boom view through ImageUtil with 750 and the handler;
     * restLastAni calls it with the default url.
     */
    private fun updateBoom(seat:Int,url:String? = "") {
        ImageUtil.setSingleWebpUrl(url, getSeatView(seat).boom, 750, handler)

    }

    /**
     * Clears the leftovers of the previous stop at place: boom view, down image and fire count.
     */
    private fun restLastAni(place:Int) {
        updateBoom(place)
        getSeatView(place).monsterDown.visibility = View.GONE
        updateSeat(place, 0)
    }

    /**
     * 更新total文字
     * @param monsterPlaceList
     */
    private fun updateSeatTotal(monsterPlaceList: List<MonsterSeat>?) {
        // Writes each seat's total text, only when the list holds exactly eight seats.
        if (monsterPlaceList != null && monsterPlaceList.isNotEmpty() && monsterPlaceList.size == 8) {
            for (seat in monsterPlaceList) {
                updateSeatTotal(seat.place, seat.number)
            }
        }
    }

    /**
     * 倒计时开始
     * @param rewardTime
     */
    private fun setCountDownTimeStart(rewardTime: Long) {
        // The first countdown also resets the chronometer base; later ones restart only
        // countDownBase, which the tick listener reads.
        if (isFirstCountDown) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            binding.countDownTime.base = elapsedRealtime
            countDownBase = elapsedRealtime
        } else {
            countDownBase = SystemClock.elapsedRealtime()
        }
        // Each tick: elapsed whole seconds are current seconds minus base seconds, and remaining =
        // rewardTime - elapsed. With rewardTime 15 and 4 s gone, 11 remain and "11" shows. Only
        // the seconds part is shown, so 75 left shows "15".
        binding.countDownTime.setOnChronometerTickListener { chronometer: Chronometer? ->
            val nowtime = SystemClock.elapsedRealtime() / 1000 - countDownBase / 1000
            val chazhi = rewardTime - nowtime
            val hour = (chazhi / 3600).toInt()
            val minute = (chazhi - hour * 3600).toInt() / 60
            val second = (chazhi - hour * 3600 - minute * 60).toInt()
            binding.countDownTimeText.text = second.toString()
            // At zero or below the chronometer stops and the text becomes empty; openBag reads
            // that empty text as the countdown being over.
            if (hour == 0 && minute == 0 && second == 0 || hour < 0 || minute < 0 || second < 0) {
                binding.countDownTimeText.text = "0"
                binding.countDownTime.stop()
                isFirstCountDown = true
                binding.countDownTimeText.text = ""
            } else {
                isFirstCountDown = false
            }
        }
        binding.countDownTime.start()
    }

    /**
     * Subscribes only while no topics are held, so each dialog subscribes at most once until the
     * topics are cleared.
     */
    private fun subcrible(monsterTopic: List<String>?) {
        if (mTopic.isEmpty() && monsterTopic!=null) {
            mTopic.addAll(monsterTopic)
            MqttHelper.subscribe(mTopic)
        }
    }

    /**
     * 测量弹窗根布局的高度
     */
    fun getHeight(): Int {
        // Measures the root with no size limits and returns its natural height; binding must
        // already be set by onCreateView.
        val w = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(w, h)
        return binding.root.measuredHeight
    }

    /**
     * mTopic is cleared only in the success callback, so after a failed unsubscribe the topics
     * stay recorded.
     */
    private fun clearSbucrible() {
        if (mTopic.isNotEmpty()) {
            MqttHelper.unSubscribe(mTopic, object : IMqttActionListener {
                override fun onSuccess(iMqttToken: IMqttToken?) {
                    mTopic.clear()
                }

                override fun onFailure(iMqttToken: IMqttToken?, throwable: Throwable?) {}
            })
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A checked button means expanded: the speak background, list and input are shown;
            // unchecked hides all three.
            R.id.pack_up_btn -> if (binding.packUpBtn.isChecked) {
                //展开状态
                binding.packUpBtn.setBackgroundResource(R.drawable.nianshou_shouqi)
                binding.speakBg.visibility = View.VISIBLE
                binding.speakRecyclerview.visibility = View.VISIBLE
                binding.inputBtn.visibility = View.VISIBLE
            } else {
                //收起状态
                binding.packUpBtn.setBackgroundResource(R.drawable.nianshou_fayan)
                binding.speakBg.visibility = View.GONE
                binding.speakRecyclerview.visibility = View.GONE
                binding.inputBtn.visibility = View.GONE
            }
            R.id.view_root -> dismiss()
            R.id.close -> dismiss()
            R.id.input_btn -> showInputWindow()
            // Cycles the fire amount and wraps: with [1, 10, 100] at index 2 the next tap gives
            // index 0, saved and shown as "x1".
            R.id.send_fire -> if (selectFireNumberList.isNotEmpty()) {
                selectFireNumberPosition++
                if (selectFireNumberPosition >= selectFireNumberList.size) {
                    selectFireNumberPosition = 0
                }
                MMKVUtils.saveMonsterPosition(selectFireNumberPosition)
                binding.sendFireText.text = 'x'.toString() + selectFireNumberList[selectFireNumberPosition].toString()
            }
            R.id.count_down_time_bg -> requestRule()
            R.id.gift_webp -> {
                OtherUtils.clickAnimation(binding.giftWebp)
                RoomHelper.clickGiftView()
            }
            // Jumps the game list to its last item (position 0 for one or no items) and clears the
            // unread state, whichever tab is shown.
            R.id.message_unread -> {
                isBottom = true
                unreadCount = 0
                binding.messageUnread.visibility = View.GONE
                val size = adapterSpeak?.itemCount
                if (size != null) {
                    if (size - 1 > 0) {
                        binding.speakRecyclerview.scrollToPosition(size - 1)
                    } else {
                        binding.speakRecyclerview.scrollToPosition(0)
                    }
                }
            }
            // With no room state the tap does nothing; otherwise it flips the close-music flag and
            // updates the icon and music.
            R.id.volume -> {
                val info = RoomManager.getRoomStateInfo() ?: return
                info.setClose_monster_music_bg(!info.isClose_monster_music_bg())
                updateMonsterVolume()
            }
        }
    }

    /**
     * The seat must have an entry in bagPicPlaceData or the tap is ignored; without a bag it fires
     * only while the seat is enabled, and with a bag it opens the bag in any phase.
     */
    private fun clickSeat(place:Int) {
        var temp:MonsterSeat? = null
        val seatDatas = bagPicPlaceData ?: return
        for (data in seatDatas) {
            if (place == data.place) {
                temp = data
                break
            }
        }
        if (temp == null) return
        val bagPic = temp
        if (TextUtils.isEmpty(bagPic.bag_pic)) {
            //没有宝箱
            if (isSeatEnable(place)) {
                //需要开火
                sendFire(place)
            }
        } else {
            //有宝箱
            openBag(place)
        }
    }

    /**
     * Opens the text input only when the context is an AppCompatActivity.
     */
    private fun showInputWindow() {
        if (context is AppCompatActivity) {
            val textMsgDialog = InputTextMsgDialog()
            textMsgDialog.show((context as AppCompatActivity).supportFragmentManager, "InputTextMsgDialog")
        }
    }

    /**
     * 打开奖励规则
     */
    private fun requestRule() {
        // Skips fast repeat taps; the decoded "monster_intro" text opens RankRuleDialog, any
        // failure inside runCatching is dropped, and the error listener does nothing.
        if (OtherUtils.isFastDoubleClick()) return
        val url = ApiUtils.getApiUserInfo("monster_intro")
        val request = JsonObjectRequest(url, null, { response ->
            kotlin.runCatching {
                val jsonResponse = MySingleton.decodeJson(context, response)
                jsonResponse?.run {
                    RankRuleDialog(context,this.getString("monster_intro")).show()
                }
            }
        }) { }
        // 5000 ms timeout with up to 3 retries.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Adds one pushed game message; the unread count grows only when the user is not at the
     * bottom, e.g. 120 unread shows "99+" followed by the tip text.
     */
    fun addMonsterMsg(json:String) {
        val entity = GameChatEntity(json)
        if (entity.msgData!=null) {
            adapterSpeak?.let { speakAdapter ->
                speakAdapter.addData(entity.msgData!!)
                refreshListMaxCount(-1,-1,entity)
                scrollToBottomPosition()
                if (!isBottom) {
                    unreadCount++
                }
                if (unreadCount>0) {
                    binding.messageUnread.visibility = View.VISIBLE
                    binding.messageUnread.text =
                        (if (unreadCount > 99) "99+" else unreadCount.toString())+resources.getString(R.string.unread_tip)
                }
            }
        }
    }


    /**
     * Posted so it runs after pending list updates; it counts items in the adapter of the current
     * tab and scrolls only while isBottom is true.
     */
    fun scrollToBottomPosition() {
        binding.speakRecyclerview.post {
            val size = if (selectType=="game") adapterSpeak?.itemCount else roomChatAdapter?.itemCount
            if (size!=null && isBottom) {
                (binding.speakRecyclerview.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(size-1,0)
            }
        }
    }

    /**
     * 获取互动信息
     */
    private fun initHistoryMessage() {
        // Uses the room id when room state has one, otherwise gameId; requestData sets gameId
        // before calling this.
        val idParam = if (RoomManager.getRoomStateInfo()?.id == null) "&game_id=${gameId}" else "&id=${RoomManager.getRoomStateInfo()!!.id}"
        val url = ApiUtils.getApiUserInfo("msg_history${idParam}")
        // Only history entries whose game_id equals gameId and whose msg is non-empty are added,
        // in response order.
        viewModel.requestJsonRepository(url) {
            viewModel.viewModelScope.launch {
                val data = it?.optJSONArray("data")
                if (data == null || data.length()==0) return@launch
                for (index in 0 until data.length()) {
                    val msg = data.optJSONObject(index)
                    if (msg!=null && TextUtils.equals(msg.optString("game_id"),gameId)) {
                        val msgData = msg.optString("msg")
                        if (!TextUtils.isEmpty(msgData)) {
                            val entity = GameChatEntity(msgData)
                            if (entity.msgData!=null) {
                                adapterSpeak?.addData(entity.msgData!!)
                                refreshListMaxCount(-1,-1,entity)
                                scrollToBottomPosition()
                            }
                        }
                    }
                }
            }
        }
    }

    //客户端-服务端交互
    /**
     * 请求游戏信息
     */
    private fun requestData() {
        // Loads the panel; bag and seat data are stored before setData so its seat resets can read
        // them, and updateSeatData then writes the counts.
        val url = ApiUtils.getApiUserPage("&name=monster_panel")
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val jsonResponse = MySingleton.decodeJson(activity, response)
                if (jsonResponse != null) {
                    val data = Gson().fromJson(jsonResponse.toString(), MonsterDataData::class.java)
                    monsterDataData = data
                    if (data != null) {
                        if (data.bean != null) {
                            binding.flower.text = data.bean.format3number()
                            MMKVUtils.saveUserBean(data.bean)
                        }
                        if (data.monster_place_bag != null) {
                            bagPicPlaceData = data.monster_place_bag
                        }
                        if (data.monster_place_data != null) {
                            monsterPlaceData = data.monster_place_data
                        }
                        if (data.monster_data != null) {
                            setData(data.monster_data)
                            // The fire button shows the configured fire image.
                            ImageUtil.loadImage(binding.sendFire,data.monster_data.monster_config?.fire_png, false)

                            // Label i goes to seat i + 1; indexes past 7 fall back to seat 1
                            // through getSeatView.
                            if (data.monster_data.monster_config?.seat_pic!=null)
                                data.monster_data.monster_config.seat_pic.forEachIndexed { index, s ->
                                    ImageUtil.loadImage(getSeatView(index+1).seatLable,s, false)
                                }
                            // Set before initHistoryMessage, which filters by it.
                            gameId = data.monster_data.monster_config?.id
                            initHistoryMessage()
                            // A non-zero chat_height replaces the speak background height; zero or
                            // a missing value keeps the layout height.
                            val chatHeight = data.monster_data.monster_config?.chat_height
                            if (chatHeight != null) {
                                val height = chatHeight.toInt()
                                if (height !=0) {
                                    val speakBgParams =
                                        binding.speakBg.layoutParams as ConstraintLayout.LayoutParams
                                    speakBgParams.height = height
                                }
                            }
                        }
                        updateSeatData()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { }
        // 5000 ms timeout with up to 3 retries.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Seats with a bag are set enabled so the bag can be opened; other seats take the given state.
     * With no bag data nothing changes.
     */
    private fun updateSeatEnable(enable:Boolean) {
        if (bagPicPlaceData!=null) {
            for (seat in bagPicPlaceData!!) {
                if (!TextUtils.isEmpty(seat.bag_pic)) {
                    updateSingleSeatEnable(seat.place, true)
                } else {
                    updateSingleSeatEnable(seat.place, enable)
                }
            }
        }
    }

    private fun updateSingleSeatEnable(place:Int,enable:Boolean) {
        getSeatClickView(place).isEnabled = enable
    }

    /**
     * A seat's enabled state is what clickSeat checks before firing.
     */
    private fun isSeatEnable(place:Int):Boolean {
        return getSeatClickView(place).isEnabled
    }


    /**
     * 更新总开门人次
     * @param seat
     * @param totalNumber
     */
    private fun updateSeatTotal(seat:Int, totalNumber:Int) {
        // Shows the seat total prefixed with "总:".
        getSeatView(seat).seatTotalNumber.text = "总:$totalNumber"
    }

    /**
     * The icon follows the setting; music starts or stops only once a game url is known and the
     * host is an AppCompatActivity.
     */
    private fun updateMonsterVolume() {
        binding.volume.setImageResource(if (musicSetting) R.drawable.nianshou_yinliang_kai else R.drawable.nianshou_yinliang_guan)
        if (monsterBgm == null) return
        if (activity is AppCompatActivity) if (musicSetting) GiftEffectMusicManager.getInstance().startMonsterMusic(monsterBgm, -1, activity) else GiftEffectMusicManager.getInstance().stop()
    }

    /**
     * Runs from MESSAGE_CHANGE_BG after the hide animation, showing the new bitmap with the show
     * animation.
     */
    private fun updateBg(bg:Bitmap?) {
        binding.monsterMatchBg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_monster_show))
        binding.monsterMatchBg.setImageBitmap(bg)
    }
    private fun updateSeat(seat: Int, number: Int) {
        val fireNumber = getSeatView(seat).fireNumber
        val add = getSeatView(seat).seatAddImage
        val seatWebp = getSeatView(seat).seatWebp
        updateSeatInfo(fireNumber, add, seatWebp, number,seat)
    }

    /**
     * Maps seats 1 to 8 to their views; any other number returns seat 1.
     */
    private fun getSeatView(seat: Int): ViewMonsterSeatBinding {
        return when (seat) {
            1 -> binding.seat1
            2 -> binding.seat2
            3 -> binding.seat3
            4 -> binding.seat4
            5 -> binding.seat5
            6 -> binding.seat6
            7 -> binding.seat7
            8 -> binding.seat8
            else -> binding.seat1
        }
    }

    /**
     * Same mapping for the click buttons; any other number returns seat 1's button.
     */
    private fun getSeatClickView(seat: Int): MonsterContinueButton {
        return when (seat) {
            1 -> binding.seatClick1
            2 -> binding.seatClick2
            3 -> binding.seatClick3
            4 -> binding.seatClick4
            5 -> binding.seatClick5
            6 -> binding.seatClick6
            7 -> binding.seatClick7
            8 -> binding.seatClick8
            else -> binding.seatClick1
        }
    }

    /**
     * With number 0 the count is hidden and the seat shows its add image, or its bag image when
     * bag_pic is set (urls containing "webp" go through setWebp); a place without a bag entry
     * keeps its images. A non-zero number shows the count over the fire webp.
     */
    private fun updateSeatInfo(
        fireNumber: TextView,
        add: ImageView,
        seatWebp: SimpleDraweeView,
        number: Int,
        place: Int
    ) {
        if (number == 0) {
            fireNumber.visibility = View.GONE
            if (bagPicPlaceData != null) {
                for (seat in bagPicPlaceData!!) {
                    if (seat.place == place) {
                        if (TextUtils.isEmpty(seat.bag_pic)) {
                            add.visibility = View.VISIBLE
                            seatWebp.visibility = View.GONE
                        } else {
                            add.visibility = View.INVISIBLE
                            seatWebp.visibility = View.VISIBLE
                            seatWebp.setImageDrawable(null)
                            if (seat.bag_pic!=null && seat.bag_pic!!.contains("webp")) {
                                ImageUtil.setWebp(seatWebp, seat.bag_pic)
                            } else {
                                ImageUtil.loadImage(seatWebp,seat.bag_pic, false)
                            }
                        }
                        break
                    }
                }
            }
        } else {

            fireNumber.visibility = View.VISIBLE
            fireNumber.text = number.toString()
            add.visibility = View.INVISIBLE
            seatWebp.visibility = View.VISIBLE
            ImageUtil.setWebp(seatWebp, monsterDataData?.monster_data?.monster_config?.fire_webp)
        }
    }

    /**
     * 上传开火
     */
    private fun sendFire(place:Int) {
        // Plays the click sound only when the tips switch is on.
        if (MMKVUtils.getSettingTipsSwitch()) {
            RoomSoundPool.startSound(activity, "monster_music_click", 0,R.raw.monster_music_click,
                0.6f,null)
        }
        // Guards against the fire options not having loaded yet. With no room state the fire is
        // still sent, and only the local gift effect is skipped.
        if (selectFireNumberPosition >= selectFireNumberList.size) return
        // Room state is read at send time and used when the response arrives.
        val roomStateInfo = RoomManager.getRoomStateInfo()
        // Sends the game id, the selected amount, the seat and the configured gift_id.
        val url = ApiUtils.getApiMonsterSelect("&monster_id=" + monsterId + "&number=" + selectFireNumberList[selectFireNumberPosition]+"&place=" + place+"&gift_id="+monsterDataData?.monster_data?.monster_config?.gift_id)
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val jsonResponse = MySingleton.decodeJson(activity, response)
                if (jsonResponse != null) {
                    val data = Gson().fromJson(jsonResponse.toString(), MonsterDataData::class.java)
                    if (data != null) {
                        // A combo other than "0" shows "x<combo>", restarts the button's progress
                        // animation and pulses the text to 1.1 over 50 ms, then back to 1.
                        val comboNumber =data.combo_number
                        if (comboNumber!=null && !TextUtils.equals("0",comboNumber)) {
                            getSeatView(place).comboText.visibility =View.VISIBLE
                            getSeatView(place).comboText.text="x$comboNumber"
                            getSeatClickView(place).startProgressAnimation()
                            getSeatView(place).comboText.animate()?.apply {
                                this.cancel()
                                this.scaleX(1.1f).scaleY(1.1f).setInterpolator(DecelerateInterpolator()).setDuration(50).withEndAction { this.scaleX(1f).scaleY(1f).start() }.start()
                            }
                        }
                        // A gift message becomes a local gift effect only with room state, and
                        // gift_log type "9" is left out.
                        if (roomStateInfo != null && jsonResponse.has("msg") && !TextUtils.isEmpty(jsonResponse.getString("msg"))) {
                            val entity = GiftChatEntity(roomStateInfo.id,jsonResponse.get("msg").toString())
                            if (entity.giftModel!=null && !TextUtils.equals(entity.giftModel!!.data?.gift_log?.type,"9")) {
                                RoomHelper.showLocalGiftEffect(entity)
                            }
                        }
                        // bag_notice "1" stores the bag red-dot flag.
                        if (data.bag_notice !=null && TextUtils.equals(data.bag_notice,"1"))
                            MMKVUtils.saveBagRed(true)
                        if (data.bean!=null) {
                            binding.flower.text = data.bean.format3number()
                            MMKVUtils.saveUserBean(data.bean)
                        }
                        // The embedded game state is applied first; new seat counts, when present,
                        // replace monsterPlaceData and are drawn afterwards.
                        if (data.monster_data != null) {
                            setData(data.monster_data)
                        }
                        if (data.monster_place_data!=null) {
                            monsterPlaceData = data.monster_place_data
                            updateSeatData()
                        }

                    }
                } else {
                    // An undecodable response, a parse error and a network error all call
                    // stopContinuous on the seat's button.
                    getSeatClickView(place).stopContinuous()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getSeatClickView(place).stopContinuous()
            }
        }) { error ->
            getSeatClickView(place).stopContinuous()
            MySingleton.showVolleyError(context, error)
        }
        // No retries, so a fire request is sent once.
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * 请求开火结果
     * @param place
     */
    private fun getFireResult(place:Int) {
        // The id is captured at send time, so the bag is tied to the game the seat belonged to
        // even if a new game starts before the reply.
        val monsterId = this.monsterId
        val url = ApiUtils.getApiMonsterResult("&monster_id=" + monsterId + "&place=" + place)
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val jsonResponse = MySingleton.decodeJson(activity, response)
                if (jsonResponse != null) {
                    // Requires place and bag_pic; a missing bag_audio makes getString throw, which
                    // the catch below prints.
                    if (jsonResponse.has("place") && jsonResponse.has("bag_pic")) {
                        val bagPic = jsonResponse.getString("bag_pic")
                        val placeResponse = jsonResponse.getInt("place")
                        val bagAudio = jsonResponse.getString("bag_audio")
                        // A non-empty bag is stored on its seat with the game id, the seat is
                        // enabled for opening, and the down sound and down animation play while
                        // the monster hides.
                        if (!TextUtils.isEmpty(bagPic)) {
                            if (bagPicPlaceData!=null) {
                                for (seat in bagPicPlaceData!!) {
                                    if (seat.place == placeResponse) {
                                        seat.bag_pic = bagPic
                                        seat.bag_monster_id = monsterId
                                        updateSingleSeatEnable(placeResponse, true)

                                        RoomSoundPool.startSound(activity, "monster_down", 0,
                                            R.raw.monster_down,0.6f,null)
                                        ImageUtil.setSingleWebpUrl(monsterDataData?.monster_data?.monster_config?.monster_down_webp,
                                            getSeatView(placeResponse).monsterDown,
                                            800, handler)

                                        binding.monster.visibility = View.GONE
                                        // The bag sound plays only when the tips switch is on.
                                        if (!TextUtils.isEmpty(bagAudio) && MMKVUtils.getSettingTipsSwitch()) {
                                            RoomSoundPool.startSound(requireActivity(),bagAudio,0)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error -> MySingleton.showVolleyError(context, error) }
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * 获取开启奖品结果
     * @param place
     */
    private fun openBag(place:Int) {
        // The last matching seat gives the bag's game id; if none was recorded, no request is
        // sent.
        var bagId:String? = null
        if (bagPicPlaceData!=null) {
            for (seat in bagPicPlaceData!!) {
                if (seat.place == place) {
                    bagId = seat.bag_monster_id
                }
            }
        }

        if (bagId == null) return
        val url = ApiUtils.getApiMonsterOpen("&monster_id=" + bagId + "&place=" + place)
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val jsonResponse = MySingleton.decodeJson(activity, response)
                if (jsonResponse != null) {
                    // Shows the prize dialog and sets the bag red dot when any prize has
                    // bag_notice "1".
                    val user_vip_gift = JSON.parseObject(jsonResponse.toString(), User_Vip_Gift::class.java)
                    if (user_vip_gift.prize!=null && user_vip_gift.prize.isNotEmpty()) {
                        ReceiveRewardDialog(activity, user_vip_gift.prize).show()
                        for (prizeBean in user_vip_gift.prize) {
                            if (TextUtils.equals(prizeBean.bag_notice, "1")) {
                                MMKVUtils.saveBagRed(true)
                                break
                            }
                        }
                    }
                    // Updates the shown and stored balance when the reply carries bean.
                    if (jsonResponse.has("bean")) {
                        val bean = jsonResponse.getString("bean")
                        binding.flower.text = bean.format3number()
                        MMKVUtils.saveUserBean(bean)
                    }
                    // Clears the seat's bag and image, then enables the seat only if the countdown
                    // text is not empty, meaning the countdown still runs.
                    if (bagPicPlaceData!=null) {
                        for (seat in bagPicPlaceData!!) {
                            if (seat.place == place) {
                                seat.bag_pic = ""
                                getSeatView(place).seatWebp.tag = ""
                                getSeatView(place).seatWebp.setImageDrawable(null)
                                updateSeat(place, 0)
                                updateSingleSeatEnable(place, !TextUtils.isEmpty(binding.countDownTimeText.text))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error -> MySingleton.showVolleyError(context, error) }
        // No retries, so an open request is sent once.
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Unsubscribes topics, drops pending handler messages, stops music and the background
     * animation, and clears the room's gameRoomMsg list.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearSbucrible()
        handler?.removeCallbacksAndMessages(null)
        bagPicPlaceData = null
        EventBusUtils.updateRoomGameDialogStatus()
        if (monsterBgm !=null) GiftEffectMusicManager.getInstance().stop()
        // binding is lateinit, so the check skips this when onCreateView never ran.
        if (::binding.isInitialized) OtherUtils.stopViewAnimation(binding.monsterMatchBg)
        val roomStateInfo = RoomManager.getRoomStateInfo()
        roomStateInfo?.gameRoomMsg = null
    }

    /**
     * Holds the dialog through a WeakReference so queued messages do not keep it alive; messages
     * arriving after it is collected are dropped.
     */
    class MyHandler(roomMonsterDialog: RoomMonsterDialog) : Handler() {
        private val mRoomMonsterDialog: WeakReference<RoomMonsterDialog>

        override fun handleMessage(msg: Message) {
            val monsterDialog = mRoomMonsterDialog.get() ?: return
            when (msg.what) {
                MESSAGE_CHANGE_BG -> {
                    // A change-background message without a bitmap is ignored.
                    if (msg.obj == null) return
                    monsterDialog.updateBg(msg.obj as Bitmap)
                }
                MESSAGE_ANIMATION_END -> monsterDialog.changeMonsterWebp()
            }
        }

        init {
            mRoomMonsterDialog = WeakReference(roomMonsterDialog)
        }
    }
    /**
     * Runs on the main thread; events are ignored while the room activity is finishing, and only
     * maps with type "add_room_game_msg" are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) return

            if (context is BaseRoomActivity) {
                if ((context as BaseRoomActivity).isFinishing) return
            }
            if (event is HashMap<*,*> && event["type"] == "add_room_game_msg") {
                // A missing or wrongly typed field makes the casts throw, and runCatching drops
                // the event.
                runCatching {
                    val insertIndex = event["insertIndex"] as Int
                    val addIndex = event["addIndex"] as Int
                    val data = event["data"] as CommonChatEntity?
                    refreshListMaxCount(
                        insertIndex,
                        addIndex,
                        data
                    )
                }

            }

    }

    /**
     * 刷新列表,如果超过200条，只保留最新的100条
     */
    private fun refreshListMaxCount(insertIndex: Int,addIndex:Int,itemChatEntity: CommonChatEntity?) {
        // Updates the list first; when the room message list passes 200 it drops the oldest until
        // 100 remain, e.g. 201 loses 101, then resets the adapter and scrolls.
        doRefreshListView(insertIndex,addIndex,itemChatEntity)
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (roomStateInfo.gameRoomMsg !=null && roomStateInfo.gameRoomMsg.size > 200) {
            //超出范围。多余出来的数据删至 100条
            while (roomStateInfo.gameRoomMsg.size > 100) {
                roomStateInfo.gameRoomMsg.removeAt(0)
            }
            roomChatAdapter?.setData(roomStateInfo.gameRoomMsg)
            scrollToBottomPosition()
        }
    }

    private fun doRefreshListView(insertIndex: Int, addIndex: Int, itemChatEntity: CommonChatEntity?) {
        // Passes the insert and add indexes through to the adapter; game messages use -1 for both.
        roomChatAdapter?.setData(insertIndex,addIndex,itemChatEntity)
        //刷新聊天列表
        if (isBottom && !(roomChatAdapter?.itemCount == 0)) scrollToBottomPosition()
    }

    override fun onAnimationStart(animator: Animator) {
        // Records the place that setData stored just before monsterMove started this animation.
        aniStartMonsterPlace = nowMonsterPlace
    }

    override fun onAnimationEnd(animator: Animator) {
        // aniEndMonsterPlace takes the place recorded at start; the message makes
        // changeMonsterWebp run after this callback returns.
        aniEndMonsterPlace = if (aniStartMonsterPlace < nowMonsterPlace) aniStartMonsterPlace else aniStartMonsterPlace
        //当移动动画结束，跟换图片，产生砸坐骑。或者boom动画
        handler?.sendEmptyMessage(MESSAGE_ANIMATION_END)
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}


    companion object {
        /**
         * Message codes read by MyHandler.handleMessage.
         */
        private const val MESSAGE_ANIMATION_END = 1
        private const val MESSAGE_CHANGE_BG = 2
        private const val MONSTER_MOVE_WEBP: String = "static/monster/1.webp"
        private const val MONSTER_MOVE_PNG: String = "static/monster/1.png"
        private const val MONSTER_DOWN_WEBP: String = "static/monster/3.webp"
        private const val MONSTER_DOWN_PNG: String = "static/monster/3.png"
        private const val MONSTER_JUMP_WEBP: String = "static/monster/2.webp"
        private const val MONSTER_JUMP_PNG: String = "static/monster/2.png"
        private const val FIRE_WEBP: String = "static/monster/bomb1.webp"
        private const val FIRE_PNG: String = "static/monster/bomb1.png"
        private const val BOOM_WEBP: String = "static/monster/bomb2.webp"
        private const val BOOM_PNG: String = "static/monster/bomb2.png"
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returns false, so touches are not consumed.
        return false
    }
}
