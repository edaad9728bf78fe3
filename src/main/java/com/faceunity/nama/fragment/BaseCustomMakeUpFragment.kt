/*
 * Builds the custom makeup editor inside a FaceUnityDialog parent. It uses a horizontal strip of
 * makeup categories, a horizontal list of the items in the chosen category, a vertical color list
 * placed into the parent's color layout, and an intensity seek bar. Tapping a category restores
 * the item last chosen there. Tapping an item records it in that category, toggles the seek bar
 * and color list, and applies it through FURenderManager. Every handler finds the current category
 * through customMakeUpBeautyTabList and the parent's customMakeUpTablePosition. EventBus messages
 * rebuild that list and rerun resetAdapter until onDestroy unregisters.
 */
package com.faceunity.nama.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.faceunity.nama.BeautyAdapter
import com.faceunity.nama.FURenderManager
import com.faceunity.nama.FaceUnityDialog
import com.faceunity.nama.R
import com.faceunity.nama.adapter.MakeUpAdapter
import com.faceunity.nama.adapter.MakeUpColorAdapter
import com.faceunity.nama.databinding.FragmentBaseBeautyBinding
import com.faceunity.nama.getDp
import com.faceunity.nama.impl.OnItemTouchListener
import com.faceunity.nama.model.BeautyInfo
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.utils.ResourceUtils
import java.text.DecimalFormat
import java.util.HashMap
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public class BaseCustomMakeUpFragment : Fragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the items of the current category; its mSelectPos indexes mDatas for updateName,
     * updateSeekBar, isNeedShowColorList, progressAdd and onProgressChanged.
     */
    private var adapter //美颜项适配器
            : BeautyAdapter? = null
    /**
     * Category strip adapter; its mSelectPos is kept in step with the parent's
     * customMakeUpTablePosition by the strip's click handler.
     */
    private var adapterTable: MakeUpAdapter? = null
    /**
     * Created in onActivityCreated; its RecyclerView is added to the parent dialog's color layout,
     * not to this fragment's binding.
     */
    private var adapterColor: MakeUpColorAdapter? = null
    /**
     * Built from the parent's beautyInfo; each entry carries a tabItemList and the index of its
     * chosen item (custom_make_up_select). It is replaced whole on the download and reset events.
     */
    var customMakeUpBeautyTabList: BeautyInfo? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBaseBeautyBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseBeautyBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * All wiring runs only when the parent is a FaceUnityDialog and a context exists; otherwise
     * the lists get no adapters or listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if an already registered subscriber registers again, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (parentFragment is FaceUnityDialog) {
            context?.let {
                // The list must exist before resetAdapter runs at the end of this block, since
                // that method indexes it.
                customMakeUpBeautyTabList = FURenderManager.setCustomMakeUpBeautyTabList(
                    requireContext(), (parentFragment as FaceUnityDialog).beautyInfo
                )
                val mLayoutManager = LinearLayoutManager(context)
                mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                binding.itemRecyclerview.layoutManager = mLayoutManager
                // A null animator passes the nullable cast and is skipped, but an animator of
                // another type would throw ClassCastException.
                val animator: SimpleItemAnimator? =
                    binding.itemRecyclerview.itemAnimator as SimpleItemAnimator?
                if (animator != null) {
                    //防止刷新闪烁
                    animator.supportsChangeAnimations = false
                    animator.changeDuration = 0
                }
                adapter = context?.let {
                    BeautyAdapter(it, 10004)
                }
                binding.itemRecyclerview.adapter = adapter
                binding.itemRecyclerview.setHasFixedSize(true)
                adapter?.setOnItemClickListener(object : BeautyAdapter.OnItemClickListener {
                    override fun onItemClick(itemInfo: ItemInfo, position: Int) {
                        // Stores the clicked index on the current category, so leaving the
                        // category and returning restores this item.
                        customMakeUpBeautyTabList?.let { beauty ->
                            beauty.beauty_make_up_list[(parentFragment as FaceUnityDialog).customMakeUpTablePosition].custom_make_up_select = position
                        }
                        // Index 0 gets no intensity control; the strip handler and resetAdapter
                        // apply the same rule.
                        if (position == 0) {
                            binding.beautyRlSeekBar.visibility = View.GONE
                        } else {
                            binding.beautyRlSeekBar.visibility = View.VISIBLE
                        }
                        // Marks the current category as modified whenever a non-zero item is
                        // chosen; notifyDataSetChanged redraws the whole strip.
                        adapterTable?.let { tableAdapter ->
                            val tableInfo = tableAdapter.mDatas[tableAdapter.mSelectPos]
                            tableInfo.isModify = (position != 0)
                            tableAdapter.notifyDataSetChanged()
                        }
                        // These helpers read adapter.mSelectPos rather than position, so they
                        // match the clicked item only if BeautyAdapter updates its selection
                        // before calling back.
                        updateName()
                        updateSeekBar()
                        // Applies the clicked item with the color it currently holds.
                        FURenderManager.updateCustomMakeUp(requireContext(), itemInfo, itemInfo.item_color)
                        // The color list is filled from the clicked item's item_color_list,
                        // preselecting its stored item_color.
                        if (isNeedShowColorList()) {
                            (parentFragment as FaceUnityDialog).changeMakeUpColorLayoutStatus(View.VISIBLE)
                            customMakeUpBeautyTabList?.let { beauty ->
                                val itemList: MutableList<ItemInfo> =
                                    beauty.beauty_make_up_list[(parentFragment as FaceUnityDialog).customMakeUpTablePosition].tabItemList
                                adapterColor?.let { colorAdapter ->
                                    colorAdapter.addAll(itemList[position].item_color_list, itemList[position].item_color)
                                }
                            }

                        } else {
                            (parentFragment as FaceUnityDialog).changeMakeUpColorLayoutStatus(View.GONE)
                        }
                    }

                    override fun onItemLongClick() {
                    }

                })
                binding.itemMakeUpRecyclerview.visibility = View.VISIBLE
                val tableLayoutManager = LinearLayoutManager(context)
                tableLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                binding.itemMakeUpRecyclerview.layoutManager = tableLayoutManager
                val itemAnimator =
                    binding.itemMakeUpRecyclerview.itemAnimator as SimpleItemAnimator?
                if (itemAnimator != null) {
                    //防止刷新闪烁
                    itemAnimator.supportsChangeAnimations = false
                    itemAnimator.changeDuration = 0
                }
                adapterTable = context?.let {
                    MakeUpAdapter(it)
                }
                binding.itemMakeUpRecyclerview.adapter = adapterTable
                binding.itemMakeUpRecyclerview.setHasFixedSize(true)
                binding.itemMakeUpRecyclerview.addOnItemTouchListener(object :
                        OnItemTouchListener(binding.itemMakeUpRecyclerview) {
                    override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                        // Tapping the category that is already selected does nothing.
                        adapterTable?.let { tableAdapter ->
                            if (tableAdapter.mSelectPos != position) {
                                tableAdapter.mSelectPos = position
                                (parentFragment as FaceUnityDialog).customMakeUpTablePosition = position
                                tableAdapter.notifyDataSetChanged()
                                adapter?.let { beautyAdapter ->
                                    customMakeUpBeautyTabList?.let { beauty ->
                                        val select = beauty.beauty_make_up_list[position].custom_make_up_select
                                        // Despite its name, map is the category's list of items,
                                        // indexed by select on the next line.
                                        val map = beauty.beauty_make_up_list[position].tabItemList
                                        val data = map[select]
                                        beautyAdapter.mSelectPos = select
                                        if (beautyAdapter.mSelectPos == 0) {
                                            binding.beautyRlSeekBar.visibility = View.GONE
                                        } else {
                                            binding.beautyRlSeekBar.visibility = View.VISIBLE
                                        }
                                        // Clearing before addAll replaces, rather than appends to,
                                        // the previous category's items.
                                        beautyAdapter.clear()
                                        beautyAdapter.addAll(map)
                                        if (isNeedShowColorList()) {
                                            (parentFragment as FaceUnityDialog).changeMakeUpColorLayoutStatus(View.VISIBLE)
                                            adapterColor?.let { itColorList ->
                                                itColorList.addAll(data.item_color_list,
                                                    data.item_color)
                                            }
                                        } else {
                                            (parentFragment as FaceUnityDialog).changeMakeUpColorLayoutStatus(View.GONE)
                                        }
                                        updateName()
                                        updateSeekBar()
                                    }
                                }
                            }
                        }
                    }

                    override fun onLongItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                    }
                })
                // Clears whatever the parent's color layout held, so only this fragment's color
                // list is shown there.
                val colorLayout: ConstraintLayout
                (parentFragment as FaceUnityDialog).getColorLayout().also { colorLayout = it }.removeAllViews()
                val colorRecyclerView = RecyclerView(requireContext())
                var sampleItemLp = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Fixed 40dp by 200dp box; the default LinearLayoutManager set below lays the
                // colors out vertically.
                sampleItemLp.width = getDp(40f).roundToInt()
                sampleItemLp.height = getDp(200f).roundToInt()
                colorRecyclerView.layoutParams = sampleItemLp
                colorRecyclerView.layoutManager = LinearLayoutManager(context)
                val colorItemAnimator: SimpleItemAnimator? =
                    colorRecyclerView.itemAnimator as SimpleItemAnimator?
                if (colorItemAnimator != null) {
                    //防止刷新闪烁
                    colorItemAnimator.supportsChangeAnimations = false
                    colorItemAnimator.changeDuration = 0
                }
                adapterColor = MakeUpColorAdapter(requireContext())
                colorRecyclerView.adapter = adapterColor
                colorRecyclerView.setHasFixedSize(true)
                colorRecyclerView.addOnItemTouchListener(object :
                        OnItemTouchListener(colorRecyclerView) {
                    override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                        adapterColor?.let { colorAdapter ->
                            if (colorAdapter.mSelectPos != position) {
                                // The new selection is stored on the item only when a different
                                // color is tapped.
                                colorAdapter.mSelectPos = position
                                colorAdapter.notifyDataSetChanged()
                                customMakeUpBeautyTabList?.let { beauty ->
                                    val itemInfo =
                                        beauty.beauty_make_up_list[(parentFragment as FaceUnityDialog).customMakeUpTablePosition]
                                    val tabItemList: MutableList<ItemInfo> = itemInfo.tabItemList
                                    // Saving the color on the chosen item makes later refills of
                                    // the color list preselect it.
                                    tabItemList[itemInfo.custom_make_up_select].item_color =
                                        colorAdapter.mDatas[position]
                                    // Reapplies the current category's chosen item with the new
                                    // color.
                                    FURenderManager.updateCustomMakeUp(requireContext(),
                                        itemInfo.tabItemList[itemInfo.custom_make_up_select],
                                        colorAdapter.mDatas[position])
                                }
                            }
                        }
                    }

                    override fun onLongItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                    }
                })
                colorLayout.addView(colorRecyclerView)
                // Runs only after all three adapters exist, so each list can be filled from the
                // stored selections.
                resetAdapter()
                (parentFragment as FaceUnityDialog).updatePopLayoutGone()
                binding.itemMakeUpType.visibility = View.VISIBLE
                // Tapping this label is handled in onClick and switches the parent to system
                // makeup.
                binding.itemMakeUpType.text = "自定义美妆"
                binding.beautySeekBarThird.setOnSeekBarChangeListener(this)
                binding.levelAdd.setOnClickListener(this)
                binding.levelReduce.setOnClickListener(this)
                binding.itemMakeUpType.setOnClickListener(this)
            }
        }
    }

    /**
     * Refills the strip, the item list and the color list from customMakeUpBeautyTabList, using
     * the parent's customMakeUpTablePosition and that category's stored custom_make_up_select. It
     * needs both indices to be in range for their lists.
     */
    private fun resetAdapter() {
        context?.let {
            customMakeUpBeautyTabList?.let { beauty ->
                adapterTable?.let { tableAdapter ->
                    tableAdapter.addAll(beauty.beauty_make_up_list, (parentFragment as FaceUnityDialog).customMakeUpTablePosition)
                }
                val select = beauty.beauty_make_up_list[(parentFragment as FaceUnityDialog).customMakeUpTablePosition].custom_make_up_select
                val map = beauty.beauty_make_up_list[(parentFragment as FaceUnityDialog).customMakeUpTablePosition].tabItemList
                adapter?.let { beautyAdapter ->
                    beautyAdapter.mSelectPos = select
                    if (beautyAdapter.mSelectPos == 0) {
                        binding.beautyRlSeekBar.visibility = View.GONE
                    } else {
                        binding.beautyRlSeekBar.visibility = View.VISIBLE
                    }
                    beautyAdapter.clear()
                    beautyAdapter.addAll(map)
                }
                if (isNeedShowColorList()) {
                    (parentFragment as FaceUnityDialog).changeMakeUpColorLayoutStatus(View.VISIBLE)
                    adapterColor?.let { itColorList ->
                        itColorList.addAll(map[select].item_color_list, map[select].item_color)
                    }
                } else {
                    (parentFragment as FaceUnityDialog).changeMakeUpColorLayoutStatus(View.GONE)
                }
            }
        }

        // These run even when context or the list is missing, since they only need the item
        // adapter.
        updateName()
        updateSeekBar()
    }

    /**
     * Returns true when the selected item's itemType is outside the fixed set of codes below. It
     * returns false when there is no item adapter.
     */
    private fun isNeedShowColorList(): Boolean {
        val itemInfo: ItemInfo? = adapter?.let {
            it.mDatas[it.mSelectPos]
        }
        return if (itemInfo != null) {
            (itemInfo.itemType != 30101)
            && (itemInfo.itemType != 30102)
            && (itemInfo.itemType != 30103)
            && (itemInfo.itemType != 30104)
            && (itemInfo.itemType != 30105)
            && (itemInfo.itemType != 30106)
            && (itemInfo.itemType != 30201)
            && (itemInfo.itemType != 30301)
            && (itemInfo.itemType != 30401)
            && (itemInfo.itemType != 30501)
            && (itemInfo.itemType != 30601)
            && (itemInfo.itemType != 30701)
            && (itemInfo.itemType != 30801)
            && (itemInfo.itemType != 30901)
            && (itemInfo.itemType != 31001)
            && (itemInfo.itemType != 31003)
            && (itemInfo.itemType != 31004)
            && (itemInfo.itemType != 31005)
            && (itemInfo.itemType != 31006)
            && (itemInfo.itemType != 31007)
            && (itemInfo.itemType != 31008)
            && (itemInfo.itemType != 31009)
        } else {
            false
        }
    }

    /**
     * Clears any compound drawables, then shows the selected item's itemName resolved through
     * ResourceUtils.
     */
    private fun updateName() {
        adapter?.let {
            binding.beautyTextName.setCompoundDrawables(null, null, null, null)
            binding.beautyTextName.text = ResourceUtils.getString(it.mDatas[it.mSelectPos].itemName)
        }
    }


    /**
     * Maps the stored fraction to the 0 to 100 bar and the label. For example, itemLevel 0.5 gives
     * progress 50 and the text "5.0".
     */
    private fun updateSeekBar() {
        // Without a FaceUnityDialog parent, the seek bar and label keep their previous values.
        if (parentFragment !is FaceUnityDialog) return
        var percent: Float
        adapter?.let {
            val itemInfo: ItemInfo = it.mDatas[it.mSelectPos]
            percent = itemInfo.itemLevel * 100 / 10.0f
            binding.beautySeekBarThird.max = 100
            binding.beautyTvSeekBarValue.text = DecimalFormat("0.0").format(percent)
            binding.beautySeekBarThird.progress = (itemInfo.itemLevel * 100).toInt()
        }
    }

    /**
     * The minus and plus buttons step one unit out of 100. Setting progress in code reports
     * fromUser as false, so onProgressChanged is called directly with true to save and apply the
     * value.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.level_reduce -> {
                if (binding.beautySeekBarThird.progress > 0) {
                    val newProgress = binding.beautySeekBarThird.progress - 1
                    binding.beautySeekBarThird.progress = newProgress
                    onProgressChanged(
                        binding.beautySeekBarThird, newProgress, true
                    )
                }
            }
            R.id.level_add -> {
                progressAdd()
            }
            // Sets the makeup type to 1 and reloads the makeup before the parent switches to its
            // system makeup view.
            R.id.item_make_up_type -> {
                context.let { FURenderManager.setMakeUpType(it, 1) }
                context?.let { FURenderManager.loadMakeUp(it) }
                (parentFragment as FaceUnityDialog).changeToSystemMakeUp()
            }
        }
    }

    /**
     * The when has only an else branch, so every item type steps up the same way, stopping at 100.
     */
    private fun progressAdd() {
        adapter?.let {
            it.mDatas[it.mSelectPos]?.let { data ->
                data as ItemInfo
                when (data.itemType) {
                    else -> {
                        val progress = binding.beautySeekBarThird.progress
                        if (progress < 100) {
                            val newProgress = progress + 1
                            binding.beautySeekBarThird.progress = newProgress
                            onProgressChanged(binding.beautySeekBarThird, newProgress, true)
                        }

                    }
                }
            }
        }
    }

    /**
     * Receives every posted event on the main thread; only HashMap events carrying a known "type"
     * value cause work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(any: Any?) {
        if (any == null) return
        // runCatching swallows failures such as requireContext throwing after detach or the
        // parentFragment cast failing.
        runCatching {
            if (any is HashMap<*, *>) {
                val type = (any as HashMap<*, *>)["type"]
                if (type == "down_load_beauty_config") {
                    // Only type 2 rebuilds the custom list here; any other value hands control
                    // back to the parent's system makeup.
                    if (FURenderManager.getMakeUpType(context) == 2) {
                        customMakeUpBeautyTabList = FURenderManager.setCustomMakeUpBeautyTabList(
                            requireContext(), (parentFragment as FaceUnityDialog).beautyInfo
                        )
                        resetAdapter()
                    } else {
                        (parentFragment as FaceUnityDialog).changeToSystemMakeUp()
                    }
                } else if (type == "beauty_rest") {
                    customMakeUpBeautyTabList = FURenderManager.setCustomMakeUpBeautyTabList(
                        requireContext(), (parentFragment as FaceUnityDialog).beautyInfo
                    )
                    resetAdapter()
                }
            }
        }
    }

    override fun onDestroy() {
        // Balances the registration made in onActivityCreated, so no events reach a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Ignores changes made in code; user drags and button steps forwarded with fromUser true are
     * saved. For example, progress 37 stores itemLevel 0.37, shows "3.7" and sends 0.37 to
     * FURenderManager with the parent's beautyManager.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        adapter?.let {
            it.mDatas[it.mSelectPos]?.let { data ->
                val realValue = progress / 100.0
                val uiValue = 1.0 * progress / 10
                val itemInfo: ItemInfo = data as ItemInfo
                itemInfo.itemLevel = realValue.toFloat()
                // Resets the maximum to 100, the same bound used by updateSeekBar and the plus
                // button.
                binding.beautySeekBarThird.max = (1.0 * 10 * 10).roundToInt()
                binding.beautyTvSeekBarValue.text = DecimalFormat("0.0").format(uiValue)
                FURenderManager.updateItemLevel(
                    context, data, (realValue).toFloat(),
                    (parentFragment as FaceUnityDialog).beautyManager
                )
            }
        }
    }

    /**
     * No action is needed when a drag starts; values are handled in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * No action is needed when a drag ends, since each step was already applied.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
