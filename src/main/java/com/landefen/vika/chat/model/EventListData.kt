/*
 * Holds a nullable event list; each event has optional content, a time text, creator info and
 * optional custom entries.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.SystemMsgData
import com.landefen.middleware.bean.CreatedByArr

data class EventListData(val event_list: List<Event>?) {
    data class Event(val content: String?, val created_at_text:String, val created_by_arr: CreatedByArr, val custom: List<SystemMsgData.Custom>?)
}
