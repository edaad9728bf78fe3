/*
 * Lists bag items that can be picked as mix materials and tracks the picks twice: by item id in
 * mSelectList and by picture in mSelectPicList, always added and removed together. Changes go
 * through updateSelect, removeSelect, clearSelect or repeatLastSelect. When the selection changes,
 * each ends in updateSelectStatus, which sends a "select" payload to every row so only the ring
 * image is rebound. saveLastSelect keeps a copy of the ids for a later repeatLastSelect, and
 * selectString joins the current ids for a caller.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.BagItemList
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemMixGiftBinding

class RoomMixMaterialGiftAdapter(private val context: Context) :
    RecyclerView.Adapter<RoomMixMaterialGiftAdapter.ViewHolder>() {
    /**
     * Rows shown, one per bag item; replaced only through addAll.
     */
    private val mData: MutableList<BagItemList.BagItem> = ArrayList()
    /**
     * Ids of picked items in pick order; both bind paths test membership here to choose the ring
     * image.
     */
    private val mSelectList: MutableList<String> = ArrayList()
    /**
     * 选中的礼物列表：图片地址，用于展示选中的图片
     */
    val mSelectPicList: MutableList<String> = ArrayList()
    /**
     * Copy of the ids taken by saveLastSelect; clear and clearSelect leave it untouched, so it
     * survives a new item list.
     */
    private val mLastSelectList: MutableList<String> = ArrayList()


    class ViewHolder(val binding: ItemMixGiftBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMixGiftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }



    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Drops the selection together with the data, since picked ids would not refer to rows of a
     * new list; does nothing when there are no rows.
     */
    private fun clear() {
        if (!mData.isEmpty()) {
            mSelectList.clear()
            mSelectPicList.clear()
            mData.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Null, or a list equal to the current one, is ignored, so the selection survives a reload of
     * the same data. The items are copied into mData, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun addAll(list: List<BagItemList.BagItem>?) {
        if (list != null) {
            if (mData != list) {
                clear()
                mData.addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 移除选中状态
     */
    fun removeSelect(pic: String, l: () -> Unit) {
        // Takes the id of the first row whose picture equals pic. The callback runs whenever such
        // a row exists, even if it was not picked, and not at all when no row has that picture.
        var select = false
        var selectId: String? = null
        for (bean in mData) {
            if (bean.item.pic == pic) {
                select = true
                selectId = bean.item.id
                break
            } else {
                continue
            }
        }
        if (select) {
            if (mSelectList.contains(selectId)) {
                mSelectList.remove(selectId)
                mSelectPicList.remove(pic)
                updateSelectStatus()
            }
            l()
        } else {
            //这个情况 对方的选中表情不在当前的列表中
        }
    }


    /**
     * Toggles the row at position. A picked row is always unpicked and reports true. An unpicked
     * one is added only while fewer than max_select are picked: with max_select 3 and three
     * picked, a fourth tap reports false and changes nothing. A successful pick plays a click
     * sound when the tips setting is on.
     */
    fun updateSelect(position: Int, max_select: Int, l: (Boolean) -> Unit) {
        val item = mData[position].item.id
        val pic = mData[position].item.pic
        if (mSelectList.contains(item)) {
            mSelectList.remove(item)
            mSelectPicList.remove(pic)
            updateSelectStatus()
            l(true)
        } else {
            if (mSelectList.size < max_select) {
                mSelectList.add(item!!)
                mSelectPicList.add(pic!!)
                updateSelectStatus()
                if (MMKVUtils.getSettingTipsSwitch()) {
                    RoomSoundPool.startSound(context, "monster_music_click", 0, R.raw.monster_music_click, 0.6f, null)
                }
                l(true)
            }else {
                l(false)
            }
        }
    }

    /**
     * 清空选择
     */
    fun clearSelect() {
        // With no rows there is nothing to refresh, so the lists are left as they are.
        if (!mData.isEmpty()) {
            mSelectList.clear()
            mSelectPicList.clear()
            updateSelectStatus()
        }
    }
    /**
     * 保存上次选择的礼物
     */
    fun saveLastSelect() {
        // An empty selection does not overwrite the saved one, so saving after a clear keeps the
        // earlier pick.
        if (!mSelectList.isEmpty()) {
            mLastSelectList.clear()
            mLastSelectList.addAll(mSelectList)
        }
    }

    /**
     * 重复上次选择的礼物
     */
    fun repeatLastSelect() {
        // Rebuilds the selection in row order, not pick order, and drops ids no longer in mData;
        // saved ids a,b,c against rows c,a gives c then a.
        if (!mLastSelectList.isEmpty() && !mData.isEmpty()) {
            mSelectList.clear()
            mSelectPicList.clear()
            for (bean in mData) {
                if (mLastSelectList.contains(bean.item.id)) {
                    mSelectList.add(bean.item.id)
                    mSelectPicList.add(bean.item.pic)
                }
            }
            updateSelectStatus()
        }
    }

    /**
     * Uses a per-row payload instead of notifyDataSetChanged, so pictures are not reloaded and
     * only the ring swaps.
     */
    private fun updateSelectStatus() {
        for (i in 0 until mData.size) {
            notifyItemChanged(i, "select")
        }
    }


    /**
     * Ids joined by commas, such as "3,7"; null when nothing is picked.
     */
    val selectString: String? get() {
        return if (!mSelectList.isEmpty()) {
            TextUtils.join(",", mSelectList)
        } else null
    }


    /**
     * An empty payload list means a full bind. A "select" payload only swaps the ring, and any
     * other payload is ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it is String) {
                    if (TextUtils.equals(it, "select")) {
                        val itemBinding = holder.binding
                        val id = mData[position].item.id
                        if (mSelectList.contains(id)) {
                            itemBinding.giftBg.setImageResource(R.drawable.lwhc_quan_hover)
                        } else {
                            itemBinding.giftBg.setImageResource(R.drawable.lwhc_quan)
                        }

                    }
                }

            }
        }
    }
    /**
     * Full bind: ring by selection, then picture, name, the bean_need price put into the bean_need
     * string, and the required number. Name and price both get a stroke colour.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        val itemBinding = holder.binding
        val id = mData[position].item.id
        if (mSelectList.contains(id)) {
            itemBinding.giftBg.setImageResource(R.drawable.lwhc_quan_hover)
        } else {
            itemBinding.giftBg.setImageResource(R.drawable.lwhc_quan)
        }
        // 礼物的图片资源
        ImageUtil.loadImage(itemBinding.gift, item.item.pic)
        // 礼物名称
        itemBinding.name.text = item.item.name
        itemBinding.name.setStroke(Color.parseColor("#59007A"))
        // 礼物所需星币
        itemBinding.bean.text =
            String.format(
                context.resources.getString(R.string.bean_need),
                item.bean_need
            )
        itemBinding.bean.setStroke(Color.parseColor("#59007A"))
        // 礼物所需数量
        itemBinding.number.text = item.number
    }

}
