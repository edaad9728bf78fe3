package com.landefen.vika.chat.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A ViewHolder that keeps the binding of its item view.
 */
class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
