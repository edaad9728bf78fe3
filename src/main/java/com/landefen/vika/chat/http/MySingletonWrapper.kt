package com.landefen.vika.chat.http

import com.landefen.utils.middleware.IMySingleton

/**
 * Instance-based IMySingleton that delegates every call to the MySingleton object.
 */
class MySingletonWrapper: IMySingleton by MySingleton
