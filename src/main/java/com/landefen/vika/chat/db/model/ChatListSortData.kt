/*
 * Pairs a sort value with updateTime, which Gson maps from the updated_at key.
 */
package com.landefen.vika.chat.db.model

import com.google.gson.annotations.SerializedName

data class ChatListSortData(val sort: Int, @SerializedName("updated_at") val updateTime: Long)
