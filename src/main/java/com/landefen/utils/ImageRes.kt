/*
 * Maps numeric levels, list positions and category strings to drawable resource ids and ARGB
 * colour ints for the UI. There are two kinds of lookup. The IntArray tables are indexed directly
 * by the caller, with no bounds check, so any index outside an array's size throws
 * ArrayIndexOutOfBoundsException. The functions use `when` to bucket a level or category, and
 * their `else` branch absorbs every unmatched input, so they never throw. No state changes after
 * the singleton initialises, so calls can come in any order.
 */
package com.landefen.utils

import android.graphics.Color

/**
 * The object's arrays are created once, when it is first used, and are then shared by every
 * caller. Writing into one of them changes what every later reader sees.
 */
object ImageRes {

    @JvmField val imageNoble: IntArray = intArrayOf(
        R.drawable.guizu_qi_s,
        R.drawable.guizu_nan_s,
        R.drawable.guizu_zi_s,
        R.drawable.guizu_bo_s,
        R.drawable.guizu_hou_s,
        R.drawable.guizu_gong_s,
        R.drawable.guizu_wang_s
    )

    val imageNobleText: IntArray = intArrayOf(
        R.drawable.knight,
        R.drawable.baron,
        R.drawable.viscount,
        R.drawable.count,
        R.drawable.marquis,
        R.drawable.duke,
        R.drawable.king
    )

    /**
     * Seven entries, indices 0..6, matching the length of imageNobleText.
     */
    val imageNobleTextBg: IntArray = intArrayOf(
        R.drawable.level1,
        R.drawable.level2,
        R.drawable.level3,
        R.drawable.level4,
        R.drawable.level5,
        R.drawable.level6,
        R.drawable.level7
    )

    /**
     * Four entries, so valid indices are 0..3.
     */
    @JvmField val roomWard: IntArray = intArrayOf(
        R.drawable.icon_yongshi_shou,
        R.drawable.shouhupai_lan,
        R.drawable.shouhupai_huang,
        R.drawable.shouhupai_zi
    )


    /**
     * Three entries, indices 0..2. giftBg_right has the same length, so a caller can use one index
     * for either side.
     */
    val giftBg: IntArray = intArrayOf(
        R.drawable.room_send_gift_bg_1,
        R.drawable.room_send_gift_bg_2,
        R.drawable.room_send_gift_bg_3
    )

    /**
     * The underscore in the name is part of the Kotlin property name, so Java reaches it as
     * ImageRes.INSTANCE.getGiftBg_right().
     */
    val giftBg_right: IntArray = intArrayOf(
        R.drawable.room_send_gift_bg_4,
        R.drawable.room_send_gift_bg_5,
        R.drawable.room_send_gift_bg_6
    )

    /**
     * Seven entries, in the same positions as imageNoble. For example, index 3 selects the fourth
     * entry in both arrays.
     */
    @JvmField val imageNobleQiPao: IntArray = intArrayOf(
        R.drawable.qipao_qishi,
        R.drawable.qipao_nanjue,
        R.drawable.qipao_zijue,
        R.drawable.qipao_bojue,
        R.drawable.qipao_houjue,
        R.drawable.qipao_gongjue,
        R.drawable.qipao_guowang
    )

    /**
     * Six entries, indices 0..5.
     */
    val listNoteBg: IntArray = intArrayOf(
        R.drawable.sy_biaoqian_red,
        R.drawable.sy_biaoqian_zi,
        R.drawable.sy_biaoqian_pink,
        R.drawable.sy_biaoqian_blue,
        R.drawable.sy_biaoqian_lv,
        R.drawable.sy_biaoqian_yellow
    )


    /**
     * Six entries, indices 0..5.
     */
    val giftContinueImage: IntArray = intArrayOf(
        R.drawable.bini_l,
        R.drawable.lusa_l,
        R.drawable.pero_l,
        R.drawable.rasa_l,
        R.drawable.tie_l,
        R.drawable.tigel_l
    )

    /**
     * Four entries, indices 0..3, the same length as roomWard and intimateBg.
     */
    @JvmField val protectBg:IntArray = intArrayOf(R.drawable.shouhubiaoqian0,R.drawable.shouhubiaoqian1,R.drawable.shouhubiaoqian2,R.drawable.shouhubiaoqian3)

