/*
 * Shows two volume sliders, one for the original music track and one for the microphone, and sets
 * both from the values stored in MMKVUtils when the activity is created. Both the stored values
 * and the dragged values have a floor of 5. On each user drag, the label is updated, the value is
 * saved, the new level is pushed to RoomMusicManager or RoomManager, and the thumb is snapped back
 * if it went below the floor. The back item asks the parent RoomMusicDialog to hide this fragment.
 */
package com.landefen.vika.chat.modules.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.music.dialog.RoomMusicDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.FragmentVolumeMusicBinding

class RoomVolumeMusicFragment : BaseKtFragment(), View.OnClickListener {

    private lateinit var binding: FragmentVolumeMusicBinding

    /**
     * Floor for both sliders. For example, a stored 2 is shown as progress 5 with label "5", but
     * it is not rewritten in storage until the user drags.
     */
    private val volume = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVolumeMusicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.itemBack.setOnClickListener(this)

        val microphoneVolume = MMKVUtils.microphoneVolume
        val roomMusicOriginVolume = MMKVUtils.roomMusicOriginVolume

        binding.originSeekbar.progress = if (roomMusicOriginVolume >= volume) roomMusicOriginVolume else volume
        binding.originVolume.text = if (roomMusicOriginVolume < volume) (volume).toString() else roomMusicOriginVolume.toString()

        binding.microphoneSeekbar.progress = if (microphoneVolume >= volume) microphoneVolume else volume
        binding.microphoneVolume.text = if (microphoneVolume < volume) (volume).toString() else microphoneVolume.toString()

        binding.originSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The right-hand `volume` still reads the field (5), because the local's scope
                    // starts after its declaration. A drag to 3 gives 5, and a drag to 40 gives
                    // 40.
                    val volume = if (progress < volume) volume else progress
                    binding.originVolume.text = volume.toString()
                    MMKVUtils.saveRoomMusicOriginVolume(volume)
                    // Runs only after the new value is saved, and unlike the microphone path it is
                    // given no value.
                    RoomMusicManager.updateVolume()
                    // Snaps the thumb back to the floor after a drag below 5. The call from code
                    // reports fromUser false, so the `if` above keeps it from looping.
                    binding.originSeekbar.progress = volume
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.microphoneSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val volume = if (progress < volume) volume else progress
                    binding.microphoneVolume.text = volume.toString()
                    MMKVUtils.saveMicrophoneVolume(volume)
                    RoomManager.updateMicrophoneVolume(volume)
                    binding.microphoneSeekbar.progress = volume
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Only the back item is handled, and nothing happens if the parent is not a RoomMusicDialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> {
                val fragment = parentFragment
                if (fragment is RoomMusicDialog) {
                    fragment.hideVolumeFragment()
                }
            }
        }
    }


    override fun lazyLoad() {}
}
