package com.landefen.vika.chat.model

/**
 * list is nullable, so callers must handle a missing list as well as an empty one.
 */
data class CheckInListData(
    val is_make_check_in: Int,//是否签到  0:没签到 1：已签到
    val list:MutableList<CheckInList>?,
    val make_check_in_bean: Long,//签到获取身价币
    val status: String?,//状态
)
