/*
 * Lists the device's audio files from MediaStore so the user can pick tracks to add, and stores
 * the picked ones through MusicLocalViewModel. onViewCreated sets up the list and calls
 * addLocalMusic, which scans MediaStore on the calling thread into localMusicList, then loads
 * previously saved music on the IO dispatcher and hands both lists to the adapter. Selection lives
 * in the adapter: updateMusicStatus selects or clears all, setCommitBg enables the commit button,
 * and a commit click passes the adapter's selection to save.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.os.Bundle
import android.provider.MediaStore.Audio
import android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.db.mapper.MusicLocalEntityToModel
import com.landefen.vika.chat.db.mapper.MusicLocalModelToEntity
import com.landefen.vika.chat.db.model.MusicLocalData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomAddMusicAdapter
import com.landefen.vika.chat.modules.music.activity.RoomAddMusicActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.MusicLocalViewModel
import com.landefen.vika.databinding.FragmentRoomAddMusicBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomAddMusicFragment : BaseKtFragment(), View.OnClickListener {

    private var adapter: RoomAddMusicAdapter? = null

    /**
     * Filled only by addLocalMusic, which clears it first; the same list goes to the adapter and
     * to selectAll, so it holds every track offered for selection.
     */
    private val localMusicList: MutableList<MusicLocalData> = mutableListOf()

    private lateinit var binding: FragmentRoomAddMusicBinding

    private val musicLocalViewModel by viewModel<MusicLocalViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoomAddMusicBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.commit.setOnClickListener(this)

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.layoutManager = layoutManager
        adapter = activity?.let { RoomAddMusicAdapter(it, this) }
        val itemAnimator: SimpleItemAnimator? = (binding.recyclerview.itemAnimator as SimpleItemAnimator?)
        // With change animations off, item updates such as a toggled selection redraw in place
        // without RecyclerView's cross-fade.
        itemAnimator?.supportsChangeAnimations = false
        binding.recyclerview.adapter = adapter
        binding.recyclerview.setHasFixedSize(true)
        addLocalMusic()
        // This runs after setOnClickListener, which on Android makes the view clickable, so the
        // commit button starts disabled until setCommitBg(true) is called.
        setCommitBg(false)
    }

    /**
     * hasData chooses between an enabled gradient button and a rounded disabled one; isClickable
     * follows the same flag so the look and the click state match.
     */
    fun setCommitBg(hasData: Boolean) {
        if (hasData) {
            binding.commit.setBackgroundResource(R.drawable.btn_gradient_ff3758_ff5a75)
        } else {
            binding.commit.background = ImageUtil.createBackground("33000000", radius = 24F)
        }
        binding.commit.isClickable = hasData
    }

    private fun addLocalMusic() {
        // Only rows lasting at least 10000 ms (10 s) and smaller than 31457280 bytes (30 × 1024 ×
        // 1024, i.e. 30 MiB) are returned, ordered by title key.
        val cursor = requireActivity().contentResolver.query(
            EXTERNAL_CONTENT_URI,
            null,
            "duration>=10000 AND _size<31457280",
            null,
            Audio.Media.TITLE_KEY
        )
        localMusicList.clear()
        // With no cursor the method returns before the saved-music load is launched, so the
        // adapter receives nothing.
        if (cursor == null) {
            return
        } else {
            if (cursor.moveToFirst()) {
                val cursorMedia = cursor.count
                var i = 0
                // Walks exactly cursor.count rows, advancing with moveToNext at the end of each
                // pass.
                while (i < cursorMedia) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(Audio.Media._ID))
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.TITLE))
                    var artist = cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.ARTIST))
                    // MediaStore reports a missing artist as the literal "<unknown>", which is
                    // swapped for the app's localized string.
                    if ("<unknown>" == artist) {
                        artist = requireActivity().resources.getString(R.string.room_music_unkonw)
                    }
                    val duration = cursor.getLong(cursor.getColumnIndexOrThrow(Audio.Media.DURATION))
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(Audio.Media.SIZE))
                    val data = cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.DATA))
                    val albumName = cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.ALBUM))
                    val albumId = cursor.getLong(cursor.getColumnIndexOrThrow(Audio.Media.ALBUM_ID))
                    val isMusic = cursor.getInt(cursor.getColumnIndexOrThrow(Audio.Media.IS_MUSIC))
                    val displayName =
                        cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.DISPLAY_NAME))
                    var endMusic: String? = null
                    if (displayName != null) {
                        // The last three characters of the display name, in lower case, are taken
                        // as the extension, so "SONG.MP3" gives "mp3"; a name shorter than three
                        // characters is kept whole and matches none, and ".flac" files are skipped.
                        endMusic = displayName.takeLast(3).lowercase()
                    }
                    // A row is kept only when MediaStore flags it as music and its extension is
                    // one of four; e.g. IS_MUSIC 1 with "a.M4A" is kept, while IS_MUSIC 0 is
                    // dropped whatever the name.
                    if (isMusic != 0
                        && ("mp3" == endMusic || "aac" == endMusic || "m4a" == endMusic || "wav" == endMusic)
                    ) {
                        // Each kept track is stamped with the time of this scan.
                        val articleData =
                            MusicLocalData(
                                id,
                                albumId,
                                title,
                                artist,
                                size,
                                data,
                                duration,
                                System.currentTimeMillis(),
                                albumName
                            )
                        localMusicList.add(articleData)
                    }
                    cursor.moveToNext()
                    i++
                }
            }
            cursor.close()
        }
        lifecycleScope.launch {
            // Saved entries are read off the main thread and mapped to models; history is null
            // when getMusicList returns null.
            val history = async(Dispatchers.IO) {
                musicLocalViewModel.getMusicList()?.map {
                    MusicLocalEntityToModel().map(it)
                }
            }.await()
            // Runs on the lifecycle scope's main dispatcher once the read has finished.
            adapter?.addAll(localMusicList, history)
        }
    }

    /**
     * Select-all is skipped when the scan found nothing; false clears the adapter's selection
     * instead.
     */
    fun updateMusicStatus(selectAllClickable: Boolean) {
        if (selectAllClickable) {
            if (localMusicList.isNotEmpty()) {
                adapter?.selectAll(localMusicList)
            }
        } else {
            adapter?.clearSelectAll()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.commit -> {
                adapter?.let { save(it.mSelectingDatas) }
            }
        }

    }

    /**
     * An empty selection only shows a toast; otherwise the loading view covers the IO insert and
     * is hidden once it completes.
     */
    private fun save(select: List<MusicLocalData>) {
        if (select.isNotEmpty()) {
            // 保存数据
            showLoadingView()
            lifecycleScope.launch {
                async(Dispatchers.IO) {
                    musicLocalViewModel.insertMusic(select.map { MusicLocalModelToEntity().map(it) })
                }.await()
                hideLoadingView()
                // The host is closed only when it is a RoomAddMusicActivity; in any other host the
                // fragment stays open after saving.
                if (activity is RoomAddMusicActivity)
                    activity?.finish()
            }
        } else {
            toast(resources.getString(R.string.toast_no_add_new_music))
        }

    }
}
