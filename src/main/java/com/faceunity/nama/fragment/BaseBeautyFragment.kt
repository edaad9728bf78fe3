/*
 * Shows the basic face-beauty items as a horizontal list inside a FaceUnityDialog, with a label
 * naming the selected item or its style and a seek bar that sets its level. The selected index
 * lives in the parent dialog's baseBeautyPosition, and the adapter's item list is rebuilt from
 * FURenderManager using the dialog's beautyInfo. Seek bar moves, from the user or from the add and
 * reduce buttons, are turned into an item level, stored on the ItemInfo and passed to
 * FURenderManager.updateItemLevel. EventBus messages, handled on the main thread, rebuild the list
 * or refresh the label and bar. onCreateView must run before onActivityCreated, and most methods
 * cast parentFragment to FaceUnityDialog.
 */
package com.faceunity.nama.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.faceunity.nama.BeautyAdapter
import com.faceunity.nama.FURenderManager
import com.faceunity.nama.FaceUnityDialog
import com.faceunity.nama.R
import com.faceunity.nama.databinding.FragmentBaseBeautyBinding
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.utils.ResourceUtils
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * DESC：基础美颜
 */
class BaseBeautyFragment : Fragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Set in onCreateView; every later method reads views through it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentBaseBeautyBinding
    /**
     * Stays null unless the parent fragment is a FaceUnityDialog; every use goes through a safe
     * call, so the refresh methods then do nothing.
     */
    private var adapter: BeautyAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBaseBeautyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check avoids registering twice when the activity is created again, since EventBus
        // throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        context?.let {
            // Setup only happens under a FaceUnityDialog parent; under any other parent the list
            // gets no adapter and no listeners are set.
            if (parentFragment is FaceUnityDialog) {
                val linearLayoutManager = LinearLayoutManager(it)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                binding.itemRecyclerview.layoutManager = linearLayoutManager
                (binding.itemRecyclerview.itemAnimator as SimpleItemAnimator?)?.run {
                    // With change animations off, notifyItemChanged redraws an item in place
                    // instead of cross-fading it, so tapping items does not make them flicker.
                    supportsChangeAnimations = false
                    changeDuration = 0
                }
                adapter = BeautyAdapter(it, 10001)
                binding.itemRecyclerview.adapter = adapter
                binding.itemRecyclerview.setHasFixedSize(true)
                // A tap saves the position in the parent dialog first, because updateName and
                // updateSeekBar both read the selection from there rather than from the adapter.
                adapter?.setOnItemClickListener(object : BeautyAdapter.OnItemClickListener{
                    override fun onItemClick(itemInfo: ItemInfo, position: Int) {
                        (parentFragment as FaceUnityDialog).let {faceUnityDialog ->
                            faceUnityDialog.baseBeautyPosition = position
                            updateName()
                            updateSeekBar()
                            faceUnityDialog.updatePopLayoutGone()
                        }
                    }

                    override fun onItemLongClick() {}
                })
                // Fills the list and draws the label and bar for the selection the dialog already
                // holds, so reopening the panel restores the last chosen item.
                resetAdapter()
                (parentFragment as FaceUnityDialog).updatePopLayoutGone()
                // The label is clickable so that it can open the style chooser for items that have
                // styles (see onClick).
                binding.beautyTextName.setOnClickListener(this)
                binding.beautySeekBarThird.setOnSeekBarChangeListener(this)
                binding.levelAdd.setOnClickListener(this)
                binding.levelReduce.setOnClickListener(this)
            }
        }
    }

    /**
     * Reloads the item list from FURenderManager and redraws the label and bar; called on first
     * setup and on the config-download and reset events.
     */
    private fun resetAdapter() {
        context?.let {
            val list = FURenderManager.setBaseBeautyTabList(
                it,
                (parentFragment as FaceUnityDialog).beautyInfo
            )
            // The selection is copied from the dialog before the list is refilled, so the adapter
            // marks the saved item when it draws the new data.
            adapter?.mSelectPos = (parentFragment as FaceUnityDialog).baseBeautyPosition
            adapter?.clear()
            adapter?.addAll(list)
        }
        // These two run even when context is null, and then show the data the adapter held before.
        updateName()
        updateSeekBar()
    }

    /**
     * Picks the label text from the dialog's selected position: positions with styles show the
     * current style name with a down arrow, and every other position shows the item's own name.
     */
    private fun updateName() {
        when ((parentFragment as FaceUnityDialog).baseBeautyPosition) {
            MO_PI_POSITION -> { //磨皮
                // setCompoundDrawables draws a drawable at its current bounds, so the bounds must
                // be set to the intrinsic size first or the arrow would not appear.
                val nav = resources.getDrawable(R.drawable.icon_jiantou_red_xia)
                nav.setBounds(
                    0,
                    0,
                    nav.intrinsicWidth,
                    nav.intrinsicHeight
                )
                binding.beautyTextName.setCompoundDrawables(null, null, nav, null)

                val moPiStyle: Int = FURenderManager.getMoPiStyle(context)
                // Only styles 2 to 6 change the text; any other value leaves whatever text the
                // label already had.
                if (moPiStyle == 2) binding.beautyTextName.setText(resources.getString(R.string.elaborate)) //	2：精细磨皮，3: 美肤磨皮，4：无瑕磨皮，5: 清晰说话 6：凝脂磨皮
                else if (moPiStyle == 3) binding.beautyTextName.setText(resources.getString(R.string.nature))
                else if (moPiStyle == 4) binding.beautyTextName.setText(resources.getString(R.string.cloudless_cloud))
                else if (moPiStyle == 5) binding.beautyTextName.setText(resources.getString(R.string.levelling))
                else if (moPiStyle == 6) binding.beautyTextName.setText(resources.getString(R.string.congealed_fat))
            }
            MING_YAN_POSITION -> { //明眸
                val nav = resources.getDrawable(R.drawable.icon_jiantou_red_xia)
                nav.setBounds(
                    0,
                    0,
                    nav.intrinsicWidth,
                    nav.intrinsicHeight
                )
                binding.beautyTextName.setCompoundDrawables(null, null, nav, null)
                // Style 0 or 1 selects the name; any other value leaves the label unchanged, and
                // the branches below work the same way.
                val mingYanStyle: Int = FURenderManager.getMingYanStyle(context)
                if (mingYanStyle == 0) binding.beautyTextName.setText(resources.getString(R.string.standard)) //标准
                else if (mingYanStyle == 1) binding.beautyTextName.setText(resources.getString(R.string.gorgeous)) // 华丽
            }
            DA_YAN_POSITION -> { //大眼
                val nav = resources.getDrawable(R.drawable.icon_jiantou_red_xia)
                nav.setBounds(
                    0,
                    0,
                    nav.intrinsicWidth,
                    nav.intrinsicHeight
                )
                binding.beautyTextName.setCompoundDrawables(null, null, nav, null)

                val daYanStyle: Int = FURenderManager.getDaYanStyle(context)
                if (daYanStyle == 0) binding.beautyTextName.setText(resources.getString(R.string.dayan_1))
                else if (daYanStyle == 1) binding.beautyTextName.setText(resources.getString(R.string.dayan_2))
                else if (daYanStyle == 2) binding.beautyTextName.setText(resources.getString(R.string.dayan_3))
            }
            HEI_YAN_QUAN_POSITION -> { //黑眼圈
                val nav = resources.getDrawable(R.drawable.icon_jiantou_red_xia)
                nav.setBounds(
                    0,
                    0,
                    nav.intrinsicWidth,
                    nav.intrinsicHeight
                )
                binding.beautyTextName.setCompoundDrawables(null, null, nav, null)

                val heiYanQuanStyle: Int = FURenderManager.getHeiYanQuanStyle(context)
                if (heiYanQuanStyle == 0) binding.beautyTextName.setText(resources.getString(R.string.heiyanquan_1))
                else if (heiYanQuanStyle == 1) binding.beautyTextName.setText(resources.getString(R.string.heiyanquan_2))
            }
            FA_LING_WEN_POSITION -> { //法令纹
                val nav = resources.getDrawable(R.drawable.icon_jiantou_red_xia)
                nav.setBounds(
                    0,
                    0,
                    nav.intrinsicWidth,
                    nav.intrinsicHeight
                )
                binding.beautyTextName.setCompoundDrawables(null, null, nav, null)

                val faLingWenStyle: Int = FURenderManager.getFaLingWenStyle(context)
                if (faLingWenStyle == 0) binding.beautyTextName.setText(resources.getString(R.string.qufalinwen_1))
                else if (faLingWenStyle == 1) binding.beautyTextName.setText(resources.getString(R.string.qufalinwen_2))
            }
            MEI_BAI_POSITION -> { //美白
                val nav = resources.getDrawable(R.drawable.icon_jiantou_red_xia)
                nav.setBounds(
                    0,
                    0,
                    nav.intrinsicWidth,
                    nav.intrinsicHeight
                )
                binding.beautyTextName.setCompoundDrawables(null, null, nav, null)

                val meiBaiStyle: Int = FURenderManager.getMeiBaiStyle(context)
                if (meiBaiStyle == 0) binding.beautyTextName.setText(resources.getString(R.string.meibai_1))
                else if (meiBaiStyle == 1) binding.beautyTextName.setText(resources.getString(R.string.meibai_2))
            }
            DUAN_LIAN_POSITION -> { //短脸
                val nav = resources.getDrawable(R.drawable.icon_jiantou_red_xia)
                nav.setBounds(
                    0,
                    0,
                    nav.intrinsicWidth,
                    nav.intrinsicHeight
                )
                binding.beautyTextName.setCompoundDrawables(null, null, nav, null)

                val duanLianStyle: Int = FURenderManager.getDuanLianStyle(context)
                if (duanLianStyle == 0) binding.beautyTextName.setText(resources.getString(R.string.duanlian_1))
                else if (duanLianStyle == 1) binding.beautyTextName.setText(resources.getString(R.string.duanlian_2))
            }
            else -> {
                // Clears the arrow drawable left by a style position and shows the item name,
                // looked up through ResourceUtils, from the adapter entry at the selected index.
                adapter?.let {
                    binding.beautyTextName.setCompoundDrawables(null, null, null, null)
                    binding.beautyTextName.setText(
                        ResourceUtils.getString(
                            it.mDatas[(parentFragment as FaceUnityDialog).baseBeautyPosition].itemName
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets the bar's maximum, position and number label from the selected item's stored level
     * without calling FURenderManager. Setting progress from code reports fromUser as false, so
     * onProgressChanged ignores it and the level is not written back.
     */
    private fun updateSeekBar() {
        adapter?.let {
            // With an empty list there is no item to show, so the bar and label keep their old
            // state.
            if (it.mDatas.size == 0) {
                return
            }
            val itemInfo = it.mDatas[(parentFragment as FaceUnityDialog).baseBeautyPosition]
            // 这些项目以 50 为中点
            val defaultLevel: Int = when (itemInfo.itemType) {
                // For these types, a progress of 50 is shown as zero, so the label can go
                // negative. For example, a level of 0.8 puts the bar at 80 and the label at (80 -
                // 50) / 10 = 3.0.
                20109, 20124, 20125, 20115, 20116, 20117, 20118, 20137, 20138, 20139, 20140, 20141 -> 50
                else -> 0
            }
            var isMeiBaiProgress = false
            // The maximum must match the caps in progressAdd and the maximums in
            // onProgressChanged, or the buttons and the drag would stop at different ends.
            val mBarMax: Int = when (itemInfo.itemType) {
                20107, 20108, 20143 -> 150
                20129, 20130, 20133, 20135, 20102, 20103 -> 80
                // Whitening style 0 gets a 150 range on the tenfold scale; any other whitening
                // style uses 100 on the hundredfold scale.
                20104 -> { //美白
                    if (FURenderManager.getMeiBaiStyle(context) == 0) {
                        isMeiBaiProgress = true
                        150
                    } else {
                        100
                    }
                }
                20105 -> 200
                else -> 100
            }
            // 最大值为 80 的项目和美白样式 0 按 10 倍换算进度，其余按 100 倍
            val isMingYanProgress = mBarMax == 80
            // On the tenfold scale the stored level is shown as it is: a level of 4.0 puts the bar
            // at 40 and the label at 4.0. Otherwise a level of 0.7 puts the bar at 70 and the
            // label at 7.0.
            val beautyLevel: Float = if (defaultLevel != 0) {
                (itemInfo.itemLevel * 100 - defaultLevel) / 10.0f
            } else if (!isMingYanProgress && !isMeiBaiProgress) {
                itemInfo.itemLevel * 100 / 10.0f
            } else {
                itemInfo.itemLevel
            }
            binding.beautySeekBarThird.max = mBarMax
            binding.beautyTvSeekBarValue.text =DecimalFormat("0.0").format(beautyLevel)
            // toInt truncates, so a level such as 0.123 on the hundredfold scale puts the bar at
            // 12.
            binding.beautySeekBarThird.progress = (itemInfo.itemLevel * (if (isMingYanProgress || isMeiBaiProgress) 10 else 100)).toInt()
        }
    }

    /**
     * The label opens a chooser for the current position's styles, and the two level buttons move
     * the bar one step.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.beauty_text_name -> {
                when ((parentFragment as FaceUnityDialog).baseBeautyPosition) {
                    // Skin smoothing uses its own layout in the dialog; the other style positions
                    // pass up to three style names and the current style index to one shared
                    // popup.
                    MO_PI_POSITION ->
                        //磨皮
                        (parentFragment as FaceUnityDialog).clickMoPiLayoutStatus()
                    MEI_BAI_POSITION -> {
                        //美白
                        val styleMingzi1: String = resources.getString(R.string.meibai_1)
                        val styleMingzi2: String = resources.getString(R.string.meibai_2)
                        (parentFragment as FaceUnityDialog).clickPopLayoutStatus( //美白
                            styleMingzi1,
                            styleMingzi2,
                            null,
                            FURenderManager.getMeiBaiStyle(context)
                        )
                    }
                    MING_YAN_POSITION -> {
                        //明眸
                        val styleMingzi11: String = resources.getString(R.string.standard)
                        val styleMingzi22: String = resources.getString(R.string.gorgeous)
                        (parentFragment as FaceUnityDialog).clickPopLayoutStatus( //明眸
                            styleMingzi11, styleMingzi22, null, FURenderManager.getMingYanStyle(
                                context
                            )
                        )
                    }
                    DUAN_LIAN_POSITION -> { //短脸
                        val styleMingzi1: String = resources.getString(R.string.duanlian_1)
                        val styleMingzi2: String = resources.getString(R.string.duanlian_2)
                        (parentFragment as FaceUnityDialog).clickPopLayoutStatus( //短脸
                            styleMingzi1,
                            styleMingzi2,
                            null,
                            FURenderManager.getDuanLianStyle(context)
                        )
                    }
                    DA_YAN_POSITION -> { //大眼
                        val styleMingzi1: String = resources.getString(R.string.dayan_1)
                        val styleMingzi2: String = resources.getString(R.string.dayan_2)
                        val styleMingzi3: String = resources.getString(R.string.dayan_3)
                        (parentFragment as FaceUnityDialog).clickPopLayoutStatus( //大眼
                            styleMingzi1,
                            styleMingzi2,
                            styleMingzi3,
                            FURenderManager.getDaYanStyle(context)
                        )
                    }
                    HEI_YAN_QUAN_POSITION -> {
                        //黑眼圈
                        val styleMingzi1: String = resources.getString(R.string.heiyanquan_1)
                        val styleMingzi2: String = resources.getString(R.string.heiyanquan_2)
                        (parentFragment as FaceUnityDialog).clickPopLayoutStatus( //黑眼圈
                            styleMingzi1, styleMingzi2, null,
                            FURenderManager.getHeiYanQuanStyle(context)
                        )
                    }
                    else -> {}
                }
            }
            R.id.level_reduce -> {
                // Stops at 0, the bar's minimum. For midpoint-50 types this lets the label reach
                // -5.0.
                if (binding.beautySeekBarThird.progress > 0) {
                    val progress = binding.beautySeekBarThird.progress - 1
                    binding.beautySeekBarThird.progress = progress
                    // Progress set from code counts as not coming from the user, so the handler is
                    // called directly with fromUser true to store and apply the new level.
                    onProgressChanged(binding.beautySeekBarThird, progress, true)
                }
            }
            R.id.level_add -> {
                progressAdd()
            }
        }
    }

    /**
     * Moves the bar up one step, unless it is already at the maximum that updateSeekBar and
     * onProgressChanged use for this item type.
     */
    private fun progressAdd() {
        // Reads the item at the adapter's own selection, falling back to index 0, rather than at
        // the dialog's position, the same index that onProgressChanged uses.
        val info = adapter?.mDatas?.get(adapter?.mSelectPos ?: 0)
        info?.let {
            var isMoPiProgress = false
            var isMeiBaiProgress = false
            var isMingYanProgress = false
            var isQuGaoGuangGuaProgress = false
            var isHaoBaiPingSengProgress = false
            // The flags only choose the cap below: 80, 200, 150 for whitening style 0 (stored in
            // isMoPiProgress), 100 for other whitening styles, and 150 for 20107, 20143 and 20108.
            // Any other type is capped at 100.
            when (it.itemType) {
                20102, 20103, 20129, 20130, 20133, 20135 -> isMingYanProgress = true
                20105 -> isHaoBaiPingSengProgress = true
                20104 -> if (FURenderManager.getMeiBaiStyle(context) == 0) { //美白
                    isMoPiProgress = true
                } else {
                    isMeiBaiProgress = true
                }
                20107, 20143, 20108 -> isQuGaoGuangGuaProgress = true
                else -> isMeiBaiProgress = true
            }
            val progress: Int = binding.beautySeekBarThird.getProgress()
            // At the cap nothing happens, so extra taps never go past the bar's maximum or call
            // FURenderManager.
            if ((isMingYanProgress && progress < 80)
                || (isMoPiProgress && progress < 150)
                || (isMeiBaiProgress && progress < 100)
                || (isQuGaoGuangGuaProgress && progress < 150)
                || (isHaoBaiPingSengProgress && progress < 200)
            ) {
                binding.beautySeekBarThird.progress = progress + 1
                onProgressChanged(
                    binding.beautySeekBarThird,
                    (progress + 1),
                    true
                )
            }
        }
    }

    /**
     * Receives every posted object on the main thread, so the views can be touched directly; only
     * maps with a String "type" entry are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) return
        // Any exception thrown while handling, such as a non-String type value or an index out of
        // range, is caught here and the event is dropped silently.
        runCatching {

            if (event is HashMap<*,*>) {
                // A missing type ends handling, and types not listed below are ignored.
                when (event["type"] as String? ?:return@runCatching) {
                    "down_load_beauty_config" -> {
                        resetAdapter()
                    }
                    "beauty_rest" -> {
                        resetAdapter()
                    }
                    "beauty_update_name_select" -> {
                        updateName()
                    }
                    "beauty_mei_bai_select" -> {
                        // The label is refreshed first, then the whitening item's level is
                        // reloaded from FURenderManager, because a style change can alter both the
                        // level and the scale updateSeekBar picks.
                        updateName()
                        adapter?.let {adapter ->
                            if (adapter.mDatas.size != 0) {
                                val info = adapter.mDatas[(parentFragment as FaceUnityDialog).baseBeautyPosition]
                                // The level is only reloaded if the selected item is the whitening
                                // type; for any other item the bar is just redrawn.
                                if (info.itemType == 20104) { //美白
                                    info.itemLevel = FURenderManager.getMeiBaiLevel(context)
                                }
                            }
                        }
                        updateSeekBar()
                    }
                }
            }
        }
    }

    /**
     * Unregistering here pairs with the register call in onActivityCreated, so a destroyed
     * fragment gets no more events.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Handles drags and the button steps: it turns progress into the stored level and the shown
     * value, then applies it through FURenderManager and refreshes the adapter.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Ignores progress set from code, such as in updateSeekBar, so redrawing the bar never
        // writes a level back.
        if (!fromUser) {
            return
        }
        adapter?.let {
            // Uses the adapter's selection as progressAdd does, not the dialog's
            // baseBeautyPosition, so the two need to stay the same.
            val itemInfo = it.mDatas[it.mSelectPos]
            itemInfo?.let {
                // 这些项目以 50 为中点
                val defaultLevel: Int = when (itemInfo.itemType) {
                    20116, 20115, 20118, 20124, 20109, 20117, 20125, 20137, 20138, 20139, 20140, 20141 -> 50
                    else -> 0
                }
                var isMeiBaiProgress = false
                val mBarMax = when (itemInfo.itemType) {
                    20102, 20103, 20129, 20130, 20133, 20135 -> 80
                    20104 -> { //美白
                        if (FURenderManager.getMeiBaiStyle(context) == 0) {
                            isMeiBaiProgress = true
                            150
                        } else {
                            100
                        }
                    }
                    20105 -> 200
                    20107, 20143, 20108 -> 150
                    else -> {
                        100
                    }
                }
                val isMingYanProgress = mBarMax == 80
                // The shown value subtracts the midpoint and divides by 10. For example, progress
                // 30 on a midpoint-50 type shows -2.0, while progress 30 on an 80-max type shows
                // 3.0.
                var beautyLevel = (if (defaultLevel != 0) progress - defaultLevel else progress).toDouble()
                beautyLevel /= 10.0
                var progress2 = progress.toFloat()
                // This reverses the scaling in updateSeekBar: progress 40 on an 80-max item stores
                // 4.0, and progress 70 on a 100-max item stores 0.7, so reopening the item puts
                // the bar back where it was.
                progress2 /= (if (isMingYanProgress || isMeiBaiProgress) 10 else 100).toFloat()
                itemInfo.itemLevel = progress2
                binding.beautySeekBarThird.max = mBarMax
                binding.beautyTvSeekBarValue.text = DecimalFormat("0.0").format(beautyLevel)
                // The new level is passed with the dialog's beautyManager, so the change is
                // applied through the dialog's manager instance.
                FURenderManager.updateItemLevel(
                    context,
                    itemInfo,
                    progress2,
                    (parentFragment as FaceUnityDialog).beautyManager
                )
                // The adapter is told the level changed so that its items can redraw to show it.
                this.adapter?.notifyLevel()
            }
        }
    }

    /**
     * Start and end of a drag need no handling, because every intermediate progress is already
     * applied in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Positions are adapter indexes compared against the dialog's baseBeautyPosition to pick which
     * items show a style name and open a style chooser.
     */
    companion object {
        const val MO_PI_POSITION = 0 //磨皮
        const val MEI_BAI_POSITION = 1 //美白
        const val MING_YAN_POSITION = 2 //明眸
        /**
         * -1 never equals an index stored from a list tap, so these entries cannot be chosen by
         * tapping.
         */
        const val HEI_YAN_QUAN_POSITION = -1 //黑眼圈
        const val DUAN_LIAN_POSITION = 8 //短脸
        const val DA_YAN_POSITION = 17 //大眼
        const val FA_LING_WEN_POSITION = -1 //法令纹
    }
}
