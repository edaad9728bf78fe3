// Stand-in for the recyclerviewext library module's com.zl.recyclerviewext.BaseRvAdapter (its source is not in the project and no registry serves it): an adapter over a list of rows that shows a registered empty view when the list is empty.
package com.zl.recyclerviewext

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRvAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: MutableList<T> = ArrayList()

    internal var emptyView: View? = null
    internal var showEmpty = false

    private fun isEmptyRow() = data.isEmpty() && showEmpty && emptyView != null

    protected abstract fun getRowViewType(position: Int): Int

    protected abstract fun onCreateRowHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    protected abstract fun onBindRow(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount() = if (isEmptyRow()) 1 else data.size

    override fun getItemViewType(position: Int) = if (isEmptyRow()) TYPE_EMPTY else getRowViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            val view = emptyView!!
            (view.parent as? ViewGroup)?.removeView(view)
            return object : RecyclerView.ViewHolder(view) {}
        }
        return onCreateRowHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType != TYPE_EMPTY) onBindRow(holder, position)
    }

    companion object {
        private const val TYPE_EMPTY = Int.MIN_VALUE
    }
}
