/*
 * Shows a horizontal list of preset makeup items with a 0–100 seek bar for the selected item's
 * intensity, inside a parent FaceUnityDialog. The list is built by resetAdapter from
 * FURenderManager's base tab list, plus any items parsed from a downloaded makeup json that
 * arrives as an EventBus HashMap message. The adapter's mSelectPos is the shared cursor:
 * updateName, updateSeekBar, progressAdd and onProgressChanged all read or write
 * mDatas[mSelectPos]. Intensity edits are stored on that ItemInfo as a 0–1 float and pushed to
 * FURenderManager.
 */
package com.faceunity.nama.fragment

import android.os.Bundle
import android.text.TextUtils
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
import com.faceunity.nama.entity.SystemMakeUpJsonData
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.utils.EventBusUtils
import com.faceunity.nama.utils.ResourceUtils
import com.google.gson.Gson
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseSystemMakeUpFragment : Fragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private lateinit var binding: FragmentBaseBeautyBinding
    private var adapter: BeautyAdapter? = null
    /**
     * Items built from the last downloaded json; they survive rebuilds because resetAdapter
     * appends each one the base list does not already contain.
     */
    private val systemMakeUpList = ArrayList<ItemInfo>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBaseBeautyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration happens before the early return, so the subscriber is live even when the
        // list is not set up; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Every later cast of parentFragment to FaceUnityDialog assumes this check passed.
        if (parentFragment !is FaceUnityDialog || context == null) return

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.itemRecyclerview.layoutManager = linearLayoutManager
        //解决recyclerview刷新时导致闪动的问题
        val itemAnimator = binding.itemRecyclerview.itemAnimator as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
            itemAnimator.changeDuration = 0
        }
        adapter = context?.let { BeautyAdapter(it, 10004) }
        binding.itemRecyclerview.adapter = adapter
        binding.itemRecyclerview.setHasFixedSize(true)
        adapter?.setOnItemClickListener(object : BeautyAdapter.OnItemClickListener {
            override fun onItemClick(itemInfo: ItemInfo, position: Int) {
                // Position 0 is treated as having no intensity, so the seek bar row is hidden for
                // it.
                if (position == 0) {
                    binding.beautyRlSeekBar.visibility = View.GONE
                } else {
                    binding.beautyRlSeekBar.visibility = View.VISIBLE
                }
                updateName()
                updateSeekBar()
                // The name and seek bar are refreshed before this call, from whatever mSelectPos
                // holds at that moment.
                FURenderManager.downLoadSystemMakeUp(requireContext(), itemInfo)
            }

            override fun onItemLongClick() {
            }
        })
        // The downloaded list is emptied first, so the first build shows only the base tabs;
        // downloaded items arrive later through the beauty_system_makeup_download event.
        systemMakeUpList.clear()
        EventBusUtils.beautySystemMakeUpRequest()
        resetAdapter()
        (parentFragment as FaceUnityDialog).updatePopLayoutGone()

        binding.itemMakeUpType.visibility = View.VISIBLE
        binding.itemMakeUpType.text = "预设美妆"

        binding.beautySeekBarThird.setOnSeekBarChangeListener(this)

        binding.levelAdd.setOnClickListener(this)
        binding.levelReduce.setOnClickListener(this)
        binding.itemMakeUpType.setOnClickListener(this)
    }

    private fun resetAdapter() {
        context?.apply {
            // Downloaded items are appended after the base entries, so their positions always
            // follow the base list's.
            val beautyList = FURenderManager.setSystemMakeUpTabList(requireContext(), (parentFragment as FaceUnityDialog).beautyInfo)
            for (itemInfo in systemMakeUpList) {
                if (beautyList.contains(itemInfo)) {
                    continue
                }
                beautyList.add(itemInfo)
            }
            // The stored type picks the selection: the first item whose itemType equals it becomes
            // mSelectPos, and its saved level replaces the item's level. With no match, the
            // selection stays 0.
            val curType = FURenderManager.getSystemMakeUpType(context)
            adapter?.apply {
                mSelectPos = 0
                for (i in beautyList.indices) {
                    val itemInfo = beautyList[i]
                    if (curType == itemInfo.itemType) {
                        mSelectPos = i
                        beautyList[i].itemLevel = FURenderManager.getSystemMakeUpLevel(context)
                        break
                    }
                }
                // A match at index 0 also hides the bar, the same as no match.
                if (mSelectPos == 0) {
                    binding.beautyRlSeekBar.visibility = View.GONE
                } else {
                    binding.beautyRlSeekBar.visibility = View.VISIBLE
                }
                clear()
                addAll(beautyList)
                // The data is replaced before updateName and updateSeekBar run below, because both
                // index mDatas with the new mSelectPos.
                binding.itemRecyclerview.scrollToPosition(mSelectPos)
            }
        }
        updateName()
        updateSeekBar()
    }

    private fun updateName() {
        adapter?.apply {
            binding.beautyTextName.setCompoundDrawables(null, null, null, null)
            binding.beautyTextName.text = ResourceUtils.getString(mDatas[mSelectPos].itemName)
        }
    }

    private fun updateSeekBar() {
        //更新滚动条
        adapter?.apply {
            val itemInfo = mDatas[mSelectPos]
            val level = itemInfo.itemLevel
            // The display uses a 0–10 scale and the bar uses 0–100. For example, a level of 0.2
            // shows "2.0" and sets progress to 20.
            val progressLevel = level * 100f / 10f
            binding.beautySeekBarThird.max = 100
            binding.beautyTvSeekBarValue.text = DecimalFormat("0.0").format(progressLevel)
            binding.beautySeekBarThird.progress = (itemInfo.itemLevel * 100f).toInt()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Setting progress in code does not report fromUser as true, so onProgressChanged is
            // called directly with true to store and apply the new level.
            R.id.level_reduce -> if (binding.beautySeekBarThird.progress > 0) {
                val progress = binding.beautySeekBarThird.progress - 1
                binding.beautySeekBarThird.progress = progress
                onProgressChanged(binding.beautySeekBarThird, progress, true)
            }
            R.id.level_add -> progressAdd()
            R.id.item_make_up_type -> {
                // The config handler below treats any makeup type other than 1 as custom, so this
                // switches the saved mode before the dialog changes tab.
                FURenderManager.setMakeUpType(context, 2)
                context?.let { FURenderManager.loadMakeUp(it) }
                (parentFragment as FaceUnityDialog).changeToCustomMakeUp()
            }
        }
    }

    private fun progressAdd() {
        adapter?.apply {
            // This lookup returns early when the selected entry is null, before the bar is stepped
            // up by one.
            val itemInfo = mDatas[mSelectPos] as ItemInfo? ?: return
            val type = itemInfo.itemType
            if (binding.beautySeekBarThird.progress < 100) {
                val progress = binding.beautySeekBarThird.progress + 1
                binding.beautySeekBarThird.progress = progress
                onProgressChanged(binding.beautySeekBarThird, progress, true)
                //提醒progress变化
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Any?) {
        // Messages are only acted on when they are HashMaps keyed by "type"; any exception raised
        // while handling one is caught and dropped.
        if (message == null) return

        try {
            if (message is HashMap<*, *>) {
                when (message["type"] as String?) {
                    "beauty_rest" -> {
                        resetAdapter()
                    }
                    "beauty_system_makeup_download" -> {
                        val json = message["json"]
                        val jsonStr = if (json is String) json else null
                        val host = message["host"]
                        val hostStr = if (host is String) host else null
                        val itemInfos = ArrayList<ItemInfo>()
                        if (!TextUtils.isEmpty(jsonStr)) {
                            // Each makeup_list entry becomes an ItemInfo with icon and file URLs
                            // formed by prefixing the host string.
                            val jsonData = Gson().fromJson<SystemMakeUpJsonData>(jsonStr, SystemMakeUpJsonData::class.java)
                            if (jsonData != null) {
                                adapter?.apply {
                                    for (data in jsonData.makeup_list) {
                                        val itemInfo = ItemInfo()
                                        // Ids and types are offsets of the entry id. For example,
                                        // with 5 items already in the adapter and data.id 3,
                                        // item_id is 8 and item_type is 20404.
                                        itemInfo.item_id = (mDatas.size + data.id).toLong()
                                        itemInfo.item_type = 20401 + data.id
                                        itemInfo.item_name = data.name
                                        itemInfo.item_system_makeup_other_name = data.key_name
                                        itemInfo.item_icon_normal = hostStr + data.icon
                                        itemInfo.item_icon_select = hostStr + data.icon
                                        itemInfo.item_system_makeup_bundle_url = hostStr + data.file
                                        itemInfo.item_system_makeup_json_url = hostStr + data.json_file
                                        itemInfo.item_system_makeup_is_new = data.is_new
                                        // New items start at level 0.2, which is shown as 2.0 and
                                        // as progress 20.
                                        itemInfo.itemLevel = 0.2f
                                        itemInfos.add(itemInfo)
                                    }
                                    // The stored list and the adapter are rebuilt only when
                                    // hasNewData reports true for the parsed items.
                                    if (hasNewData(itemInfos)) {
                                        systemMakeUpList.clear()
                                        systemMakeUpList.addAll(itemInfos)
                                        resetAdapter()
                                    }
                                }
                            }
                        }
                    }
                    "down_load_beauty_config" -> {
                        //装在美妆配置，刷新列表/选择需要修改美妆的
                        when (FURenderManager.getMakeUpType(context)) {
                            // A stored type of 1 stays on this preset list and reselects from the
                            // saved state; any other value hands control to the custom makeup
                            // page.
                            1 -> {
                                //预设美妆
                                resetAdapter()
                            }
                            else -> {
                                //进入自定义美妆
                                (parentFragment as FaceUnityDialog).changeToCustomMakeUp()
                            }
                        }
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun onDestroy() {
        // This pairs with the registration in onActivityCreated, so no events reach the fragment
        // after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user-driven changes are handled here; the level buttons pass true themselves after
        // changing progress in code.
        if (!fromUser) return
        adapter?.apply {
            val itemInfo = mDatas[mSelectPos] as ItemInfo?
            itemInfo?.let {
                // One progress value yields two numbers. For example, progress 35 shows "3.5" and
                // stores and applies 0.35.
                val level = progress / 10.0
                val newLevel = progress / 100.0f
                it.itemLevel = newLevel.toFloat()
                binding.beautySeekBarThird.max = 100
                binding.beautyTvSeekBarValue.text = DecimalFormat("0.0").format(level)
                // The intensity is applied right away, and the same value stays on the ItemInfo
                // for the next updateSeekBar.
                FURenderManager.updateFaceUnitySystemMakeUpIntensity(requireContext(), newLevel.toFloat())
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}


}
