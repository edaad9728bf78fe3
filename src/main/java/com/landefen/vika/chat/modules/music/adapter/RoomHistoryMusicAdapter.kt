/*
 * Shows the search-history strings of a RoomSearchMusicFragment. Tapping an entry sends its text
 * through updateEditText to that fragment's parent, but only when the parent is a RoomMusicDialog
 * or a RoomSelectMusicFragment. Tapping close asks the owning fragment to drop the string through
 * removeHistory. Both methods that change the list refresh the whole list rather than single rows.
 */
package com.landefen.vika.chat.modules.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.vika.chat.modules.music.dialog.RoomMusicDialog
import com.landefen.vika.chat.modules.music.fragment.RoomSearchMusicFragment
import com.landefen.vika.chat.modules.music.fragment.RoomSelectMusicFragment
import com.landefen.vika.databinding.ItemHistoryMusicBinding

class RoomHistoryMusicAdapter(private val context: Context, private val fragment: RoomSearchMusicFragment): RecyclerView.Adapter<RoomHistoryMusicAdapter.ViewHolder>() {

    private val mDatas: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHistoryMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Notifies only when rows were actually removed, so clearing an empty list causes no redraw.
     */
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces rather than appends. With three old entries and a new list of two, the result is
     * two rows, not five. Duplicate strings in the input are kept.
     */
    fun addAll(list: List<String>) {
        clear()
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val str = mDatas[position]
        holder.binding.run {
            name.text = str
            name.setOnClickListener {
                // The parent fragment is looked up when the tap happens, not at bind time. Any
                // other parent type makes the tap do nothing.
                val parentFragment = fragment.parentFragment
                if (parentFragment is RoomMusicDialog) {
                    parentFragment.updateEditText(str)
                } else if (parentFragment is RoomSelectMusicFragment) {
                    parentFragment.updateEditText(str)
                }
            }
            close.setOnClickListener {
                fragment.removeHistory(str)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(itemBinding: ItemHistoryMusicBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemHistoryMusicBinding = itemBinding

        init {
            // The background is set once per holder instead of on every bind, because every row
            // uses the same one.
            itemBinding.background.background = ImageUtils.createBackground("0D000000", null)
        }
    }
}
