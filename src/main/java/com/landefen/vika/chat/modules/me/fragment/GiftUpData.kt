/*
 * Carries one gift entry: creation text, creator, id, flags, and nullable text and gift lists,
 * with snake_case field names.
 */
package com.landefen.vika.chat.modules.me.fragment

import com.landefen.middleware.bean.CreatedByArr

data class GiftUpData(
    val created_at_text: String,
    val created_by_arr: CreatedByArr,
    val id: String,
    val safe: Int,
    val is_up: String,
    val up_gift_text: String?,
    val select_gift_arr: MutableList<SelectGiftArr>?,
    val up_gift_arr: MutableList<UpGiftArr>?

)
