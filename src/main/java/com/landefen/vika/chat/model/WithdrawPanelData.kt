/*
 * Immutable nested data classes hold a withdraw panel's content: texts, integer flags, a notice
 * block, a config block, two-level ad lists and region entries. Nearly every field is nullable, so
 * readers must handle absence; only the two flower fields are non-null strings.
 */
package com.landefen.vika.chat.model

import com.landefen.utils.model.NationData

/**
 * show_plus_change and is_agent are Int? rather than Boolean, so callers must interpret their
 * values; tx_ad nests lists two levels deep.
 */
data class WithdrawPanelData(
    val u: String?,
    val tx_title: String?,
    val tx_intro: String?,
    val tx_fee_rate: String?,

    val show_plus_change: Int?,
    val is_agent: Int?,

    val flower_to_bean_rule: String?,
    val flower_to_diamond_rule: String?,
    val tx_notice: WithdrawPanelNoticeData?,
    val tx_config: TxConfig?,
    val tx_ad: List<List<ListAdBean>>?,
    val flower: String,
    val default_region_list: MutableList<NationData.CountryRegionData>?,
) {

    /**
     * privacy_checked exists both here and on each item, so the block value and an item's value
     * can differ.
     */
    data class WithdrawPanelNoticeData(
        val privacy_checked: Int?,
        val notice: List<WithdrawPanelNoticeItemData>?

    ) {

        data class WithdrawPanelNoticeItemData(
            val privacy_checked:Int?,
            val name:String?,
            val url:String?,
        )
    }


    /**
     * region reuses the same CountryRegionData type as default_region_list.
     */
    data class TxConfig(
        val audio: String?,
        val u: BeanData?,
        val channel: ChannelData?,
        val region:NationData.CountryRegionData?
    ) {
        /**
         * BeanData and ChannelData share a first plus list shape.
         */
        data class BeanData(
            val first: Int?,
            val list: List<BeanItemData>?
        ) {
            /**
             * flower is non-null here, unlike u and text.
             */
            data class BeanItemData(
                val u: String?,
                val text: String?,
                val flower: String,
            )
        }


        /**
         * Entries reuse AccountChannelData from WithdrawMethodListData.
         */
        data class ChannelData(
            val first: Int?,
            val list: List<WithdrawMethodListData.AccountChannelData>?
        )
    }
}
