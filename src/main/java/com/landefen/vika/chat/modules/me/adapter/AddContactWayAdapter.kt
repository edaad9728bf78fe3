/*
 * Lists contact ways inside an AddContactWayDialog, showing each ContactListData.ContactData as a
 * picture and a name. The owner fills the list with clear and addAll. Tapping a row passes that
 * entry to a new AddContactDialog as its serialized "data" argument. The new dialog is shown
 * through the host activity's support fragment manager, and then the owning dialog is dismissed.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.ContactListData
import com.landefen.vika.chat.modules.me.widget.AddContactDialog
import com.landefen.vika.chat.modules.me.widget.AddContactWayDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemAddContactWayBinding
import java.io.Serializable

class AddContactWayAdapter(private val dialog: AddContactWayDialog) : RecyclerView.Adapter<AddContactWayAdapter.ViewHolder>() {

    private val mDatas: MutableList<ContactListData.ContactData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddContactWayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        this.notifyDataSetChanged()
    }

    /**
     * Appends to the current rows rather than replacing them, so call clear first to swap in a
     * fresh list.
     */
    fun addAll(list: List<ContactListData.ContactData>) {
        mDatas.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        val binding = holder.binding
        ImageUtil.loadImage(binding.itemImage, data.pic)
        binding.itemText.text = data.name
        binding.itemBg.setOnClickListener {
            // When dialog.activity is null, the tap does nothing. Otherwise the new dialog is
            // shown before the owning one is dismissed.
            dialog.activity?.let {
                val contactDialog = AddContactDialog()
                val bundle = Bundle()
                // The cast throws ClassCastException at tap time if ContactData is not
                // Serializable.
                bundle.putSerializable("data", data as Serializable)
                contactDialog.arguments = bundle
                contactDialog.show(it.supportFragmentManager, "AddContactDialog")
                dialog.dismiss()
            }
        }
    }

    class ViewHolder(itemBinding : ItemAddContactWayBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding

        init {
            // The rounded background is set once per holder here, so recycled rows keep it without
            // redoing it on each bind.
            itemBinding.itemBg.background = ImageUtil.createBackground("F3F4F5", null, 0f, 8f)
        }
    }
}
