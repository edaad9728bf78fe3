/*
 * Holds the shared numeric codes and relative asset paths for the beauty module in one Kotlin
 * object; it has no functions and no mutable state. Codes are grouped by range: 1–2 for make-up
 * type, 1000x for tabs, 201xx to 204xx for beauty items, filters, motions and beauty-face looks,
 * and 30xxx to 310xx for make-up parts. Because these ranges do not overlap, one Int can be
 * matched against codes from several groups in a single when without clashes. Bundle paths are
 * built with File.separator.
 */
package com.faceunity.nama.constant

import java.io.File

/**
 * Being an object, it is a single instance, and its const members are inlined at each use site.
 * The path values are read through the object at run time.
 */
object BeautyConstants {

    /**
     * These two values share no range with the tab or item codes below, so a make-up type cannot
     * be mistaken for a tab or item code.
     */
    const val MAKE_UP_TYPE_SYSTEM = 1
    const val MAKE_UP_TYPE_CUSTOM = 2

    /**
     * Tab codes run consecutively from 10001 to 10004, so value minus 10001 gives a 0-based
     * position, for example TAB_TYPE_BEAUTY_FACE gives 3.
     */
    const val TAB_TYPE_BEAUTY = 10001
    const val TAB_TYPE_FILTER = 10002
    const val TAB_TYPE_STICKER = 10003
    const val TAB_TYPE_BEAUTY_FACE = 10004


    /*******素材 START********/
    val BUNDLE_FACE_BEAUTIFICATION = "graphics" + File.separator + "face_beautification.bundle"

    /**
     * 滤镜路径
     */
    val BUNDLE_MING_YAN_DEFAULT = "filter" + File.separator + "mingyan_normal.bundle"
    /**
     * Declared as val rather than const because a string joined with File.separator is not a
     * compile-time constant in Kotlin. On a system whose separator is "/", this gives
     * "filter/mingyan.bundle".
     */
    val BUNDLE_MING_YAN_YAN_LI = "filter" + File.separator + "mingyan.bundle"

    /**
     * 美肤
     */
    const val ITEM_TYPE_BEAUTY_FACE_NONE = 20401
    /**
     * Beauty-face codes use the 204xx range, with the NONE entry at 20401.
     */
    const val ITEM_TYPE_BEAUTY_FACE_JIANLING = 20403
    const val ITEM_TYPE_BEAUTY_FACE_NUANDONG = 20404

    const val ITEM_TYPE_BEAUTY_FACE_HONGFENG = 20405
    const val ITEM_TYPE_BEAUTY_FACE_ROSE = 20406
    const val ITEM_TYPE_BEAUTY_FACE_SHAONV = 20407
    const val ITEM_TYPE_BEAUTY_FACE_ZIYUN = 20408
    const val ITEM_TYPE_BEAUTY_FACE_YANMSHIMAO = 20409
    const val ITEM_TYPE_BEAUTY_FACE_RENYU = 20410
    const val ITEM_TYPE_BEAUTY_FACE_CHUQIU = 20411
    const val ITEM_TYPE_BEAUTY_FACE_QIANZHIHE = 20412
    const val ITEM_TYPE_BEAUTY_FACE_GANGFENG = 20415
    const val ITEM_TYPE_BEAUTY_FACE_XINGGAN = 20416
    const val ITEM_TYPE_BEAUTY_FACE_TIANMEI = 20417
    const val ITEM_TYPE_BEAUTY_FACE_LINGJIA = 20418
    const val ITEM_TYPE_BEAUTY_FACE_OUMEI = 20419
    const val ITEM_TYPE_BEAUTY_FACE_FUMEI = 20420
    const val ITEM_TYPE_BEAUTY_FACE_DIADIATU = 20421
    const val ITEM_TYPE_BEAUTY_FACE_DONGLING = 20422
    const val ITEM_TYPE_BEAUTY_FACE_GUOFENG = 20423
    const val ITEM_TYPE_BEAUTY_FACE_HUNXUE = 20424
    /**
     * CHAOMO (20413) and CHUJU (20414) are declared after HUNXUE (20424). A list built in
     * declaration order is therefore not sorted by value.
     */
    const val ITEM_TYPE_BEAUTY_FACE_CHAOMO = 20413
    const val ITEM_TYPE_BEAUTY_FACE_CHUJU = 20414

    /**
     * Relative path under "model", giving "model/ai_face_processor_1.bundle" when the separator is
     * "/".
     */
    val BUNDLE_AI_FACE = "model" + File.separator + "ai_face_processor_1.bundle"

