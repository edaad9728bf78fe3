/*
 * Immutable holder for a broker's profile texts, two integer role flags and a nested BrokerMenu;
 * Kotlin generates equals, copy and toString from these properties.
 */
package com.landefen.vika.chat.broken.model

/**
 * Every property is non-null, and broker_host_count is a String rather than a number.
 */
data class BrokerInfoBean(
        //经纪人名字
        val my_broker_name: String,
        //经纪人头像
        val my_broker_avatar: String,
        //工会人数
        val broker_host_count: String,
        //1是，0否
        val is_broker_admin: Int,
        //1是，0否
        val is_broker_boss: Int,
        //黑色背景图
        val my_broker_background: String,
        //简介
        val my_broker_intro: String,
        //公告
        val my_broker_notice: String,
        val broker_menu: BrokerMenu
)
