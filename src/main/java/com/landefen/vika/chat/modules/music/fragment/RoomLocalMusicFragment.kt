/*
 * Shows the locally stored music list for a room and reloads it from the view model whenever the
 * fragment is both set up and visible. onActivityCreated wires the list and the add button, then
 * marks the fragment prepared. lazyLoad and onResume then call loadLocalMusic, which reads
 * entities on the IO dispatcher, maps each to a model and replaces the adapter's rows on the main
 * thread.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.db.mapper.MusicLocalEntityToModel
import com.landefen.vika.chat.db.model.MusicLocalData
import com.landefen.vika.chat.modules.music.adapter.RoomLocalMusicAdapter
import com.landefen.vika.chat.modules.music.dialog.RoomMusicAddPopWindow
import com.landefen.vika.chat.viewmodel.MusicLocalViewModel
import com.landefen.vika.databinding.FragmentRoomMusicBinding
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.LuRecyclerViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomLocalMusicFragment : BaseKtFragment(), View.OnClickListener {

    private lateinit var binding: FragmentRoomMusicBinding

    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter receives
     * this fragment as its second argument.
     */
    private val adapter by lazy {
        RoomLocalMusicAdapter(requireContext(), this)
    }
    /**
     * Stays false until the list views are wired, so any load requested before then is skipped
     * rather than touching an unset binding.
     */
    private var isPrepared = false

    private val musicLocalViewModel by viewModel<MusicLocalViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoomMusicBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.startBg.isVisible = true
        binding.musicAdd.isVisible = true
        binding.musicAdd.setOnClickListener(this)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // The list shows the local adapter through this wrapper, so rows added to adapter appear
        // inside it.
        val lrecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lrecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setPullRefreshEnabled(false)
        LuRecyclerViewUtils.removeFooterView(binding.lrecyclerview)
        // Set before lazyLoad so a fragment that is already visible gets its first load here.
        isPrepared = true
        lazyLoad()
    }

    override fun lazyLoad() {
        if (!isFragmentVisible() || !isPrepared)
            return
        loadLocalMusic()
    }

    override fun onResume() {
        super.onResume()
        // Same guard as lazyLoad, so returning to a visible, prepared fragment refreshes the list.
        if (!isFragmentVisible() || !isPrepared)
            return
        loadLocalMusic()
    }

    private fun loadLocalMusic() {
        lifecycleScope.launch {
            var musicDataList: List<MusicLocalData>? = null
            // Read the stored entities off the main thread, then fill the adapter
            async(Dispatchers.IO) {
                musicDataList = musicLocalViewModel.getMusicList()?.map {
                    MusicLocalEntityToModel().map(it)
                }
            }.await()

            // Cleared first so a null or empty result leaves an empty list instead of the previous
            // rows.
            adapter.clear()
            if (!musicDataList.isNullOrEmpty()) {
                adapter.addAll(musicDataList!!)
            }
        }
    }

    /**
     * Deletes the stored record only; the adapter's rows stay as they are until the next
     * loadLocalMusic.
     */
    fun deleteMusic(id: Long) {
        lifecycleScope.launch {
            async(Dispatchers.IO) {
                musicLocalViewModel.deleteMusicById(id)
            }.await()
        }
    }

    fun updateMusic(musicId: String) {
        adapter.updateMusic(musicId)
    }

    /**
     * Only redraws the adapter's current rows; nothing is removed or reloaded here.
     */
    fun clearAllMusic() {
        adapter.notifyDataSetChanged()
    }

    fun updateAllMusic() {
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        // Only the add button is handled; clicks from any other view do nothing.
        when (v.id) {
            R.id.music_add -> {
                val roomMusicAddPopWindow = RoomMusicAddPopWindow()
                roomMusicAddPopWindow.showPopUp(requireContext(), binding.musicAdd)
            }
        }
    }
}
