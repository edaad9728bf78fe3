/*
 * Shows the queue of ordered songs held by RoomMusicManager and keeps it in step with map messages
 * posted on the default EventBus. initData fills the list from RoomMusicManager.orderSortMusic and
 * refreshes the song-count label. Messages keyed by "type" then adjust rows (favorite state,
 * download progress, finished downloads, removals) or reload everything. The fragment registers
 * with EventBus when its view is created and unregisters in onDestroy. A back button asks a parent
 * RoomMusicDialog to hide this page, and a clear-all button empties the manager and the list after
 * the user confirms.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.music.adapter.RoomOrderMusicAdapter
import com.landefen.vika.chat.modules.music.dialog.RoomMusicDialog
import com.landefen.vika.databinding.FragmentOrderMusicBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomOrderMusicFragment : BaseKtFragment(), View.OnClickListener {
    private var adapter: RoomOrderMusicAdapter? = null
    private lateinit var binding: FragmentOrderMusicBinding

    private var isPrepared = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderMusicBinding.inflate(inflater, container, false)
        // The isRegistered check keeps a recreated view from registering the same instance twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.itemBack.setOnClickListener(this)
        binding.deleteAll.setOnClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity!!)
        // Change animations are turned off with zero duration, so rows updated in place are
        // redrawn without a cross-fade. The nullable cast allows for a RecyclerView with no
        // animator.
        val itemAnimator = binding.recyclerView.itemAnimator as SimpleItemAnimator?
        itemAnimator?.supportsChangeAnimations = false
        itemAnimator?.changeDuration = 0
        adapter = activity?.let { RoomOrderMusicAdapter(it) }
        binding.recyclerView.adapter = adapter
        isPrepared = true
        // Loads at once rather than through lazyLoad, which is empty here.
        initData()
    }


    private fun initData() {
        updateMusicNumber()
        // With songs queued, the list is rebuilt from the manager's list and the error view is
        // told that content exists. With none, a prompt string and a blank-page image are shown,
        // with initData as the retry action.
        if (RoomMusicManager.orderSortMusic.isNotEmpty()) {
            adapter?.clear()
            adapter?.addAll(RoomMusicManager.orderSortMusic)
            showErrorView(true) { initData() }
        } else {
            showErrorView(false, resources.getString(R.string.please_add_music), R.drawable.kongbai_fabudongtai) { initData() }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> {
                // Only a RoomMusicDialog parent can hide this page; under any other parent the tap
                // does nothing.
                if (parentFragment is RoomMusicDialog) {
                    (parentFragment as RoomMusicDialog).hideOrderFragment()
                }
            }
            R.id.delete_all -> {
                // An empty queue gets a toast instead of a confirmation dialog.
                if (RoomMusicManager.getOrderNumber() == 0) {
                    toast(resources.getString(R.string.toast_current_no_music))
                } else {
                    val confirmDialog = RoomCustomDialog()
                    val bundle = Bundle()
                    bundle.putString("title", resources.getString(R.string.pop_clear_music))
                    bundle.putString("content", resources.getString(R.string.pop_clear_music_content))
                    confirmDialog.arguments = bundle
                    confirmDialog.show(childFragmentManager, "RoomCustomDialog")
                    confirmDialog.setOnYesClickListener(object : OnYesClickListener {
                        override fun onYesClick() {
                            // On confirm, the manager is emptied first and then the list and the
                            // count label, so the label reads the new zero count.
                            RoomMusicManager.removeAllMusic()
                            adapter?.clear()
                            updateMusicNumber()
                        }
                    })
                }
            }
        }
    }


    private fun updateMusicCollect(musicId: String, isCollect: Int) {
        adapter?.updateMusicCollect(musicId, isCollect)
    }

    private fun updateMusic() {
        adapter?.updateMusic()
    }


    private fun removeMusic(music: KTVMusicInfoSet?) {
        if (music != null)
            // The adapter's removeMusic takes a MusicOrderGiftData, so the song is wrapped with
            // only its music field given.
            adapter?.removeMusic(MusicOrderGiftData(music = music))
    }

    private fun updateMusicNumber() {
        // The count comes from RoomMusicManager rather than the adapter, so it reflects the queue
        // even before the list is rebuilt.
        binding.content.text = resources.getString(R.string.selected_total_song, RoomMusicManager.getOrderNumber())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(map: HashMap<String, Any?>?) {
        if (map == null)
            return
        try {
            when (map["type"]) {
                "update_music_collect" -> {
                    val data = map["data"]
                    if (data is KTVMusicInfoSet)
                        updateMusicCollect(data.musicId, data.is_collect)
                }
                "update_music" -> {
                    val data = map["data"]
                    if (data is KTVMusicInfoSet) {
                        updateMusic()
                    }
                }
                "remove_music" -> {
                    val data = map["data"]
                    if (data is KTVMusicInfoSet) {
                        removeMusic(data)
                    }
                    // The count and the empty state are refreshed even when data is not a
                    // KTVMusicInfoSet. The empty state is judged from the adapter's own item list
                    // after the removal.
                    updateMusicNumber()
                    adapter?.let {
                        showErrorView(it.mDatas.size > 0, "请添加点播歌曲", R.drawable.kongbai_fabudongtai) { initData() }
                    }
                }
                "update_ordered_music" -> {
                    val data = map["data"]
                    if (data is KTVMusicInfoSet) {
                        // A finished download marks its row as done by music id, and the count
                        // label is then refreshed.
                        adapter?.downLoadSuccess(data.musicId)
                    }
                    updateMusicNumber()
                }
                "update_music_down_load_start", "update_music_progress" -> {
                    val musicId = map["musicId"]
                    val progress = map["progress"]
                    val errorCode = map["errorCode"]
                    // Download-start and progress events carry musicId, progress and errorCode at
                    // the top level of the map. A missing progress or errorCode makes the non-null
                    // casts throw, and the catch below drops the event.
                    adapter?.updateMusicProgress(musicId as String?, progress as Float, errorCode as Int)
                }
                "update_all_music" -> {
                    // Both full-list events rebuild the list from the manager through initData.
                    initData()
                }
                "clear_all_music" -> {// 全部删除
                    initData()
                }
            }
        } catch (e: Exception) {
            // A malformed event is only logged, and the rest of its handling is skipped.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Matches the registration in onCreateView; the check skips unregistering an instance that
        // is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Left empty because onActivityCreated loads the list directly and events keep it current.
     */
    override fun lazyLoad() {
    }
}