    /**
     * Thirty entries in four runs: ten czdj_jin, ten czdj_fu, nine czdj_hao, then one czdj_shen.
     * Index 0 is czdj_jin_1, index 10 is czdj_fu_1, index 20 is czdj_hao_1 and index 29 is
     * czdj_shen. Any index of 30 or more throws.
     */
    @JvmField val richLevel:IntArray = intArrayOf(   R.drawable.czdj_jin_1,
        R.drawable.czdj_jin_2,
        R.drawable.czdj_jin_3,
        R.drawable.czdj_jin_4,
        R.drawable.czdj_jin_5,
        R.drawable.czdj_jin_6,
        R.drawable.czdj_jin_7,
        R.drawable.czdj_jin_8,
        R.drawable.czdj_jin_9,
        R.drawable.czdj_jin_10,
        R.drawable.czdj_fu_1,
        R.drawable.czdj_fu_2,
        R.drawable.czdj_fu_3,
        R.drawable.czdj_fu_4,
        R.drawable.czdj_fu_5,
        R.drawable.czdj_fu_6,
        R.drawable.czdj_fu_7,
        R.drawable.czdj_fu_8,
        R.drawable.czdj_fu_9,
        R.drawable.czdj_fu_10,
        R.drawable.czdj_hao_1,
        R.drawable.czdj_hao_2,
        R.drawable.czdj_hao_3,
        R.drawable.czdj_hao_4,
        R.drawable.czdj_hao_5,
        R.drawable.czdj_hao_6,
        R.drawable.czdj_hao_7,
        R.drawable.czdj_hao_8,
        R.drawable.czdj_hao_9,
        R.drawable.czdj_shen)

    /**
     * Nine entries, indices 0..8. payDiamondImage has the same length, so one index can address
     * both.
     */
    val payImage:IntArray = intArrayOf(R.drawable.chongzhi_dou1,
        R.drawable.chongzhi_dou2,
        R.drawable.chongzhi_dou3,
        R.drawable.chongzhi_dou4,
        R.drawable.chongzhi_dou5,
        R.drawable.chongzhi_dou6,
        R.drawable.chongzhi_dou7,
        R.drawable.chongzhi_dou8,
        R.drawable.chongzhi_dou9)

    /**
     * Nine entries, indices 0..8.
     */
    val payDiamondImage:IntArray = intArrayOf(R.drawable.zuanshi1,
        R.drawable.zuanshi2,
        R.drawable.zuanshi3,
        R.drawable.zuanshi4,
        R.drawable.zuanshi5,
        R.drawable.zuanshi6,
        R.drawable.zuanshi7,
        R.drawable.zuanshi8,
        R.drawable.zuanshi9)

    /**
     * Returns one drawable per level from 0 to 19, where 0 and 1 share caifu_level_1. From 20 to
     * 99, levels pair up and use the even member's drawable, so 37 gives caifu_level_36. Every
     * other value falls to `else`, including 100 and above and all negatives, so -3 and 250 both
     * give caifu_level_100.
     */
    fun getUserLevel(level: Int): Int {
        return when (level) {
            0 -> R.drawable.caifu_level_1
            1 -> R.drawable.caifu_level_1
            2 -> R.drawable.caifu_level_2
            3 -> R.drawable.caifu_level_3
            4 -> R.drawable.caifu_level_4
            5 -> R.drawable.caifu_level_5
            6 -> R.drawable.caifu_level_6
            7 -> R.drawable.caifu_level_7
            8 -> R.drawable.caifu_level_8
            9 -> R.drawable.caifu_level_9
            10 -> R.drawable.caifu_level_10
            11 -> R.drawable.caifu_level_11
            12 -> R.drawable.caifu_level_12
            13 -> R.drawable.caifu_level_13
            14 -> R.drawable.caifu_level_14
            15 -> R.drawable.caifu_level_15
            16 -> R.drawable.caifu_level_16
            17 -> R.drawable.caifu_level_17
            18 -> R.drawable.caifu_level_18
            19 -> R.drawable.caifu_level_19
            // From here on, each branch lists an even level and the odd level above it, so only
            // even-numbered drawables are referenced in 20..98.
            20, 21 -> R.drawable.caifu_level_20
            22, 23 -> R.drawable.caifu_level_22
            24, 25 -> R.drawable.caifu_level_24
            26, 27 -> R.drawable.caifu_level_26
            28, 29 -> R.drawable.caifu_level_28
            30, 31 -> R.drawable.caifu_level_30
            32, 33 -> R.drawable.caifu_level_32
            34, 35 -> R.drawable.caifu_level_34
            36, 37 -> R.drawable.caifu_level_36
            38, 39 -> R.drawable.caifu_level_38
            40, 41 -> R.drawable.caifu_level_40
            42, 43 -> R.drawable.caifu_level_42
            44, 45 -> R.drawable.caifu_level_44
            46, 47 -> R.drawable.caifu_level_46
            48, 49 -> R.drawable.caifu_level_48
            50, 51 -> R.drawable.caifu_level_50
            52, 53 -> R.drawable.caifu_level_52
            54, 55 -> R.drawable.caifu_level_54
            56, 57 -> R.drawable.caifu_level_56
            58, 59 -> R.drawable.caifu_level_58
            60, 61 -> R.drawable.caifu_level_60
            62, 63 -> R.drawable.caifu_level_62
            64, 65 -> R.drawable.caifu_level_64
            66, 67 -> R.drawable.caifu_level_66
            68, 69 -> R.drawable.caifu_level_68
            70, 71 -> R.drawable.caifu_level_70
            72, 73 -> R.drawable.caifu_level_72
            74, 75 -> R.drawable.caifu_level_74
            76, 77 -> R.drawable.caifu_level_76
            78, 79 -> R.drawable.caifu_level_78
            80, 81 -> R.drawable.caifu_level_80
            82, 83 -> R.drawable.caifu_level_82
            84, 85 -> R.drawable.caifu_level_84
            86, 87 -> R.drawable.caifu_level_86
            88, 89 -> R.drawable.caifu_level_88
            90, 91 -> R.drawable.caifu_level_90
            92, 93 -> R.drawable.caifu_level_92
            94, 95 -> R.drawable.caifu_level_94
            96, 97 -> R.drawable.caifu_level_96
            98, 99 -> R.drawable.caifu_level_98
            else -> R.drawable.caifu_level_100
        }
    }

