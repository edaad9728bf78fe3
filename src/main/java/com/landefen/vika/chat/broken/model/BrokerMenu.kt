/*
 * Pairs an integer named first with an ordered list of BrokerMenuItem entries.
 */
package com.landefen.vika.chat.broken.model

data class BrokerMenu(
        val first: Int,
        val menu: List<BrokerMenuItem>
)
