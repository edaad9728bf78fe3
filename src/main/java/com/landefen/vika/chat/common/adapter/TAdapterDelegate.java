/*
 * Lets a TItemDataAdapter ask, per data position, whether an item is enabled and which TViewHolder
 * class builds it.
 */
package com.landefen.vika.chat.common.adapter;

/**
 * {@link TItemDataAdapter}代理接口
 */
public interface TAdapterDelegate {

    boolean enabled(int dataPosition);

    /**
     * 获取ViewType总数，1 表示只有一种类型View存在
     */
    int getViewTypeCount();

    /**
     * 获取{@link TViewHolder}的实现类
     */
    Class<? extends TViewHolder> viewHolderAtPosition(int dataPosition);
}