    /**
     * Uses the same bucketing as getUserLevel with the zhibo_level drawables. For example, 0 gives
     * zhibo_level_1, 21 gives zhibo_level_20, and any level below 0 or above 99 gives
     * zhibo_level_100. The two functions must be changed together if their level ranges are meant
     * to stay in step.
     */
    fun getUserLiveLevel(level: Int): Int {
        return when (level) {
            0 -> R.drawable.zhibo_level_1
            1 -> R.drawable.zhibo_level_1
            2 -> R.drawable.zhibo_level_2
            3 -> R.drawable.zhibo_level_3
            4 -> R.drawable.zhibo_level_4
            5 -> R.drawable.zhibo_level_5
            6 -> R.drawable.zhibo_level_6
            7 -> R.drawable.zhibo_level_7
            8 -> R.drawable.zhibo_level_8
            9 -> R.drawable.zhibo_level_9
            10 -> R.drawable.zhibo_level_10
            11 -> R.drawable.zhibo_level_11
            12-> R.drawable.zhibo_level_12
            13 -> R.drawable.zhibo_level_13
            14 -> R.drawable.zhibo_level_14
            15 -> R.drawable.zhibo_level_15
            16 -> R.drawable.zhibo_level_16
            17 -> R.drawable.zhibo_level_17
            18 -> R.drawable.zhibo_level_18
            19 -> R.drawable.zhibo_level_19
            20, 21 -> R.drawable.zhibo_level_20
            22, 23 -> R.drawable.zhibo_level_22
            24, 25 -> R.drawable.zhibo_level_24
            26, 27 -> R.drawable.zhibo_level_26
            28, 29 -> R.drawable.zhibo_level_28
            30, 31 -> R.drawable.zhibo_level_30
            32, 33 -> R.drawable.zhibo_level_32
            34, 35 -> R.drawable.zhibo_level_34
            36, 37 -> R.drawable.zhibo_level_36
            38, 39 -> R.drawable.zhibo_level_38
            40, 41 -> R.drawable.zhibo_level_40
            42, 43 -> R.drawable.zhibo_level_42
            44, 45 -> R.drawable.zhibo_level_44
            46, 47 -> R.drawable.zhibo_level_46
            48, 49 -> R.drawable.zhibo_level_48
            50, 51 -> R.drawable.zhibo_level_50
            52, 53 -> R.drawable.zhibo_level_52
            54, 55 -> R.drawable.zhibo_level_54
            56, 57 -> R.drawable.zhibo_level_56
            58, 59 -> R.drawable.zhibo_level_58
            60, 61 -> R.drawable.zhibo_level_60
            62, 63 -> R.drawable.zhibo_level_62
            64, 65 -> R.drawable.zhibo_level_64
            66, 67 -> R.drawable.zhibo_level_66
            68, 69 -> R.drawable.zhibo_level_68
            70, 71 -> R.drawable.zhibo_level_70
            72, 73 -> R.drawable.zhibo_level_72
            74, 75 -> R.drawable.zhibo_level_74
            76, 77 -> R.drawable.zhibo_level_76
            78, 79 -> R.drawable.zhibo_level_78
            80, 81 -> R.drawable.zhibo_level_80
            82, 83 -> R.drawable.zhibo_level_82
            84, 85 -> R.drawable.zhibo_level_84
            86, 87 -> R.drawable.zhibo_level_86
            88, 89 -> R.drawable.zhibo_level_88
            90, 91 -> R.drawable.zhibo_level_90
            92, 93 -> R.drawable.zhibo_level_92
            94, 95 -> R.drawable.zhibo_level_94
            96, 97 -> R.drawable.zhibo_level_96
            98, 99 -> R.drawable.zhibo_level_98
            else -> R.drawable.zhibo_level_100
        }
    }

