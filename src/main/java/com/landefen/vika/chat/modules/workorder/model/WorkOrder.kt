/*
 * Server model for tickets and their messages. As a data class, it compares by all constructor
 * fields, which ContactUsDetailAdapter.addAll relies on to skip duplicates. TypeStr holds a key
 * and value pair.
 */
package com.landefen.vika.chat.modules.workorder.model

/**
 * One ticket (customer/list) or one message of its thread (customer/view), as the server sends
 * it. end_at is 0 while the ticket is open.
 */
data class WorkOrder(
    var id: Long = 0,
    var type: String? = null,
    var title: String? = null,
    var state_text: String? = null,
    var created_at_text: String? = null,
    var end_at: Long = 0,
    var work_order_type_str: TypeStr? = null,
    var photos: List<String>? = null,
    var video_url: String? = null,
    var video_cover: String? = null,
) {
    data class TypeStr(var key: String? = null, var value: String? = null)

    /**
     * The reported user shown at the top of a report's thread.
     */
    data class User(var uid: Long = 0, var id: Long = 0, var nickname: String? = null, var avatar: String? = null)
}
