/*
 * Mutable fields with defaults, so it can be filled field by field.
 */
package com.landefen.vika.chat.modules.avchat.model

/**
 * 通话消息 chat_cancel / chat_refuse: uid 为发送方，data 为附带的 json 文本
 */
class Msg {
    var uid: String = ""
    var data: String? = null
}
