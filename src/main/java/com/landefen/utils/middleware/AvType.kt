package com.landefen.utils.middleware

/**
 * This is the origin value passed as createdFrom.
 */
enum class AvType {
    EMPTY, // 空闲
    CALLING, // 主播来电，用户拨了电话，主动
    DATING, // 用户主动与主播连麦
    FLOAT, // 从小悬浮窗回来的界面
    CALLED, // 用户来电，被动
}
