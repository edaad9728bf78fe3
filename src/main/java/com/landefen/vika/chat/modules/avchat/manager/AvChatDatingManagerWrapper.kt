package com.landefen.vika.chat.modules.avchat.manager

import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.middleware.IAvChatDatingManager

/**
 * ARouter builds a provider through its public constructor, which the AvChatDatingManager object
 * lacks; every call goes on to the object.
 */
@Route(path = "/app/avChatDatingManager")
class AvChatDatingManagerWrapper : IAvChatDatingManager by AvChatDatingManager
