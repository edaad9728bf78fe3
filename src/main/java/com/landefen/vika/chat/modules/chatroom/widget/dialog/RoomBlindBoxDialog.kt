/*
 * Shows a blind box screen with three boxes, indexed 0 to 2, each tied to the entry at the same
 * index in the loaded data list. initData fetches the box data once, stores it in the data field
 * and fills the prices, counts, hidden gifts, today lists and game chat. Pressing a box draws once
 * right away, and a Handler then repeats the draw every 300 ms until the finger lifts or leaves
 * the box. The ten buttons call a separate continuous endpoint instead. Every draw path reads the
 * data field, so presses before the first response arrive do nothing.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.format3number
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.SmoothScrollLayoutManager
import com.faceunity.nama.impl.OnItemTouchListener
import com.landefen.vika.chat.model.BlindBoxData
import com.landefen.vika.chat.model.GameWheelResultData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomBlindBoxAdapter
import com.landefen.vika.chat.modules.chatroom.adapter.RoomBlindBoxTodayAdapter
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.chatroom.widget.RoomBindBoxAwardPop
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogBlindBoxBinding
import com.facebook.drawee.view.SimpleDraweeView
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/**
 * Acts as the single click listener for every clickable view, so all taps pass through onClick and
 * its double click guard.
 */
class RoomBlindBoxDialog : BaseFragmentDialog(), View.OnClickListener {

    companion object {
        /**
         * One message code per box; handleMessage maps these three codes to box indexes 0, 1 and
         * 2, so they must stay distinct.
         */
        private const val MESSAGE_WHAT_START_1 = 0x3E9
        private const val MESSAGE_WHAT_START_2 = 0x3EA
        private const val MESSAGE_WHAT_START_3 = 0x3EB
        /**
         * Repeat interval for a held box: a press held for one second draws at 0, 300, 600 and 900
         * ms, which is four draws.
         */
        private const val MESSAGE_DELAY_TIME = 300L
    }

    /**
     * Assigned in onCreateView; getHeight, addGameMsg and the other forwarders throw
     * UninitializedPropertyAccessException if they are called before that.
     */
    lateinit var binding: DialogBlindBoxBinding

    /**
     * One handle per box, in the same index order as the boxes; showWebp cancels the handle for
     * the same box before it plays the animation again. Internal visibility lets code elsewhere in
     * the module read and set them.
     */
    internal var job1: Deferred<Unit>? = null
    internal var job2: Deferred<Unit>? = null
    internal var job3: Deferred<Unit>? = null
    /**
     * Stays null until onCreateView, so the null-safe calls on it do nothing before then; onDetach
     * clears its queue.
     */
    private var mMyHandler: MyHandler? = null
    private val viewModel by viewModels<RepositoryViewModel>()

    /**
     * Box adapters stay null when no activity is attached at creation, and clickBoxItem then finds
     * nothing to show.
     */
    internal var adapterBox1: RoomBlindBoxAdapter? = null
    internal var adapterBox2: RoomBlindBoxAdapter? = null
    internal var adapterBox3: RoomBlindBoxAdapter? = null
    private var adapterToday1: RoomBlindBoxTodayAdapter? = null
    private var adapterToday2: RoomBlindBoxTodayAdapter? = null
    private var adapterToday3: RoomBlindBoxTodayAdapter? = null

