package com.landefen.vika.chat.modules.chatroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.db.model.MusicLocalData
import com.landefen.vika.chat.modules.music.fragment.RoomAddMusicFragment
import com.landefen.vika.chat.modules.music.fragment.UploadSelectLocalMusicFragment
import com.landefen.vika.databinding.ItemAddMusicBinding

/**
 * Shows local music tracks as checkable rows and keeps two sets. mSelectedDatas holds tracks that
 * were already added, and these rows are shown disabled. mSelectingDatas holds the tracks picked
 * in this session. addAll fills both sets; taps, selectAll and clearSelectAll change only the
 * picks, and each change ends in updateCommitStatus, which tells the owning fragment whether
 * anything is picked. Only UploadSelectLocalMusicFragment limits how many tracks can be picked.
 */
class RoomAddMusicAdapter(private val context: Context, private val fragment: Fragment) :
    RecyclerView.Adapter<RoomAddMusicAdapter.ViewHolder>() {

    private val mDatas = mutableListOf<MusicLocalData>()

    private val mSelectedDatas = mutableListOf<MusicLocalData>()

    /**
     * Public so the owner can read the picks; contains and remove here rely on MusicLocalData
     * equality.
     */
    val mSelectingDatas = mutableListOf<MusicLocalData>()


    class ViewHolder(itemBinding: ItemAddMusicBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemAddMusicBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ItemAddMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(musicList: List<MusicLocalData>, selectedList: List<MusicLocalData>?) {
        mDatas.addAll(musicList)
        notifyDataSetChanged()

        if (!selectedList.isNullOrEmpty()) {
            mSelectedDatas.addAll(selectedList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(mSelects: MutableList<MusicLocalData>) {
        // Replaces the current picks. Every passed track gets a fresh addTime, but only tracks not
        // already added become picks. The pick limit is not applied here.
        mSelectingDatas.clear()
        for (data in mSelects) {
            data.addTime = System.currentTimeMillis()
            if (!mSelectedDatas.contains(data)) {
                mSelectingDatas.add(data)
            }
        }

        // Redraws only if something was picked; the commit status is still updated, so an empty
        // result turns the button off.
        if (mSelectingDatas.isNotEmpty()) {
            notifyDataSetChanged()
        }

        updateCommitStatus()
    }

    /**
     * For any other fragment type the commit state is not updated.
     */
    private fun updateCommitStatus() {
        if (fragment is RoomAddMusicFragment) {
            fragment.setCommitBg(mSelectingDatas.size != 0)
        } else if ((fragment is UploadSelectLocalMusicFragment)) {
            fragment.setCommitBg(mSelectingDatas.size != 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelectAll() {
        mSelectingDatas.clear()
        notifyDataSetChanged()
        updateCommitStatus()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        holder.binding.itemMusicName.text = data.artist + "-" + data.title


        // Already-added tracks get a disabled box; other rows show checked or unchecked from the
        // picks.
        if (mSelectedDatas.contains(data)) {
            holder.binding.itemMusicAdd.isEnabled = false
            holder.binding.itemMusicAdd.setButtonDrawable(R.drawable.liebiao_bukexuan)
        } else {
            holder.binding.itemMusicAdd.isEnabled = true
            if (mSelectingDatas.contains(data)) {
                holder.binding.itemMusicAdd.isChecked = true
                holder.binding.itemMusicAdd.setButtonDrawable(R.drawable.liebiao_xuanzhong)

            } else {
                holder.binding.itemMusicAdd.isChecked = false
                holder.binding.itemMusicAdd.setButtonDrawable(R.drawable.liebiao_xuankuang)
            }
        }

        holder.itemView.setOnClickListener {
            // Taps on already-added rows are ignored.
            if (mSelectedDatas.contains(data)) return@setOnClickListener

            // The checkbox state decides whether this tap removes or adds the pick.
            val isChecked = holder.binding.itemMusicAdd.isChecked
            if (isChecked) {
                mSelectingDatas.remove(data)
                holder.binding.itemMusicAdd.isChecked = false
            } else {
                if (fragment is UploadSelectLocalMusicFragment) {
                    // The limit counts picks and added tracks together: 2 added plus 2 picked
                    // gives 4 > 3, so the toast appears and nothing is added; with a total of 3
                    // the add goes ahead, which allows at most 4.
                    if (mSelectingDatas.size + mSelectedDatas.size > 3) {
                        toast(context.resources.getString(R.string.toast_select_max, 4))
                        return@setOnClickListener
                    }
                    // Runs with the count from before this add; updateCommitStatus below repeats
                    // it with the new count.
                    fragment.setCommitBg(mSelectingDatas.size != 0)

                }
                data.addTime = System.currentTimeMillis()
                mSelectingDatas.add(data)
                holder.binding.itemMusicAdd.isChecked = true
            }
            updateCommitStatus()
            // Rebinding the row redraws the checkbox drawable to match the new state.
            notifyItemChanged(position)
        }
    }

}
