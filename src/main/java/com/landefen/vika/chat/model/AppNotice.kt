package com.landefen.vika.chat.model

/**
 * The notice of the login screen and of starting a live; the middleware module's class serves the
 * app as well.
 */
typealias AppNotice = com.landefen.middleware.AppNotice

/**
 * A linked part of an AppNotice's content.
 */
typealias Custom = com.landefen.middleware.AppNotice.Custom
