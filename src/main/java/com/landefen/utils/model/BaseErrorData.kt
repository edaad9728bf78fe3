/*
 * Holds an error's code, message and detail, each possibly null.
 */
package com.landefen.utils.model

data class BaseErrorData(
    val err_code: String?,
    val err_msg: String?,
    val err_msg_detail: String?
)
