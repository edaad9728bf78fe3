/*
 * Shows a betting table with three coloured stake zones, a countdown drawn from digit images, and
 * the user's bean balance. onCreateView sets up pixel hit-testing on the table and calls
 * requestData. Both the server reply and JSON pushed through updateData go to setData, which
 * starts the countdown and subscribes to MQTT topics. Topics kept in mTopic are unsubscribed in
 * onDestroy and cleared only when unsubscribing succeeds.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.ext.format3number
import com.landefen.vika.R
import com.landefen.vika.chat.model.MonsterData
import com.landefen.vika.chat.model.MonsterDataData
import com.landefen.vika.chat.modules.chatroom.model.AnimatedImageView
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.RoomDragonLionViewBinding
import com.google.gson.Gson
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomDragonLionDialog: BaseFragmentDialog() {
    private lateinit var binding: RoomDragonLionViewBinding
    /**
     * Elapsed-realtime milliseconds when the current countdown started; the tick listener compares
     * it with the clock in whole seconds.
     */
    private var countDownBase : Long = 0
    /**
     * Stays true until a tick finds time left, and is set back to true when the count reaches
     * zero, so the next countdown also resets the chronometer base.
     */
    private var isFirstCountDown = true
    /**
     * Topics currently subscribed; while non-empty, subscrible ignores new topic lists.
     */
    private val mTopic = ArrayList<String>()
    private val viewModel by viewModel<RepositoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomDragonLionViewBinding.inflate(inflater,container,false)
        (binding.continueStake.layoutParams as ConstraintLayout.LayoutParams).let {
            // Bottom margin is a third of the screen height plus 30dp, e.g. 640 px plus dpToPx(30)
            // on a 1920 px tall screen.
            it.bottomMargin = OtherUtils.getScreenHeight(context)/3 + OtherUtils.dpToPx(30)
            binding.continueStake.layoutParams = it
        }
        // Touch coordinates on tableBg are used directly as pixel coordinates in these bitmaps,
        // and a pixel value of 0 counts as outside that zone.
        val bitmapBlue = binding.stakeBlue.drawable.toBitmap()
        val bitmapRed = binding.stakeRed.drawable.toBitmap()
        val bitmapGreen = binding.stakeGreen.drawable.toBitmap()
        binding.tableBg.setOnTouchListener { view, motionEvent ->
            val x = motionEvent.x.roundToInt()
            val y = motionEvent.y.roundToInt()
            // Each zone is tested separately, so a point inside overlapping zones flashes and
            // drops a chip for each one.
            if (bitmapBlue.getPixel(x, y) != 0) {
                showClickStake(binding.stakeBlue)
                addImage(x,y,bitmapBlue)
            }

            if (bitmapRed.getPixel(x, y) != 0) {
                showClickStake(binding.stakeRed)
                addImage(x,y,bitmapRed)
            }

            if (bitmapGreen.getPixel(x, y) != 0) {
                showClickStake(binding.stakeGreen)
                addImage(x,y,bitmapGreen)
            }
            // Returning false leaves the touch event unconsumed.
            false
        }

        requestData()

        return binding.root
    }

    private fun addImage(x: Int, y: Int, tableColorArea: Bitmap) {
        var stakeOnTableX = 0
        var stakeOnTableY = 0
        // Shift the chip away from any edge of the touched area
        val random = 10.0f.dp.roundToInt()
        if(x + random >= tableColorArea.width || tableColorArea.getPixel(x + random, y) == 0) stakeOnTableX = -random
        if(x - random < 0 || tableColorArea.getPixel(x - random, y) == 0) stakeOnTableX = random
        if(y + random >= tableColorArea.height || tableColorArea.getPixel(x, y + random) == 0) stakeOnTableY = -random
        if(y - random < 0 || tableColorArea.getPixel(x, y - random) == 0) stakeOnTableY = random

        // A new animated chip view is added to stakeArea for every hit.
        val gifView = AnimatedImageView(requireContext())
        binding.stakeArea.addView(gifView)
        gifView.startAnimation(x + stakeOnTableX, y + stakeOnTableY,R.drawable.chouma_xiao1)
    }

    override fun onStart() {
        dimAmount = 0.3f
        windowAnimations = false
        super.onStart()
    }

    private fun requestData() {
        val url = ApiUtils.getApiUserPage("&name=monster_panel")
        // A null reply is ignored; the bean count is shown with format3number and saved to MMKV,
        // and monster_data is passed to setData.
        viewModel.requestRepository(url, MonsterDataData::class.java) {
            if (it != null) {
                it.bean?.let { bean ->
                    binding.bean.text = bean.format3number()
                    MMKVUtils.saveUserBean(bean)
                }
                it.monster_data?.let { data->
                    setData(data)
                }
            }
        }
    }

    private fun showClickStake(view: View) {
        // Flashes the zone highlight for 100 ms inside the dialog's lifecycleScope.
        lifecycleScope.launch {
            view.visibility = View.VISIBLE
            delay(100)
            view.visibility = View.GONE
        }
    }

    /**
     * Parses a MonsterData JSON string; parse errors are printed and otherwise ignored, and a null
     * result is skipped.
     */
    fun updateData(data:String) {
        try {
            Gson().fromJson(data, MonsterData::class.java)?.apply {
                setData(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun setData(data: MonsterData) {
        // A ready time of 0 starts no countdown, but the topics are still subscribed.
        if (data.monster_ready_time != 0L) setCountDownTimeStart(data.monster_ready_time)
        subcrible(data.monster_topic)
    }

    /**
     * monsterReadyTime is treated as seconds left, counted from this call; each call replaces the
     * tick listener and restarts the chronometer.
     */
    private fun setCountDownTimeStart(monsterReadyTime: Long) {
        if (isFirstCountDown) {
            SystemClock.elapsedRealtime().let {
                countDownBase = it
                binding.countDownTime.base = it
            }
        } else {
            countDownBase = SystemClock.elapsedRealtime()
        }
        binding.countDownTime.setOnChronometerTickListener {
            val systemTime = SystemClock.elapsedRealtime()
            // Both times are cut to whole seconds first: with 25 s, base 100500 ms and now 103900
            // ms, 103 − 100 = 3, so 22 s remain and both digits show 2.
            val time = monsterReadyTime - (systemTime/1000 - countDownBase/1000)
            if (time >= 10) {
                binding.timeCountDownTen.visibility = View.VISIBLE
                binding.timeCountDownPer.visibility = View.VISIBLE
                binding.timeCountDownTen.setImageResource(getTimeDrawable((time/10).toInt()))
                binding.timeCountDownPer.setImageResource(getTimeDrawable((time%10).toInt()))
            } else {
                binding.timeCountDownTen.visibility = View.GONE
                binding.timeCountDownPer.visibility = View.VISIBLE
                binding.timeCountDownPer.setImageResource(getTimeDrawable(time.toInt()))
            }

            // When no time is left, the chronometer stops and the ones digit is hidden.
            if (time == 0L || time < 0L) {
                binding.timeCountDownPer.setImageResource(getTimeDrawable(0))
                binding.countDownTime.stop()
                isFirstCountDown = true
                binding.timeCountDownPer.visibility = View.GONE
            } else {
                isFirstCountDown = false
            }
        }
        binding.countDownTime.start()
    }

    /**
     * Maps a single digit to its countdown image; any value outside 0–9 falls back to the 0 image.
     */
    private fun getTimeDrawable(number: Int): Int {
        return when(number) {
            0 -> R.drawable.daojishi_0
            1 -> R.drawable.daojishi_1
            2 -> R.drawable.daojishi_2
            3 -> R.drawable.daojishi_3
            4 -> R.drawable.daojishi_4
            5 -> R.drawable.daojishi_5
            6 -> R.drawable.daojishi_6
            7 -> R.drawable.daojishi_7
            8 -> R.drawable.daojishi_8
            9 -> R.drawable.daojishi_9
            else -> R.drawable.daojishi_0
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
        }
    }

    private fun subcrible(monsterTopic: List<String>?) {
        // A null list subscribes nothing and leaves mTopic empty, so a later list can still
        // subscribe.
        if (mTopic.isEmpty()) {
            monsterTopic?.let {
                mTopic.addAll(it)
                MqttHelper.subscribe(mTopic)
            }
        }
    }

    private fun clearSbucrible() {
        // mTopic is cleared only in onSuccess; after a failure it still holds the topics.
        if (mTopic.isNotEmpty()) MqttHelper.unSubscribe(mTopic, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                mTopic.clear()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        clearSbucrible()
    }
}
