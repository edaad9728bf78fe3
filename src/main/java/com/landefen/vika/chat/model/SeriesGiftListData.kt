/*
 * Wraps a list of lists, each inner list grouping GiftListBean entries.
 */
package com.landefen.vika.chat.model

data class SeriesGiftListData(
    val series_gift_list: List<List<GiftListBean>>?
)
