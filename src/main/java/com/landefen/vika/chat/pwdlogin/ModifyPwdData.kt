/*
 * Holds the nullable fields parsed from PwdViewModel.modifyPwd's response.
 */
package com.landefen.vika.chat.pwdlogin

import com.google.errorprone.annotations.Keep

@Keep
data class ModifyPwdData(
    val public_key: String?,
    val gender: String?,
    val is_new: String?,
    val uid: String?,
    val status: String?
)
