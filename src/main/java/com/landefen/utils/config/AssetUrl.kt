/*
 * Builds relative asset paths, each starting with "static/", as plain strings for callers to
 * resolve. No base host is added here. Most paths are fixed, and some take a level that is joined
 * in as text. A "?v=N" query is appended where needed. The only outside state is
 * LanguageUtils.language, which is read on every call to checkIn.
 */
package com.landefen.utils.config

import com.landefen.utils.LanguageUtils

/**
 * 资源路径获取
 *
 *
 *
 */
object AssetUrl {

    /**个人中心签到
     */
    fun checkIn(): String {
        // The language value is read on each call and placed between "check-in_v2" and ".webp"
        // with no separator. If it were "en", the result would be
        // "static/user/check-in_v2en.webp?v=2".
        return "static/user/check-in_v2" + LanguageUtils.language + ".webp?v=2"
    }

    /**进房礼物开启
     */
    fun roomNobleWebp(level: Int): String {
        // The level is not checked, so any Int is joined as written. For example, 3 gives
        // "static/noble/3.zip" and -1 gives "static/noble/-1.zip".
        return "static/noble/" + level + ".zip"
    }

    fun roomNoble(level: Int): String {
        // This is the still-image counterpart of roomNobleWebp for the same level, with "_jingtai"
        // before the extension.
        return "static/noble/" + level + "_jingtai.png"
    }

    /**进房贵族进出处背景
     */
    fun nobleRoomInBg(level: Int): String {
        return "static/noble/room-in/" + level + ".png"
    }

    /**
     * 守护等级
     */
    fun protectLevel(level: Int): String {
        return "static/ward/" + level + ".png"
    }

    fun protectTextLevel(level: Int): String {
        // The ward paths share one folder and differ only by the suffix after the level. Level 2
        // here gives "static/ward/2_text.png?v=2".
        return "static/ward/" + level + "_text.png?v=2"
    }

    /**坐下显示的守护
     */
    fun roomWardLevel(level: Int): String {
        return "static/ward/" + level + "_avatar.png"
    }

    /**守护进房弹框
     */
    fun wardUserInJian(level: Int): String {
        // Version queries differ per ward file: v=3 here, v=2 on text, background and open, and
        // none on the base and avatar images.
        return "static/ward/" + level + "_jian.webp?v=3"
    }

    fun wardUserInBg(level: Int): String {
        return "static/ward/" + level + "_bg.png?v=2"
    }

    /**开通守护
     */
    fun wardOpen(level: Int): String {
        // Same level naming as protectLevel, but this returns a .pag file instead of a .png.
        return "static/ward/" + level + ".pag?v=2"
    }

    /**主播直播间魔法卡 */
    fun anchorLiveUp(): String {
        return "static/app/anchor_live_up.webp"
    }

    /**主播直播间魔法卡 线条闪光*/
    fun anchorLiveUpLine(): String {
        return "static/app/anchor_live_up_line.webp"
    }

    /**
     * 盲盒开出金色
     */
    fun blindBoxWebp1(): String {
        // The three blind-box results differ only in file name and share the v=4 query.
        return "static/wheel/jin.webp?v=4"
    }

    /**
     * 盲盒开出紫色
     */
    fun blindBoxWebp2(): String {
        return "static/wheel/zi.webp?v=4"
    }

    /**
     * 盲盒开出红色
     */
    fun blindBoxWebp3(): String {
        return "static/wheel/hong.webp?v=4"
    }

    /**能量球标题 */
    fun enrgyBallEnergy(): String {
        // All four energy-ball paths carry v=5, although they are split between the app and ball
        // folders.
        return "static/app/enrgy_ball_energy.webp?v=5";
    }

    /**能量球发光 */
    fun enrgyBallLight(): String {
        return "static/ball/faguang.webp?v=5";
    }

    /**能量球常态 */
    fun enrgyBallNormal(): String {
        return "static/ball/changtai.webp?v=5";
    }

    /**能量球波纹 */
    fun enrgyBallWave(): String {
        return "static/app/enrgy_ball_wave.webp?v=5";
    }

    /**个人直播间魔法卡 */
    fun meLiveUp(): String {
        return "static/app/me_live_up.webp";
    }

    /**个人直播间魔法卡线条闪光 */
    fun meLiveUpLine(): String {
        return "static/app/me_live_up_line.webp";
    }

    /**魔法卡合成背景 */
    fun mixGiftBg(): String {
        return "static/gift_up/changtai_1.png?v=4";
    }

    /**魔法卡合成失败 */
    fun mixGiftFail(): String {
        return "static/gift_up/shibai.webp?v=4";
    }

    /**魔法卡合成常态 */
    fun mixGiftNormal(): String {
        return "static/gift_up/changtai.webp?v=4";
    }

    /**魔法卡合成成功 */
    fun mixGiftSuccess(): String {
        return "static/gift_up/chenggong.webp?v=4";
    }

    /** 怪兽入口图标*/
    fun monsterIcon(): String {
        return "static/app/monster_icon_v2.webp?v=2";
    }

    /** 音乐传播动效*/
    fun musicSpread(): String {
        return "static/app/music_spread.webp";
    }

    /**附近的人点赞 */
    fun nearLike(): String {
        return "static/app/near_like.webp";
    }

    /**附近的人点赞 */
    fun nearLike2(): String {
        return "static/app/near_like_2.webp";
    }

    /**瑞岛banner */
    fun prize(): String {
        // This shares the prize_1 base name with smallIsland, which returns the .pag file with
        // v=3.
        return "static/room/banner/prize_1.png?v=20200929";
    }

    /**PK进度条 */
    fun roomPkBloodWebp(): String {
        return "static/pk/pk_lizi.webp?v=2";
    }

    /**房间坐下 草 */
    fun seatScoreCao(): String {
        return "static/app/seat_score_cao2.webp?v=4";
    }

    /**房间坐下 皇冠 */
    fun seatScoreHuangguan(): String {
        return "static/app/seat_score_huangguan2.webp?v=4";
    }

    /**小岛瑞岛banner */
    fun smallIsland(): String {
        return "static/room/banner/prize_1.pag?v=3";
    }

    /** 扇面*/
    fun userCardFan(): String {
        return "static/ward/fan.png";
    }
}
