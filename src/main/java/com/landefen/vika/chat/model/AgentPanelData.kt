/*
 * Holds one agent's panel data and reuses the region and contact types from the other models.
 */
package com.landefen.vika.chat.model

/**
 * Every field may be null. Diamond values arrive as strings, while agent_level and
 * show_agent_downline are Int.
 */
data class AgentPanelData(
    val agent_intro: String?,
    val agent_level: Int?,
    val agent_tx_tips: String?,
    val agent_view_plus_diamond: String?,
    val view_diamond: String?,
    val agent_order: String?,
    val agent_show_order: String?,
    val agent_region: List<AgentPlusListData.AgentItemData.AgentRegionData>?,//代理经营范围
    val agent_contact: List<ContactListData.ContactData>?,//代理联系方式
    val show_agent_downline: Int?
)