    val BUNDLE_AI_HUMAN = "model" + File.separator + "ai_human_processor_segmentation_mb_1.bundle"

    /**
     * Same "graphics" folder as BUNDLE_FACE_BEAUTIFICATION, so both resolve against one base
     * directory.
     */
    val BUNDLE_FACE_MAKEUP = "graphics" + File.separator + "face_makeup.bundle"

    /**
     * Ends with a separator, so a bundle file name can be appended directly, for example
     * "makeup/item_bundle/" plus a name.
     */
    val BUNDLE_DIR_MAKEUP_ITEM_ = "makeup" + File.separator + "item_bundle" + File.separator // 美妆素材bundle文件夹名称前缀

    /*******素材 END********/


    /*******Tab START********/
    const val ITEM_TYPE_E_TOU = 20124
    /**
     * Tab item codes share the 201xx range but are declared out of numeric order; ZHAI_LIAN
     * (20119) follows WEI_XIAO_ZUI_JIAO (20126). Any lookup must key on the value, not on the
     * declaration position.
     */
    const val ITEM_TYPE_REN_ZHONG = 20125
    const val ITEM_TYPE_WEI_XIAO_ZUI_JIAO = 20126
    const val ITEM_TYPE_ZHAI_LIAN = 20119
    const val ITEM_TYPE_YUAN_YAN = 20127
    const val ITEM_TYPE_SHOU_QUAN_GU = 20122
    const val ITEM_TYPE_SHOU_HE_GU = 20123
    const val ITEM_TYPE_QING_XI = 20120
    const val ITEM_TYPE_WU_GUAN = 20136
    const val ITEM_TYPE_MEI_MAO_JIAN_JU = 20139
    const val ITEM_TYPE_MEI_MAO_SHANG_XIA = 20138
    const val ITEM_TYPE_MEI_MAO_CU_XI = 20137
    const val ITEM_TYPE_MENG_LONG_MO_PI = 20103
    const val ITEM_TYPE_JING_XI_MO_PI = 20102
    const val ITEM_TYPE_ZI_RAN_MO_PI = 20129
    const val ITEM_TYPE_WU_XIA_MO_PI = 20130
    const val ITEM_TYPE_NING_ZHI_MO_PI = 20135
    const val ITEM_TYPE_MING_YAN = 20132
    const val ITEM_TYPE_JUN_YUN_MO_PI = 20133
    const val ITEM_TYPE_MEI_BAI = 20104
    const val ITEM_TYPE_QU_HEI_YAN_QUAN = 20121
    const val ITEM_TYPE_KAI_YAN_JIAO = 20128
    const val ITEM_TYPE_DA_YAN = 20106
    const val ITEM_TYPE_ZUI_CHUN_HOU_DU = 20140
    const val ITEM_TYPE_BI_ZI_WEI_ZHI = 20118
    const val ITEM_TYPE_YAN_JING_WEI_ZHI = 20141
    const val ITEM_TYPE_YAN_LIAN_XIA_ZHI = 20142
    const val ITEM_TYPE_XUE_LIAN = 20143
    const val ITEM_TYPE_XIAO_LIAN = 20134
    const val ITEM_TYPE_HONG_RUN = 20105
    const val ITEM_TYPE_YAN_JING_JIAO_DU = 20116
    const val ITEM_TYPE_YAN_JU = 20115
    const val ITEM_TYPE_LIANG_YAN = 20112
    const val ITEM_TYPE_DUAN_LIAN = 20110
    const val ITEM_TYPE_XIA_BA = 20109
    const val ITEM_TYPE_V_LIAN = 20108
    const val ITEM_TYPE_SHOU_LIAN = 20107
    const val ITEM_TYPE_SHOU_BI = 20111
    const val ITEM_TYPE_BAI_YA = 20113
    const val ITEM_TYPE_FA_LING_WEN = 20114
    const val ITEM_TYPE_ZUI_XING = 20117
    /*******Tab END********/


