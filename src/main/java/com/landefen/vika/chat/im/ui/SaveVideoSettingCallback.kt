/*
 * On a non-null response, saves the video switch value and refreshes the fragment's video setting;
 * a null response changes nothing.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.middleware.StatusData
import com.landefen.utils.MMKVUtils

/**
 * 保存视频设置回调
 */
class SaveVideoSettingCallback(
    private val value: Boolean,
    private val fragment: ChatListFragment
) : (StatusData?) -> Unit {
    override fun invoke(data: StatusData?) {
        data?.let {
            MMKVUtils.saveSettingVideoSwitch(value)
            fragment.updateVideSetting()
        }
    }

}
