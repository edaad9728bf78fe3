package com.landefen.middleware.bean

/**
 * False for a null receiver, a null email or an empty string.
 */
fun UserStartData?.bindEmail() = this?.email!=null&&this.email.length>0
