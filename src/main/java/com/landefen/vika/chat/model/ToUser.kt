/*
 * Pairs a user's avatar and uid with mutable source and destination rectangles, empty by default.
 */
package com.landefen.vika.chat.model

import android.graphics.Rect

data class ToUser(val avatar: String, val uid: Long, var srcRect: Rect = Rect(), var destRect: Rect = Rect())
