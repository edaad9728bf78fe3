/*
 * Shows contact entries (a picture, a name and a value) for an AgentFragment. Each row's delete
 * button hands that row's name and type to fragment.deleteContact, which decides what to remove
 * and reloads through clear and addAll. The delete button's background is built once for each
 * holder.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.vika.chat.model.ContactListData
import com.landefen.vika.chat.modules.me.fragment.AgentFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemContactBinding

class ContactAdapter(private val fragment: AgentFragment) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {
    private val mDatas: MutableList<ContactListData.ContactData> = ArrayList()

    class ViewHolder(val binding: ItemContactBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            // Runs in init, so the rounded background is created once per holder and not again on
            // every bind.
            binding.itemDelete.background = ImageUtil.createBackground(null, "F3F4F5", 1f, 8f)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun clear(){
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces; callers call clear first when loading a fresh list.
     */
    fun addAll(list: List<ContactListData.ContactData>){
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val data: ContactListData.ContactData = mDatas[position]
        val binding = holder.binding
        ImageUtil.loadImage(binding.itemImage, data.pic)
        binding.itemText.text = data.name
        binding.itemNumber.text = data.value
        // Passes the contact's name and type instead of its position, so the fragment identifies
        // the entry by its data.
        binding.itemDelete.setOnClickListener {
            fragment.deleteContact(data.name, data.type)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

}
