package com.landefen.vika.chat.model

import java.util.ArrayList

/**
 * 快捷语数据
 * @param chat_topics
 * ["在不?",
 *
 * "陪我聊会儿",
 *
 * "可以视频吗？",
 *
 * "麦序已满"]
 * @param id  变量的key，这个是用来判断是否已经初始化了常用语
 *
 * @param chat_height  高 dp
 * @param chat_send  发送按钮
 * @param close_button 关闭按钮
 */
data class MsgChatData(val id: String?, val chat_topics: ArrayList<String>?,
                       val chat_background: String?, val chat_height: Int?
                       , val chat_send: String?, val close_button: Int?)
