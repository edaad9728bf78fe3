// Stand-in for the recyclerviewext library module's com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter (its source is not in the project and no registry serves it): each row's class picks a registered data-binding layout and the function that fills it.
package com.zl.recyclerviewext

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseRvMultipleDataBindingAdapter : BaseRvAdapter<Any>() {

    private class ItemLayout(
        val inflater: LayoutInflater,
        @LayoutRes val layoutId: Int,
        val clazz: Class<*>,
        val bind: (ViewDataBinding, Any, Int) -> Unit,
    )

    private class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val itemLayouts = LinkedHashMap<Class<*>, ItemLayout>()

    /** Rows of class clazz are shown with layoutId and filled by bind; registering a class again replaces it. */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewDataBinding, D : Any> registerItemLayout(
        context: Context,
        @LayoutRes layoutId: Int,
        clazz: Class<D>,
        bind: (VB, D, Int) -> Unit,
    ) {
        itemLayouts[clazz] = ItemLayout(LayoutInflater.from(context), layoutId, clazz, bind as (ViewDataBinding, Any, Int) -> Unit)
    }

    private fun layoutOf(item: Any): ItemLayout =
        itemLayouts[item.javaClass]
            ?: itemLayouts.values.firstOrNull { it.clazz.isInstance(item) }
            ?: throw IllegalStateException("No item layout registered for ${item.javaClass.name}")

    override fun getRowViewType(position: Int) = layoutOf(data[position]).layoutId

    override fun onCreateRowHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = itemLayouts.values.first { it.layoutId == viewType }
        return BindingHolder(DataBindingUtil.inflate(layout.inflater, viewType, parent, false))
    }

    override fun onBindRow(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val binding = (holder as BindingHolder).binding
        layoutOf(item).bind(binding, item, position)
        binding.executePendingBindings()
    }
}
