/*
 * Shows the user's cloud music as a paged list, downloads chosen tracks into the music cache and
 * records them in the local music database. Each row is bound from an ItemCloudMusicData: ids in
 * dbLocalMusicIdList show as added, a progress other than null or -1 shows a percentage, and
 * anything else shows a download button. A download click goes through queryMusic and
 * downLoadMusic, which fetch the file URL and report each state change as an EventBus map.
 * onMessageEvent receives those maps on the main thread, stores the progress on the matching row
 * and rebinds it. The two id lists are shared by the row binder, the download callbacks and the
 * event handler.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.db.mapper.MusicCloudModelToEntity
import com.landefen.vika.chat.db.mapper.MusicLocalEntityToModel
import com.landefen.vika.chat.model.CloudMusicData
import com.landefen.vika.chat.model.ItemCloudMusicData
import com.landefen.vika.chat.viewmodel.AddCloudMusicViewModel
import com.landefen.vika.chat.viewmodel.MusicLocalViewModel
import com.landefen.vika.databinding.FragmentSmartRvBaseBinding
import com.landefen.vika.databinding.ItemAddCloudMusicBinding
import com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter
import com.zl.recyclerviewext.customAdapter
import com.zl.recyclerviewext.enableLoadMore
import com.zl.recyclerviewext.enablePullToRefresh
import com.zl.recyclerviewext.finishRefreshOrLoadMore
import com.zl.recyclerviewext.listenerLoadMore
import com.zl.recyclerviewext.listenerRefresh
import com.zl.recyclerviewext.refreshData
import com.zl.recyclerviewext.refreshItem
import com.zl.recyclerviewext.registerEmptyLayout
import com.zl.recyclerviewext.vertical
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description 下载云上音乐
 */
class AddCloudMusicFragment : BaseKtFragment() {
    /**
     * Set in onCreateView; all other methods read it, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: FragmentSmartRvBaseBinding

    /**
     * Scoped to this fragment through the androidx delegate, while the local music view model on
     * the next line is resolved through Koin.
     */
    private val viewModel: AddCloudMusicViewModel by viewModels()
    private val musicLocalViewModel: MusicLocalViewModel by viewModel()

    //保存当前Db中本地音乐数据Id,列表中的音乐如果包含在这个集合就不显示下载按钮
    private val dbLocalMusicIdList: MutableList<Long> = mutableListOf()
    /**
     * Ids whose download has started and not yet finished or failed; queryMusic uses its size to
     * limit how many run at once.
     */
    val downLoadingMusicIdList: MutableList<Long> = mutableListOf() //正在下载的ID

