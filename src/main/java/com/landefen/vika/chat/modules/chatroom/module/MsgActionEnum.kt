/*
 * Holds action identifiers as string constants in a companion object, so callers write
 * MsgActionEnum.OPEN_URL without an instance. It is a plain class, not a Kotlin enum, so an
 * incoming action matches only by exact, case-sensitive string equality.
 */
package com.landefen.vika.chat.modules.chatroom.module

class MsgActionEnum {
    companion object{
        //打开文本
        const val OPEN_TEXT = "text"
        //打开连接
        const val OPEN_URL = "url"
        //识别
        const val OPEN_IDENTIFY_AUTH = "user/auth/card"
        //直播间
        const val OPEN_LIVE = "room/in"
        //客服
        const val OPEN_KF = "kf"
        //充值
        const val OPEN_PAY = "pay"
        const val TX_ORDER = "tx/order"
        const val OPEN_MIX_GIFT = "game/gift_up"
        //轮盘
        const val OPEN_GAME_WHEEL = "game/wheel"
        //怪兽
        const val OPEN_GAME_MONSTER = "game/monster"
        //愿望池
        const val OPEN_GAME_WISH = "game/wish"
        //加豆
        const val OPEN_PLUS_BEAN = "plus/bean"
        //提现
        const val OPEN_EXCHARGE = "withdraw"
        //编辑个人资料
        const val OPEN_EDIT_PROFILE = "user/profile/edit"
        //分享
        const val OPEN_USER_SHARE = "user/share"
        //音乐包支付
        const val OPEN_MUSIC_PAY = "music/pay"
        //重生页面
        const val OPEN_USER_REBORN = "user/reborn"
        //用户主页
        const val OPEN_HOMEPAGE = "user/homepage"
        //动态首页
        const val OPEN_DYNAMIC_VIEW = "dynamic/view"
        //动态发布
        const val OPEN_DYNAMIC_CREATE = "dynamic/create"

        /**
         * Unlike the slash-separated paths above, this value is a single word, like "text", "url"
         * and "pay".
         */
        const val IMAGE_SPAN = "image"

        //经济人
        const val BROKER_APPLY_SIGN = "broker/apply-sign"
        /**
         * These use a slash and a hyphen, unlike the underscore form of the broker types in
         * MsgTypeEnum.
         */
        const val BROKER_APPLY_JOIN = "broker/apply-join"

        //软更新
        const val OPEN_SOFT_UPGRADE = "update"
    }
}