    /*******滤镜START********/
    const val ITEM_TYPE_FILTER_NONE = 20201
    /**
     * Filter codes run without gaps from NONE at 20201 to ZIRAN at 20220. Value minus 20201 gives
     * a 0-based index, for example ZIRAN gives 19.
     */
    const val ITEM_TYPE_FILTER_STANDARD = 20202
    const val ITEM_TYPE_FILTER_CHEERY = 20203
    const val ITEM_TYPE_FILTER_CLOUD = 20204
    const val ITEM_TYPE_FILTER_PURE = 20205
    const val ITEM_TYPE_FILTER_ORCHID = 20206
    const val ITEM_TYPE_FILTER_VITALITY = 20207
    const val ITEM_TYPE_FILTER_SUPER = 20208
    const val ITEM_TYPE_FILTER_FRAGRANCE = 20209
    const val ITEM_TYPE_FILTER_WHITE = 20210
    const val ITEM_TYPE_FILTER_ROMANTIC = 20211
    const val ITEM_TYPE_FILTER_FRESH = 20212
    const val ITEM_TYPE_FILTER_BEAUTIFUL = 20213
    const val ITEM_TYPE_FILTER_PINK = 20214
    const val ITEM_TYPE_FILTER_REMINISCENCE = 20215
    const val ITEM_TYPE_FILTER_BLUES = 20216
    const val ITEM_TYPE_FILTER_COOL = 20217
    const val ITEM_TYPE_FILTER_JAPANESE = 20218
    const val ITEM_TYPE_FILTER_BAIXI = 20219
    const val ITEM_TYPE_FILTER_ZIRAN = 20220
    /*******滤镜END********/

    const val ITEM_TYPE_MOTION_NONE = 20301
    /**
     * Motion codes use the 203xx range with NONE at 20301. XIAO_MAO jumps from 20306 to 20308, so
     * value minus 20301 stops matching list positions after SI_DAI.
     */
    const val ITEM_TYPE_MOTION_MATERIAL = 20302
    const val ITEM_TYPE_MOTION_NI_HONG_SHU = 20303
    const val ITEM_TYPE_MOTION_CALL = 20304
    const val ITEM_TYPE_MOTION_Q_XING_ZUO = 20305
    const val ITEM_TYPE_MOTION_SI_DAI = 20306
    const val ITEM_TYPE_MOTION_XIAO_MAO = 20308
    const val ITEM_TYPE_MOTION_DINGDONGERDUO = 20309
    const val ITEM_TYPE_MOTION_HEIMAOMI = 20310
    const val ITEM_TYPE_MOTION_JIANBITUZI = 20311
    const val ITEM_TYPE_MOTION_MIANHUATANG = 20312
    const val ITEM_TYPE_MOTION_WING = 20313
    const val ITEM_TYPE_MOTION_NIHONGCAT = 20314
    const val ITEM_TYPE_MOTION_OTWOGIRL = 20315
    const val ITEM_TYPE_MOTION_QCHUNJI = 20316
    const val ITEM_TYPE_MOTION_ERJI = 20317
    const val ITEM_TYPE_MOTION_XIGUA = 20318
    const val ITEM_TYPE_MOTION_SEXGIRL = 20319
    const val ITEM_TYPE_MOTION_SHOUHUITU = 20320
    const val ITEM_TYPE_MOTION_XINXIN = 20321
    const val ITEM_TYPE_MOTION_CHERRYFOX = 20322
    const val ITEM_TYPE_MOTION_CHUANGKETIE = 20323
    const val ITEM_TYPE_MOTION_HUAHUAZHUANG = 20324
    const val ITEM_TYPE_MOTION_FEE = 20325
    const val ITEM_TYPE_MOTION_FLOWER = 20326
    const val ITEM_TYPE_MOTION_MAOZHUA = 20327
    const val ITEM_TYPE_MOTION_QIXICHUN = 20328
    const val ITEM_TYPE_MOTION_XUANMEIZHUANG = 20329
    const val ITEM_TYPE_MOTION_PAOPAOTANG = 20330
    const val ITEM_TYPE_MOTION_WENHAO = 20331
    const val ITEM_TYPE_MOTION_HUALITOUSHI = 20332
    const val ITEM_TYPE_MOTION_MAORONG = 20333
    const val ITEM_TYPE_MOTION_QIANSHUI = 20334
    const val ITEM_TYPE_MOTION_ZHUANGSHILEI = 20335


    /**
     * Holds the same 0.5f as MAX_PROGRESS_DEFAULT_5, so comparing values cannot tell the two names
     * apart.
     */
    const val MAX_PROGRESS_DEFAULT = 0.5f