    /**
     * Left empty because the first page is loaded from onViewCreated.
     */
    override fun lazyLoad() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSmartRvBaseBinding.inflate(inflater, container, false)
        //注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a recreated view from registering the same fragment
            // twice, since unregistering only happens in onDestroy.
            EventBus.getDefault().register(this)
        }
        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and row layout are set up before queryDb and initData fill the id list and
        // the rows; those two run in separate coroutines, so either may finish first.
        setupRecyclerView()
        queryDb()
        initData()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            vertical()
            enablePullToRefresh(true)
            enableLoadMore()

            //刷新监听
            listenerRefresh {
                // Pull to refresh reloads page 1, which replaces the current rows.
                initData()
            }
            //加载更多监听
            listenerLoadMore { refreshLayout, page, lastId ->
                initData(page)
            }
            //无数据界面
            registerEmptyLayout(
                this,
                R.layout.layout_error
            ) { rootView ->
                rootView.findViewById<TextView>(R.id.error_text).setText(R.string.no_data_click)
                // Tapping the empty view retries page 1.
                rootView.setOnClickListener {
                    initData()
                }
            }

            val animator = itemAnimator
            if (animator is SimpleItemAnimator) {
                // Change animations are off because every progress event calls refreshItem on a
                // row, and the default cross-fade would make the row flicker on each tick.
                animator.supportsChangeAnimations = false
                animator.changeDuration = 0
            }

            // 给 RecyclerView 设置适配器
            if (adapter == null) {
                // Created only when no adapter is set; the cast below throws if an adapter of
                // another type is already attached.
                adapter = BaseRvMultipleDataBindingAdapter()
            }

            // 注册多样式布局
            (adapter as? BaseRvMultipleDataBindingAdapter ?: throw RuntimeException("使用的适配器不支持多样式布局")).registerItemLayout(
                context,
                R.layout.item_add_cloud_music,
                ItemCloudMusicData::class.java
            ) { binding: ItemAddCloudMusicBinding, data: ItemCloudMusicData, _: Int ->
                binding.itemName.text = data.name
                binding.itemAuthor.text =
                    resources.getString(R.string.upload_author) + ":" + data.created_by_data?.nickname
                // Converts bytes to megabytes with two decimals: 5242880 / 1024 / 1024 = 5.00,
                // shown as "5.00M"; a null size shows "0M". String.format uses the default locale,
                // so the decimal separator may be a comma.
                var itemSize: String = if (data.size == null) "0M" else {
                    String.format("%.2f", (data.size!!.toFloat() / 1024 / 1024)) + "M"
                }
                binding.itemSize.text =
                    "(" + resources.getString(R.string.size) + ":$itemSize)"


                // A stored track wins over any progress state; a row with a null id is looked up
                // as 0.
                if (dbLocalMusicIdList.contains(data.id?.toLong() ?: 0L)) {
                    binding.itemAdded.visibility = View.VISIBLE
                    binding.itemDownload.visibility = View.GONE
                    binding.itemDownloadProgress.visibility = View.GONE
                } else {
                    binding.itemAdded.visibility = View.GONE
                    // The download callbacks post -1 for both finished and failed downloads, so -1
                    // brings the download button back unless the id was added to
                    // dbLocalMusicIdList.
                    if (data.progress != null && data.progress != -1) {
                        binding.itemDownload.visibility = View.GONE
                        binding.itemDownloadProgress.visibility = View.VISIBLE
                        binding.itemDownloadProgress.text =
                            resources.getString(R.string.pop_downloading) + data.progress + "%"
                    } else {
                        binding.itemDownload.visibility = View.VISIBLE
                        binding.itemDownloadProgress.visibility = View.GONE
                        //点击下载
                        binding.itemDownload.setOnClickListener {
                            queryMusic(data)
                        }
                    }
                }
            }
        }
    }


    private fun queryMusic(data: ItemCloudMusicData?) {
        val id = data?.id
        // The BaseActivity check matters because downLoadMusic casts activity to reach its
        // download view model.
        if (data != null && id != null && activity is BaseActivity) {
            // A download starts only when the id is not already in flight and the list holds at
            // most four ids; a repeat click on a running download also lands in the else branch
            // and shows the limit toast.
            if (!downLoadingMusicIdList.contains(id.toLong()) && downLoadingMusicIdList.size <= 4) {
                downLoadingMusicIdList.add(id.toLong())
                // Posting progress 0 first lets onMessageEvent switch the row to the progress text
                // before the URL request returns.
                EventBusUtils.updateCloudMusicProgress(
                    id,
                    0,
                    false
                )
                downLoadMusic(data)
            } else {
                toast(
                    resources.getString(
                        R.string.toast_select_max,
                        4
                    )
                )
            }


        }
    }

    //查询本地是否存在这些音乐
    private fun queryDb() {
        lifecycleScope.launch {
            // The database read runs on the IO dispatcher and is awaited, so dbLocalMusicIdList is
            // only changed on the main thread.
            val cloudList = async(Dispatchers.IO) {
                musicLocalViewModel.getMusicList()?.map { entity ->
                    MusicLocalEntityToModel().map(entity)
                }
            }.await()
            cloudList?.let {
                //将本地音乐的 id 存入记录
                dbLocalMusicIdList.addAll(it.map { it.id })
            }

        }
    }

    //下载，先获取下载地址再下载
    private fun downLoadMusic(data: ItemCloudMusicData) {
        val musicId = data.id
        if (musicId != null) {
            lifecycleScope.launch {
                //获取下载地址
                val musicDownloadCloudData = viewModel.getApiMusicDownloadList(musicId)
                val url = musicDownloadCloudData?.url
                if (url != null) {
                    (activity as BaseActivity).downLoadFileViewModel.downLoadFile(
                        url,
                        url,
                        FileUtils.musicCacheDir,
                        false
                    ) { status ->
                        when (status) {
                            is DownloadStatus.Done -> {
                                toast(resources.getString(R.string.toast_download_success))
                                // path is set before addMusicToDb so the cloud-to-entity mapper
                                // receives the downloaded file's absolute path.
                                data.path = status.file.absolutePath
                                downLoadingMusicIdList.remove(musicId.toLong())
                                // Adding the id before posting the success event below makes the
                                // rebound row show as added instead of offering the download
                                // again.
                                dbLocalMusicIdList.add(musicId.toLong())
                                addMusicToDb(data)
                                // isSuccess true with progress -1 keeps onMessageEvent from
                                // putting the id back into the in-flight list.
                                EventBusUtils.updateCloudMusicProgress(
                                    data.id,
                                    -1,
                                    true
                                )
                            }

                            is DownloadStatus.Progress -> {
                                //更新当前下载的音乐下载进度
                                EventBusUtils.updateCloudMusicProgress(
                                    data.id,
                                    status.value,
                                    false
                                )
                            }

                            is DownloadStatus.Error -> {
                                // Removing the id frees a download slot, and the -1 event below
                                // returns the row to its download button.
                                downLoadingMusicIdList.remove(musicId.toLong())
                                toast(resources.getString(R.string.toast_download_fail))
                                //更新当前下载的音乐下载进度
                                EventBusUtils.updateCloudMusicProgress(
                                    data.id,
                                    -1,
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * page starts at 1; page 1 replaces the adapter's data and later pages are appended, since
     * refreshData gets page > 1 as its second argument.
     */
    fun initData(page: Int = 1) {
        lifecycleScope.launch {
            //首页且无数据时 显示Loading
            if (page == 1 && binding.recyclerView.customAdapter.data.isNullOrEmpty()) {
                showLoadingView()
            }
            val data: CloudMusicData? = viewModel.getMusicUserMusicList(page)
            // A null response counts as an empty page, which still finishes the refresh or
            // load-more indicator.
            val list = data?.list ?: emptyList()
            binding.recyclerView.refreshData(list, page > 1)
            binding.recyclerView.finishRefreshOrLoadMore(true, list.isNotEmpty())
            hideLoadingView()
        }
    }

    /**
     * Replaces the whole list with the given items without a network call.
     */
    fun updateData(list: List<ItemCloudMusicData>) {
        showLoadingView()
        binding.recyclerView.refreshData(list, false)
        binding.recyclerView.finishRefreshOrLoadMore(true, list.isNotEmpty())
        hideLoadingView()
    }

    private fun addMusicToDb(data: ItemCloudMusicData?) {
        data?.let {
            // The insert runs in lifecycleScope, so leaving the fragment before it completes
            // cancels it.
            lifecycleScope.launch {
                //保存到本地数据库
                async(Dispatchers.IO) {
                    musicLocalViewModel.insertMusic(arrayListOf(MusicCloudModelToEntity().map(data)))
                }.await()
            }
        }
    }


    //监听音乐下载进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: HashMap<String, Any>?) {
        if (eventData == null) return
        try {
            // Events are plain maps: "type" selects the progress update, and "musicId", "progress"
            // and "isSuccess" carry the values posted through EventBusUtils.
            if (eventData["type"] == "update_cloud_music_progress") {
                val id = eventData["musicId"]
                // A missing key or a value of another type makes these casts throw, and the empty
                // catch below then ignores the event.
                val progress = eventData["progress"] as Int
                val isSuccess = eventData["isSuccess"] as Boolean
                val data = binding.recyclerView.customAdapter.data
                if (data != null && data.isNotEmpty()) {
                    for (index in data.indices) {
                        // Ids are compared with equals, so the posted musicId must match the row
                        // id in both type and value; only the first matching row is updated.
                        if ((data[index] as ItemCloudMusicData).id == id) {
                            val id1 = (data[index] as ItemCloudMusicData).id
                            // A progress event for an unfinished download re-adds the id, so the
                            // in-flight list survives for rows whose events arrive after the list
                            // was cleared; success and failure (-1) events skip this so a finished
                            // or failed id is not put back.
                            if (!downLoadingMusicIdList.contains(id1?.toLong()) && !isSuccess && progress != -1) {
                                downLoadingMusicIdList.add(id1?.toLong() ?: 0L)
                            }
                            (data[index] as ItemCloudMusicData).progress = progress
                            // Rebinds only this row, which reruns the row binder with the new
                            // progress.
                            binding.recyclerView.refreshItem(index)
                            break
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    //销毁反注册
    override fun onDestroy() {
        // Pairs with the registration in onCreateView, so events stop reaching a destroyed
        // fragment's binding.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
