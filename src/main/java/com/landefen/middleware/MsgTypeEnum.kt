/*
 * Holds the string keys that tag room and push messages, as compile-time constants in a companion
 * object so callers write MsgTypeEnum.ROOM_IN with no instance. Because each one is const val, its
 * value is inlined at every use site, so changing a value means rebuilding every module that reads
 * it. All values here differ from one another, and any new key has to keep that true for code that
 * dispatches on them.
 */
package com.landefen.middleware

class MsgTypeEnum {
    companion object {
        const val TEXT_TYPE = "room_text"
        const val ROOM_GIFT_MSG = "gift_log"
        const val ROOM_GROUP_GIFT_MSG = "group_gift_log"
        const val ROOM_INVITE_MIC = "room_invite_mic"
        const val ROOM_OFF_VOLUME = "room_off_volume"
        const val ROOM_IN = "room_in"
        const val ROOM_KICK = "room_kick"
        const val ROOM_LOCK = "room_lock"
        const val ROOM_ANN = "room_ann"
        const val ROOM_NOTICE = "room_notice"
        const val ROOM_TITLE = "room_title"
        const val ROOM_SET_ADMIN = "room_set_admin"
        const val ROOM_UNSET_ADMIN = "room_unset_admin"
        const val ROOM_SET_SHUT_UP = "room_set_shut_up"
        const val ROOM_UNSET_SHUT_UP = "room_unset_shut_up"
        const val ROOM_USERLIST = "user_list_data"
        const val SEAT_LIST_DATA = "seat_list_data"
        const val ROOM_SHOW_SEAT_SCORE = "room_show_seat_score"
        /**
         * Names do not follow values: ROOM_START_LIVE is "start_live" without the room_ prefix,
         * while ROOM_END_LIVE keeps it, so search by value rather than by name.
         */
        const val ROOM_START_LIVE = "start_live"    //开播
        const val ROOM_END_LIVE = "room_end_live"      //关播
        const val ROOM_WARD = "ward"         // 禁麦
        const val ROOM_ROAD = "room_road"    //榜单
        const val PK_REFUSE = "pk_refuse"
        /**
         * Another split between name and value: this one is wealth_level_up, while
         * ROOM_LIVE_LEVEL_UP just below is live_level_up.
         */
        const val ROOM_LEVEL_UP = "wealth_level_up"   //财富等级提升
        const val ROOM_LIVE_LEVEL_UP = "live_level_up"   //主播等级提升
        const val ROOM_BACKGROUND = "room_background"
        const val PK_INFO = "pk_info"   //PK状态
        const val GAME_NAME_LIST = "game_name_list" // 游戏选择
        const val PK_APPLY = "pk_apply"//接受PK邀请
        const val USER_REBORN = "user_reborn"//复活卡使用
        const val WISH_DATA = "wish_data"// 礼物墙奖品
        const val PK_DATA = "pk_data"// pk数据
        const val GIFT_CHAT = "gift_chat"// 礼物弹幕
        const val ROOM_NOBLE = "noble"// 贵族
        const val ROOM_MUSIC_PAY = "music_pay"// 音乐点播推送
        const val ROOM_SHARE = "room_shared"// 房间分享推送
        const val ROOM_MOTION = "motion"// 动作
        const val ROOM_FIREWORK_DATA = "firework_data" // 放烟花推送
        const val ROOM_BULLET = "bullet" // 弹幕推送
        const val ROOM_ALERT = "alert" // 日志弹幕
        const val ROOM_MIC_AGREE = "room_mic_agree" // 连麦邀请结果推送
        const val ROOM_SPEAKER = "room_speaker" // 封禁用户房间发言
        /**
         * The value is the bare "text", the same as INIMManger.CHAT_TYPE_TEXT. It is not
         * room_text, which belongs to TEXT_TYPE.
         */
        const val ROOM_SYS_MSG = "text" // 发言内容有误
        const val ROOM_SYS_MSG_CUSTOM_PRIZE = "room_sys_msg_custom_prize" // 定制大奖
        const val CUSTOM_PRIZE = "custom_prize" // 定制弹幕
        const val VIDEO_CHAT = "video_chat"
        const val AVCHAT = "avchat"
        const val CHAT_ACTIVITY = "chat"
        const val GIFT_LIST_ACTIVITY = "gift_list"
        const val PHOTO_LIST_ACTIVITY = "photo_list"
        const val VIDEO_LIST_ACTIVITY = "video_list"
        const val HOME_PAGE = "homepage"
        const val MAIN = "main"
        const val LIVE_RESOLUTION = "live_resolution"
        const val LIVE_FPS = "live_fps"
        const val LIVE_BITRATE = "live_bitrate"
        const val MIN_LIVE_BITRATE = "min_live_bitrate"
        /**
         * live_level is a prefix of live_level_up (ROOM_LIVE_LEVEL_UP), so only an exact
         * comparison keeps these two apart.
         */
        const val LIVE_LEVEL = "live_level"
        const val ROOM_USER_AT = "room_user_at"
        /**
         * The value is user_fav, not a room_ key, despite the ROOM_ name.
         */
        const val ROOM_FAV = "user_fav"// 房间收藏
        /**
         * end_talk is a different key from END_WANT_TALK's end_want_talk.
         */
        const val ROOM_MIC_FORCE_OFF = "end_talk" // 强制踢下麦
        const val ROOM = "room"
        const val CLUB_NAME = "club_name"
        const val SKILL_LIST = "skill_list"
        const val JOIN_CLUB = "join_club"
        const val AUTO_START_TALK = "auto_start_talk"
        const val PACK_GIFT_LOG = "pack_gift_log"
        const val RECHARGE = "recharge"
        const val GAME_UPDATE = "game_update"  //游戏状态改变
        const val MONSTER_DATA = "monster_data" //怪兽 数据
        const val SKILL_PK_APPLY = "skill_pk_apply"  //技能 pk 接受提示
        const val INVITE_GAME = "invite_game"//房间游戏邀请
        const val DATING = "dating"//约会
        const val MALL = "mall"// 商城刷新数据
        const val MAKE_DOWNLINE_TASK = "make_downline_task" // 一键带货
        const val TO_JOIN_ROOM = "to_join_room" // 去加入房间消息
        const val END_WANT_TALK = "end_want_talk"// 下麦消息
        /**
         * This is the only key made of digits, so it cannot collide with any of the word keys
         * above.
         */
        const val TYPE_FIR_WORK = "9" // 房间烟花消息
    }
}
