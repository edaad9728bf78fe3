/*
 * Lists problem categories as chips, with exactly one index, mSelected, highlighted. It starts at
 * 0, so the first category is chosen by default. A tap stores the tapped position and redraws
 * every row, so the old and new chips swap styles.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.vika.R
import com.landefen.vika.chat.model.ProblemContact
import com.landefen.vika.databinding.ItemContactUsTypeBinding

class ContactUstTypeAdapter(private val context: Context) :
    RecyclerView.Adapter<ContactUstTypeAdapter.ViewHolder>() {
    val mDatas: MutableList<ProblemContact> = ArrayList()
    /**
     * clear and addAll do not reset it; if it points past the new list, no chip is highlighted.
     */
    var mSelected = 0

    class ViewHolder(itemBinding: ItemContactUsTypeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        val binding: ItemContactUsTypeBinding
        var avatarSize = 0

        init {
            // Chip width is a quarter of the screen width minus two 24dp margins; the layout keeps
            // control of the height.
            avatarSize =
                ((ScreenUtil.getDisplayWidth() - OtherUtils.dpToPx(24) - OtherUtils.dpToPx(24)) / 4)
            this.binding = itemBinding
            val layoutParams = binding.type.layoutParams
            layoutParams.width = avatarSize
            binding.type.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemContactUsTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<ProblemContact>) {
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDatas[position]
        // The selected chip gets the highlighted background and mainColor text, the others the
        // plain background and black50 text.
        if (position == mSelected) {
            holder.binding.type.setBackgroundDrawable(ImageUtils.createBackground("19FF3758", "FF3758", 1f, 17))
            holder.binding.type.setTextColor(context.resources.getColor(R.color.mainColor))
        } else {
            holder.binding.type.setBackgroundDrawable(ImageUtils.createBackground("F3F4F5", null, 0f, 17))
            holder.binding.type.setTextColor(context.resources.getColor(R.color.black50))
        }
        holder.binding.type.text = item.value
        holder.itemView.setOnClickListener {
            // A full refresh is needed because the previously selected row must also be redrawn in
            // the plain style.
            mSelected = position
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }


}
