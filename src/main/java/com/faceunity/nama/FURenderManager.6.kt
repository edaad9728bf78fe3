package com.faceunity.nama

import android.content.Context
import android.content.SharedPreferences
import com.faceunity.nama.model.BeautyInfo
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.model.TabInfo

class FURenderManager {

    // Applies the custom makeup values stored in shared preferences to the makeup tabs of a BeautyInfo.
    fun setCustomMakeUpBeautyTabList(context: Context, beautyInfo: BeautyInfo): BeautyInfo {
        // All makeup settings are read from the private "xx_live_beauty" preferences file; every
        // key below carries the "_2" suffix, so values written under other key names are not
        // picked up here.
        val sp = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        //美瞳
        val meitongType = sp.getInt("xx_custom_meitong_type_2", 31001)
        // 31001 is the default passed to getInt, so a missing key and a stored 31001 both fall
        // into the reset branch below; any other stored type marks the tab as modified.
        if (meitongType != 31001) {
            // The level is read before the loop, so it is fetched even when no item ends up
            // matching.
            val level = getFloat(sp, "xx_custom_meitong_level_2")
            // beauty_make_up_list must hold at least ten tabs in this fixed order, indices 0
            // through 9, or the indexing in this method throws.
            beautyInfo.beauty_make_up_list[0].modify = true
            // If no item in tabItemList has an itemType equal to the stored type, the loop finds
            // nothing, yet modify stays true and custom_make_up_select and the colors keep their
            // previous values.
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[0].tabItemList.withIndex()) {
                if (meitongType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[0].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[0].custom_make_up_select = index
                    // Only the selected item gets the stored color; every other item is reset to
                    // the first entry of its own item_color_list, so at most one item in the tab
                    // holds a custom color.
                    beautyInfo.beauty_make_up_list[0].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_meitong_color_2")
                        } else {
                            // item_color_list must hold at least one entry for every item, or
                            // indexing [0] throws here and in the reset branch.
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    // The first item whose itemType matches wins; later items with the same type
                    // are never selected.
                    break
                }
            }
        } else {
            // With the default type the tab goes back to select 0, unmodified, and every item
            // takes the first color from its list.
            beautyInfo.beauty_make_up_list[0].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[0].modify = false
            beautyInfo.beauty_make_up_list[0].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //口红
        val kouhongType = sp.getInt("xx_custom_kouhong_type_2", 30201)
        // Same steps as the first tab, applied to index 1 with the "kouhong" keys and 30201 as the
        // default type.
        if (kouhongType != 30201) {
            val level = getFloat(sp, "xx_custom_kouhong_level_2")
            beautyInfo.beauty_make_up_list[1].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[1].tabItemList.withIndex()) {
                if (kouhongType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[1].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[1].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[1].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_kouhong_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[1].modify = false
            beautyInfo.beauty_make_up_list[1].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[1].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //腮红
        val saihongType = sp.getInt("xx_custom_saihong_type_2", 30301)
        // Same steps for index 2 with the "saihong" keys and default 30301.
        if (saihongType != 30301) {
            val level = getFloat(sp, "xx_custom_saihong_level_2")
            beautyInfo.beauty_make_up_list[2].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[2].tabItemList.withIndex()) {
                if (saihongType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[2].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[2].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[2].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_saihong_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[2].modify = false
            beautyInfo.beauty_make_up_list[2].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[2].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //眉毛
        val meimaoType = sp.getInt("xx_custom_meimao_type_2", 30401)
        // Same steps for index 3 with the "meimao" keys and default 30401.
        if (meimaoType != 30401) {
            val level = getFloat(sp, "xx_custom_meimao_level_2")
            beautyInfo.beauty_make_up_list[3].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[3].tabItemList.withIndex()) {
                if (meimaoType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[3].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[3].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[3].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_meimao_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[3].modify = false
            beautyInfo.beauty_make_up_list[3].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[3].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //眼影
        val yanyingType = sp.getInt("xx_custom_yanying_type_2", 30501)
        // Same steps for index 4 with the "yanying" keys and default 30501.
        if (yanyingType != 30501) {
            val level = getFloat(sp, "xx_custom_yanying_level_2")
            beautyInfo.beauty_make_up_list[4].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[4].tabItemList.withIndex()) {
                if (yanyingType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[4].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[4].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[4].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_yanying_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[4].modify = false
            beautyInfo.beauty_make_up_list[4].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[4].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //眼线
        val yanxianType = sp.getInt("xx_custom_yanxian_type_2", 30601)
        // Same steps for index 5 with the "yanxian" keys and default 30601.
        if (yanxianType != 30601) {
            val level = getFloat(sp, "xx_custom_yanxian_level_2")
            beautyInfo.beauty_make_up_list[5].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[5].tabItemList.withIndex()) {
                if (yanxianType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[5].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[5].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[5].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_yanxian_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[5].modify = false
            beautyInfo.beauty_make_up_list[5].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[5].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //睫毛
        val jiemaoType = sp.getInt("xx_custom_jiemao_type_2", 30701)
        // Same steps for index 6 with the "jiemao" keys and default 30701.
        if (jiemaoType != 30701) {
            val level = getFloat(sp, "xx_custom_jiemao_level_2")
            beautyInfo.beauty_make_up_list[6].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[6].tabItemList.withIndex()) {
                if (jiemaoType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[6].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[6].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[6].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_jiemao_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[6].modify = false
            beautyInfo.beauty_make_up_list[6].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[6].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //高光
        val gaoguangType = sp.getInt("xx_custom_gaoguang_type_2", 30801)
        // Same steps for index 7 with the "gaoguang" keys and default 30801.
        if (gaoguangType != 30801) {
            val level = getFloat(sp, "xx_custom_gaoguang_level_2")
            beautyInfo.beauty_make_up_list[7].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[7].tabItemList.withIndex()) {
                if (gaoguangType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[7].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[7].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[7].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_gaoguang_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[7].modify = false
            beautyInfo.beauty_make_up_list[7].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[7].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //阴影
        val yinyingType = sp.getInt("xx_custom_yinying_type_2", 30901)
        // Same steps for index 8 with the "yinying" keys and default 30901.
        if (yinyingType != 30901) {
            val level = getFloat(sp, "xx_custom_yinying_level_2")
            beautyInfo.beauty_make_up_list[8].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[8].tabItemList.withIndex()) {
                if (yinyingType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[8].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[8].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[8].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_yinying_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[8].modify = false
            beautyInfo.beauty_make_up_list[8].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[8].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //粉底
        val fendiType = sp.getInt("xx_custom_fendi_type_2", 30101)
        // Index 9 stores only a type and level: no color key is read and item colors are left
        // untouched in both branches.
        if (fendiType != 30101) {
            val level = getFloat(sp, "xx_custom_fendi_level_2")
            beautyInfo.beauty_make_up_list[9].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[9].tabItemList.withIndex()) {
                if (fendiType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[9].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[9].custom_make_up_select = index
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[9].modify = false
            beautyInfo.beauty_make_up_list[9].custom_make_up_select = 0
        }
        // The BeautyInfo passed in is modified in place and returned, so the caller's object and
        // the result are the same instance.
        return beautyInfo
    }

}
