/*
 * Copies a stored search-history row's name and time into a SearchHistoryData model, with no
 * conversion.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.vika.chat.db.entity.SearchHistoryEntity
import com.landefen.vika.chat.db.model.SearchHistoryData

class SearchHistoryEntityToModel: Mapper<SearchHistoryEntity, SearchHistoryData> {
    override fun map(input: SearchHistoryEntity): SearchHistoryData {
        return SearchHistoryData(
            input.name,
            input.time
        )
    }
}
