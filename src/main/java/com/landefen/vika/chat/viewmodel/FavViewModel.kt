/*
 * Keeps a paged favorites list in favList, fetched through RepositoryViewModel.requestRepository.
 * onRefresh resets page to 1 and loadMore advances it before the request. The response callback
 * merges the results into favList, sets isRequestIng back to false and then runs the caller's
 * listener. isRequestIng is Compose state, so the UI recomposes while a request is pending, but
 * favList is a plain list that callers re-read in the listener.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.vika.chat.model.FavData
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.Log
import javax.inject.Inject

open class FavViewModel
@Inject constructor(private val application: Application, private val viewModel: RepositoryViewModel) :
    AndroidViewModel(application) {

    val favList = mutableListOf<FavData.Fav>()
    var page: Int = 1
    var isRequestIng by mutableStateOf(false)
        private set

    fun onRefresh(listener: (() -> Unit)? = null) {
        page = 1
        requestFavList(true, listener)
    }

    // The page is raised before the request; if that page returns no items, the callback lowers it
    // again.
    fun loadMore(listener: (() -> Unit)? = null) {
        page++
        requestFavList(false, listener)
    }

    private fun requestFavList(isOnRefresh: Boolean = false, listener: (() -> Unit)? = null) {
        isRequestIng = true
        // For example, page 2 with latitude 30.5 and longitude 120.1 gives
        // "fav_list&page=2&x=30.5&y=120.1". Coordinates are appended only when one of them is
        // positive.
        var api = "fav_list&page=$page"
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            api += "&x=${LocateHelper.LATITUDE}&y=${LocateHelper.LONGITUDE}"
        }
        Log.e("devuser", "---devuser----requestFavList page:$page")
        viewModel.requestRepository(
            ApiUtils.getApiUserInfo(api),
            FavData::class.java,
            listener = { data ->
                val list = data?.fav_list
                if (list.isNullOrEmpty()) {
                    // A refresh clears the list only if a response object came back; when data is
                    // null the old items stay.
                    if (isOnRefresh && data != null) {
                        favList.clear()
                    }
                    if (page > 1) {
                        page--
                    }
                } else {
                    // A first load appends directly and a refresh replaces the list. Further pages
                    // add only items that are not already present, judged by FavData.Fav equality.
                    if (favList.isNullOrEmpty()) {
                        favList.addAll(list!!)
                    } else if (isOnRefresh) {
                        favList.clear()
                        favList.addAll(list!!)
                    } else {
                        val newList = mutableListOf<FavData.Fav>()
                        list?.forEach {
                            if (!favList.contains(it)) {
                                newList.add(it)
                            }
                        }
                        //部分内容重复，过滤掉
                        favList.addAll(newList)
                    }
                }
                isRequestIng = false
                listener?.invoke()
            })
    }


}
