/*
 * Pairs a nullable contact list with a status string, and every field may be null.
 */
package com.landefen.vika.chat.model

import java.io.Serializable

data class ContactListData(val contact_list: List<ContactData>?, val status: String?) {

    /**
     * Implements Serializable, so each entry can pass through Java serialization on its own.
     */
    data class ContactData(
            val name: String?,
            val pic: String?,
            val value: String?,
            val tips: String?,
            val type: String?) : Serializable
}
