/*
 * Registers MySingleton under an ARouter path by delegating every IMySingleton call to it.
 */
package com.landefen.vika.chat.http

import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.utils.middleware.IMySingleton

@Route(path = "/app/mySingleton")
class MySingletonWrapper: IMySingleton by MySingleton
