/*
 * Gives coroutine callers read and write access to stored search history through the DAO of a
 * Hilt-injected SearchHistoryDatabase. The database instance is fixed for the view model's life.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.landefen.vika.chat.db.SearchHistoryDatabase
import com.landefen.vika.chat.db.entity.SearchHistoryEntity
import com.landefen.vika.chat.net.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchHistoryViewModel @Inject constructor(
    private val apiRepository: ApiService,
    private val database: SearchHistoryDatabase,
    application: Application
) : AndroidViewModel(application) {

    suspend fun getSearchHistory(): List<SearchHistoryEntity> = database.searchHistoryDao().getHistoryList()

    /**
     * An entry is identified by its name string, not by a numeric id.
     */
    suspend fun deleteHistory(name: String) = database.searchHistoryDao().deleteHistory(name)

    suspend fun clearHistory() = database.searchHistoryDao().clearHistory()

    suspend fun insertHistory(data: SearchHistoryEntity) = database.searchHistoryDao().insertHistory(data)
}
