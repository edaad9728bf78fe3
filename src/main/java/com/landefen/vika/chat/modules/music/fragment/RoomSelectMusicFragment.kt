/*
 * Shows a paged list of hot songs for a room, fetched with Volley, and overlays a child search
 * fragment when the search box is touched. onActivityCreated wires the list, its loading footer
 * and the search box listeners, then sets isPrepared and calls lazyLoad, which fetches only when
 * the fragment is visible. onRefresh resets page to 1 and onLoadMore raises it before calling
 * initData, whose handlers roll page back when a later page is empty or fails. Text in the search
 * box decides which of the clean, cancel and start buttons show, and searches are passed on to the
 * child fragment.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.model.MusicListData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.music.adapter.RoomMusicAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentRoomSelectMusicBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

/**房间点歌：热门歌曲列表及搜索
 */
class RoomSelectMusicFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    private lateinit var binding: FragmentRoomSelectMusicBinding

    /**
     * Set only at the end of onActivityCreated, so lazyLoad does nothing until the binding,
     * adapter and listeners are in place.
     */
    private var isPrepared = false
    private var adapter: RoomMusicAdapter? = null
    /**
     * One-based page number sent in the request; changed before each fetch and stepped back when a
     * later page brings no rows or fails.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null
    /**
     * Stays null until the search box is first touched; before that, every call on it is skipped
     * by the safe calls.
     */
    private var fragmentSearch: RoomSearchMusicFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRoomSelectMusicBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.musicSearchStart.setOnClickListener(this)
        binding.musicSearchCancel.setOnClickListener(this)
        binding.musicClean.setOnClickListener(this)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomMusicAdapter(it) }
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)  //让LRecyclerView保持固定的大小
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        //添加加载更多的底部布局
        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        mLRecyclerViewAdapter.addFooterView(footView)
        // This footer spinner is shown only while a page after the first is being fetched.
        footLoadingView = footView.findViewById<View>(R.id.loading_view) as LinearLayout?
        //点击软键盘搜索按钮
        binding.musicSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the keyboard search action so the editor does not handle
                // it again.
                search()
                return@setOnEditorActionListener true
            }
            false
        }
        //监听是否显示搜索按钮
        binding.musicSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // An empty box brings back the search history and swaps the clean and start
                // buttons for cancel.
                if (binding.musicSearch.text.toString().length == 0) {
                    fragmentSearch?.showHistory()
                    binding.musicClean.visibility = View.GONE
                    binding.musicSearchCancel.visibility = View.VISIBLE
                    binding.musicSearchStart.visibility = View.GONE
                } else {
                    binding.musicClean.visibility = View.VISIBLE
                    binding.musicSearchCancel.visibility = View.GONE
                    binding.musicSearchStart.visibility = View.VISIBLE
                }
            }
        })

        //监听是否跳转到搜索Fragment
        binding.musicSearch.setOnTouchListener { v, event ->
            when (event?.action) {
                // The listener returns false, so the EditText still gets the touch for focus and
                // cursor; the overlay opens when the gesture ends or is cancelled.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    initSearchFragment()
                }
                else -> {

                }
            }
            false
        }
        isPrepared = true
        lazyLoad()
    }

    override fun lazyLoad() {
        if (!isFragmentVisible() || !isPrepared)
            return
        initData()
    }


    /**
     * Used to fill the box with given words, for example a history entry, and search at once;
     * setText also fires afterTextChanged, so the buttons update before the search runs.
     */
    fun updateEditText(words: String) {
        binding.musicSearch.setText(words)
        binding.musicSearch.setSelection(words.length)
        OtherUtils.hideSoftInputFromWindow(binding.musicSearch)
        fragmentSearch?.hideHistory()
        fragmentSearch?.search(binding.musicSearch.text.toString().trim())
    }


    internal fun initData() {
        // The full loading view appears only on an empty list, so refreshes and later pages keep
        // the current rows on screen.
        if (adapter?.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        // For page 3 the query ends with "&type=hot&created_in_action=music_pay&page=3".
        val url = ApiUtils.getApiMusicList("&type=hot&created_in_action=music_pay&page=$page")
        //新建一个请求request
        val request = JsonObjectRequest(
                url, null,
                Response.Listener { response ->
                    try {
                        hideLoadingView()
                        val result = MySingleton.decodeJson(activity, response)
                        if (result != null) {
                            val data = Gson().fromJson(result.toString(), MusicListData::class.java)
                            // A first page replaces the list, so a pull to refresh does not append
                            // duplicates.
                            if (page == 1) {
                                adapter?.clear()
                            }
                            // If page 4 comes back empty, page drops to 3, and the next onLoadMore
                            // asks for page 4 again.
                            if (data?.list?.isNotEmpty() == true && data.list?.size ?: 0 > 0) {
                                adapter?.addAll(data.list!!)
                            } else {
                                if (page != 1) {
                                    --page
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    footLoadingView?.visibility = View.GONE
                    val count = adapter!!.itemCount
                    // Passes whether any rows exist, with initData as the retry action.
                    showErrorView(count > 0) { initData() }
                    binding.lrecyclerview.refreshComplete()
                },
                Response.ErrorListener { error ->
                    if (page != 1) {
                        --page
                    }
                    footLoadingView?.visibility = View.GONE
                    hideLoadingView()
                    showErrorView(false) { initData() }
                    binding.lrecyclerview.refreshComplete()
                }
        )
        //超时5000毫秒，失败后最多重试3次
        request.retryPolicy = DefaultRetryPolicy(
                5000,
                3,
                1.0f)
        MySingleton.getRequestQueue()?.add(request)
    }

    override fun onRefresh() {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        page++
        initData()
    }

    /**
     * 搜索
     */
    private fun search() {
        // Only an empty box shows the toast; text made only of spaces passes and is searched as an
        // empty string after trim.
        if (binding.musicSearch.text.toString().isEmpty()) {
            toast("请输入歌手或曲名")
        } else {
            fragmentSearch?.search(binding.musicSearch.text.toString().trim(), true)
            OtherUtils.hideSoftInputFromWindow(binding.musicSearch)
        }
    }

    /**
     * 显示搜索Fragment
     */
    private fun initSearchFragment() {
        // Same button rule as afterTextChanged, applied here because touching the box can open the
        // overlay without any text change.
        if (binding.musicSearch.text.toString().trim().isEmpty()) {
            binding.musicSearchCancel.visibility = View.VISIBLE
            binding.musicSearchStart.visibility = View.GONE
        } else {
            binding.musicSearchCancel.visibility = View.GONE
            binding.musicSearchStart.visibility = View.VISIBLE
        }
        binding.fragmentContainer.visibility = View.VISIBLE
        // Already on screen, so no second add or show is queued.
        if (fragmentSearch?.isAdded == true && fragmentSearch?.isVisible == true)
            return
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The tag lookup finds a search fragment the child manager already holds, such as one
        // restored after recreation, when the field is still null; only if none exists is a new
        // one created and added.
        if (fragmentManager.findFragmentByTag("RoomSearchMusicFragment") == null) {
            if (fragmentSearch == null) {
                fragmentSearch = RoomSearchMusicFragment()
            }
            if (fragmentSearch?.isAdded == false) {
                fragmentSearch?.let { transaction.add(R.id.fragment_container, it, "RoomSearchMusicFragment") }
            }
        } else if (fragmentSearch == null) {
            fragmentSearch = fragmentManager.findFragmentByTag("RoomSearchMusicFragment") as? RoomSearchMusicFragment
        }
        transaction.show(fragmentSearch!!)
        // Commits even after state has been saved, at the cost that this change may be lost if the
        // state is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 隐藏搜索Fragment
     */
    private fun hideSearchFragment() {
        // Hides both the cancel and start buttons; the clean button keeps whatever visibility the
        // text watcher gave it.
        binding.musicSearchCancel.visibility = View.GONE
        binding.musicSearchStart.visibility = View.GONE
        fragmentSearch?.let {
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Hides the fragment only if the manager holds it under the tag; the empty transaction
            // is still committed otherwise.
            if (fragmentManager.findFragmentByTag("RoomSearchMusicFragment") != null) {
                transaction.hide(it)
            }
            transaction.commitAllowingStateLoss()
        }
        // The container is hidden even when fragmentSearch was null and no transaction ran.
        binding.fragmentContainer.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            //搜索
            R.id.music_search_start -> {
                search()
            }
            //取消
            R.id.music_search_cancel -> {
                hideSearchFragment()
                OtherUtils.hideSoftInputFromWindow(binding.musicSearch)
            }
            //清除数据
            R.id.music_clean -> {
                // Clearing the text fires afterTextChanged, which shows the history and the cancel
                // button.
                binding.musicSearch.setText("")
            }

        }
    }
}
