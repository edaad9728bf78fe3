/*
 * Global search screen that swaps between a search-history fragment and a search-result fragment,
 * and shows a paged list of recently viewed rooms. initData puts the history container in front,
 * and startSearch puts the result container in front. A search typed into the field is first saved
 * to history on an IO coroutine, and only then are the results shown. The room list is fetched
 * over Volley one page at a time. mViewPage is shared by onLoadMore, the success handler and the
 * error handler.
 */
package com.landefen.vika.chat.modules.search

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.db.mapper.SearchHistoryModelToEntity
import com.landefen.vika.chat.db.model.SearchHistoryData
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.RoomHistoryData
import com.landefen.vika.chat.modules.search.adapter.SearchViewedAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.SearchHistoryViewModel
import com.landefen.vika.databinding.ActivitySearchBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 全局窗口搜索
 */
@Route(path = "/app/searchActivity")
class SearchActivity : BaseActivity(), View.OnClickListener {
    /**
     * Used only in pressSearch, to store each submitted query before the results fragment is
     * shown.
     */
    val searchViewModel by viewModel<SearchHistoryViewModel>()

    private val recentAdapter: SearchViewedAdapter by lazy {
        SearchViewedAdapter(this)
    }
    /**
     * Page of recently viewed rooms to request, starting at 1. onLoadMore raises it, and an empty
     * or failed page lowers it again so the same page is requested on the next scroll.
     */
    private var mViewPage = 1
    private val binding: ActivitySearchBinding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    //编辑框监听器
    inner class EditChangedListener : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int,
                count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int,
                count: Int) {

        }

        /**
         * Non-empty text only recolours the search button and shows the clear icon. It never
         * searches by itself. Text that becomes empty goes back to the history view through
         * initData.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = binding.edittext.text.toString()
            if (text.isEmpty().not()) {
                binding.clean.isVisible = true
                binding.search.setTextColor(resources.getColor(R.color.mainColor))
            } else {
                initData()
                binding.clean.visibility = View.GONE
                binding.search.setTextColor(resources.getColor(R.color.black50))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
        initViewedData()
    }

    private fun initView() {
        binding.back.setOnClickListener(this)
        binding.search.setOnClickListener(this)
        val editChangedListener = EditChangedListener()
        binding.edittext.addTextChangedListener(editChangedListener)
        binding.edittext.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(exampleTextView: TextView, actionId: Int,
                keyEvent: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed. Any other action returns false,
                // so the default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //按下搜索键
                    pressSearch()
                    return true
                }
                return false
            }
        })
        // Pushes the field down by the status bar height so it sits below the status bar.
        val params = binding.edittext.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, OtherUtils.getStatusBarHeight(this), 0, 0)
        binding.edittext.layoutParams = params

        binding.clean.setOnClickListener(this)
        val manager = LinearLayoutManager(this)
        binding.recentRecycleview.apply {
            layoutManager = manager
            adapter = recentAdapter
            setHasFixedSize(true)
        }
        binding.recentRecycleview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads more only when scrolling has stopped and the list can no longer scroll
                // down. For example, once page 1 is shown and the user reaches the bottom,
                // mViewPage becomes 2 and page 2 is requested.
                val state = newState == RecyclerView.SCROLL_STATE_IDLE
                val canScroll = !binding.recentRecycleview.canScrollVertically(1)
                if (state && canScroll) {
                    onLoadMore()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })
        // The keyboard is requested 100 ms later on this thread's looper, not during initView
        // itself.
        Handler().postDelayed({
            binding.edittext.showSoftIInput()
        }, 100)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back ->
                //退出当前窗口
                finish()
            // The field is cleared first, so the history view is restored, and then the keyboard
            // is reopened for new input.
            R.id.clean -> {
                binding.edittext.setText("")
                initData()
                binding.edittext.showSoftIInput()

            }
            R.id.search ->
                //搜索
                pressSearch()
        }
    }

    /**
     * Each call builds a new SearchHistoryFragment that replaces the previous one.
     * commitAllowingStateLoss lets the commit go ahead even after the activity state is saved. The
     * visibility of the recent section depends on the adapter at call time. On the first call from
     * onCreate no rooms have loaded yet, so the empty layout shows until initViewedData's response
     * arrives.
     */
    private fun initData() {
        //初始化search history fragment
        val fragmentManager = this.supportFragmentManager
        val mTransaction = fragmentManager.beginTransaction()
        val mFragment: Fragment =
            SearchHistoryFragment()
        mTransaction.replace(R.id.fragment_container, mFragment)
        mTransaction.commitAllowingStateLoss()

        if (recentAdapter.itemCount == 0) {
            binding.recentText.visibility = View.GONE
            binding.recentRecycleview.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.recentText.visibility = View.VISIBLE
            binding.recentRecycleview.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.searchResultFragmentContainer.visibility = View.GONE
    }

    /**
     * Passes the field text untrimmed to the results fragment, while pressSearch trims only for
     * its empty check and the history record.
     */
    private fun startSearch() {
        binding.edittext.hideSoftIInput()
        val mFragment = SearchResultFragment.newInstance(binding.edittext.text.toString())
        val fragmentManager = this.supportFragmentManager
        val mTransaction = fragmentManager.beginTransaction()
        mTransaction.replace(R.id.search_result_fragment_container, mFragment)
        mTransaction.commitAllowingStateLoss()
        binding.searchResultFragmentContainer.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
    }

    /**
     * Hides the recent-rooms section and the empty layout without changing which fragment
     * container is visible.
     */
    fun hideView() {
        binding.recentText.visibility = View.GONE
        binding.recentRecycleview.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
    }

    //分页加载最近浏览的房间
    private fun initViewedData() {
        // The page number goes straight into the query, so each request fetches exactly the page
        // mViewPage holds at call time.
        val apiUrl = "room_history&page=$mViewPage"
        val url = ApiUtils.getApiUserInfo(apiUrl)
        val jsonObjectRequest = JsonObjectRequest(url, null, {
            try {
                val jsonObject = MySingleton.decodeJson(this, it)
                if (jsonObject != null) {
                    val mViewedData = JSON.parseObject(jsonObject.toString(),
                        RoomHistoryData::class.java)
                    // Page 1 replaces the list, and later pages append to it.
                    if (mViewPage == 1) {
                        recentAdapter.clear()
                    }
                    // An empty page rolls the counter back. For example, if page 3 returns no
                    // rooms, mViewPage goes back to 2, and the next scroll asks for page 3 again.
                    if (mViewedData == null || mViewedData.room_history == null || mViewedData.room_history.size == 0) {
                        if (mViewPage > 1) mViewPage--
                    } else {
                        recentAdapter.addAll(mViewedData.room_history)
                    }
                    // When the adapter holds at least one room, the list shows and the empty
                    // layout hides.
                    var hasRooms = recentAdapter.itemCount != 0
                    // The recent-room list and its header are shown, and the empty layout hidden,
                    // whenever at least one room is held.
                    binding.recentText.isVisible = hasRooms
                    binding.recentRecycleview.isVisible = hasRooms
                    binding.emptyLayout.isVisible = !hasRooms
                }
            } catch (ex: Exception) {
                // A parse failure is only logged, so mViewPage stays advanced and the views stay
                // as they were.
                ex.printStackTrace()
            }
        }, {
            // A failed request rolls the page back, just like an empty page, but leaves the views
            // untouched.
            if (mViewPage > 1) mViewPage--
        })
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(5 * 1000, 3, 1f))
        MySingleton.addToRequestQueue(jsonObjectRequest)
    }


    private fun onLoadMore() {
        mViewPage++
        initViewedData()
    }


    /**
     * Public entry that fills the field, puts the cursor at the end and shows results. Unlike
     * pressSearch, it saves no history. Setting the text triggers afterTextChanged first, and a
     * non-empty name there only changes the button styling.
     */
    fun startSearch(name: String) {
        binding.edittext.setText(name)
        binding.edittext.setSelection(name.length)
        startSearch()
    }

    //点击搜索
    private fun pressSearch() {
        // Whitespace-only input counts as empty and shows the hint toast instead of searching.
        val name = binding.edittext.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            toast(resources.getString(R.string.hint_id_nickname))
        } else {
            // The history insert runs on Dispatchers.IO and is awaited, so the record is written
            // before the results fragment replaces the view. lifecycleScope cancels the coroutine
            // if the activity is destroyed first.
            lifecycleScope.launch {
                val await = async(Dispatchers.IO) {
                    val modelToEntity = SearchHistoryModelToEntity()
                    val searchHistoryData = SearchHistoryData(name, System.currentTimeMillis())
                    searchViewModel.insertHistory(modelToEntity.map(searchHistoryData))
                }
                await.await()
                startSearch()
            }
        }
    }
}