    /**
     * Returns an ARGB int from Color.parseColor. A six-digit "#RRGGBB" string yields full alpha,
     * and the string is parsed again on every call. Level 0 and negatives match no range, so they
     * get the `else` colour, the same one used for levels of 100 and above. Levels 15..19 and
     * 20..29 are listed separately but use the same string, so they currently render alike.
     */
    fun getUserLevelStroke(level: Int): Int {
        return when (level) {
            in 1..4 -> Color.parseColor("#15417C") // 1到4级
            in 5..9 -> Color.parseColor("#FF2CDA") // 5到9级
            in 10..14 -> Color.parseColor("#66027A") // 10到14级
            in 15..19 -> Color.parseColor("#EA3B00") // 15到19级
            in 20..29 -> Color.parseColor("#EA3B00") // 20到29级
            in 30..39 -> Color.parseColor("#3D2CFD") // 30到39级
            in 40..49 -> Color.parseColor("#9E28CB") // 40到49级
            in 50..59 -> Color.parseColor("#B40606") // 50到59级
            in 60..69 -> Color.parseColor("#4600D9") // 60到69级
            in 70..79 -> Color.parseColor("#107BD5") // 70到79级
            in 80..89 -> Color.parseColor("#FA1D0E") // 80到89级
            in 90..99 -> Color.parseColor("#A805CD") // 90到99级
            else -> Color.parseColor("#CB002E") // 其他等级
        }
    }

    /**
     * Uses the same range layout as getUserLevelStroke with its own strings. The `else` string is
     * identical in both functions, so level 0, negatives and levels of 100 or more look the same
     * on either scale. For example, level 42 returns the parsed "#A814FC".
     */
    fun getUserLiveLevelStroke(level: Int): Int {
        return when (level) {
            in 1..4 -> Color.parseColor("#4E26D7") // 1到4级
            in 5..9 -> Color.parseColor("#ED38A5") // 5到9级
            in 10..14 -> Color.parseColor("#6500F7") // 10到14级
            in 15..19 -> Color.parseColor("#F04900") // 15到19级
            in 20..29 -> Color.parseColor("#F04900") // 20到29级
            in 30..39 -> Color.parseColor("#2367FF") // 30到39级
            in 40..49 -> Color.parseColor("#A814FC") // 40到49级
            in 50..59 -> Color.parseColor("#FC0856") // 50到59级
            in 60..69 -> Color.parseColor("#3602FF") // 60到69级
            in 70..79 -> Color.parseColor("#0D1DFC") // 70到79级
            in 80..89 -> Color.parseColor("#FF0C46") // 80到89级
            in 90..99 -> Color.parseColor("#ED07FF") // 90到99级
            else -> Color.parseColor("#CB002E") // 其他等级
        }
    }


    /**
     * The ranges widen as levels rise: 1..19, 20..39, 40..69 and 70..99, then steps of 50 up to
     * 199, then steps of 100 up to 999. Each drawable is named after the lowest level in its
     * range. Zero and negatives match no range and fall to `else` together with 1000 and above, so
     * 0 returns club_host_bg_1000, not club_host_bg_1.
     */
    fun getHostClubBg(level: Int): Int {
        return when (level) {
            in 1..19 -> R.drawable.club_host_bg_1
            in 20..39 -> R.drawable.club_host_bg_20
            in 40..69 -> R.drawable.club_host_bg_40
            in 70..99 -> R.drawable.club_host_bg_70
            in 100..149 -> R.drawable.club_host_bg_100
            in 150..199 -> R.drawable.club_host_bg_150
            in 200..299 -> R.drawable.club_host_bg_200
            in 300..399 -> R.drawable.club_host_bg_300
            in 400..499 -> R.drawable.club_host_bg_400
            in 500..599 -> R.drawable.club_host_bg_500
            in 600..699 -> R.drawable.club_host_bg_600
            in 700..799 -> R.drawable.club_host_bg_700
            in 800..899 -> R.drawable.club_host_bg_800
            in 900..999 -> R.drawable.club_host_bg_900
            else -> R.drawable.club_host_bg_1000
        }
    }

