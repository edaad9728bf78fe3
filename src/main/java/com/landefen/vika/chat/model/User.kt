package com.landefen.vika.chat.model

/**
 * The user as the server sends it; the middleware module's bean serves the app as well.
 */
typealias User = com.landefen.middleware.bean.User
