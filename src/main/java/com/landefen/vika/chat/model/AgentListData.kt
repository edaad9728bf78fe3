/*
 * Data holders for an agent list payload. Each agent carries contact entries, profile info and
 * region entries, and the payload adds default and plus region data. Every field is nullable, so
 * readers must handle absent values.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.NationData

data class AgentListData(
    val agent_list: List<AgentData>?,
    val default_region_list: List<NationData.CountryRegionData>?,
    val plus_region: NationData.CountryRegionData?,
    val status: String?,
) {
    /**
     * Flags such as agent_can_plus and agent_can_tx are strings, not booleans. Nothing in the code
     * ties this uid to agent_info.uid.
     */
    data class AgentData(
        val agent_contact: List<ContactListData.ContactData>?,
        val agent_info: AgentInfoData?,
        val agent_region: List<AgentPlusListData.AgentItemData.AgentRegionData>?,
        val agent_can_plus: String?,
        val agent_can_tx: String?,
        val agent_tips: String?,
        val uid: Long?,
    ) {
        data class AgentInfoData(
            val avatar: String?,
            val last_online_at_text: String?,
            val nickname: String?,
            val sign: String?,
            val uid: Long?,
        )
    }
}