    // Keeps drawing from the pressed box until the message is removed.
    private class MyHandler(view: RoomBlindBoxDialog) :
        Handler() {
        /**
         * The weak reference lets a pending delayed message outlive the dialog without holding it;
         * once the dialog is collected the message returns without reposting, which ends the loop.
         */
        private val dialog: WeakReference<RoomBlindBoxDialog> = WeakReference(view)

        /**
         * Each branch draws and then reposts its own code, so a box keeps drawing every 300 ms
         * until removeMessages runs for that code.
         */
        override fun handleMessage(msg: Message) {
            val d = dialog.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_1 -> {
                    d.requestGift(0)
                    sendEmptyMessageDelayed(MESSAGE_WHAT_START_1, MESSAGE_DELAY_TIME)
                }
                MESSAGE_WHAT_START_2 -> {
                    d.requestGift(1)
                    sendEmptyMessageDelayed(MESSAGE_WHAT_START_2, MESSAGE_DELAY_TIME)
                }
                MESSAGE_WHAT_START_3 -> {
                    d.requestGift(2)
                    sendEmptyMessageDelayed(MESSAGE_WHAT_START_3, MESSAGE_DELAY_TIME)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToParent is false because the dialog framework attaches the returned root itself.
        binding = DialogBlindBoxBinding.inflate(inflater, container, false)
        mMyHandler = MyHandler(this)

        binding.record.setOnClickListener(this)
        binding.linearlayoutRecharge.setOnClickListener(this)
        binding.rule.setOnClickListener(this)
        binding.bag.setOnClickListener(this)

        // The bag indicator only gets its circle background when the stored flag is set; otherwise
        // it keeps its layout default.
        if (MMKVUtils.getBagRed()) {
            binding.bagRed.setBackgroundResource(R.drawable.shape_circle_solid)
        }

        binding.box1TodayBg.background = ImageUtil.createBackground("1E2C4D", radius = 14f)
        binding.box2TodayBg.background = ImageUtil.createBackground("1E2C4D", radius = 14f)
        binding.box3TodayBg.background = ImageUtil.createBackground("1E2C4D", radius = 14f)

        binding.box1TodayTitle.background = ImageUtil.createRadiusBackground(
            "0DFFFFFF",
            radiusLeftTop = 16f,
            radiusLeftBottom = 16f,
        )
        binding.box2TodayTitle.background = ImageUtil.createRadiusBackground(
            "0DFFFFFF",
            radiusLeftTop = 16f,
            radiusLeftBottom = 16f,
        )
        binding.box3TodayTitle.background = ImageUtil.createRadiusBackground(
            "0DFFFFFF",
            radiusLeftTop = 16f,
            radiusLeftBottom = 16f,
        )

        binding.box1Image1.setOnClickListener(this)
        binding.box1Image2.setOnClickListener(this)
        binding.box1Image3.setOnClickListener(this)
        binding.box1Image4.setOnClickListener(this)
        binding.ten1Btn.setOnClickListener(this)
        binding.ten2Btn.setOnClickListener(this)
        binding.ten3Btn.setOnClickListener(this)

        // The four prize images start shifted left by 200, 150, 100 and 50 dp, so the first image
        // sits furthest left.
        binding.box1Image1.animate().translationX(getDp(-200f)).start()
        binding.box1Image2.animate().translationX(getDp(-150f)).start()
        binding.box1Image3.animate().translationX(getDp(-100f)).start()
        binding.box1Image4.animate().translationX(getDp(-50f)).start()

        // Both adapters depend on activity; if it is null, setRecyclerView receives null adapters
        // and the lists stay empty.
        adapterBox1 = activity?.let { RoomBlindBoxAdapter(it) }
        adapterToday1 = activity?.let { RoomBlindBoxTodayAdapter(it) }
        setRecyclerView(
            binding.box1Recyclerview,
            adapterBox1,
            binding.box1TodayRecyclerView,
            adapterToday1,
        )
        // A tap on any row opens the today dialog for box 0; the row position is ignored.
        binding.box1TodayRecyclerView.addOnItemTouchListener(object :
            OnItemTouchListener(binding.box1TodayRecyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                clickTodayGift(0)
            }

            override fun onLongItemClick(vh: RecyclerView.ViewHolder, position: Int) {
            }
        })
        // Returning true consumes ACTION_DOWN, which is what makes the MOVE, UP and CANCEL events
        // for this gesture reach the listener.
        binding.box1Click.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The first draw runs at once; only later draws go through the handler, after
                    // the first 300 ms delay.
                    requestGift(0)
                    mMyHandler?.sendEmptyMessageDelayed(
                        MESSAGE_WHAT_START_1,
                        MESSAGE_DELAY_TIME
                    )
                }
                // Sliding off the box stops further draws but leaves the animation alone; the
                // reset only happens on UP or CANCEL.
                MotionEvent.ACTION_MOVE -> {
                    if (!isTouchOnView(v, event.x.toInt(), event.y.toInt())) {
                        if (mMyHandler?.hasMessages(MESSAGE_WHAT_START_1) == true) {
                            mMyHandler?.removeMessages(MESSAGE_WHAT_START_1)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mMyHandler?.hasMessages(MESSAGE_WHAT_START_1) == true) {
                        mMyHandler?.removeMessages(MESSAGE_WHAT_START_1)
                    }
                    // Runs on every release, even when no repeat was still queued.
                    resetWebp(0, binding.box1Webp, binding.box1)
                }
            }
            true
        }
        binding.box2Image1.setOnClickListener(this)
        binding.box2Image2.setOnClickListener(this)
        binding.box2Image3.setOnClickListener(this)
        binding.box2Image4.setOnClickListener(this)

