package com.landefen.vika.chat.model

import com.landefen.utils.model.SystemMsgData

import java.io.Serializable

//自定义的路飞消息
data class RoadMsgData(
    val content: String? ,
    val custom: MutableList<SystemMsgData.Custom>? ,
    val room_id: String? ,
    val bean: Long?,
    val length: Long?,
    val background: String? ,
    val background_anime: String?
) : Serializable
