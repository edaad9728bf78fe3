/*
 * Sets the unread message count; the one-argument form passes isNeedSave as false.
 */
package com.landefen.middleware

interface IChatMsg {
    /**
     * 设置未读消息
     */
    fun setMsgUnread(unReads: Int) {
        setMsgUnread(unReads, false)
    }

    fun setMsgUnread(unReads: Int, isNeedSave: Boolean)
}