    /**
     * Uses the same buckets as getHostClubBg, so a level picks matching club_bg and club_host_bg
     * suffixes. For example, 175 gives club_bg_150, while 0 and 1200 both give club_bg_1000.
     */
    fun getClubBg(level: Int): Int {
        return when (level) {
            in 1..19 -> R.drawable.club_bg_1
            in 20..39 -> R.drawable.club_bg_20
            in 40..69 -> R.drawable.club_bg_40
            in 70..99 -> R.drawable.club_bg_70
            in 100..149 -> R.drawable.club_bg_100
            in 150..199 -> R.drawable.club_bg_150
            in 200..299 -> R.drawable.club_bg_200
            in 300..399 -> R.drawable.club_bg_300
            in 400..499 -> R.drawable.club_bg_400
            in 500..599 -> R.drawable.club_bg_500
            in 600..699 -> R.drawable.club_bg_600
            in 700..799 -> R.drawable.club_bg_700
            in 800..899 -> R.drawable.club_bg_800
            in 900..999 -> R.drawable.club_bg_900
            else -> R.drawable.club_bg_1000
        }
    }

    /**
     * Uses the same buckets as getClubBg. The strings are not unique across buckets: 40..69 and
     * 500..599 share "#0085C5", 70..99 and 600..699 share "#E41919", and 200..299 and 800..899
     * share "#9810D3". Level 0 and negatives get the `else` colour.
     */
    fun getClubTextColor(level: Int): Int {
        val clubTextColor: Int = when (level) {
            in 1..19 -> Color.parseColor("#05A357")
            in 20..39 -> Color.parseColor("#009594")
            in 40..69 -> Color.parseColor("#0085C5")
            in 70..99 -> Color.parseColor("#E41919")
            in 100..149 -> Color.parseColor("#E41976")
            in 150..199 -> Color.parseColor("#CD10D3")
            in 200..299 -> Color.parseColor("#9810D3")
            in 300..399 -> Color.parseColor("#FA9D00")
            in 400..499 -> Color.parseColor("#FA6100")
            in 500..599 -> Color.parseColor("#0085C5")
            in 600..699 -> Color.parseColor("#E41919")
            in 700..799 -> Color.parseColor("#D310AC")
            in 800..899 -> Color.parseColor("#9810D3")
            in 900..999 -> Color.parseColor("#FA8000")
            else -> Color.parseColor("#FF2CC3")
        }

        return clubTextColor

    }

    /**
     * Compares the category with String equality, so only an exact match of one of the four
     * literals selects a specific drawable. A null category, an empty string or any other text,
     * including one with extra whitespace, falls to `else`. That branch returns the same drawable
     * as the first literal.
     */
    fun getTagBgColor(category: String?): Int {
        val colorResId: Int = when (category) {
            "外形" -> R.drawable.me_edit_information_label_blue_selected
            "性格" -> R.drawable.me_edit_information_label_orange_selected
            "技能" -> R.drawable.me_edit_information_label_red_selected
            "爱好" -> R.drawable.me_edit_information_label_green_selected
            else -> R.drawable.me_edit_information_label_blue_selected // 默认颜色
        }
        return colorResId
    }

    /**
     * Uses the same four literals and fallback as getTagBgColor, but picks the _bg drawables
     * instead of the _selected ones. A caller that shows both states for one tag gets a matching
     * pair, because the branches line up one-to-one.
     */
    fun getTagEditBgColor(category: String?): Int {
        val colorResId: Int = when (category) {
            "外形" -> R.drawable.me_edit_information_label_blue_bg
            "性格" -> R.drawable.me_edit_information_label_orange_bg
            "技能" -> R.drawable.me_edit_information_label_red_bg
            "爱好" -> R.drawable.me_edit_information_label_green_bg
            else -> R.drawable.me_edit_information_label_blue_bg// 默认颜色
        }
        return colorResId
    }

