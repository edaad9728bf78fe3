/*
 * Exposes the NIMManger object as an ARouter-routable INIMManger service through delegation.
 */
package com.landefen.vika.chat.im

import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.middleware.INIMManger

@Route(path = "/app/nimManger")
class NIMManagerWrapper : INIMManger by NIMManger
