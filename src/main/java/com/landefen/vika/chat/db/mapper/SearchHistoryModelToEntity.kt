/*
 * Turns a SearchHistoryData model back into a SearchHistoryEntity, copying name and time
 * unchanged.
 */
package com.landefen.vika.chat.db.mapper

import com.landefen.vika.chat.db.entity.SearchHistoryEntity
import com.landefen.vika.chat.db.model.SearchHistoryData

class SearchHistoryModelToEntity : Mapper<SearchHistoryData, SearchHistoryEntity> {

    override fun map(input: SearchHistoryData): SearchHistoryEntity {
        return SearchHistoryEntity(input.name, input.time)
    }

}
