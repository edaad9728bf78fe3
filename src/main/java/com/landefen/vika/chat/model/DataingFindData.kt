/*
 * Declares both the status and the user list non-null, so a missing value is not allowed.
 */
package com.landefen.vika.chat.model

data class DataingFindData(val status: String, val to_user_list: List<ToUser>)
