/*
 * Scans the device's external audio store for tracks of at least 10 s and under 31457280 bytes,
 * sorted by title key. It keeps only rows flagged as music whose display name ends in mp3, aac,
 * m4a or wav, and hands them to RoomAddMusicAdapter with a "list" of entries read from the
 * fragment arguments. The commit button starts disabled through setCommitBg(false). A commit click
 * puts the adapter's mSelectingDatas under the same "list" key in a result intent and finishes the
 * activity.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.db.model.MusicLocalData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomAddMusicAdapter
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentUploadSelectLocalMusicBinding
import java.io.Serializable

class UploadSelectLocalMusicFragment : BaseKtFragment(), View.OnClickListener {

    /**
     * Stays null if no activity was attached when the view was created, and every use goes through
     * a null check.
     */
    private var adapter: RoomAddMusicAdapter? = null
    private val localMusicList: MutableList<MusicLocalData> = ArrayList()
    private lateinit var binding: FragmentUploadSelectLocalMusicBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUploadSelectLocalMusicBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.commit.setOnClickListener(this)

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.layoutManager = layoutManager
        adapter = if (activity != null) RoomAddMusicAdapter(requireActivity(), this) else null
        // Turning off change animations stops changed rows from cross-fading when an item is
        // updated.
        val defaultItemAnimator = binding.recyclerview.itemAnimator as SimpleItemAnimator?
        defaultItemAnimator?.supportsChangeAnimations = false
        binding.recyclerview.adapter = adapter
        binding.recyclerview.setHasFixedSize(true)

        addLocalMusic()

        // 默认禁用commit，因为暂时没有选择任何歌曲
        setCommitBg(false)
    }

    fun setCommitBg(hasData: Boolean) {
        if (hasData) binding.commit.setBackgroundResource(R.drawable.btn_gradient_ff3758_ff5a75)
        else binding.commit.background = ImageUtil.createBackground("33000000", null, 0f, 24f)
        // Must run after setOnClickListener, because setting a listener makes the view clickable
        // again, which would undo the disabled state.
        binding.commit.isClickable = hasData
    }

    /**
     * 获取本地歌曲
     */
    private fun addLocalMusic() {
        // 筛选条件
        val selection = "${MediaStore.Audio.Media.DURATION}>=10000 AND ${MediaStore.Audio.Media.SIZE}<31457280"
        // A null projection returns every column. DURATION is in milliseconds, so 10000 means 10
        // s.
        val cursor = requireActivity().contentResolver
            .query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                selection,
                null,
                MediaStore.Audio.Media.TITLE_KEY
            )
        // Cleared before the null check, so a null cursor leaves the list empty and returns
        // without touching the adapter.
        localMusicList.clear()
        if (cursor == null) {
            return
        }
        // An empty result skips the loop. Otherwise each of the count rows is visited once,
        // advanced by moveToNext at the end of every iteration.
        if (cursor.moveToFirst()) {

            for (i in 0 until cursor.count) {
                // 歌曲编号
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))

                // 歌曲标题
                val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))

                var artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                // The store's "<unknown>" artist is replaced with the app's own string.
                if ("<unknown>" == artist) {
                    artist = requireActivity().resources.getString(R.string.room_music_unkonw)
                }

                // 歌曲的专辑名：MediaStore.Audio.Media.ALBUM
                // 歌曲的歌手名： MediaStore.Audio.Media.ARTIST
                // 歌曲文件的路径 ：MediaStore.Audio.Media.DATA
                // 歌曲的总播放时长 MediaStore.Audio.Media.DURATION

                val duration =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                val size =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                // 歌曲文件的路径
                val data =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))

                // Holds the album name and is passed as the last MusicLocalData argument.
                val who =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))

                val albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))

                // 是否为音乐
                val isMusic =
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC))

                val name: String?
                name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                // Takes the last three characters in lower case, e.g. "SONG.MP3" gives "mp3". A
                // shorter name gives fewer characters, and a null name never passes the
                // filter.
                val namelen = name?.takeLast(3)?.lowercase()

                // The extension test is case-insensitive because of the lowercase step above, so
                // "Track.WAV" passes.
                if (isMusic != 0 && (namelen == "mp3" || namelen == "aac" ||
                            namelen == "m4a" || namelen == "wav")
                ) { //只保留 mp3、aac、m4a、wav 文件
                    // Records the time of this scan, not the file's own time, so every track found
                    // in one scan gets nearly the same value.
                    val createTime = System.currentTimeMillis()
                    val music = MusicLocalData(
                        id,
                        albumId,
                        title,
                        artist,
                        size,
                        data,
                        duration,
                        createTime,
                        who
                    )

                    localMusicList.add(music)
                }
                // Runs for every row, whether it was kept or not, so skipped rows do not stall the
                // loop.
                cursor.moveToNext()
            }
        }
        cursor.close()
        // A missing argument, or a value that is not a List, gives null. Entries that are not
        // MusicLocalData are dropped before the list goes to the adapter.
        val list: List<*>? = if (arguments != null) {
            arguments?.getSerializable("list") as? List<*>
        } else null
        adapter?.addAll(localMusicList, list?.filterIsInstance<MusicLocalData>())
    }

    override fun lazyLoad() {}

    /**
     * Does nothing if the adapter or the activity is null. The cast requires the adapter's
     * selection to be Serializable.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.commit -> {
                val adapter = adapter
                if (adapter != null) {
                    val activity = activity
                    if (activity != null) {
                        val intent = Intent()
                        intent.putExtra("list", adapter.mSelectingDatas as Serializable)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
        }
    }
}