    /**
     * In the float DEFAULT_ names, the value is the suffix divided by ten: _30 is 3.0f, _50 is
     * 5.0f, _2 is 0.2f and _40 is 4.0f.
     */
    const val MAX_PROGRESS_DEFAULT_30 = 3.0f
    const val MAX_PROGRESS_DEFAULT_50 = 5.0f
    /**
     * The integer names follow the opposite rule: the value is the suffix times ten, so _20 is 200
     * and _02 is 20. MAX_PROGRESS_15 and MAX_PROGRESS_150 both hold 150.
     */
    const val MAX_PROGRESS_20 = 200
    const val MAX_PROGRESS_15 = 150
    const val MAX_PROGRESS_10 = 100
    const val MAX_PROGRESS_08 = 80
    const val MAX_PROGRESS_05 = 50
    const val MAX_PROGRESS_02 = 20
    const val MAX_PROGRESS_150 = 150

    /**
     * Single-digit suffixes map to tenths, so _8 is 0.8f.
     */
    const val MAX_PROGRESS_DEFAULT_2 = 0.2f
    const val MAX_PROGRESS_DEFAULT_3 = 0.3f
    const val MAX_PROGRESS_DEFAULT_4 = 0.4f
    const val MAX_PROGRESS_DEFAULT_40 = 4.0f
    const val MAX_PROGRESS_DEFAULT_5 = 0.5f
    const val MAX_PROGRESS_DEFAULT_6 = 0.6f
    const val MAX_PROGRESS_DEFAULT_8 = 0.8f

    /**
     * Holds the same 4.0f as MAX_PROGRESS_DEFAULT_40.
     */
    const val TRTC_MOPI_DEFAULT = 4.0f


