/*
 * Holds sign-up intro text and a list of sign times, each with text and a day.
 */
package com.landefen.vika.chat.model

import java.io.Serializable

/**
 * Only the nested type implements Serializable; this outer class does not.
 */
data class SignBrokerData(
    val broker_sign_intro: String?,
    val broker_sign_time: List<BrokerSignTimeData>?
) {
    data class BrokerSignTimeData(
        val txt: String?,
        val day: String?
    ) : Serializable
}
