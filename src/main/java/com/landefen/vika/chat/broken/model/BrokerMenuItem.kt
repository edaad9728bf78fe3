/*
 * Describes one menu entry; type and list_type are plain strings, so this class accepts codes
 * outside the listed values.
 */
package com.landefen.vika.chat.broken.model

data class BrokerMenuItem(
        val name: String,
        //菜单类别：基础菜单-base，会长菜单-boss，操作员菜单-broker，管理员菜单-admin
        val type: String,
        //列表类型：0-空，1-工会播主列表，2-工会蓝v播主列表，3-签约播主(鸽子蛋)，4-解约播主，5-普通播主，6-永久蓝v，7-永封、臻元包厢、计划注销，8-鸽子蛋
        val list_type: String
)