    /**
     * Each make-up part has a base code that is a multiple of 100, and its options count up from
     * it, with NONE at base plus 1. Integer division recovers the part, for example 30203 / 100 *
     * 100 gives 30200, which is KOUHONG.
     */
    const val ITEM_TYPE_MAKE_UP_FENDI = 30100
    const val ITEM_TYPE_MAKE_UP_FENDI_NONE = 30101
    const val ITEM_TYPE_MAKE_UP_FENDI_CHENGSHU = 30102
    const val ITEM_TYPE_MAKE_UP_FENDI_SHAONV = 30103
    const val ITEM_TYPE_MAKE_UP_FENDI_QINGXIN = 30104
    const val ITEM_TYPE_MAKE_UP_FENDI_TIANMEI = 30105
    const val ITEM_TYPE_MAKE_UP_FENDI_JIAOMEI = 30106
    const val ITEM_TYPE_MAKE_UP_KOUHONG = 30200
    const val ITEM_TYPE_MAKE_UP_KOUHONG_NONE = 30201
    const val ITEM_TYPE_MAKE_UP_KOUHONG_WUMIAN = 30202
    const val ITEM_TYPE_MAKE_UP_KOUHONG_RUNZE = 30203
    const val ITEM_TYPE_MAKE_UP_KOUHONG_ZHUGUANG = 30204
    const val ITEM_TYPE_MAKE_UP_KOUHONG_RUNZE_2 = 30205
    const val ITEM_TYPE_MAKE_UP_SAIHONG = 30300
    const val ITEM_TYPE_MAKE_UP_SAIHONG_NONE = 30301
    const val ITEM_TYPE_MAKE_UP_SAIHONG_PINGGUOJI = 30302
    const val ITEM_TYPE_MAKE_UP_SAIHONG_SHANXING = 30303
    const val ITEM_TYPE_MAKE_UP_SAIHONG_YANJIAO = 30304
    const val ITEM_TYPE_MAKE_UP_SAIHONG_WEIXUN = 30305
    /**
     * YANYING (305xx) and YANXIAN (306xx) are declared before MEIMAO (304xx), so declaration order
     * does not follow the base codes.
     */
    const val ITEM_TYPE_MAKE_UP_YANYING = 30500
    const val ITEM_TYPE_MAKE_UP_YANYING_NONE = 30501
    const val ITEM_TYPE_MAKE_UP_YANYING_DANSE = 30502
    const val ITEM_TYPE_MAKE_UP_YANYING_SHUANGSE = 30503
    const val ITEM_TYPE_MAKE_UP_YANYING_SHUANGSE_II = 30504
    const val ITEM_TYPE_MAKE_UP_YANYING_SHUANGSE_III = 30505
    const val ITEM_TYPE_MAKE_UP_YANYING_SANSE = 30506
    const val ITEM_TYPE_MAKE_UP_YANYING_SANSEII = 30507
    const val ITEM_TYPE_MAKE_UP_YANXIAN = 30600
    const val ITEM_TYPE_MAKE_UP_YANXIAN_NONE = 30601
    const val ITEM_TYPE_MAKE_UP_YANXIAN_MAOYAN = 30602
    const val ITEM_TYPE_MAKE_UP_YANXIAN_XIACHUIYAN = 30603
    const val ITEM_TYPE_MAKE_UP_YANXIAN_LAKAIYANJU = 30604
    const val ITEM_TYPE_MAKE_UP_YANXIAN_LAJINYANJU = 30605
    const val ITEM_TYPE_MAKE_UP_YANXIAN_CHANGYAN = 30606
    const val ITEM_TYPE_MAKE_UP_YANXIAN_YUANYAN = 30607
    const val ITEM_TYPE_MAKE_UP_MEIMAO = 30400
    const val ITEM_TYPE_MAKE_UP_MEIMAO_NONE = 30401
    const val ITEM_TYPE_MAKE_UP_MEIMAO_LIUYE = 30402
    const val ITEM_TYPE_MAKE_UP_MEIMAO_BIAOZHUN = 30403
    const val ITEM_TYPE_MAKE_UP_MEIMAO_XIAOSHAN = 30404
    const val ITEM_TYPE_MAKE_UP_MEIMAO_YIZI = 30405
    const val ITEM_TYPE_MAKE_UP_MEIMAO_FUXING = 30406
    const val ITEM_TYPE_MAKE_UP_MEIMAO_RICHANG = 30407
    const val ITEM_TYPE_MAKE_UP_MEIMAO_RIXI = 30408
    const val ITEM_TYPE_MAKE_UP_MEIMAO_YUAN = 30409
    /**
     * MEITONG's base of 31000 is also a multiple of 100, so the division rule holds: 31004 / 100 *
     * 100 gives 31000.
     */
    const val ITEM_TYPE_MAKE_UP_MEITONG = 31000
    const val ITEM_TYPE_MAKE_UP_MEITONG_NONE = 31001
    const val ITEM_TYPE_MAKE_UP_MEITONG_MITANG = 31002
    const val ITEM_TYPE_MAKE_UP_MEITONG_NAICHA = 31003
    const val ITEM_TYPE_MAKE_UP_MEITONG_SHUIBO = 31004
    const val ITEM_TYPE_MAKE_UP_MEITONG_LIUJIN = 31005
    const val ITEM_TYPE_MAKE_UP_MEITONG_KONGQUE = 31006
    const val ITEM_TYPE_MAKE_UP_MEITONG_XINGHE = 31007
    const val ITEM_TYPE_MAKE_UP_MEITONG_LUOMU = 31008
    const val ITEM_TYPE_MAKE_UP_MEITONG_JIGUANG = 31009
    /**
     * YINYING has only one option besides NONE, namely BICE at 30902.
     */
    const val ITEM_TYPE_MAKE_UP_YINYING = 30900
    const val ITEM_TYPE_MAKE_UP_YINYING_NONE = 30901
    const val ITEM_TYPE_MAKE_UP_YINYING_BICE = 30902
    /**
     * Option names ending in _II repeat a style with the next number, for example ZIRAN at 30702
     * and ZIRAN_II at 30703.
     */
    const val ITEM_TYPE_MAKE_UP_JIEMAO = 30700
    const val ITEM_TYPE_MAKE_UP_JIEMAO_NONE = 30701
    const val ITEM_TYPE_MAKE_UP_JIEMAO_ZIRAN = 30702
    const val ITEM_TYPE_MAKE_UP_JIEMAO_ZIRAN_II = 30703
    const val ITEM_TYPE_MAKE_UP_JIEMAO_NONGMI = 30704
    const val ITEM_TYPE_MAKE_UP_JIEMAO_NONGMI_II = 30705
    const val ITEM_TYPE_MAKE_UP_JIEMAO_KUZHANG = 30706
    const val ITEM_TYPE_MAKE_UP_JIEMAO_KUZHANG_II = 30707
    const val ITEM_TYPE_MAKE_UP_GAOGUANG = 30800
    const val ITEM_TYPE_MAKE_UP_GAOGUANG_NONE = 30801
    const val ITEM_TYPE_MAKE_UP_GAOGUANG_I = 30802
    /**
     * GAOGUANG options end at 30803, the last code in the object.
     */
    const val ITEM_TYPE_MAKE_UP_GAOGUANG_II = 30803

}
