/*
 * Bundles eight mutable, nullable strings; equality and copy cover all eight.
 */
package com.landefen.vika.chat.model

data class FaceStartData(
    var face_id: String?,
    var licence: String?,
    var app_id: String?,
    var nonce: String?,
    var version: String?,
    var sign: String?,
    var uid: String?,
    var order_id: String?
)
