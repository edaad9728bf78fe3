/*
 * Pairs a start time and an end time, both Long values.
 */
package com.landefen.vika.chat.model

data class LiveLogBlock(
    val end_time: Long,
    val start_time: Long
)
