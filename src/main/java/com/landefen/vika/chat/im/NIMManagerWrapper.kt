package com.landefen.vika.chat.im

import com.landefen.middleware.INIMManger

/**
 * Every INIMManger call is forwarded to the NIMManger object, so this class holds no state of its
 * own.
 */
class NIMManagerWrapper : INIMManger by NIMManger
