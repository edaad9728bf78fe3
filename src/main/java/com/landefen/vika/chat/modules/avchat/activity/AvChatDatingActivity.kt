/*
 * Runs a matching screen with a radar view. On create it shows the user's avatar and posts a start
 * request; once that succeeds it posts a find request. Each user the find request returns is
 * registered with AvChatDatingManager, turned into a RadarView.User with a random size, and queued
 * in avatarList, which a coroutine hands to the radar one at a time. EventBus events can drop a
 * user and ask for one replacement, or close the screen. Back and the title button reset the call
 * status, and onDestroy sends the end request and stops the radar and the reveal job.
 */
package com.landefen.vika.chat.modules.avchat.activity

import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.AvStatus
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.DataingFindData
import com.landefen.vika.chat.modules.avchat.manager.AvChatDatingManager
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.avchat.widgets.RadarView
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityChatDatingBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

/**
 * 心动模式匹配界面
 */
class AvChatDatingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityChatDatingBinding
    /**
     * Holds the most recent reveal coroutine so onDestroy can cancel it.
     */
    private var showImageJob: Job? = null
    /**
     * Queue of users waiting to appear on the radar: startFind callbacks fill it, startImageShow
     * drains it with poll, and "repeat_dating_find" events remove entries from it.
     */
    val avatarList = LinkedList<RadarView.User>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatDatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val itemTitleLp = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        // Sets the title's top margin to the status bar height so the title sits below the bar.
        itemTitleLp.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = itemTitleLp
        binding.itemBack.setOnClickListener(this)

        setSwipeBackEnable(false)
        // EventBus throws if the same subscriber is registered twice, so the register call is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        keepScreenOn()

        ImageUtil.loadImage(binding.avatar, MMKVUtils.getUserAvatar(), false, true, 0f)

        startDating()
    }

    private fun startDating() {
        val startDatingRequest = JsonObjectRequest(
            ApiUtils.getApiDatingStart(),
            null,
            { response ->
                try {
                    val responseJson = MySingleton.decodeJson(this, response)
                    // Users are searched for only when decodeJson gives a non-null result; the
                    // error listener is empty, so a failed start leaves the radar idle.
                    if (responseJson != null) {
                        startFind()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
            }
        )
        startDatingRequest.retryPolicy = DefaultRetryPolicy(
            5000, 3, 1.0f
        )

        MySingleton.requestQueue?.add(startDatingRequest)
    }

    /**
     * 查找匹配用户，isAdd 为 true 时只补充一个
     */
    private fun startFind(isAdd: Boolean = false) {
        // A replacement search appends "&limit=1" so the server returns a single user.
        val apiPath = "${ApiUtils.getApiDatingFind(if (isAdd) "&limit=1" else "")}"
        val startDatingFind = JsonObjectRequest(
            apiPath,
            null,
            { response ->
                try {
                    val responseJson = MySingleton.decodeJson(this, response)
                    if (responseJson != null) {
                        val datingFindData =
                            Gson().fromJson(responseJson.toString(), DataingFindData::class.java)
                        if (datingFindData != null) {
                            binding.radar.start()
                            datingFindData.to_user_list.forEach {
                                // On a full search, the manager's startDating runs before each
                                // user is added; a replacement skips it and only adds the uid.
                                if (!isAdd) AvChatDatingManager.startDating()
                                AvChatDatingManager.addDating(this, it.uid)
                                // Bitmaps load asynchronously, so users may enter avatarList in a
                                // different order from to_user_list.
                                ImageUtil.loadImageBitmap(this, it.avatar) { bitmap ->
                                    kotlin.runCatching {
                                        // Math.random() is in [0,1), so the radius is 20 to 39 dp
                                        // inclusive; for example, 0.5 gives 20 + 10 = 30 dp.
                                        val radius = ((20 + (Math.random() * 20).toInt()))
                                        val size = OtherUtils.dpToPx(radius)

                                        val width: Int = bitmap.width
                                        val height: Int = bitmap.height
                                        val scaleWidth = size.toFloat() / width
                                        val scaleHeight = size.toFloat() / height
                                        val matrix = Matrix()
                                        matrix.postScale(scaleWidth, scaleHeight)

                                        val user = RadarView.User()
                                        user.uid = it.uid
                                        user.width = size
                                        avatarList.add(user)
                                        // With three returned users, the third bitmap callback
                                        // starts the reveal; a replacement starts it after its
                                        // single user.
                                        if (datingFindData.to_user_list.size == avatarList.size || isAdd) {
                                            startImageShow()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
            }
        )
        startDatingFind.retryPolicy = DefaultRetryPolicy(
            5000, 3, 1.0f
        )

        MySingleton.requestQueue?.add(startDatingFind)
    }

    override fun onBackPressed() {
        AvChatViewController.get().nowAvStatus = AvStatus.EMPTY
        AvChatDatingManager.removeAll()
        finish()
    }

    /**
     * 结束心动模式
     */
    private fun endDating() {
        val endDatingRequest = JsonObjectRequest(
            ApiUtils.getApiDatingEnd(),
            null,
            { response ->
                try {
                    MySingleton.decodeJson(this, response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
            }
        )
        endDatingRequest.retryPolicy = DefaultRetryPolicy(
            5000, 3, 1.0f
        )

        MySingleton.requestQueue?.add(endDatingRequest)
    }

    /**
     * 按 500ms 间隔依次把头像显示到雷达上
     */
    fun startImageShow() {
        showImageJob = GlobalScope.launch(Dispatchers.Main) {
            // Each pass waits index*500 ms after the previous one, so the delays add up: users
            // appear at 0, 500, 1500 and 3000 ms.
            for (index in 0 until avatarList.size) {
                val job = async(Dispatchers.IO) {
                    delay((index * 500).toLong())
                }
                job.await()
                // poll removes the head, so each queued user is handed to the radar once.
                binding.radar.updateUserList(avatarList.poll())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventModels: Any?) {
        if (eventModels == null) return

        kotlin.runCatching {
            if (eventModels is HashMap<*, *>) {
                // The map's "type" entry picks the action, and runCatching swallows any failed
                // cast.
                when (eventModels.get("type") as String?) {
                    "repeat_dating_find" -> {
                        val uid = eventModels.get("uid") as Long
                        // A uid of 0 is ignored.
                        if (uid == 0L) return@runCatching
                        for (user in avatarList) {
                            if (user.uid == uid) {
                                // The loop stops right after the removal, because continuing to
                                // iterate the modified LinkedList would throw
                                // ConcurrentModificationException.
                                avatarList.remove(user)
                                break
                            }
                        }
                        // The dropped user is cleared from the radar before one replacement is
                        // requested.
                        binding.radar.clearData(uid)
                        //重新触发一次
                        startFind(true)
                    }

                    "finish_dating_activity" -> finish()
                }
            }
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // The end request is sent however the screen was closed, including through the
        // "finish_dating_activity" event.
        endDating()
        binding.radar.stop()
        // Cancelling the job stops later radar updates once the screen is gone.
        showImageJob?.cancel()
        AvChatDatingManager.removeAll()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> {
                // Does the same reset as onBackPressed before closing.
                AvChatViewController.get().nowAvStatus = AvStatus.EMPTY
                AvChatDatingManager.removeAll()
                finish()
            }
        }
    }
}
