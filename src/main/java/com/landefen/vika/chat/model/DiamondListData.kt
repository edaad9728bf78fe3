/*
 * Reuses the bean type from FlowerListData, and the list defaults to null when omitted.
 */
package com.landefen.vika.chat.model

data class DiamondListData(val diamond_list: List<FlowerListData.BeanListBean>? = null)