        binding.box2Image1.animate().translationX(getDp(-200f)).start()
        binding.box2Image2.animate().translationX(getDp(-150f)).start()
        binding.box2Image3.animate().translationX(getDp(-100f)).start()
        binding.box2Image4.animate().translationX(getDp(-50f)).start()

        adapterBox2 = activity?.let { RoomBlindBoxAdapter(it) }
        adapterToday2 = activity?.let { RoomBlindBoxTodayAdapter(it) }
        setRecyclerView(
            binding.box2Recyclerview,
            adapterBox2,
            binding.box2TodayRecyclerView,
            adapterToday2,
        )
        binding.box2TodayRecyclerView.addOnItemTouchListener(object :
            OnItemTouchListener(binding.box2TodayRecyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                clickTodayGift(1)
            }

            override fun onLongItemClick(vh: RecyclerView.ViewHolder, position: Int) {
            }
        })
        binding.box2Click.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requestGift(1)
                    mMyHandler?.sendEmptyMessageDelayed(
                        MESSAGE_WHAT_START_2,
                        MESSAGE_DELAY_TIME
                    )
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isTouchOnView(v, event.x.toInt(), event.y.toInt())) {
                        if (mMyHandler?.hasMessages(MESSAGE_WHAT_START_2) == true) {
                            mMyHandler?.removeMessages(MESSAGE_WHAT_START_2)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mMyHandler?.hasMessages(MESSAGE_WHAT_START_2) == true) {
                        mMyHandler?.removeMessages(MESSAGE_WHAT_START_2)
                    }
                    resetWebp(1, binding.box2Webp, binding.box2)
                }
            }
            true
        }
        binding.box3Image1.setOnClickListener(this)
        binding.box3Image2.setOnClickListener(this)
        binding.box3Image3.setOnClickListener(this)
        binding.box3Image4.setOnClickListener(this)


        binding.box3Image1.animate().translationX(getDp(-200f)).start()
        binding.box3Image2.animate().translationX(getDp(-150f)).start()
        binding.box3Image3.animate().translationX(getDp(-100f)).start()
        binding.box3Image4.animate().translationX(getDp(-50f)).start()

        adapterBox3 = activity?.let { RoomBlindBoxAdapter(it) }
        adapterToday3 = activity?.let { RoomBlindBoxTodayAdapter(it) }
        setRecyclerView(
            binding.box3Recyclerview,
            adapterBox3,
            binding.box3TodayRecyclerView,
            adapterToday3,
        )

        binding.box3TodayRecyclerView.addOnItemTouchListener(object :
            OnItemTouchListener(binding.box3TodayRecyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                clickTodayGift(2)
            }

            override fun onLongItemClick(vh: RecyclerView.ViewHolder, position: Int) {
            }
        })
        binding.box3Click.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requestGift(2)
                    mMyHandler?.sendEmptyMessageDelayed(
                        MESSAGE_WHAT_START_3,
                        MESSAGE_DELAY_TIME
                    )
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isTouchOnView(v, event.x.toInt(), event.y.toInt())) {
                        if (mMyHandler?.hasMessages(MESSAGE_WHAT_START_3) == true) {
                            mMyHandler?.removeMessages(MESSAGE_WHAT_START_3)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mMyHandler?.hasMessages(MESSAGE_WHAT_START_3) == true) {
                        mMyHandler?.removeMessages(MESSAGE_WHAT_START_3)
                    }
                    resetWebp(2, binding.box3Webp, binding.box3)
                }
            }
            true
        }

        // Runs after all listeners are set; the data it loads arrives asynchronously, so draws
        // stay no-ops until the response lands.
        initData()
        return binding.root
    }

    /**
     * Runs the suspending reset in the fragment's lifecycleScope, so the reset is cancelled along
     * with that scope.
     */
    private fun resetWebp(index: Int, view: SimpleDraweeView, imageView: ImageView) {
        lifecycleScope.launch {
            resetWebpSuspend(index, this@RoomBlindBoxDialog, view, imageView)
        }
    }

    /**
     * Any index outside 0 to 2 falls through and changes nothing.
     */
    private fun showWebp(index: Int) {
        when (index) {
            0 -> {
                job1?.cancel()
                ImageUtil.setWebp(binding.box1Webp, AssetUrl.blindBoxWebp1())
            }
            1 -> {
                job2?.cancel()
                ImageUtil.setWebp(binding.box2Webp, AssetUrl.blindBoxWebp2())
            }
            2 -> {
                job3?.cancel()
                ImageUtil.setWebp(binding.box3Webp, AssetUrl.blindBoxWebp3())
            }
        }
    }

    /**
     * getDrawingRect gives bounds in the view's own coordinates, which is the same frame as
     * event.x and event.y. For a 100 by 50 view, a touch at (120, 10) counts as outside.
     */
    private fun isTouchOnView(view: View, x: Int, y: Int): Boolean {
        val rect = Rect()
        view.getDrawingRect(rect)
        return rect.contains(x, y)
    }

    private fun setRecyclerView(
        view: RecyclerView,
        adapter: RoomBlindBoxAdapter?,
        viewToday: RecyclerView,
        adapterToday: RoomBlindBoxTodayAdapter?,
    ) {
        // Horizontal list with reverseLayout, so items are laid out in reverse order along the
        // row. stackFromEnd sets which edge the items are anchored to.
        val mLinearLayoutManager = SmoothScrollLayoutManager(activity)
        mLinearLayoutManager.stackFromEnd = true
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.orientation = RecyclerView.HORIZONTAL
        view.layoutManager = mLinearLayoutManager
        view.adapter = adapter
        view.setHasFixedSize(true)
        // A change duration of zero makes item updates redraw in place, without the cross-fade.
        view.itemAnimator?.changeDuration = 0
        view.addItemDecoration(BlindBoxItemDecoration())


        // The today list gets only its adapter, fixed size and decoration here.
        viewToday.adapter = adapterToday
        viewToday.setHasFixedSize(true)
        viewToday.itemAnimator?.changeDuration = 0
        viewToday.addItemDecoration(BlindBoxTodayItemDecoration())
    }

    /**
     * Both values are set before super.onStart(), so they are already in place when the base
     * class's onStart runs.
     */
    override fun onStart() {
        dimAmount = 0.3f
        secondLevelView = true
        super.onStart()
    }

    override fun onClick(v: View) {
        // Drops a click that follows the previous one too quickly, for every view routed here.
        if (OtherUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.bag -> {
                RoomHelper.clickGiftView(isBag = true)
                dismiss()
            }
            R.id.linearlayout_recharge -> {
                if (activity is AppCompatActivity) {
                    // Looks up the tag first so a second recharge dialog is not stacked on an open
                    // one; this dialog is dismissed either way.
                    if ((activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("RoomRechargeDialog") == null) {
                        val dialog = RoomRechargeDialog()
                        val bundle = Bundle()
                        bundle.putString("created_in", "room")
                        dialog.arguments = bundle
                        dialog.show(
                            (activity as AppCompatActivity).supportFragmentManager,
                            "RoomRechargeDialog"
                        )
                    }
                }
                dismiss()
            }
            R.id.record -> {
                if (activity is AppCompatActivity) {
                    val dialog = RoomEggRecordDialog()
                    dialog.show(
                        (activity as AppCompatActivity).supportFragmentManager,
                        "RoomEggRecordDialog"
                    )
                }
                dismiss()
            }
            R.id.rule -> {
                // Does nothing until the box data has loaded, because the rule text comes from it.
                data?.let {
                    RankRuleDialog(activity, it.rule).show()
                }
            }
            // Sends one continuous request for box 0 and queues the animation reset right away,
            // without waiting for the result.
            R.id.ten_1_btn -> {
                requestGiftContinuous(0)
                resetWebp(0, binding.box1Webp, binding.box1)
            }
            R.id.ten_2_btn -> {
                requestGiftContinuous(1)
                resetWebp(1, binding.box2Webp, binding.box2)
            }
            R.id.ten_3_btn -> {
                requestGiftContinuous(2)
                resetWebp(2, binding.box3Webp, binding.box3)
            }
            R.id.box_1_image_1 -> {
                clickBoxItem(0, 0)
            }
            R.id.box_1_image_2 -> {
                clickBoxItem(0, 1)
            }
            R.id.box_1_image_3 -> {
                clickBoxItem(0, 2)
            }
            R.id.box_1_image_4 -> {
                clickBoxItem(0, 3)
            }
            R.id.box_2_image_1 -> {
                clickBoxItem(1, 0)
            }
            R.id.box_2_image_2 -> {
                clickBoxItem(1, 1)
            }
            R.id.box_2_image_3 -> {
                clickBoxItem(1, 2)
            }
            R.id.box_2_image_4 -> {
                clickBoxItem(1, 3)
            }
            R.id.box_3_image_1 -> {
                clickBoxItem(2, 0)
            }
            R.id.box_3_image_2 -> {
                clickBoxItem(2, 1)
            }
            R.id.box_3_image_3 -> {
                clickBoxItem(2, 2)
            }
            R.id.box_3_image_4 -> {
                clickBoxItem(2, 3)
            }
        }
    }

    /**
     * position is the box index (0 to 2), not a row. For example, clickTodayGift(2) sends
     * data[2].item and the third title; any index other than 0 or 1 gets the third title. Nothing
     * opens when that box's item list is null or empty.
     */
    private fun clickTodayGift(position: Int) {
        data?.let {
            val adapter = it.data[position].item
            if (adapter?.isNotEmpty() == true) {
                val dialog = RoomBlindTodayDialog()
                val bundle = Bundle()
                bundle.putSerializable("list", adapter as Serializable)
                bundle.putLong("time", it.open_at)
                bundle.putString(
                    "title", when (position) {
                        0 -> {
                            resources.getString(R.string.blind_box_today_title_1)
                        }
                        1 -> {
                            resources.getString(R.string.blind_box_today_title_2)
                        }
                        else -> {
                            resources.getString(R.string.blind_box_today_title_3)
                        }
                    }
                )
                dialog.arguments = bundle
                dialog.show((context as AppCompatActivity).supportFragmentManager, "RoomBlindTodayDialog")
            }
        }
    }

    /**
     * Maps a box index and a slot to its image view and adapter; any box above 1 counts as box 3,
     * and any slot above 2 counts as slot 4. For example, (1, 2) selects box2Image3 and
     * adapterBox2.getPositionData(2). The popup opens only when that call returns a value.
     */
    private fun clickBoxItem(indexBox: Int, position: Int) {
        val boxImage = when (indexBox) {
            0 -> {
                when (position) {
                    0 -> binding.box1Image1
                    1 -> binding.box1Image2
                    2 -> binding.box1Image3
                    else -> binding.box1Image4
                }
            }
            1 -> {
                when (position) {
                    0 -> binding.box2Image1
                    1 -> binding.box2Image2
                    2 -> binding.box2Image3
                    else -> binding.box2Image4
                }
            }
            else -> {
                when (position) {
                    0 -> binding.box3Image1
                    1 -> binding.box3Image2
                    2 -> binding.box3Image3
                    else -> binding.box3Image4
                }
            }
        }
        val adapter = when (indexBox) {
            0 -> adapterBox1
            1 -> adapterBox2
            else -> adapterBox3
        }
        adapter?.getPositionData(position)?.let {
            val pop = RoomBindBoxAwardPop()
            pop.showPopUp(requireContext(), it, boxImage)
        }
    }

    /**
     * Fills at most two hidden gift slots. A null or empty list hides both slots; a list of one
     * shows slot 1 and hides slot 2; with three or more items, only the first two are shown.
     */
    internal fun updateGiftList(data: List<BlindBoxData.BlindBoxHideDataItem>?) {
        if (data.isNullOrEmpty()) {
            binding.hideGiftImageBg1.visibility = View.GONE
            binding.hideGiftImage1.visibility = View.GONE
            binding.hideGiftText1.visibility = View.GONE

            binding.hideGiftImageBg2.visibility = View.GONE
            binding.hideGiftImage2.visibility = View.GONE
            binding.hideGiftText2.visibility = View.GONE
            return
        } else if (data.size == 1) {
            binding.hideGiftImageBg2.visibility = View.GONE
            binding.hideGiftImage2.visibility = View.GONE
            binding.hideGiftText2.visibility = View.GONE
        }
        data.forEachIndexed { index, item ->
            if (index == 0) {
                binding.hideGiftImageBg1.visibility = View.VISIBLE
                binding.hideGiftImage1.visibility = View.VISIBLE
                binding.hideGiftText1.visibility = View.VISIBLE
                ImageUtil.loadImage(binding.hideGiftImage1, item.pic)
                binding.hideGiftText1.text = item.name
            } else if (index == 1) {
                binding.hideGiftImageBg2.visibility = View.VISIBLE
                binding.hideGiftImage2.visibility = View.VISIBLE
                binding.hideGiftText2.visibility = View.VISIBLE
                ImageUtil.loadImage(binding.hideGiftImage2, item.pic)
                binding.hideGiftText2.text = item.name
            }
        }
    }

    /**
     * Written by the initData callback and read by the rule, today-gift and draw paths; it stays
     * null until a response comes back, or when the response is null.
     */
    private var data: BlindBoxData? = null

    /**
     * The callback indexes data[0] to data[2] directly, so it relies on the response holding at
     * least three box entries.
     */
    private fun initData() {
        viewModel.requestRepository(
            ApiUtils.getApiGameWheel(),
            BlindBoxData::class.java
        ) { data ->
            this.data = data
            data?.let {
                // The balance is shown through format3number; each price and ten-draw cost uses
                // its own format string from resources.
                binding.flower.text = it.bean.format3number()
                binding.box1InfoBeanNeed.text = String.format(
                    resources.getString(R.string.bean_style),
                    it.data[0].bean_need
                )
                binding.box2InfoBeanNeed.text = String.format(
                    resources.getString(R.string.bean_style),
                    it.data[1].bean_need
                )
                binding.box3InfoBeanNeed.text = String.format(
                    resources.getString(R.string.bean_style),
                    it.data[2].bean_need
                )

                // The count text from the server is wrapped in parentheses as it stands.
                binding.times1.text = "(${it.data[0].times_txt})"
                binding.times2.text = "(${it.data[1].times_txt})"
                binding.times3.text = "(${it.data[2].times_txt})"
                binding.ten1Gold.text = String.format(
                    resources.getString(R.string.bean_need),
                    it.data[0].times_prize
                )
                binding.ten2Gold.text = String.format(
                    resources.getString(R.string.bean_need),
                    it.data[1].times_prize
                )
                binding.ten3Gold.text = String.format(
                    resources.getString(R.string.bean_need),
                    it.data[2].times_prize
                )

                updateGiftList(it.pool_gift_list)

                // A today section is made visible only when its list has items; otherwise it keeps
                // its layout visibility. addAll appends, so each new load adds to what the adapter
                // already holds.
                it.data[0].item?.apply {
                    if (this.isNotEmpty()) {
                        binding.box1TodayBg.visibility = View.VISIBLE
                        binding.box1TodayTitle.visibility = View.VISIBLE
                        binding.box1TodayRecyclerView.visibility = View.VISIBLE
                        adapterToday1?.addAll(this)
                    }
                }
                it.data[1].item?.apply {
                    if (this.isNotEmpty()) {
                        binding.box2TodayBg.visibility = View.VISIBLE
                        binding.box2TodayTitle.visibility = View.VISIBLE
                        binding.box2TodayRecyclerView.visibility = View.VISIBLE
                        adapterToday2?.addAll(this)
                    }
                }
                it.data[2].item?.apply {
                    if (this.isNotEmpty()) {
                        binding.box3TodayBg.visibility = View.VISIBLE
                        binding.box3TodayTitle.visibility = View.VISIBLE
                        binding.box3TodayRecyclerView.visibility = View.VISIBLE
                        adapterToday3?.addAll(this)
                    }
                }
                val chatData = it.chat_data
                // A null chatData also makes this test true, so in the else branch chatData is
                // known to be non-null and the !! holds. The status event is posted only when the
                // chat is hidden.
                if (chatData?.chat_topics.isNullOrEmpty()) {
                    binding.gameChatView.visibility = View.GONE
                    EventBusUtils.updateRoomGameDialogStatus()
                } else {
                    binding.gameChatView.visibility = View.VISIBLE
                    binding.gameChatView.init(
                        chatData!!.id,
                        chatData.close_button,
                        chatData.chat_background,
                        chatData.chat_height,
                        chatData.chat_topics,
                        this,
                        viewModel
                    )
                }
            }
        }
    }

    /**
     * Builds the query suffix from the box level and the shared open_at; level 2 with open_at 123
     * gives "&level=2&open_at=123". The sound plays only when the tips setting is on, and the
     * animation starts before the request is sent. The callback gets the box index so it can
     * target the matching box.
     */
    private fun requestGift(index: Int) {
        data?.apply {
            val level = this.data[index].level
            val url = "&level=$level&open_at=${this.open_at}"
            if (MMKVUtils.getSettingTipsSwitch()) {
                RoomSoundPool.startSound(activity, "egg_machine", 0, R.raw.egg_machine, 0.6f, null)
            }
            showWebp(index)
            viewModel.requestRepository(
                ApiUtils.getApiGameWheelResult(url),
                GameWheelResultData::class.java, RequestGiftCallback(index, this@RoomBlindBoxDialog)
            )
        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs with size 0, so the result is the root's natural
     * height without any parent limit.
     */
    fun getHeight(): Int {
        binding.root.measure(0, 0)
        return binding.root.measuredHeight
    }

    /**
     * Same flow as requestGift but calls the continuous endpoint, and its result goes to
     * RequestGiftCallback, which adds the whole prize list.
     */
    private fun requestGiftContinuous(index: Int) {
        data?.apply {
            val level = this.data[index].level
            // Builds the same level and open_at suffix as requestGift; only the endpoint differs.
            val url = "&level=$level&open_at=${this.open_at}"
            if (MMKVUtils.getSettingTipsSwitch()) {
                RoomSoundPool.startSound(activity, "egg_machine", 0, R.raw.egg_machine, 0.6f, null)
            }
            showWebp(index)
            viewModel.requestRepository(
                ApiUtils.getApiGameWheelResultContinuous(url),
                GameWheelResultData::class.java, RequestGiftCallback(index, this@RoomBlindBoxDialog)
            )
        }
    }

    /**
     * These forwarders go straight to the game chat view and need binding to be set already.
     */
    fun addGameMsg(json: String) {
        binding.gameChatView.addGameMsg(json)
    }

    fun getGameTopic() = binding.gameChatView.mTopic

    fun getGameId() = binding.gameChatView.getGameId()

    fun getCurrentSendType() = binding.gameChatView.sendType


    /**
     * Clears every queued repeat, so a press that is still held cannot keep drawing once the
     * dialog is detached. It then posts the same status event that initData sends when the chat is
     * hidden.
     */
    override fun onDetach() {
        super.onDetach()
        mMyHandler?.removeCallbacksAndMessages(null)
        EventBusUtils.updateRoomGameDialogStatus()
    }
}
