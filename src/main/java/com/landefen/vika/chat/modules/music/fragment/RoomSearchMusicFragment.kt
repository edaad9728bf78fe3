/*
 * Shows either the saved search history or paged search results, never both, by switching the
 * visibility of historyLayout, lrecyclerview and searchTitle. History is kept in MMKV as a list of
 * strings, newest first, capped at maxHistory, and it is read fresh on every change. search resets
 * to page 1 before initData fetches, and onLoadMore from the LRecyclerView advances page first.
 * page steps back when a later page comes back empty or fails, so the next load-more asks for that
 * page again.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.MMKVUtils
import com.landefen.utils.model.MusicListData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.music.adapter.RoomHistoryMusicAdapter
import com.landefen.vika.chat.modules.music.adapter.RoomMusicAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentSearchMusicBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import java.net.URLEncoder

/**
 * 点歌搜索页: 输入框在父页面(RoomMusicDialog / RoomSelectMusicFragment)，这里显示搜索历史与搜索结果
 */
class RoomSearchMusicFragment : BaseKtFragment(), OnLoadMoreListener {
    private lateinit var binding: FragmentSearchMusicBinding
    private var adapter: RoomMusicAdapter? = null
    private var historyAdapter: RoomHistoryMusicAdapter? = null
    private var footLoadingView: LinearLayout? = null
    /**
     * The current query, reused for every later page of the same search.
     */
    private var words = ""
    /**
     * The 1-based number of the page last requested.
     */
    private var page = 1

    //最多保留的搜索历史条数
    private val maxHistory = 10

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchMusicBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerviewHistory.layoutManager = LinearLayoutManager(activity)
        historyAdapter = activity?.let { RoomHistoryMusicAdapter(it, this) }
        binding.recyclerviewHistory.adapter = historyAdapter

        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomMusicAdapter(it) }
        // The wrapper adds the footer and load-more support, while rows are still added and
        // cleared through adapter.
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setPullRefreshEnabled(false)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        // The footer row stays in the list, and only its loading_view child is toggled, shown
        // while a later page loads.
        val emptyFooterView: View = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(emptyFooterView)
        footLoadingView = emptyFooterView.findViewById(R.id.loading_view)
        showHistory()
    }

    override fun lazyLoad() {
    }

    /**
     * Returns a mutable copy that callers edit before saving; with nothing saved it is an empty
     * list.
     */
    private fun getHistory(): MutableList<String> = MMKVUtils.getRoomSearchMusic()?.toMutableList() ?: mutableListOf()

    /**
     * 显示搜索历史，隐藏结果
     */
    fun showHistory() {
        // The parent may call this before the view exists, and then it does nothing.
        if (!::binding.isInitialized) return
        val history = getHistory()
        historyAdapter?.addAll(history)
        // The history block hides when it is empty, and the results are hidden either way.
        binding.historyLayout.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        binding.lrecyclerview.visibility = View.GONE
        binding.searchTitle.visibility = View.GONE
    }

    fun hideHistory() {
        if (!::binding.isInitialized) return
        binding.historyLayout.visibility = View.GONE
    }

    fun removeHistory(words: String) {
        val history = getHistory()
        // Removes the first equal entry, which is the only one because search never stores a
        // duplicate.
        history.remove(words)
        MMKVUtils.saveRoomSearchMusic(history)
        showHistory()
    }

    /**
     * 搜索歌曲，needSaveHistory 为 true 时记入搜索历史
     */
    fun search(words: String, needSaveHistory: Boolean = false) {
        // Saving happens before the binding check, so a search made before the view exists is
        // still recorded.
        if (needSaveHistory && words.isNotEmpty()) {
            val history = getHistory()
            // For example, history [a, b, c] with a search for b becomes [b, a, c]. An eleventh
            // distinct word drops the oldest, since take keeps only the first 10.
            history.remove(words)
            history.add(0, words)
            MMKVUtils.saveRoomSearchMusic(history.take(maxHistory))
        }
        if (!::binding.isInitialized) return
        this.words = words
        // A new query starts over with page 1 and an emptied result list.
        page = 1
        adapter?.clear()
        hideHistory()
        binding.lrecyclerview.visibility = View.VISIBLE
        binding.searchTitle.visibility = View.VISIBLE
        initData()
    }

    private fun initData() {
        // The full loading view only covers a fetch into an empty list; later pages use the footer
        // instead.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // The query is URL-encoded as UTF-8, so "a b" is sent as search=a+b, and the page number
        // follows it.
        val params = "&search=" + URLEncoder.encode(words, "UTF-8") + "&page=$page"
        val request = JsonObjectRequest(ApiUtils.getApiMusicList(params), null, { response ->
            try {
                hideLoadingView()
                val r = MySingleton.decodeJson(activity, response)
                if (r != null) {
                    val data = Gson().fromJson(r.toString(), MusicListData::class.java)
                    // An empty or missing list on a later page means there are no more results, so
                    // page steps back and the next load-more asks for it again. On page 1 the list
                    // just stays empty.
                    if (data?.list == null || data.list!!.isEmpty()) {
                        if (page != 1) page--
                    } else {
                        adapter?.addAll(data.list!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            footLoadingView?.visibility = View.GONE
            // This runs after parse errors too. Whether any rows exist decides what showErrorView
            // receives, and its retry runs initData again at the current page.
            showErrorView(adapter!!.itemCount > 0) { this.initData() }
            // Ends LRecyclerView's loading state after each answer.
            binding.lrecyclerview.refreshComplete()
        }, {
            // The failed page is kept so a retry asks for that same page, even though page steps
            // back now for load-more. For example, if page 3 fails, page becomes 2 and a retry
            // sets it back to 3.
            val failedPage = page
            if (page != 1) page--
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(false) { page = failedPage; this.initData() }
            binding.lrecyclerview.refreshComplete()
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.getRequestQueue()?.add(request)
    }

    override fun onLoadMore() {
        // page advances before fetching, and initData undoes this when the page is empty or the
        // request fails.
        page++
        initData()
    }
}