    /**
     * Maps 0..5 to party_biaoqian1..6, which shifts the index by one: 0 gives party_biaoqian1 and
     * 5 gives party_biaoqian6. Any other value, such as -1 or 6, also gives party_biaoqian1, so an
     * out-of-range level cannot be told apart from level 0 by the result.
     */
    fun getRankBgImage(level: Int): Int {
        val rankImageLevel: Int = when (level) {
            0 -> R.drawable.party_biaoqian1
            1 -> R.drawable.party_biaoqian2
            2 -> R.drawable.party_biaoqian3
            3 -> R.drawable.party_biaoqian4
            4 -> R.drawable.party_biaoqian5
            5 -> R.drawable.party_biaoqian6
            else -> R.drawable.party_biaoqian1
        }
        return rankImageLevel
    }

    /**
     * Four entries, indices 0..3.
     */
    val intimateBg:IntArray = intArrayOf(R.drawable.gxbq_blue,R.drawable.gxbq_red,R.drawable.gxbq_yellow,R.drawable.gxbq_zi)


    /**
     * Eleven entries, indices 0..10. The first entry, zhuansheng_qscs, comes before ten numbered
     * entries, so this array is one longer than transferNumberUserLevel.
     */
    val transferUserLevel:IntArray= intArrayOf(R.drawable.zhuansheng_qscs,R.drawable.zhuansheng_yizhuan,R.drawable.zhuansheng_erzhuan,R.drawable.zhuansheng_sanzhuan,R.drawable.zhuansheng_sizhuan,R.drawable.zhuansheng_wuzhuan,R.drawable.zhuansheng_liuzhuan,R.drawable.zhuansheng_qizhuan,R.drawable.zhuansheng_bazhuan,R.drawable.zhuansheng_jiuzhuan,R.drawable.zhuansheng_shizhuan)

    /**
     * Eleven entries, indices 0..10, with zhuansheng_gzcs first and then gongzhu1 to gongzhu10.
     * Its length matches transferUserLevel.
     */
    val transferUserLiveLevel:IntArray= intArrayOf(R.drawable.zhuansheng_gzcs,R.drawable.zhuansheng_gongzhu1,R.drawable.zhuansheng_gongzhu2,R.drawable.zhuansheng_gongzhu3,R.drawable.zhuansheng_gongzhu4,R.drawable.zhuansheng_gongzhu5,R.drawable.zhuansheng_gongzhu6,R.drawable.zhuansheng_gongzhu7,R.drawable.zhuansheng_gongzhu8,R.drawable.zhuansheng_gongzhu9,R.drawable.zhuansheng_gongzhu10)



    /**
     * Ten entries, indices 0..9. It has no leading entry, so the same count used with
     * transferUserLevel lands one position earlier here.
     */
    @JvmField val transferNumberUserLevel:IntArray= intArrayOf(R.drawable.yongshi_yizhuan,R.drawable.yongshi_erzhuan,R.drawable.yongshi_sanzhuan,R.drawable.yongshi_sizhuan,R.drawable.yongshi_wuzhuan,R.drawable.yongshi_liuzhuan,R.drawable.yongshi_qizhuan,R.drawable.yongshi_bazhuan,R.drawable.yongshi_jiuzhuan,R.drawable.yongshi_shizhuan)

    /**
     * Ten entries, indices 0..9, the same length as transferNumberUserLevel.
     */
    @JvmField val transferNumberUserLiveLevel:IntArray= intArrayOf(R.drawable.gongzhu_yizhuan,R.drawable.gongzhu_erzhuan,R.drawable.gongzhu_sanzhuan,R.drawable.gongzhu_sizhuan,R.drawable.gongzhu_wuzhuan,R.drawable.gongzhu_liuzhuan,R.drawable.gongzhu_qizhuan,R.drawable.gongzhu_bazhuan,R.drawable.gongzhu_jiuzhuan,R.drawable.gongzhu_shizhuan)

    // Callers read these lists in the getter form too (ImageRes.getImageNoble()[i]).
    fun getImageNoble(): IntArray = imageNoble
    fun getImageNobleQiPao(): IntArray = imageNobleQiPao
    fun getRoomWard(): IntArray = roomWard
    fun getProtectBg(): IntArray = protectBg
    fun getRichLevel(): IntArray = richLevel
    fun getTransferNumberUserLevel(): IntArray = transferNumberUserLevel
    fun getTransferNumberUserLiveLevel(): IntArray = transferNumberUserLiveLevel
}
