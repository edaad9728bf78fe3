/*
 * Holds a user's diamond details: avatar, nickname, balance, exchange rule and bonus text, plus an
 * optional package config that pairs an audio string with bean and channel data from
 * PayConfigData.
 */
package com.landefen.vika.chat.modules.chatroom.model

import com.landefen.vika.chat.model.PayConfigData

data class DiamondData(
    val avatar:String,                 //头像
    val view_diamond:String?,           //拥有钻石
    val diamond_to_flower_rule: String?,  //兑换比例
    val day_plus_diamond_text:String?,  //充值赠送内容
    val diamond_plus_config: DiamondPayConfig?,  //钻石套餐信息
    val nickname:String,               //昵称
) {

    data class DiamondPayConfig(
        val audio: String?,
        val bean: PayConfigData.PlusConfigBean.BeanData,
        val channel: PayConfigData.PlusConfigBean.ChannelBean
    )

}
