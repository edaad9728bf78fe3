package com.landefen.utils.middleware

/**
 * These are the call states returned by getCurrentAvStatus.
 */
enum class AvStatus {
    EMPTY, // 空闲
    COMING, // 来电中
    ENTER, // 进入
    WATING, // 拨号中
    ACCEPT, // 已应答
    ESTABLISH, // 已建立连接
    END // 已挂电话
}
