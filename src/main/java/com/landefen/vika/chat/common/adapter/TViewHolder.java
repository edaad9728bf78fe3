package com.landefen.vika.chat.common.adapter;

/**
 * Base of the view holders a {@link TAdapterDelegate} names for each data position.
 */
public abstract class TViewHolder {
}
