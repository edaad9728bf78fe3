package com.landefen.utils.model

import com.landefen.utils.LetterInterface
import java.io.Serializable

data class NationData(
    val default_nation: CountryRegionData?,
    val nation_list: List<CountryRegionData>?
) {
    /**
     * Serializable lets an entry be passed whole. pinyin comes through LetterInterface and may be
     * null.
     */
    data class CountryRegionData(
        val code: Int?,
        val name: String?,
        val currency_code:String?,
        override val pinyin: String?,
        val emoji: String?,
        val short: String?
    ) :LetterInterface,Serializable

}
