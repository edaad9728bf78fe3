/*
 * Collects the string keys that identify message and page types as compile-time constants in the
 * companion object of a plain class. Code compares an incoming type string against these values;
 * RoomTextEntity, for one, sets its type to TEXT_TYPE. Every value in this list is distinct, which
 * matters to a when over them, because the first matching branch wins. A new constant needs a
 * value not already present.
 */
package com.landefen.vika.chat.modules.chatroom.module

class MsgTypeEnum {
    companion object {
        const val MAIN = "main" //主页
        const val TEXT_TYPE = "room_text"
        const val SEAT_LIST_DATA = "seat_list_data"
        const val ROOM_TITLE = "room_title"
        const val ROOM_USERLIST = "user_list_data"
        const val ROOM_ANN = "room_ann"
        const val HOME_PAGE = "homepage" //首页
        const val VIDEO_CHAT = "video_chat" //视频聊天
        const val VIDEO_LIST_ACTIVITY = "video_list" //视频列表
        const val PHOTO_LIST_ACTIVITY = "photo_list" //图片列表
        const val MALL = "mall" //商城
        const val ROOM = "room" //房间
        const val GAME_NAME_LIST = "game_name_list"
        const val SUD_CLEAR = "sud_clear" //跟服务端约定sud惊醒销毁的标识
        const val CHAT_ACTIVITY = "chat" //私信聊天
        const val GIFT_LIST_ACTIVITY = "gift_list" //礼物列表
        const val ROOM_INVITE_MIC = "room_invite_mic" //房间邀上麦
        const val ROOM_START_LIVE = "start_live"
        const val ROOM_END_LIVE = "room_end_live"
        const val RECHARGE = "recharge" //充值
        const val MAKE_DOWNLINE_TASK = "make_downline_task" //会长目标
        const val AVCHAT = "avchat"
        const val CLUB_NAME = "club_name"

        /**
         * Several names do not echo their values: here the value is "gift_log", and below
         * ROOM_MIC_FORCE_OFF is "end_talk" and ROOM_FAV is "user_fav". When tracing a message,
         * search by value rather than by name.
         */
        const val ROOM_GIFT_MSG = "gift_log" //房间里小图礼物
        const val ROOM_GROUP_GIFT_MSG = "group_gift_log" //房间里组合礼物
        const val ROOM_LEVEL_UP = "wealth_level_up" //跑马灯等级升级
        const val WISH_DATA = "wish_data" //愿望池礼物数显
        const val INVITE_GAME = "invite_game" //游戏邀请
        const val MONSTER_DATA = "monster_data" //进度条数显
        const val ROOM_UNSET_SHUT_UP = "room_unset_shut_up" //房间禁言-取消禁言
        const val ROOM_LIVE_LEVEL_UP = "live_level_up" //直播等级升级
        const val PACK_GIFT_LOG = "pack_gift_log" //背包礼物使用
        const val USER_REBORN = "user_reborn" //用户重生
        const val ROOM_MIC_FORCE_OFF = "end_talk" //强制下麦
        const val ROOM_MIC_AGREE = "room_mic_agree" //同意上麦
        const val ROOM_KICK = "room_kick" //踢人
        const val ROOM_LOCK = "room_lock" //房间锁定
        const val GIFT_CHAT = "gift_chat" //送礼物时弹出对应消息
        const val ROOM_SPEAKER = "room_speaker" //房间大喇叭
        const val ROOM_ROAD = "room_road" //房间跑道消息
        const val ROOM_IN = "room_in" //进入房间
        /**
         * "text" is the same string as MsgActionEnum.OPEN_TEXT; the two sets are separate, so
         * compare a value against the set it belongs to.
         */
        const val ROOM_SYS_MSG = "text" //房间系统文本消息
        const val ROOM_FAV = "user_fav"//房间收藏
        const val ROOM_SHARE = "room_shared" //分享房间
        const val ROOM_FIREWORK_DATA = "firework_data"
        const val ROOM_MOTION = "motion" //房间麦位表情
        const val PK_APPLY = "pk_apply" //pk申请
        const val PK_REFUSE = "pk_refuse"//pk已拒绝
        const val PK_DATA = "pk_data" //pk倒计时
        const val PK_INFO = "pk_info"
        const val JOIN_CLUB = "join_club" //加入家族成功刷新
        const val ROOM_MUSIC_PAY = "music_pay" //房间内购买音乐包
        const val ROOM_NOTICE = "room_notice" //房间提醒
        const val LIVE_RESOLUTION = "live_resolution"//直播分辨率
        const val LIVE_FPS = "live_fps"//直播帧率
        const val LIVE_BITRATE = "live_bitrate"//直播码率
        const val MIN_LIVE_BITRATE = "min_live_bitrate"//最低直播码率
        const val ROOM_OFF_VOLUME = "room_off_volume" //固定关闭喇叭
        const val ROOM_SYS_MSG_CUSTOM_PRIZE = "room_sys_msg_custom_prize"
        const val CUSTOM_PRIZE = "custom_prize"
        const val ROOM_WARD = "ward"
        const val ROOM_BULLET = "bullet"
        const val SKILL_PK_APPLY = "skill_pk_apply"
        const val ROOM_NOBLE = "noble"
        const val ROOM_SET_ADMIN = "room_set_admin"
        const val ROOM_UNSET_ADMIN = "room_unset_admin"
        const val ROOM_SET_SHUT_UP = "room_set_shut_up" //房间禁言-禁言
        //游戏
        const val SUD_GAME_CREATE = "sud_game_create"
        /**
         * This is the only numeric-looking value, but it is still a string: it matches "9" and not
         * the integer 9, and it differs from the "firework_data" of ROOM_FIREWORK_DATA.
         */
        const val TYPE_FIR_WORK = "9" //烟花
        const val DATING = "dating"
        const val SUD_MATCH_SUCCESS = "sud_match_success"
        const val ROOM_USER_AT = "room_user_at"
        const val AUTO_START_TALK = "auto_start_talk"
        const val END_WANT_TALK = "end_want_talk"

        //更新
        const val GAME_UPDATE = "game_update"
        /**
         * "live_level" is a prefix of "live_level_up" (ROOM_LIVE_LEVEL_UP), so prefix matching
         * would confuse the two; only exact equality keeps them apart.
         */
        const val LIVE_LEVEL = "live_level"

        //刷新游戏包间
        const val TO_JOIN_ROOM = "to_join_room"

        const val SKILL_LIST = "skill_list"

        //代理
        const val BROKER_SIGN_APPLY = "broker_sign_apply" //注册
        /**
         * This underscore form differs from the path form that MsgActionEnum uses for its broker
         * actions, "broker/apply-join".
         */
        const val BROKER_JOIN_APPLY="broker_join_apply" //入驻
        const val ROOM_SUD_GAME_ID = "room_sud_game_id" //sudGameID

        const val ROOM_BACKGROUND = "room_background"

        const val ROOM_SHOW_SEAT_SCORE = "room_show_seat_score"
        const val ROOM_SHOW_SEAT_LEVEL = "room_show_seat_level"

        /**
         * Like several other ROOM_ constants, the value lacks the room_ prefix that the name
         * carries, so it is "alert" alone.
         */
        const val ROOM_ALERT = "alert"
    }
}
