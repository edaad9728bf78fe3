/*
 * Holds an agent list response. Each entry combines profile info, a list of name and region pairs,
 * and contact entries reused from ContactListData, and the uid appears both on the entry and
 * inside its info.
 */
package com.landefen.vika.chat.model

import java.io.Serializable

data class AgentPlusListData(
    val plus_agent_list: List<AgentItemData>?,
    val status: String
) {

    data class AgentItemData(
        val agent_info: AgentInfoData?,
        val agent_region: List<AgentRegionData>?,
        val agent_contact: List<ContactListData.ContactData>?,
        val uid: Long?
    ) {

        data class AgentInfoData(
            val avatar: String?,
            val nickname: String?,
            val sign: String?,
            val uid: Long?
        )

        /**
         * Only this nested class implements java.io.Serializable, so only region entries can be
         * passed through Java serialization.
         */
        data class AgentRegionData(
            val name: String?,
            val region: String?
        ): Serializable
    }

}
