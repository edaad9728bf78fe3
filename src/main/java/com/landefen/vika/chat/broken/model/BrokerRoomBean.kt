/*
 * Wraps a nullable list of IndexVoiceData, so callers must handle null as well as an empty list.
 */
package com.landefen.vika.chat.broken.model

import com.landefen.vika.chat.model.IndexVoiceData

data class BrokerRoomBean(
    val broker_hall_list: List<IndexVoiceData>?
)
