/*
 * Holds stage level details, including a list of transfer users, plus an optional picture.
 */
package com.landefen.vika.chat.model

/**
 * Only pic is nullable; every StageLevelData field is required.
 */
data class TransferData(val stage_level_data: StageLevelData, val pic: String?) {

    data class StageLevelData(val intro: String, val is_stage: Int, val list: List<TransferUser>, val stage_name: String, val stage_pic: String) {

        data class TransferUser(val intro: String, val name: String, val pic: String, val tips: String)
    }
}
