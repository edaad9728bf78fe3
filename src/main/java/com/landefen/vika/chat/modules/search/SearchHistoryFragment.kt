/*
 * Shows the stored search history in a RecyclerView and hides the header while it is empty.
 * Database work runs on Dispatchers.IO inside lifecycleScope. Each coroutine then returns to the
 * main thread to change the adapter and call updateVisibility.
 */
package com.landefen.vika.chat.modules.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.chat.db.mapper.SearchHistoryEntityToModel
import com.landefen.vika.chat.modules.search.adapter.SearchHistoryAdapter
import com.landefen.vika.chat.viewmodel.SearchHistoryViewModel
import com.landefen.vika.databinding.SearchHistoryFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜索历史：最近 30 条，点一条重新搜索，可单条删除或全部清空
 */
class SearchHistoryFragment : Fragment() {
    private val searchViewModel by viewModel<SearchHistoryViewModel>()
    private lateinit var binding: SearchHistoryFragmentBinding
    /**
     * Created once per fragment instance, so it outlives a recreated view; the load in
     * onViewCreated clears it before refilling.
     */
    private val adapter: SearchHistoryAdapter by lazy { SearchHistoryAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lvSearchHistory.layoutManager = LinearLayoutManager(context)
        binding.lvSearchHistory.adapter = adapter
        binding.clearSearchHistory.setOnClickListener {
            lifecycleScope.launch {
                // The adapter is cleared only after the store is, so the list never looks empty
                // while the stored rows still exist.
                withContext(Dispatchers.IO) { searchViewModel.clearHistory() }
                adapter.clear()
                updateVisibility()
            }
        }
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                // Entities are mapped to models on the IO thread as well, which leaves only the
                // adapter update on the main thread.
                searchViewModel.getSearchHistory().map { SearchHistoryEntityToModel().map(it) }
            }
            // Clearing first stops a second onViewCreated on the same adapter from showing each
            // entry twice.
            adapter.clear()
            adapter.addAll(list)
            updateVisibility()
        }
    }

    /**
     * 删除一条历史（列表中已先移除）
     */
    fun deleteHistory(name: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { searchViewModel.deleteHistory(name) }
            // Only visibility is updated here; removing the last row hides the header.
            updateVisibility()
        }
    }

    // 没有历史时标题、清空按钮和分隔线一起隐藏
    private fun updateVisibility() {
        val visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.title.visibility = visibility
        binding.clearSearchHistory.visibility = visibility
        binding.line.visibility = visibility
    }
}
