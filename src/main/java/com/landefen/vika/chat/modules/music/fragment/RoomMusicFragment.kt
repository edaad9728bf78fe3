/*
 * Shows one category of music as a paged, pull-to-refresh list and lets the user queue the whole
 * loaded list at once. onActivityCreated wires up the recycler, the footer and the click listener,
 * then marks the fragment prepared and calls lazyLoad, which fetches only once the fragment is
 * also visible. initData requests the page held in page: onRefresh resets it to 1, onLoadMore
 * advances it, and the callbacks either replace or append adapter rows. The public update methods
 * let outside callers push playback, favourite and progress changes into the adapter and the
 * play-all button.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.ext.toast
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.utils.model.MusicListData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.music.adapter.RoomMusicAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentRoomMusicBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

class RoomMusicFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    private lateinit var binding: FragmentRoomMusicBinding
    /**
     * Read from the "type" argument; sent as the list filter and compared with
     * RoomMusicManager.typeTable to decide whether this list's button shows the playing state.
     */
    private var type: String? = null
    private var footLoadingView: LinearLayout? = null
    private var adapter: RoomMusicAdapter? = null
    /**
     * Page the next initData call requests; 1 means a fresh load whose response replaces the list.
     */
    private var page = 1
    private var isPrepared = false//初始化完成

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRoomMusicBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomMusicAdapter(it) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        // The footer's loading view is shown only while a page after the first is loading.
        val emptyFooterView: View = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(emptyFooterView)
        footLoadingView = emptyFooterView.findViewById(R.id.loading_view)
        //接收
        arguments?.let {
            type = it.getString("type")
        }
        binding.startBg.visibility = View.VISIBLE
        binding.startAll.visibility = View.VISIBLE
        binding.startAll.setOnClickListener(this)
        // Must be set before lazyLoad runs, or lazyLoad returns without loading anything.
        isPrepared = true
        lazyLoad()
    }


    /**
     * 设置按钮状态
     */
    private fun setStartAllButtonStatus(ktvMusicInfoSet: KTVMusicInfoSet? = null) {
        val drawable: Drawable
        // The playing look is used only when play-all is active and RoomMusicManager.typeTable
        // equals this fragment's type, so other lists keep the idle icon and label.
        if (RoomMusicManager.nowButtonAllClicked && TextUtils.equals(RoomMusicManager.typeTable, type)) {
            drawable = resources.getDrawable(R.drawable.music_tingzhi)
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
            // first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.startAll.setCompoundDrawables(drawable, null, null, null)
            ktvMusicInfoSet?.let {
                val append = StringBuilder()
                // Singer names are joined with a trailing space; singers A and B give "A B ".
                for (s:String? in it.singerSet) {
                    append.append(s).append(" ")
                }
                binding.startAll.text = "正在随心听:" + it.name + "-" + append
            }?:let {
                binding.startAll.text = "正在随心听..."
            }
        } else {
            drawable = resources.getDrawable(R.drawable.music_bofangall)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.startAll.setCompoundDrawables(drawable, null, null, null)
            binding.startAll.text = "随心听"
        }
    }

    override fun lazyLoad() {
        // Returns early until the fragment is both visible and prepared, so calls made before then
        // do nothing.
        if (!isFragmentVisible() || !isPrepared) {
            return
        }
        //加载数据
        initData()
        // The current track is passed only while play-all is active, so the label can name the
        // song.
        setStartAllButtonStatus(if (RoomMusicManager.nowButtonAllClicked) RoomMusicManager.nowMusic?.music else null)
    }

    fun initData() {
        // The full loading view appears only for an empty list; later pages use the footer
        // instead.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        if (page != 1) {
            footLoadingView?.visibility = View.VISIBLE
        }
        val params = "&type=$type&page=$page"
        val url: String = ApiUtils.getApiMusicList(params)
        val request = JsonObjectRequest(url, null, { response ->
            try {
                hideLoadingView()
                val r = MySingleton.decodeJson(activity, response)
                if (r != null) {
                    val data = Gson().fromJson(r.toString(), MusicListData::class.java)
                    // Old rows are cleared only after a decoded first-page response arrives, so a
                    // failed refresh keeps the previous list.
                    if (page == 1) {
                        adapter?.clear()
                    }
                    if (data?.list == null || data.list!!.isEmpty()) {
                        // An empty later page rolls page back so load-more retries it; page 3
                        // empty becomes 2, and the next onLoadMore asks for 3 again.
                        if (page != 1) {
                            page--
                        }
                    } else {
                        adapter?.addAll(data.list!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            footLoadingView?.visibility = View.GONE
            // The flag tells the error view whether rows exist; the lambda retries with the
            // current page.
            showErrorView(adapter!!.itemCount > 0) { this.initData() }
            binding.lrecyclerview.refreshComplete()
        }, {
            // A failed request undoes onLoadMore's increment, for the same reason as an empty
            // page.
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView((adapter?.itemCount ?: 0) > 0) { this.initData() }
            binding.lrecyclerview.refreshComplete()
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.getRequestQueue()?.add(request)

    }

    override fun onRefresh() {
        // Refresh always restarts at page 1, so its response clears and replaces the list.
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // Incremented before the request; the callbacks step it back on an empty or failed page.
        page++
        initData()
    }

    fun updateMusic(musicId: String?) {
        adapter?.updateMusic(musicId)
    }

    /**
     * Only redraws the rows; the adapter's data is left as it is.
     */
    fun clearAllMusic() {
        adapter?.notifyDataSetChanged()
    }

    fun updateMusicCollect(musicId: String?, collect: Int) {
        adapter?.updateMusicCollect(musicId, collect)
    }

    fun updateMusicProgress(data: String?, progress: Float, errorCode: Int) {
        adapter?.updateMusicProgress(data, progress, errorCode)
    }

    fun updateRandomMusicName(ktvMusicInfoSet: KTVMusicInfoSet?) {
        setStartAllButtonStatus(ktvMusicInfoSet)
    }

    fun updateAllMusic() {
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_all -> {
                adapter?.also {
                    // Hands every row loaded so far, across all pages, plus this type to
                    // RoomMusicManager; an empty list gets a toast instead.
                    if (it.mDatas != null) {
                        if (it.mDatas.size != 0) {
                            RoomMusicManager.addAllMusic(adapter!!.mDatas, type)
                        } else {
                            "该列表暂无歌曲!".toast()
                        }
                    }
                }
            }
        }
    }
}
